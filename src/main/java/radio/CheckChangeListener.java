/*
 * One listener class for four radio groups. kind selects which activity type the stored object is
 * cast to on each change, so the object must match its kind or the cast throws ClassCastException.
 */
package radio;

import android.widget.RadioGroup;

import com.fd.scanner.MainActivity;
import com.fd.scanner.R;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;

/**
 * Radio-group handler chosen by kind. Kind 0 switches the home tabs of MainActivity. Kinds 1
 * (HardActivity), 2 (OCRActivity) and 3 (OcrTableActivity) switch between the image tab
 * (R.id.image) and the text tab.
 */
public final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Object activity;
    public final int kind;

    public CheckChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                // Ids other than tab_1 and tab_2 switch nothing.
                if (checkedId == R.id.tab_1) {
                    MainActivity.switchFragment(mainActivity, mainActivity.homeFragment);
                } else if (checkedId == R.id.tab_2) {
                    MainActivity.switchFragment(mainActivity, mainActivity.myFragment);
                }
                return;
            case 1:
                ((HardActivity) activity).showImageTab(checkedId == R.id.image);
                return;
            case 2:
                ((OCRActivity) activity).showImageTab(checkedId == R.id.image);
                return;
            // Every kind other than 0, 1 and 2 is treated as OcrTableActivity.
            default:
                ((OcrTableActivity) activity).showImageTab(checkedId == R.id.image);
                return;
        }
    }
}
