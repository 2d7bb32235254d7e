/*
 * Takes the language picked in a list dialog, records it in the translate screen's language pair,
 * shows its name on the tab binding, and re-runs the translation when there is text to translate.
 * LanguagePickerClickListener creates it and passes the crossed kind.
 */
package app.handler;

import com.fd.scanner.activity.TranslateActivity;

import app.ui.binding.TabBindingBase;

import dialog.OptionCallback;

import type.Language;

/**
 * Applies a picked language. Kind 0 sets the target and tvTranslate; any other kind sets the
 * source and tvOriginal.
 */
public final class LanguageSelectListener implements OptionCallback {
    public final TranslateActivity activity;
    public final TabBindingBase binding;
    public final int kind;

    public LanguageSelectListener(TranslateActivity translateActivity, TabBindingBase tabBindingBase, int i) {
        this.kind = i;
        this.activity = translateActivity;
        this.binding = tabBindingBase;
    }

    @Override
    public final void onLanguageSelected(Language language) {
        int i = this.kind;
        TranslateActivity translateActivity = this.activity;
        switch (i) {
            case 0:
                translateActivity.languagePair.setTranslationLanguage(language.getValue());
                this.binding.tvTranslate.setText(language.getMName());
                // Translation restarts only when the view model's first value is set; while it is
                // null, only the pair and the label change.
                if (translateActivity.viewModel.first.getValue() != null) {
                    translateActivity.translate((String) translateActivity.viewModel.first.getValue());
                    return;
                }
                return;
            default:
                // Any nonzero kind takes this branch, so kind 1 from the picker updates the source
                // side.
                translateActivity.languagePair.setOriginallLanguage(language.getValue());
                this.binding.tvOriginal.setText(language.getMName());
                if (translateActivity.viewModel.first.getValue() != null) {
                    translateActivity.translate((String) translateActivity.viewModel.first.getValue());
                    return;
                }
                return;
        }
    }
}
