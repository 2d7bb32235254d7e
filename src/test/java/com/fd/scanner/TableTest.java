/*
 * Tests the screen that turns a photographed table into a spreadsheet, using OcrTest's helpers to
 * start from Home, open a stored file and watch the loading dialog. table draws a 3 by 3 grid with
 * rules and text; after recognition tablePath points to an .xlsx in the cache's scanner/table
 * directory, named by the document title, and cells reads it back with POI. The failure test sets
 * a system property that makes recognition fail, and clears it before the second case.
 */
package com.fd.scanner;

import static com.fd.scanner.OcrTest.fromHome;
import static com.fd.scanner.OcrTest.loading;
import static com.fd.scanner.OcrTest.loadingUp;
import static com.fd.scanner.OcrTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.PickActivity;
import types.FileType;

/** Image to Excel: table recognition, open and share the sheet, save (issue 12). */
@Config(shadows = PhoneCamera.class)
public class TableTest extends AppTest {

    /** A printed table, 4 px rules around and between its 3 x 3 cells. */
    private static File table() throws Exception {
        String[][] cells = {{"Name", "Qty", "Price"}, {"Apple", "3", "5.00"}, {"Pear", "12", "8.50"}};
        return scene("table", (canvas, paint) -> {
            for (int i = 0; i < 4; i++) {
                // Four 4 px horizontal rules at y 120, 260, 400 and 540 span x 80 to 1040, and
                // four vertical rules at x 80, 400, 720 and 1040 run down to y 544, giving cells
                // of 320 by 140.
                canvas.drawRect(80, 120 + i * 140, 1040, 124 + i * 140, paint);
                canvas.drawRect(80 + i * 320, 120, 84 + i * 320, 544, paint);
            }
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    // The text starts 40 px inside each cell's left rule, with its baseline 95 px
                    // below the cell's top rule: row 0 sits at y 215 and column 1 at x 440.
                    canvas.drawText(cells[r][c], 120 + c * 320, 215 + r * 140, paint);
                }
            }
        });
    }

    private static List<List<String>> cells(String path) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(new File(path))) {
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (Cell cell : row) {
                    // Every cell is read with getStringCellValue, which throws on a numeric cell,
                    // so values such as 3 and 5.00 must come back as text.
                    cells.add(cell.getStringCellValue());
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    private static void assertOpens(Activity activity, String path) {
        // Consumes the next started intent and checks that it views the sheet through the app's
        // file provider, matched by file name in the last path segment.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", view.getType());
        assertEquals("com.fd.scanner.fileprovider", view.getData().getAuthority());
        assertEquals(new File(path).getName(), view.getData().getLastPathSegment());
    }

    @Test
    public void tableFromHomeBecomesASheet() throws Exception {
        table();
        OcrTableActivity screen = fromHome(R.id.main_table, OcrTableActivity.class);
        assertTrue(loading("识别中..."));
        assertEquals(View.VISIBLE, screen.binding.imageView.getVisibility());

        // tablePath is set once the sheet is written; idle then lets the screen finish updating
        // before the checks.
        waitUntil(() -> screen.tablePath != null);
        idle();
        File sheet = new File(screen.getCacheDir(), "scanner/table/" + screen.fileModel.getTitleName() + ".xlsx");
        assertEquals(sheet.getPath(), screen.tablePath);
        assertTrue(screen.fileModel.getTitleName().startsWith("图片转Excel"));
        assertEquals(List.of(List.of("Name", "Qty", "Price"), List.of("Apple", "3", "5.00"), List.of("Pear", "12", "8.50")),
                cells(screen.tablePath));
        assertTrue(screen.binding.text.isChecked());
        assertEquals(View.VISIBLE, screen.binding.textView.getVisibility());
        assertFalse(loadingUp());
    }

    @Test
    public void sheetPickedOnHomeOpensOnceRecognised() throws Exception {
        File page = table();
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_excel);
        PickActivity pick = follow(main, PickActivity.class);
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(page)));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        OcrTableActivity screen = follow(main, OcrTableActivity.class);
        tap(screen.binding.btnShare);
        // Sharing before recognition finishes gives a toast and starts nothing.
        assertEquals("没有识别到表格文档", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        waitUntil(() -> screen.tablePath != null);
        tap(screen.binding.btnShare);
        assertOpens(screen, screen.tablePath);
    }

    @Test
    public void savedSheetReopensWithoutRecognisingAgain() throws Exception {
        OcrTableActivity screen = launch(OcrTableActivity.class, open(FileType.EXCEL, table()));
        waitUntil(() -> screen.tablePath != null);
        tap(screen.binding.tvSave);
        FileModelBean saved = DaoUitls.getAllFiles().get(0);
        assertEquals(FileType.EXCEL, saved.getTypeId());
        assertEquals(screen.tablePath, saved.getTablePath());

        MainActivity main = follow(screen, MainActivity.class);
        TextView row = main.findViewById(R.id.home_rlv).findViewById(R.id.title);
        assertEquals(saved.getTitleName(), row.getText().toString());
        tapRow(row);
        // The dialog count from before reopening must not grow, so a saved sheet opens without a
        // new recognition dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        OcrTableActivity reopened = follow(main, OcrTableActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        tap(reopened.binding.btnShare);
        assertOpens(reopened, screen.tablePath);
    }

    @Test
    public void failedRecognitionReportsOneErrorAndClosesLoading() throws Exception {
        System.setProperty("baidu.refuse", "true");
        OcrTableActivity refused = launch(OcrTableActivity.class, open(FileType.EXCEL, table()));
        waitUntil(() -> !loadingUp());
        // Exactly one toast and no alert dialog, so the refused request reports its error once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("识别请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        System.clearProperty("baidu.refuse");

        // A page without a table: the server answers with its error fields, no sheet.
        OcrTableActivity blank = launch(OcrTableActivity.class, open(FileType.EXCEL, scene("blank")));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        idle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("识别失败：java.lang.Exception: 没有识别到表格", shadowOf(error).getMessage().toString());
        assertFalse(loadingUp());
        assertEquals(1, ShadowToast.shownToastCount());
        // Accepting the error finishes the screen with no sheet path.
        tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(blank.isFinishing());
        assertNull(blank.tablePath);
    }
}
