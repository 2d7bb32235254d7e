/*
 * Lists languages as rows with a checkbox and a name, and checks the row equal to
 * selectedLanguage. Every row uses one layout, so viewType is ignored. Each bind re-derives the
 * check from selectedLanguage and records a matching holder in selectedHolder. Clicks go to a
 * LanguageClickListener that holds this adapter, the row's holder and its Language.
 */
package com.fd.scanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;

import listener.LanguageClickListener;

import databinding.LanguageItemBinding;

import type.Language;

import org.apache.poi.poifs.crypt.ListDialogLink;

public class AdapterLanguage extends BaseViewAdapter<Language, LanguageItemBinding> {

    /**
     * The last bound row equal to selectedLanguage is remembered here.
     */
    public BindingViewHolder selectedHolder;
    public Language selectedLanguage;
    public ListDialogLink dialogLink;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language, parent, false);
        // id holds the view being looked up, so the exception names whichever view was absent, the
        // checkbox first and then the value text.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, id);
            if (value != null) {
                return new BindingViewHolder(new LanguageItemBinding((ConstraintLayout) view, checkBox, value));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        Language language = (Language) item;
        LanguageItemBinding binding = (LanguageItemBinding) holder.binding;
        // selectedLanguage must be non-null. Only its row is checked, so a reused holder does not
        // keep the check of the row it showed before.
        binding.checkBox.setChecked(selectedLanguage.equals(language));
        if(selectedLanguage.equals(language)) {
            selectedHolder = holder;
        }
        binding.value.setText(language.getMName());
        // A fresh listener is attached on each bind, so a recycled holder carries the language it
        // shows now, not the one it showed earlier.
        holder.itemView.setOnClickListener(new LanguageClickListener(this,holder,language,0));
    }
}
