/*
 * Process-wide static list of ViewParams read by index; getViewParams returns null rather than
 * throwing when the index is at or beyond the list's size.
 */
package magical;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;

public abstract class ViewParamsRegistry {
    public static final ArrayList<ViewParams> viewParamsList = new ArrayList<>();

    public static ViewParams getViewParams(int index) {
        ArrayList<ViewParams> arrayList = viewParamsList;
        if (arrayList.size() > index) {
            return arrayList.get(index);
        }
        return null;
    }
}
