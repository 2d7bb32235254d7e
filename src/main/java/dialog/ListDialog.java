/*
 * Shows a titled, closable list in a dialog 85% of the screen wide, and picks language mode or
 * menu mode from the type of the first item. In onCreate the mode picks the layout and the
 * adapter, copies the items into that adapter, and wires a link object built around this dialog to
 * carry row clicks. An empty or null list always falls into menu mode.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterExport;
import com.fd.scanner.adapter.AdapterLanguage;

import org.apache.poi.poifs.crypt.ListDialogLink;

import java.util.ArrayList;
import java.util.List;

import app.model.MenuItem;
import type.Language;

/**
 * 列表选择对话框。Rows are MenuItem (export menu, layout dialog_export, listener a
 * SelectResultListener) or type.Language (language list, layout dialog_translate, listener an
 * OptionCallback). A row click reaches listener through the adapter's ListDialogLink, which holds
 * this dialog.
 */
public class ListDialog extends Dialog {
    public final Activity activity;
    public final String title;
    /**
     * Never null after construction, because a null argument becomes an empty list, which onCreate
     * then treats as a menu.
     */
    public final List items;
    public Object listener;

    public ListDialog(Activity activity, String title, List items, Object listener) {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        this.title = title;
        this.items = items != null ? items : new ArrayList();
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first item is tested, yet every item is later cast to that item's type, so all
        // items must share one type.
        boolean languages = !items.isEmpty() && items.get(0) instanceof Language;
        setContentView(languages ? R.layout.dialog_translate : R.layout.dialog_export);
        TextView titleView = findViewById(R.id.title);
        // A null title keeps whatever text the layout already has.
        if (title != null) {
            titleView.setText(title);
        }
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ListDialogLink dialogLink = new ListDialogLink(this);
        if (languages) {
            AdapterLanguage adapter = new AdapterLanguage();
            adapter.items = new ArrayList<Language>(items);
            adapter.dialogLink = dialogLink;
            // 当前语言：标题就是它的名称
            adapter.selectedLanguage = (Language) items.get(0);
            // The last item whose name equals title wins; with no match, or a null title, the
            // first item stays selected.
            for (Object item : items) {
                if (((Language) item).getMName().equals(title)) {
                    adapter.selectedLanguage = (Language) item;
                }
            }
            recyclerView.setAdapter(adapter);
        } else {
            AdapterExport adapter = new AdapterExport();
            adapter.items = new ArrayList<MenuItem>(items);
            adapter.setListener(dialogLink);
            recyclerView.setAdapter(adapter);
        }
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // For example, a screen 1080 px wide gives a window 918 px wide, and the height
            // follows the content.
            window.setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
