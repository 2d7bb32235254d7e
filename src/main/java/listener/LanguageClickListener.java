/*
 * Handles a single-choice language row. AdapterLanguage keeps the checked holder and the chosen
 * Language, and this listener updates both on every tap. When the adapter holds a ListDialogLink,
 * the tap also ends the dialog: the dialog's listener is cast to OptionCallback, given the
 * language, and the dialog is dismissed. Without a link, only the check marks and selectedLanguage
 * change.
 */
package listener;

import android.view.View;

import com.fd.scanner.adapter.AdapterLanguage;
import com.fd.scanner.base.BindingViewHolder;

import databinding.LanguageItemBinding;
import dialog.ListDialog;
import dialog.OptionCallback;
import type.Language;

/**
 * Tap on one language: moves the check mark to this row, then hands the language to the list
 * dialog's callback and closes the dialog (when the adapter is shown by one).
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final AdapterLanguage adapter;
    public final BindingViewHolder holder;
    public final Language language;
    public final int kind;

    public LanguageClickListener(AdapterLanguage adapter, BindingViewHolder holder, Language language, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedHolder != null) {
            ((LanguageItemBinding) adapter.selectedHolder.binding).checkBox.setChecked(false);
        }
        ((LanguageItemBinding) holder.binding).checkBox.setChecked(true);
        adapter.selectedHolder = holder;
        // The choice stays readable from the adapter's selectedLanguage after the dialog has
        // closed.
        adapter.selectedLanguage = language;
        if (adapter.dialogLink != null) {
            ListDialog dialog = adapter.dialogLink.dialog;
            OptionCallback callback = (OptionCallback) dialog.listener;
            if (callback != null) {
                callback.onLanguageSelected(language);
            }
            // The dialog is dismissed even when no OptionCallback is set.
            dialog.dismiss();
        }
    }
}
