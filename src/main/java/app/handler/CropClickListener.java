/*
 * Click handler for the crop screen, where kind picks the action: move the pager back or forward,
 * close, rotate or fullImgCrop the current page, or crop all pages. Pager moves stay within the
 * page range and jump without animation.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.CropActivity;

import task.AsyncTasks;

public final class CropClickListener implements View.OnClickListener {
    public final CropActivity activity;
    public final int kind;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.kind = i;
        this.activity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        CropActivity cropActivity = this.activity;
        switch (this.kind) {
            case 0:
                int currentItem = cropActivity.binding.viewPager.getCurrentItem();
                // On the first page (index 0) nothing happens, so index -1 is never requested.
                if (currentItem > 0) {
                    cropActivity.binding.viewPager.setCurrentItem(currentItem - 1, false);
                    return;
                }
                return;
            case 1:
                int currentItem2 = cropActivity.binding.viewPager.getCurrentItem();
                // With 3 fragments the last index is 2, so going forward from page 2 does nothing.
                if (currentItem2 < cropActivity.fragments.size() - 1) {
                    cropActivity.binding.viewPager.setCurrentItem(currentItem2 + 1, false);
                    return;
                }
                return;
            case 2:
                cropActivity.finish();
                return;
            case 3:
                // The page acted on is the index held in countLiveData, which DataChangeListener
                // kind 0 updates, not the pager's current item. While that value is null the click
                // does nothing.
                Integer num = (Integer) cropActivity.viewModel.countLiveData.getValue();
                if (num != null) {
                    ((CropActivity.CropFragment) cropActivity.fragments.get(num.intValue())).rotate();
                    return;
                }
                return;
            case 4:
                Integer num2 = (Integer) cropActivity.viewModel.countLiveData.getValue();
                if (num2 != null) {
                    ((CropActivity.CropFragment) cropActivity.fragments.get(num2.intValue())).fullImgCrop();
                    return;
                }
                return;
            default:
                cropActivity.loadingDialog.show("裁剪中...");
                // One CropTask serves as both the background step and the callback, and its
                // onResult dismisses this dialog.
                AsyncTasks.execute(new CropTask(cropActivity), new CropTask(cropActivity));
                return;
        }
    }
}
