/*
 * Maps the checked radio button of CameraActivity's selection-mode group onto
 * viewModel.selectionType: the single button sets SINGLE, the multiple button sets MULTIPLE, and
 * any other checked id leaves the value unchanged.
 */
package app.handler;

import android.widget.RadioGroup;

import com.fd.scanner.activity.CameraActivity;

import picker.SelectionMode;

public final class CameraModeListener implements RadioGroup.OnCheckedChangeListener {

    public final CameraActivity activity;

    public CameraModeListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == activity.binding.selectionModeBinding.singleButton.getId())
            activity.viewModel.selectionType.setValue(SelectionMode.SINGLE);
        else if (i == activity.binding.selectionModeBinding.multipleButton.getId())
             activity.viewModel.selectionType.setValue(SelectionMode.MULTIPLE);
    }
}
