package padding;

/** Stand-in for com.google.android.material.internal.ViewUtils.RelativePadding. */
public class PaddingValues {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingValues(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
