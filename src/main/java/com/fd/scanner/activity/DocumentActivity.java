/*
 * Lists the stored scan files and lets the user select them in bulk. createBinding inflates the
 * layout, looks up each required child in turn and throws as soon as one is absent. initViews
 * loads every file from DaoUitls into fileList and hands that same list to AdapterFileDoc for a
 * vertical RecyclerView. It then wires the header, edit and bottom-bar buttons to
 * DocumentClickListener case numbers 0 to 4. setAllSelected flips the select flag on each bean it
 * is given and redraws the whole adapter, so the click handlers can drive select-all and clear-all
 * through it.
 */
package com.fd.scanner.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterFileDoc;
import com.fd.scanner.base.BaseActivity;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import viewbinding.ViewBindingBase;

import app.handler.DocumentClickListener;
import app.handler.PreviewClickListener;
import app.ui.ComponentDelegate;
import app.ui.binding.DocumentBinding;

import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends BaseActivity<DocumentBinding> {
    /**
     * Declared blank-final and assigned 0 in the static block below.
     */
    public static final int REQUEST_CODE_DOCUMENT;
    public AdapterFileDoc adapter;
    /**
     * Starts empty and is replaced by the DAO result in initViews, so it is only filled after that
     * call.
     */
    public List<FileModelBean> fileList = new ArrayList<>();
    /**
     * Reset to a fresh empty list each time initViews runs.
     */
    public ArrayList<FileModelBean> selectedFiles = new ArrayList<>();

    static {
        REQUEST_CODE_DOCUMENT = 0;
    }

    @Override // com.fd.scanner.base.BaseActivity
    public final ViewBindingBase createBinding() {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root.
        View view = getLayoutInflater().inflate(R.layout.activity_document, null, false);
        // id is reassigned before every lookup so that, when a lookup fails, it still holds the ID
        // of the missing view for the exception message.
        int id = R.id.doc_all;
        TextView docAll = (TextView) ViewBindings.findChildViewById(view, id);
        if (docAll != null) {
            id = R.id.doc_delete;
            TextView docDelete = (TextView) ViewBindings.findChildViewById(view, id);
            if (docDelete != null) {
                id = R.id.doc_edit;
                TextView docEdit = (TextView) ViewBindings.findChildViewById(view, id);
                if (docEdit != null) {
                    id = R.id.doc_rlv;
                    RecyclerView docList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (docList != null) {
                        id = R.id.doc_share;
                        TextView docShare = (TextView) ViewBindings.findChildViewById(view, id);
                        if (docShare != null) {
                            id = R.id.edit_view;
                            LinearLayout editView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (editView != null) {
                                id = R.id.icon_back;
                                ImageButton iconBack = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (iconBack != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = R.id.title;
                                    // title and top_view are only checked for presence; neither is
                                    // passed into the binding.
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.top_view;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_edit;
                                            TextView tvEdit = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvEdit != null) {
                                                return new DocumentBinding(root, docAll, docDelete, docEdit, docList,
                                                        docShare, editView, iconBack, tvEdit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if doc_share is absent, id equals
        // R.id.doc_share and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.fd.scanner.base.BaseActivity
    public final void initViews() {
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        this.binding.backButton.setOnClickListener(new DocumentClickListener(this, 0));
        // Any selection left over from an earlier initViews call is dropped.
        this.selectedFiles = new ArrayList<>();
        this.fileList = DaoUitls.getAllFiles();
        this.adapter = new AdapterFileDoc();
        // The adapter shares the fileList object rather than a copy, so flag changes made on these
        // beans show up after a notify.
        this.adapter.items = this.fileList;
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        this.binding.recyclerView.setAdapter(this.adapter);
        // The case number 2 tells ComponentDelegate which item-click behaviour to run for this
        // activity.
        this.adapter.setOnItemClickListener(new ComponentDelegate(2, this));
        this.binding.selectAll.setOnClickListener(new DocumentClickListener(this, 1));
        // The bottom bar starts hidden; the edit handlers are responsible for showing it.
        this.binding.bottomBar.setVisibility(View.GONE);
        this.binding.edit.setOnClickListener(new DocumentClickListener(this, 2));
        this.binding.deleteButton.setOnClickListener(new DocumentClickListener(this, 3));
        // Unlike the other handlers, the share handler is built without a reference to this
        // activity.
        this.binding.shareButton.setOnClickListener(new PreviewClickListener(0));
        this.binding.editButton.setOnClickListener(new DocumentClickListener(this, 4));
    }

    /**
     * The raw list is cast element by element, so any entry that is not a FileModelBean throws
     * ClassCastException. An empty list changes nothing but still triggers a full redraw.
     */
    public final void setAllSelected(List list, boolean selected) {
        for (FileModelBean bean : (List<FileModelBean>) list) {
            bean.setSelect(selected);
        }
        // The whole list is refreshed rather than single rows, because any number of beans may
        // have changed.
        this.adapter.notifyDataSetChanged();
    }
}
