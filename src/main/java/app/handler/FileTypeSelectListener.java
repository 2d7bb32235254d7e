/*
 * Handles a pick on the camera screen's type strip. The adapter's selected type is updated and
 * redrawn first, and then the type is written to the view model's file type. source must be a
 * CameraActivity and adapter an AdapterTitleType.
 */
package app.handler;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.adapter.AdapterTitleType;

import listener.TitleListener;
import types.FileType;
import viewmodel.SelectionViewModel;

/**
 * Listener of the camera's type strip (kind 27): a picked type becomes the strip's selection and
 * the view model's file type, which the camera screen observes.
 */
public final class FileTypeSelectListener implements TitleListener {
    public final int kind;
    public final Object source;
    public final Object adapter;
    public final boolean flag;

    public FileTypeSelectListener(Object source, Object adapter, int kind, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.adapter = adapter;
        this.flag = flag;
    }

    @Override
    public void onSelected(FileType type) {
        CameraActivity activity = (CameraActivity) this.source;
        AdapterTitleType titleAdapter = (AdapterTitleType) this.adapter;
        titleAdapter.selectedType = type;
        // The whole strip is redrawn, because both the previously selected row and the new one
        // change.
        titleAdapter.notifyDataSetChanged();
        ((SelectionViewModel) activity.viewModel).fileType.setValue(type);
    }
}
