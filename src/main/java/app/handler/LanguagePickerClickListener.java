/*
 * Opens a language picker on the translate screen. Kind 0 lists every Language for the source
 * side, and any other kind lists all but AUTO for the target side. Each dialog is titled with the
 * name of the language chosen now and reports the pick to a LanguageSelectListener.
 */
package app.handler;

import android.view.View;

import com.fd.scanner.activity.TranslateActivity;

import app.ui.binding.TabBindingBase;

import dialog.ListDialog;

import export.AppUtils;

import type.Language;

import java.util.ArrayList;

public final class LanguagePickerClickListener implements View.OnClickListener {
    public final TranslateActivity activity;
    public final TabBindingBase binding;
    public final int kind;

    public LanguagePickerClickListener(TranslateActivity translateActivity, TabBindingBase tabBindingBase, int i) {
        this.kind = i;
        this.activity = translateActivity;
        this.binding = tabBindingBase;
    }

    @Override
    public final void onClick(View view) {
        TabBindingBase tabBindingBase = this.binding;
        TranslateActivity translateActivity = this.activity;
        // i serves only as the loop index of the default branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                for (Language add : Language.values()) {
                    arrayList.add(add);
                }
                // The selector gets kind 1, so a pick here sets the source language; the kind
                // numbers are crossed between the two classes.
                new ListDialog(translateActivity, AppUtils.getLanguageName(translateActivity.languagePair.getOriginallLanguage()), arrayList, new LanguageSelectListener(translateActivity, tabBindingBase, 1)).show();
                return;
            default:
                ArrayList arrayList2 = new ArrayList();
                Language[] values = Language.values();
                int length = values.length;
                while (i < length) {
                    Language language = values[i];
                    // The target language cannot be automatic detection
                    if (language != Language.AUTO) {
                        arrayList2.add(language);
                    }
                    i++;
                }
                // Kind 0 on the selector sets the translation language, which matches this
                // target-side list.
                new ListDialog(translateActivity, AppUtils.getLanguageName(translateActivity.languagePair.getTranslationLanguage()), arrayList2, new LanguageSelectListener(translateActivity, tabBindingBase, 0)).show();
                return;
        }
    }
}
