/*
 * Lists saved scanned documents as rows with a cover image, a title, a page count and an update
 * time, plus an optional checkbox. Every row uses one layout, so viewType is ignored. bindItem
 * fills a row from a FileModelBean. The shared showCheckBox flag decides whether every row shows
 * its checkbox or hides it. Check changes and row clicks go to per-position FileCheckListener and
 * FileClickListener objects that hold this adapter, which also keeps the FileItemListener set
 * through setOnItemClickListener.
 */
package com.fd.scanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.base.BaseViewAdapter;
import com.fd.scanner.base.BindingViewHolder;
import com.fd.scanner.dao.FileModelBean;

import databinding.FileDocItemBinding;

import listener.FileCheckListener;
import listener.FileClickListener;
import listener.FileItemListener;

public class AdapterFileDoc extends BaseViewAdapter<FileModelBean, FileDocItemBinding> {
    public boolean showCheckBox = false;
    public FileItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_doc, parent, false);
        // The lookups run in a fixed order, and id always holds the one just tried, so the error
        // message names the first missing view.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.size;
                TextView size = (TextView) ViewBindings.findChildViewById(view, id);
                if (size != null) {
                    id = R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                    if (time != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new BindingViewHolder(new FileDocItemBinding((LinearLayout) view, checkBox, image, size, time, title));
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item, int position) {
        FileModelBean bean = (FileModelBean) item;
        FileDocItemBinding binding = (FileDocItemBinding) holder.binding;
        // When filePaths is null, the title, size and time views keep the text from the holder's
        // previous row. The cover comes from the filter's first path when the filter has a path
        // list, otherwise from the first of filePaths. Either list must hold at least one entry
        // because get(0) is called.
        if (bean.getFilePaths()!=null) {
            if (bean.getFilter() != null&&bean.getFilter().getFilePath()!=null)
                Glide.with(binding.image.getContext()).load(bean.getFilter().getFilePath().get(0)).into(binding.image);
            else
                Glide.with(binding.image.getContext()).load(bean.getFilePaths().get(0)).into(binding.image);
            binding.title.setText(bean.getTitleName());
            // The size view shows the page count. Three paths give "3".
            binding.size.setText(String.valueOf(bean.getFilePaths().size()));
            binding.time.setText(bean.getTimeStr()+"更新");
        }
        // The checked state is set before the new change listener is attached. setChecked fires
        // whatever listener is already on the box, and at this point that is still the listener
        // from the holder's previous binding.
        binding.checkBox.setChecked(bean.isSelect());
        // GONE rather than INVISIBLE, so a hidden checkbox takes no room in the row.
        if(showCheckBox) {
            binding.checkBox.setVisibility(View.VISIBLE);
        }else{
            binding.checkBox.setVisibility(View.GONE);
        }
        binding.checkBox.setOnCheckedChangeListener(new FileCheckListener(this,position));
        binding.rootView.setOnClickListener(new FileClickListener(this,position));
    }
    public void setOnItemClickListener(FileItemListener listener) {
        this.listener = listener;
    }

}
