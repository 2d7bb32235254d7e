/*
 * Home screen fragment that builds its view binding by checking each required child view.
 * initFragment wires the scan and file-picker buttons to their screens, and every resume reloads
 * the stored file list from DaoUitls to choose between the list and the empty-document message.
 * Scan buttons hand a fixed code to AppUtils.startScan. The Excel, PDF and Word buttons open
 * FilePicker and forward any picked list, with its FileType, to a matching activity. The recycler
 * adapter is rebuilt from fileModelBeanList on each resume that finds files.
 */
package com.fd.scanner.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.adapter.AdapterFileDoc;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;

import java.util.ArrayList;
import java.util.List;

import listener.HomeItemClickListener;

import app.ui.binding.FragmentHomeBinding;

import types.FileType;

import picker.FilePicker;
import picker.FilePickCallback;

import export.AppUtils;

public class HomeFragment extends BaseViewFragment<FragmentHomeBinding> {

    /**
     * Replaced, not appended to, on every onResume. initRecyclerView hands this same list object
     * to the adapter, so it must be assigned before that call.
     */
    public List<FileModelBean> fileModelBeanList = new ArrayList<>();

    @Override
    public FragmentHomeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Every child view is required; the first one that is missing is reported by its id
        int id;
        // Any failed lookup breaks out past the return, and id still holds the id that failed. For
        // example, a missing main_3 leaves id at R.id.main_3, which the code after the block turns
        // into a resource name for the exception.
        missingId: {
            id = R.id.home_no_document;
            TextView homeNoDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (homeNoDocument == null) {
                break missingId;
            }
            id = R.id.home_rlv;
            RecyclerView homeRlv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (homeRlv == null) {
                break missingId;
            }
            id = R.id.main_1;
            ImageView main1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (main1 == null) {
                break missingId;
            }
            id = R.id.main_2;
            ImageView main2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (main2 == null) {
                break missingId;
            }
            id = R.id.main_3;
            ImageView main3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (main3 == null) {
                break missingId;
            }
            id = R.id.main_4;
            ImageView main4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (main4 == null) {
                break missingId;
            }
            id = R.id.main_excel;
            TextView mainExcel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainExcel == null) {
                break missingId;
            }
            id = R.id.main_ocrs;
            TextView mainOcrs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainOcrs == null) {
                break missingId;
            }
            id = R.id.main_pdf;
            TextView mainPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainPdf == null) {
                break missingId;
            }
            id = R.id.main_scans;
            TextView mainScans = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainScans == null) {
                break missingId;
            }
            id = R.id.main_table;
            TextView mainTable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTable == null) {
                break missingId;
            }
            id = R.id.main_translate;
            TextView mainTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTranslate == null) {
                break missingId;
            }
            id = R.id.main_word;
            TextView mainWord = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainWord == null) {
                break missingId;
            }
            id = R.id.toDocument;
            TextView toDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toDocument == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout, so a layout whose root is another view type
            // fails here with a ClassCastException even when every child is present.
            return new FragmentHomeBinding((RelativeLayout) rootView, homeNoDocument, homeRlv, main1, main2,
                    main3, main4, mainExcel, mainOcrs, mainPdf, mainScans, mainTable, mainTranslate, mainWord,
                    toDocument);
        }
        // Reached only through a break, so id is the first lookup that came back null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a fresh adapter over the current fileModelBeanList each time it runs rather than
     * updating an existing one. binding must already be set by createBinding.
     */
    private void initRecyclerView(){
        AdapterFileDoc adapter = new AdapterFileDoc();
        adapter.items = fileModelBeanList;
        binding.homeRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRlv.setAdapter(adapter);
        // The listener is attached after setAdapter, on the same adapter object the RecyclerView
        // now holds.
        adapter.setOnItemClickListener(new HomeItemClickListener(15, this));
    }

    @Override
    public void initFragment() {
        // The eight scan entries differ only in the code passed to AppUtils.startScan: 1 through
        // 8, in the order main1 to main4, mainTable, mainTranslate, mainOcrs, mainScans.
        binding.main1.setOnClickListener(v->{
            AppUtils.startScan(1, getActivity());
        });
        binding.main2.setOnClickListener(v->{
            AppUtils.startScan(2, getActivity());
        });
        binding.main3.setOnClickListener(v->{
            AppUtils.startScan(3, getActivity());
        });
        binding.main4.setOnClickListener(v->{
            AppUtils.startScan(4, getActivity());
        });
        binding.mainTable.setOnClickListener(v->{
            AppUtils.startScan(5, getActivity());
        });
        binding.mainTranslate.setOnClickListener(v->{
            AppUtils.startScan(6, getActivity());
        });
        binding.mainOcrs.setOnClickListener(v->{
            AppUtils.startScan(7, getActivity());
        });
        binding.mainScans.setOnClickListener(v->{
            AppUtils.startScan(8, getActivity());
        });
        binding.mainExcel.setOnClickListener(v -> {
            // The picker reports back through the callback, and a null list means nothing is
            // forwarded and no activity starts. The Excel picker passes 1 where the PDF and Word
            // pickers pass 20.
            FilePicker.pick(getActivity(), 1, new FilePickCallback() {
                @Override
                public void onFilesPicked(ArrayList list) {
                    if (list != null){
                        AppUtils.openWithFiles(getActivity(), OcrTableActivity.class, FileType.EXCEL, list);
                    }
                }
            });
        });
        binding.mainPdf.setOnClickListener(v -> {
            FilePicker.pick(getActivity(), 20, new FilePickCallback() {
                @Override
                public void onFilesPicked(ArrayList list) {
                    if (list != null){
                        AppUtils.openWithFiles(getActivity(), PdfPreviewActivity.class, FileType.PDF, list);
                    }
                }
            });
        });
        binding.mainWord.setOnClickListener(v -> {
            FilePicker.pick(getActivity(), 20, new FilePickCallback() {
                @Override
                public void onFilesPicked(ArrayList list) {
                    if (list != null){
                        AppUtils.openWithFiles(getActivity(), OCRActivity.class, FileType.WORD, list);
                    }
                }
            });
        });
        // Opens the document list screen directly, with no extras.
        binding.toDocument.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), DocumentActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when the fragment has no context, leaving the list and views as they
        // were.
        if (getContext() == null){
            return;
        }
        fileModelBeanList = DaoUitls.getAllFiles();
        // With at least one file, the list shows, the empty message hides and the adapter is
        // rebuilt. With zero files the visibility is reversed, and any earlier adapter stays
        // attached to the hidden list.
        if (fileModelBeanList.size() > 0){
            binding.homeRlv.setVisibility(View.VISIBLE);
            binding.homeNoDocument.setVisibility(View.GONE);
            initRecyclerView();
        }else {
            binding.homeRlv.setVisibility(View.GONE);
            binding.homeNoDocument.setVisibility(View.VISIBLE);
        }
    }
}
