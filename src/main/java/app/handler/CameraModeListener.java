package app.handler;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fd.scanner.activity.CameraActivity;

import app.ui.binding.CameraPreviewBinding;
import picker.SelectionMode;
import viewmodel.SelectionViewModel;

/**
 * Keeps the selection type in step with the two mode radio buttons.
 */
public final class CameraModeListener implements RadioGroup.OnCheckedChangeListener {

    public final CameraActivity activity;

    public CameraModeListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A checked id matching neither button leaves selectionType unchanged.
        if (i == ((RadioButton) ((CameraPreviewBinding) activity.binding).selectionModeBinding.singleButton).getId())
            ((SelectionViewModel) activity.viewModel).selectionType.setValue(SelectionMode.SINGLE);
        else if (i == ((RadioButton) ((CameraPreviewBinding) activity.binding).selectionModeBinding.multipleButton).getId())
             ((SelectionViewModel) activity.viewModel).selectionType.setValue(SelectionMode.MULTIPLE);
    }
}
