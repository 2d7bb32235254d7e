/*
 * Handles the clicks of a document list screen, and the action code fixed at construction picks
 * the behaviour: 0 closes the screen, 1 toggles select-all, 2 toggles edit mode, 3 deletes the
 * selected entries, and any other code opens a rename dialog. The branches read and write the
 * activity's public fields (binding, fileList, selectedFiles, adapter) directly. The listener
 * therefore holds no state of its own and relies on the activity having set those fields up before
 * any click.
 */
package app.handler;

import android.view.View;

import callback.ActivityCallback;
import app.dialog.InputDialog;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;
import export.AppUtils;

public final class DocumentClickListener implements View.OnClickListener {
  
  public final DocumentActivity activity;
  
  public final int action;
  
  public DocumentClickListener(DocumentActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    DocumentActivity documentActivity = activity;
    switch (action) {
      case 0: {
        documentActivity.finish();
        break;
      }
      case 1: {
        // The view's selected flag is the only record of the select-all state, so it is flipped
        // first and then read back to choose both the label and whether every entry in fileList is
        // marked or cleared.
        documentActivity.binding.selectAll.setSelected(!documentActivity.binding.selectAll.isSelected());
        if (documentActivity.binding.selectAll.isSelected()) {
          documentActivity.binding.selectAll.setText("取消全选");
          documentActivity.setAllSelected(documentActivity.fileList, true);
        } else {
          documentActivity.binding.selectAll.setText("全选");
          documentActivity.setAllSelected(documentActivity.fileList, false);
        }
        break;
      }
      case 2: {
        documentActivity.binding.edit.setSelected(!documentActivity.binding.edit.isSelected());
        // Entering edit mode only shows the bottom bar and checkboxes, while leaving it also
        // clears every selection, so no hidden checkbox stays marked once the bar is gone.
        if (documentActivity.binding.edit.isSelected()) {
          documentActivity.binding.bottomBar.setVisibility(View.VISIBLE);
          documentActivity.binding.edit.setText("取消");
          documentActivity.adapter.showCheckBox = true;
          // The adapter reads showCheckBox while it rebinds rows, so notifyDataSetChanged has to
          // follow the flag change or the rows keep their old look.
          documentActivity.adapter.notifyDataSetChanged();
        } else {
          documentActivity.binding.bottomBar.setVisibility(View.GONE);
          documentActivity.binding.edit.setText("编辑");
          documentActivity.setAllSelected(documentActivity.fileList, false);
          documentActivity.adapter.showCheckBox = false;
          documentActivity.adapter.notifyDataSetChanged();
        }
        break;
      }
      case 3:
        // 用迭代器删除；删掉的记录也离开已选列表和数据库
        for (java.util.Iterator<FileModelBean> it = documentActivity.fileList.iterator(); it.hasNext(); ) {
          FileModelBean fileModelBean = it.next();
          if (fileModelBean.isSelect()) {
            // Removing through it.remove rather than fileList.remove keeps the iteration valid,
            // since a for-each loop would throw ConcurrentModificationException on its next step.
            it.remove();
            documentActivity.selectedFiles.remove(fileModelBean);
            DaoManager.getInstance().getDaoSession().delete(fileModelBean);
          }
        }
        // The list is redrawn once after every deletion is done, and with nothing selected the
        // loop removes nothing and this only redraws.
        documentActivity.adapter.notifyDataSetChanged();
        break;
      default: {
        DocumentActivity activityvm = documentActivity;
        // Renaming needs exactly one selection: with zero or several, a toast asks for a single
        // file, and otherwise the dialog opens prefilled with that file's title name.
        if (activityvm.selectedFiles.size() == 1){
          new InputDialog(activityvm, new ActivityCallback(2, activityvm), activityvm.selectedFiles.get(0).getTitleName(), "重命名", false).show();
        }else {
          AppUtils.showToast(activityvm, "请选择一个文件进行重命名");
        }
        break;
      }
    }
  }
}
