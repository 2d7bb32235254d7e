/*
 * Maps a tapped home-list row to the screen for its saved record's type, then starts that screen
 * through AppUtils.launch with the record itself. Rows are read from
 * HomeFragment.fileModelBeanList by the tapped index, so that index must still match the list's
 * current order. onItemChecked is deliberately empty, because taps are the only event this list
 * sends.
 */
package listener;

import android.app.Activity;

import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.fragment.HomeFragment;

import export.AppUtils;

/**
 * Rows of the home screen's recent-file list (kind 15): a tap reopens the saved record in the
 * screen of its type, as the document list does. The home list has no check boxes.
 */
public final class HomeItemClickListener implements FileItemListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeItemClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        FileModelBean bean = fragment.fileModelBeanList.get(position);
        // getActivity() is null once the fragment is detached; the check below then returns
        // without launching anything.
        Activity activity = fragment.getActivity();
        // A record with no type, or with a type no screen handles, opens nothing.
        if (bean.getTypeId() == null || activity == null) {
            return;
        }
        Class activityClass;
        switch (bean.getTypeId()) {
            // OCR and WORD records share the same text recognition screen.
            case OCR:
            case WORD:
                activityClass = OCRActivity.class;
                break;
            case CREDENTIALS:
                activityClass = CredentialsActivity.class;
                break;
            case FILE:
                // A FILE record with two or more page paths opens the multi-page screen, and one
                // path or an empty list opens the single-page screen. For example, 3 paths go to
                // ScansFileActivity and 1 path goes to ScanActivity.
                activityClass = bean.getFilePaths().size() > 1 ? ScansFileActivity.class : ScanActivity.class;
                break;
            case EXCEL:
                activityClass = OcrTableActivity.class;
                break;
            case TRANSLATE:
                activityClass = TranslateActivity.class;
                break;
            case HARD:
                activityClass = HardActivity.class;
                break;
            case PDF:
                activityClass = PdfPreviewActivity.class;
                break;
            default:
                return;
        }
        // Passes the record itself, not its list index, together with the chosen screen class.
        AppUtils.launch(activity, activityClass, bean);
    }

    @Override
    public void onItemChecked(int position, boolean selected) {
    }
}
