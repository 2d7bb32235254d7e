/*
 * Resolves a data-binding object for an inflated view from its layout resource id. getDataBinder
 * looks the id up in layoutIds to get a case number and checks that the view's tag names the
 * matching layout. It then either passes the view straight to a binding constructor, or first
 * pulls child views out of an index array, builds the binding from some of them and requests a
 * first rebind. collectDependencies returns one further mapper, taken from the library's base
 * adapters.
 */
package com.fd.scanner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityTranslateBinding;
import app.ui.binding.CameraPreviewBindingImpl;
import app.ui.binding.CardBinding;
import app.ui.binding.CropPagerBindingImpl;
import app.ui.binding.ImageListBinding;
import app.ui.binding.OcrResultBinding;
import app.ui.binding.PdfPageBinding;
import app.ui.binding.PdfViewBinding;
import app.ui.binding.ShareImageBinding;
import app.ui.binding.StickerEditBinding;

import com.fd.scanner.view.CustomFragmentViewPage;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers 1 to 10 used in getDataBinder. A new layout
     * needs both an entry here and a matching case, and the capacity of 10 matches the ten
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        layoutIds.put(R.layout.activity_camera, 1);
        layoutIds.put(R.layout.activity_credentials, 2);
        layoutIds.put(R.layout.activity_crop, 3);
        layoutIds.put(R.layout.activity_ocr, 4);
        layoutIds.put(R.layout.activity_ocr_table, 5);
        layoutIds.put(R.layout.activity_pdf_preview, 6);
        layoutIds.put(R.layout.activity_scan, 7);
        layoutIds.put(R.layout.activity_scans, 8);
        layoutIds.put(R.layout.activity_scans_preview, 9);
        layoutIds.put(R.layout.activity_translate, 10);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list always holds exactly one mapper, so its initial capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and no entry here maps to 0. So
        // for a layout id that is not among the ten put in the static block, get yields 0, the
        // check below fails, the switch is skipped and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A mapped layout needs a tagged view. A missing tag throws a RuntimeException instead
            // of giving a null result, unlike an unknown layout id.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag string for its own layout with the _0 suffix, and
            // otherwise throws IllegalArgumentException naming the received tag. Every mapped id
            // therefore ends in either a binding or an exception.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_camera_0".equals(tag)) {
                        // For cases 1 to 5 and 10 the binding constructor receives only the root
                        // view, and no child array is built here.
                        return new CameraPreviewBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_credentials_0".equals(tag)) {
                        return new StickerEditBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_credentials is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_crop_0".equals(tag)) {
                        return new CropPagerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_ocr_0".equals(tag)) {
                        return new OcrResultBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_ocr_table_0".equals(tag)) {
                        return new ShareImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ocr_table is invalid. Received: " + tag);
                }
                case  6: {
                    // Cases 6 to 9 follow the same steps. Each maps child views into an array,
                    // constructs the binding from chosen entries, clears tags, attaches the root,
                    // sets the pending flags and requests a rebind.
                    if("layout/activity_pdf_preview_0".equals(tag)) {
                        // 按索引取出布局中的子视图
                        Object[] bindings = ViewDataBinding.mapBindings(view, 14, PdfViewBinding.pdfViewIndexMap);
                        ImageButton imageButton8 = (ImageButton) bindings[8];
                        ImageButton imageButton9 = (ImageButton) bindings[9];
                        ImageButton imageButton3 = (ImageButton) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView12 = (TextView) bindings[12];
                        TextView textView6 = (TextView) bindings[6];
                        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                        TextView textView13 = (TextView) bindings[13];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        CustomFragmentViewPage pager7 = (CustomFragmentViewPage) bindings[7];
                        PdfViewBinding binding = new PdfViewBinding(view, imageButton3, textView1, textView11, textView10, textView12, textView13, textView5, pager7);
                        // All 64 bits are set (-1L) while the views are being wired. The value is
                        // replaced inside the synchronized block once setup is finished.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The tags on the root layout (index 0) and the page label are cleared
                        // after mapBindings has run. setRootTag then links the root view to this
                        // binding.
                        binding.pageLabel.setTag(null);
                        binding.setRootTag(view);
                        // Writing inside synchronized (binding) makes the new value visible to any
                        // thread that later locks the same binding object. 8L leaves only bit 3
                        // set.
                        synchronized (binding) {
                            binding.dirtyFlags = 8L;
                        }
                        // requestRebind is called only after the flags and the root tag are in
                        // place.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/activity_scan_0".equals(tag)) {
                        // These are the same steps as case 6, with a 12-slot array whose indices 0
                        // to 11 are read below. Only the root layout's tag is cleared, and the
                        // flags end at 1L, bit 0 only.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, PdfPageBinding.pdfListViewIndexMap);
                        ImageButton imageButton2 = (ImageButton) bindings[2];
                        ImageView imageView6 = (ImageView) bindings[6];
                        View childView5 = (View) bindings[5];
                        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView3 = (TextView) bindings[3];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        PdfPageBinding binding = new PdfPageBinding(view, imageButton2, imageView6, childView5, recyclerView7, textView11, textView8, textView9, textView10, textView4);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/activity_scans_0".equals(tag)) {
                        // This uses an 11-slot array with indices 0 to 10. As in case 7, only
                        // index 0 loses its tag and the flags end at 1L.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 11, ImageListBinding.imageListViewIndexMap);
                        ImageButton imageButton2 = (ImageButton) bindings[2];
                        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView3 = (TextView) bindings[3];
                        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        ImageListBinding binding = new ImageListBinding(view, imageButton2, recyclerView5, recyclerView6, textView10, textView7, textView8, textView9, textView4);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_scans is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/activity_scans_preview_0".equals(tag)) {
                        // This also uses an 11-slot array, but as in case 6 a second view,
                        // titleText, has its tag cleared and the flags end at 8L.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 11, CardBinding.cardViewIndexMap);
                        CardView cardView2 = (CardView) bindings[2];
                        CardView cardView3 = (CardView) bindings[3];
                        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                        LinearLayout linearLayout8 = (LinearLayout) bindings[8];
                        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView1 = (TextView) bindings[1];
                        CustomFragmentViewPage pager5 = (CustomFragmentViewPage) bindings[5];
                        CardBinding binding = new CardBinding(view, linearLayout7, linearLayout8, linearLayout9, linearLayout10, textView1, pager5);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.titleText.setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.dirtyFlags = 8L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_scans_preview is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/activity_translate_0".equals(tag)) {
                        return new ActivityTranslateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, since every case above either
        // returns or throws.
        return null;
    }
}
