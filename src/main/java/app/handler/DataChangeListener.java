/*
 * Forwards a new value from a SeekListener source into the view model of the activity this
 * listener was built for. The kind chooses both the activity and the LiveData field. Only
 * onValueChanged writes anything.
 */
package app.handler;

import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScansPreviewActivity;
import com.fd.scanner.base.BaseDataActivity;

import listener.SeekListener;

import viewmodel.CounterViewModel;
import viewmodel.IndexViewModel;
import viewmodel.PositionViewModel;
import viewmodel.PreviewViewModel;

public final class DataChangeListener implements SeekListener {
    public final BaseDataActivity activity;
    public final int kind;

    public DataChangeListener(BaseDataActivity baseDataActivity, int i) {
        this.kind = i;
        this.activity = baseDataActivity;
    }

    private void onHidden(int i) {
    }

    private void onIdle(int i) {
    }

    private void onLoaded(int i) {
    }

    private void onReset(int i) {
    }

    private void onShown(int i) {
    }

    private void onSlideEnd(int i, float f) {
    }

    private void onSlideFling(int i, float f) {
    }

    private void onSlideHold(int i, float f) {
    }

    private void onSlideMove(int i, float f) {
    }

    private void onSlideStart(int i, float f) {
    }

    @Override
    public final void onProgressChanged(int i, float f) {
    }

    @Override
    public final void onTabSelected(int i) {
    }

    @Override
    public final void onValueChanged(int i) {
        // LiveData.setValue must be called on the main thread, so onValueChanged has to be
        // delivered there.
        BaseDataActivity baseDataActivity = this.activity;
        // Each case casts the activity to a concrete type, so kind must match it: 0 CropActivity,
        // 1 HardActivity, 2 OCRActivity, 3 PdfPreviewActivity, anything else ScansPreviewActivity.
        // A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CounterViewModel) ((CropActivity) baseDataActivity).viewModel).countLiveData.setValue(i);
                return;
            case 1:
                ((PreviewViewModel) ((HardActivity) baseDataActivity).viewModel).position.setValue(i);
                return;
            case 2:
                ((PreviewViewModel) ((OCRActivity) baseDataActivity).viewModel).position.setValue(i);
                return;
            case 3:
                ((PositionViewModel) ((PdfPreviewActivity) baseDataActivity).viewModel).position.setValue(i);
                return;
            default:
                ((IndexViewModel) ((ScansPreviewActivity) baseDataActivity).viewModel).index.setValue(i);
                return;
        }
    }
}
