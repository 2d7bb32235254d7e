/*
 * Tests for the saved-document list. Each test seeds the database directly through saved, then
 * opens the list from My or from Home. They check the list order, reopening each record type in
 * its own screen, edit mode, select-all, delete, rename and share. The list shows records newest
 * first, so row indexes count back from the last saved record. titles and box read the list's rows
 * in that order. pageImages and showsText walk a screen's view tree to tell whether the reopened
 * record's pages or text are on show.
 */
package com.fd.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Album;
import types.FileType;

/** Saved documents (issue 16): DocumentActivity from My and from Home. */
public class DocumentTest extends AppTest {

    private static FileModelBean saved(FileType type, String title, int pages) throws Exception {
        // Builds one scene file per page, named by title and page number, and stores the paths in
        // page order.
        List<String> paths = new ArrayList<>();
        for (int i = 1; i <= pages; i++) {
            paths.add(scene(title + i, title + " " + i).getPath());
        }
        FileModelBean bean = new FileModelBean();
        bean.setTypeId(type);
        bean.setTitleName(title);
        // The day digit is one more than the records already stored, so records saved in sequence
        // get increasing timestamps. The first three get days 1, 2 and 3.
        bean.setTimeStr("2024-05-0" + (DaoUitls.getAllFiles().size() + 1) + " 10:00");
        bean.setFilePaths(paths);
        DaoManager.getInstance().saveFiles(bean);
        return bean;
    }

    private static List<String> titles(DocumentActivity doc) {
        // Titles come back in the list's row order, which the tests expect to be newest first.
        List<String> titles = new ArrayList<>();
        for (TextView title : DocumentTest.<TextView>all(doc.binding.recyclerView, R.id.title)) {
            titles.add(title.getText().toString());
        }
        return titles;
    }

    private static CheckBox box(DocumentActivity doc, int row) {
        // Row index counts from the top of the list, so row 0 is the most recently saved record.
        return DocumentTest.<CheckBox>all(doc.binding.recyclerView, R.id.checkBox).get(row);
    }

    private static DocumentActivity fromMy() {
        MainActivity main = launch(MainActivity.class);
        // Path from My: switch to the second tab, then open the saved-documents entry.
        tap(main, R.id.tab_2);
        tap(main, R.id.set_save);
        return follow(main, DocumentActivity.class);
    }

    /** Shown images that hold a picture of page size (not an icon). */
    private static int pageImages(View view) {
        int n = 0;
        // Counts an image only if it is shown, holds a BitmapDrawable and is at least 300 px wide.
        // Small icons are left out. The count recurses through every child, so nested page
        // previews add up.
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            n += shown != null && shown.getWidth() >= 300 ? 1 : 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += pageImages(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    private static boolean showsText(View view, String text) {
        // Depth-first search for a visible TextView whose text equals the given text exactly.
        // Partial matches do not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listShowsEveryRecordNewestFirstWithTitleTimeAndFirstPage() throws Exception {
        saved(FileType.OCR, "识别一", 1);
        saved(FileType.PDF, "转PDF二", 2);
        saved(FileType.FILE, "扫描三", 1);
        DocumentActivity doc = fromMy();
        // Saved in the order 识别一, 转PDF二, 扫描三, and listed in reverse.
        assertEquals(Arrays.asList("扫描三", "转PDF二", "识别一"), titles(doc));
        List<TextView> times = all(doc.binding.recyclerView, R.id.time);
        // Each time gets the fixed suffix 更新. Row 0 is the third record saved and row 2 the first.
        assertEquals("2024-05-03 10:00更新", times.get(0).getText().toString());
        assertEquals("2024-05-01 10:00更新", times.get(2).getText().toString());
        // The size field shows the page count, 2 for the PDF record in row 1.
        assertEquals("2", DocumentTest.<TextView>all(doc.binding.recyclerView, R.id.size).get(1).getText().toString());
        for (ImageView first : DocumentTest.<ImageView>all(doc.binding.recyclerView, R.id.image)) {
            // Every row's first-page image must have a loaded bitmap.
            assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
        }
    }

    @Test
    public void eachTypeReopensItsScreenWithTheSavedRecord() throws Exception {
        // type, screen, pages, what the screen shows: the saved text or this many page images
        Object[][] kinds = {
            {FileType.OCR, OCRActivity.class, 1, "text"}, {FileType.WORD, OCRActivity.class, 1, "text"},
            {FileType.CREDENTIALS, CredentialsActivity.class, 1, null},
            {FileType.FILE, ScanActivity.class, 1, 1}, {FileType.FILE, ScansFileActivity.class, 2, 2},
            {FileType.EXCEL, OcrTableActivity.class, 1, 1}, {FileType.TRANSLATE, TranslateActivity.class, 1, "text"},
            {FileType.HARD, HardActivity.class, 1, "text"}, {FileType.PDF, PdfPreviewActivity.class, 2, 1}};
        for (Object[] kind : kinds) {
            // The title joins the type and the page count, which keeps the two FILE records apart.
            // Each bean is stored again after its value and default filter are set.
            FileModelBean bean = saved((FileType) kind[0], kind[0] + "" + kind[2], (Integer) kind[2]);
            bean.setValue("保存的文字 " + kind[0]);
            bean.setFilter(new Album(0, "原图", bean.getFilePaths()));
            DaoManager.getInstance().saveFiles(bean);
        }
        MainActivity main = launch(MainActivity.class);
        // This test opens the list through Home's shortcut instead of through My.
        tap(main, R.id.toDocument);
        DocumentActivity doc = follow(main, DocumentActivity.class);
        List<TextView> rows = all(doc.binding.recyclerView, R.id.title);
        for (int i = 0; i < kinds.length; i++) {
            // Rows are newest first, so row i belongs to the entry saved i places from the end.
            Object[] kind = kinds[kinds.length - 1 - i];
            tapRow(rows.get(i));
            Intent intent = shadowOf(doc).peekNextStartedActivity();
            // Every reopen is flagged as an edit of the stored record.
            assertTrue(intent.getBooleanExtra("isEdit", false));
            FileModelBean record = (FileModelBean) intent.getSerializableExtra("file_model");
            assertEquals(kind[0] + "" + kind[2], record.getTitleName());
            Activity screen = follow(doc, (Class<Activity>) kind[1]);
            View shown = screen.getWindow().getDecorView();
            if ("text".equals(kind[3])) {
                // Screens that show text must display the stored value exactly. Image screens must
                // show exactly the expected number of page-sized images.
                waitUntil(() -> showsText(shown, record.getValue()));
            } else if (kind[3] != null) {
                waitUntil(() -> pageImages(shown) == (Integer) kind[3]);
            }
        }
    }

    @Test
    public void editModeShowsChecksAndSelectAllFollowsTheSelection() throws Exception {
        saved(FileType.OCR, "一", 1);
        saved(FileType.OCR, "二", 1);
        DocumentActivity doc = fromMy();
        TextView edit = doc.findViewById(R.id.tv_edit);
        TextView selectAll = doc.findViewById(R.id.doc_all);
        tap(edit);
        // In edit mode the button reads 取消, the edit bar appears and every row shows its check
        // box.
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, doc.findViewById(R.id.edit_view).getVisibility());
        assertEquals(View.VISIBLE, box(doc, 1).getVisibility());

        tap(selectAll);
        assertEquals("取消全选", selectAll.getText().toString());
        // Select-all ticks every box and flips its own label. A second tap clears them all and
        // restores the label.
        assertTrue(box(doc, 0).isChecked() && box(doc, 1).isChecked());
        tap(selectAll);
        assertEquals("全选", selectAll.getText().toString());
        assertFalse(box(doc, 0).isChecked() || box(doc, 1).isChecked());

        tap(box(doc, 0));
        // One box is ticked before edit mode is left, so the re-entry below can show whether the
        // tick survives.
        tap(edit);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, doc.findViewById(R.id.edit_view).getVisibility());
        assertEquals(View.GONE, box(doc, 0).getVisibility());
        tap(edit);
        // Re-entering edit mode starts with nothing ticked, both on the box and in the record's
        // isSelect flag.
        assertFalse(box(doc, 0).isChecked());
        assertFalse(doc.fileList.get(0).isSelect());
    }

    @Test
    public void selectAllLabelStaysTrueAfterTickingEveryRowByHand() throws Exception {
        saved(FileType.OCR, "一", 1);
        saved(FileType.OCR, "二", 1);
        DocumentActivity doc = fromMy();
        tap(doc, R.id.tv_edit);
        tap(box(doc, 0));
        tap(box(doc, 1));
        TextView selectAll = doc.findViewById(R.id.doc_all);
        // Ticking every row by hand flips the select-all label too, and the next tap on it clears
        // the selection.
        assertEquals("取消全选", selectAll.getText().toString());
        tap(selectAll); // does what it says: clears the selection
        assertEquals("全选", selectAll.getText().toString());
        assertFalse(box(doc, 0).isChecked() || box(doc, 1).isChecked());
    }

    @Test
    public void deleteRemovesTheSelectedRecordsForGood() throws Exception {
        saved(FileType.OCR, "一", 1);
        saved(FileType.OCR, "二", 1);
        saved(FileType.OCR, "三", 1);
        DocumentActivity doc = fromMy();
        tap(doc, R.id.tv_edit);
        // Rows 0 and 2 hold 三 and 一, since the newest is first. Only 二 is left.
        tap(box(doc, 0));
        tap(box(doc, 2));
        tap(doc, R.id.doc_delete);
        assertEquals(Arrays.asList("二"), titles(doc));
        assertEquals(1, DaoUitls.getAllFiles().size());
        // A freshly opened list reads from the database and also shows only 二.
        assertEquals(Arrays.asList("二"), titles(fromMy()));
        tap(doc, R.id.doc_edit); // the deleted ones are no longer selected
        // After the delete nothing is selected, so rename falls back to its toast.
        assertEquals("请选择一个文件进行重命名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameNeedsExactlyOneAndStoresTheName() throws Exception {
        saved(FileType.OCR, "一", 1);
        saved(FileType.OCR, "二", 1);
        DocumentActivity doc = fromMy();
        tap(doc, R.id.tv_edit);
        tap(doc, R.id.doc_edit);
        // Rename with no selection is refused.
        assertEquals("请选择一个文件进行重命名", ShadowToast.getTextOfLatestToast());
        tap(box(doc, 0));
        tap(box(doc, 1));
        // Clears the toast first, so the next assertion proves that a second refusal was shown.
        ShadowToast.reset();
        tap(doc, R.id.doc_edit);
        // Two selected records are also refused. Rename needs exactly one.
        assertEquals("请选择一个文件进行重命名", ShadowToast.getTextOfLatestToast());

        // Unticking row 0 leaves row 1, which holds 一, as the single selection.
        tap(box(doc, 0));
        tap(doc, R.id.doc_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("重命名", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        EditText name = dialog.findViewById(R.id.et_name);
        // The rename dialog opens with the current title filled in.
        assertEquals("一", name.getText().toString());
        name.setText("新名字");
        tap(dialog.findViewById(R.id.confirm_button));
        // The renamed record keeps its place in the list, after 二.
        assertEquals(Arrays.asList("二", "新名字"), titles(doc));
        assertEquals("新名字", DaoUitls.getAllFiles().get(1).getTitleName());
    }

    @Test
    public void renameFollowsSelectAllAndLeavingEditMode() throws Exception {
        saved(FileType.OCR, "唯一", 1);
        DocumentActivity doc = fromMy();
        tap(doc, R.id.tv_edit);
        // With a single record, select-all leaves exactly one selected, so the rename dialog
        // opens.
        tap(doc, R.id.doc_all);
        tap(doc, R.id.doc_edit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(doc, R.id.tv_edit);
        // Leaving and re-entering edit mode clears the selection, so rename is refused again.
        tap(doc, R.id.tv_edit);
        tap(doc, R.id.doc_edit);
        assertEquals("请选择一个文件进行重命名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDoesWhatItIsWiredTo() throws Exception {
        saved(FileType.OCR, "一", 1);
        DocumentActivity doc = fromMy();
        tap(doc, R.id.tv_edit);
        tap(box(doc, 0));
        tap(doc, R.id.doc_share);
        // With one record ticked, share starts no screen, shows no toast and leaves the list open.
        assertNull(shadowOf(doc).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(doc.isFinishing());
    }
}
