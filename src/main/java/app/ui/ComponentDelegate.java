/*
 * Adapts one delegate object to many unrelated callback and factory interfaces: the int kind,
 * chosen at construction, says which role the instance plays, and target holds the object that
 * role works on. Each interface method casts target to the one type it needs and forwards to it,
 * for example a SecureRandom for the random-number methods, an ExtendedFloatingActionButton for
 * the size methods, or an activity for list, dialog and recognition callbacks. A method called on
 * an instance built for another role fails its cast. Where one interface serves several roles,
 * such as onError, onDialogClosed, onPreviewTap and build, kind picks the branch.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.camera.core.Logger;
import androidx.drawerlayout.widget.DrawerLayout;

import listener.FileItemListener;

import asn1.ElementSet;
import asn1.Encodable;
import asn1.EncodableObject;
import asn1.PrimitiveObject;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.baidu.BaiduOcrHelper;
import com.fd.scanner.dao.FileModelBean;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

import components.BuiltComponent;

import app.ui.binding.DocumentBinding;

import ecmath.PrimeFieldInfo;

import edit.EditCallback;
import edit.EditTextHelper;

import export.AppUtils;

import fab.SizeSpec;

import factory.InstanceFactory;

import futures.FutureResultCallback;

import graphics.InsetValues;

import callback.ActivityCallback;

import inputs.ComponentInputs;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import types.FileType;
import picker.SelectionMode;

import modelloader.AssetFetcherBuilder;
import modelloader.AssetLoader;
import modelloader.DataLoader;
import modelloader.LoaderCache;
import modelloader.LoaderFactory;
import modelloader.LoaderRegistry;

import n3.ResultCallback;
import results.ResultCollector;

import padding.PaddingValues;

import picker.FilePickCallback;

import preview.MediaPreviewHolder;
import preview.PhotoPreviewHolder;
import preview.PreviewListener;

import providers.SecondarySource;

import quirks.DeviceQuirk;
import quirks.QuirkLookup;

import session.CaptureSessionController;
import session.SessionOpener;

import sources.PrimarySource;

import urlloader.UrlLoader;

import util.ArrayIterator;

import viewbinding.ViewBindingBase;

import viewcompat.InsetsHolder;
import viewcompat.ViewSupport;

import viewmodel.PairViewModel;
import viewmodel.SelectionViewModel;

public class ComponentDelegate implements FilePickCallback, InstanceFactory, ResultCallback, ResultCollector, SizeSpec, EditCallback, FutureResultCallback, org.apache.commons.math3.random.e, org.bouncycastle.cms.e, FileItemListener, ViewBindingBase, ViewUtils.OnApplyWindowInsetsListener, DrawerOpenHandler, LoaderFactory, AssetFetcherBuilder {
    /**
     * Its runtime type depends on the role: the constructors set it, and each method casts it
     * without checking. Kind 27 leaves it null.
     */
    public Object target;
    /**
     * Final tag that selects branches in the shared callbacks; the values tested here are 3, 5, 7,
     * 18, 19, 25, 26, 27, 28 and 29.
     */
    public final int kind;

    /**
     * General constructor: the caller supplies both the role number and the object that role works
     * on.
     */
    public ComponentDelegate(int delegateKind, Object target) {
        this.kind = delegateKind;
        this.target = target;
    }

    /**
     * This and the other random-number methods need a SecureRandom target and forward to it
     * unchanged.
     */
    @Override
    public int nextInt() {
        return ((SecureRandom) this.target).nextInt();
    }

    /**
     * Fixes kind 19 and wraps the context in a freshly created helper.
     */
    public ComponentDelegate(Context context) {
        this.kind = 19;
        this.target = new androidx.emoji2.text.n_2(2, context);
    }

    @Override
    public int nextInt(int bound) {
        // Rejects zero or negative bounds with the math library's own exception before
        // SecureRandom sees them, so nextInt(0) throws NotStrictlyPositiveException carrying 0.
        if (bound <= 0) {
            throw new org.apache.commons.math3.exception.NotStrictlyPositiveException(Integer.valueOf(bound));
        }
        return ((SecureRandom) this.target).nextInt(bound);
    }

    /**
     * Fixes kind 29 and keeps a new EditTextHelper for the given field as the target.
     */
    public ComponentDelegate(EditText editText) {
        this.kind = 29;
        this.target = new EditTextHelper(editText);
    }

    /**
     * Builds the target from the role number alone; any number without a case gets a
     * NodeProviderBridge bound back to this delegate.
     */
    public ComponentDelegate(int delegateKind) {
        this.kind = delegateKind;
        switch (delegateKind) {
            case 18:
                this.target = (DeviceQuirk) QuirkLookup.registry.get(DeviceQuirk.class);
                return;
            case 26:
                // The loader cache is created with 500 as its size argument.
                this.target = new LoaderCache(500L);
                return;
            case 27:
                // Kind 27 keeps a null target, so every method that casts target fails for it.
                return;
            case 28:
                // Nesting: a kind 28 delegate holds a kind 26 delegate, whose target is the
                // 500-entry LoaderCache. The default branch of build hands that inner delegate to
                // UrlLoader.
                this.target = new ComponentDelegate(26);
                return;
            default:
                this.target = new NodeProviderBridge(this);
                return;
        }
    }

    /**
     * Used by the AssetLoader built in build for kind 25, which passes this delegate in as its
     * fetcher builder.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, path, 1);
    }

    @Override
    public void onFilesPicked(ArrayList paths) {
        CameraActivity cameraActivity = (CameraActivity) this.target;
        // In single-selection mode the picked paths go straight to the activity, and the selection
        // list is left alone.
        if (((SelectionViewModel) cameraActivity.viewModel).selectionType.getValue() == SelectionMode.SINGLE) {
            cameraActivity.onImagesSelected(paths);
            return;
        }
        // Otherwise the paths are appended to the current selection, which must already hold a
        // mutable list. The list is then stored again through setValue.
        List list = (List) ((SelectionViewModel) cameraActivity.viewModel).selectedItems.getValue();
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            list.add((String) it.next());
        }
        ((SelectionViewModel) cameraActivity.viewModel).selectedItems.setValue(list);
    }

    @Override
    public void onDialogClosed(boolean confirmed) {
        // The confirmed flag is ignored: kind 3 closes a HardActivity, every other kind closes an
        // OCRActivity, both reached through the ActivityCallback target.
        switch (this.kind) {
            case 3:
                ((HardActivity) ((ActivityCallback) this.target).activity).finish();
                return;
            default:
                ((OCRActivity) ((ActivityCallback) this.target).activity).finish();
                return;
        }
    }

    /**
     * This and the next two node callbacks report nothing: no virtual node, no focused node, and
     * no action handled.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    @Override
    public Object create() {
        // Builds a new component from the two stored inputs, casting the first to PrimarySource
        // and the second to SecondarySource.
        ComponentInputs inputs = (ComponentInputs) this.target;
        return new BuiltComponent((PrimarySource) inputs.first, (SecondarySource) inputs.second);
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    public int getByteLength() {
        // Bytes needed to hold the modulus, rounded up: bit lengths of 255 and 256 both give 32,
        // and 257 gives 33.
        return (((PrimeFieldInfo) this.target).modulus.bitLength() + 7) / 8;
    }

    public int getLastByteIndex() {
        // Zero-based index of the final byte, one less than the byte length, so a 256-bit modulus
        // gives 31.
        return (((PrimeFieldInfo) this.target).modulus.bitLength() + 7) / 8 - 1;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Width and height both report the button's collapsed size, so the reported shape is square.
     */
    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) this.target;
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * Start and end padding both come from the collapsed padding, so the reported spacing is
     * symmetric.
     */
    @Override
    public int getStartPadding() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing to do when the future completes successfully.
    }

    @Override
    public void onResult(String text) {
        TranslateActivity translateActivity = (TranslateActivity) this.target;
        // onComplete, which comes next and closes the recognition's loading dialog, translates it.
        ((PairViewModel) translateActivity.viewModel).first.setValue(text);
    }

    @Override
    public void nextBytes(byte[] bytes) {
        ((SecureRandom) this.target).nextBytes(bytes);
    }

    @Override
    public double nextDouble() {
        return ((SecureRandom) this.target).nextDouble();
    }

    @Override
    public double nextGaussian() {
        return ((SecureRandom) this.target).nextGaussian();
    }

    @Override
    public long nextLong() {
        return ((SecureRandom) this.target).nextLong();
    }

    @Override
    public void onComplete() {
        TranslateActivity translateActivity = (TranslateActivity) this.target;
        translateActivity.loadingDialog.dismiss();
        // Set by onResult; a failed recognition leaves it empty and nothing is translated.
        String text = (String) ((PairViewModel) translateActivity.viewModel).first.getValue();
        if (text != null) {
            translateActivity.translate(text);
        }
    }

    @Override
    public void onError(Exception exc) {
        switch (this.kind) {
            // Kind 5 reports on the table-recognition screen and passes a callback wrapping this
            // delegate. Every other kind reports on the translation screen with no callback.
            case 5:
                BaiduOcrHelper.showRecognitionError((OcrTableActivity) this.target, exc.toString(), new androidx.camera.lifecycle.ThumbnailOrDialogCallback(9, this));
                return;
            default:
                BaiduOcrHelper.showRecognitionError((TranslateActivity) this.target, exc.toString(), null);
                return;
        }
    }

    @Override
    public boolean openDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Returns false at once when DrawerLayout.k rejects the view. Otherwise it calls b only
        // when g does not return 2, and returns true only in that case.
        if (!DrawerLayout.k(view)) {
            return false;
        }
        if (drawerLayout.g(view) != 2) {
            drawerLayout.b(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void onPreviewTap() {
        // Kind 7 reads the listener from a photo holder, every other kind from a media holder. A
        // tap does nothing when no listener is set.
        switch (this.kind) {
            case 7:
                PreviewListener listener = ((PhotoPreviewHolder) this.target).listener;
                if (listener != null) {
                    ((com.luck.picture.lib.q_2) listener).b();
                    return;
                }
                return;
            default:
                PreviewListener mediaListener = ((MediaPreviewHolder) this.target).listener;
                if (mediaListener != null) {
                    ((com.luck.picture.lib.q_2) mediaListener).b();
                    return;
                }
                return;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // Both dimensions use the collapsed size, in line with getWidth and getHeight.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public void setSeed(long seed) {
        ((SecureRandom) this.target).setSeed(seed);
    }

    @Override
    public void onItemChecked(int position, boolean selected) {
        DocumentActivity documentActivity = (DocumentActivity) this.target;
        ((FileModelBean) documentActivity.fileList.get(position)).setSelect(selected);
        if (selected) {
            documentActivity.selectedFiles.add((FileModelBean) documentActivity.fileList.get(position));
        } else {
            documentActivity.selectedFiles.remove(documentActivity.fileList.get(position));
        }
        // Scans for any unselected item: the first one found switches the button to its
        // not-all-selected text and state. Only a scan that finds none switches it to the
        // all-selected form, which also happens when fileList is empty.
        Iterator it = documentActivity.fileList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!((FileModelBean) it.next()).isSelect()) {
                    ((DocumentBinding) documentActivity.binding).selectAll.setText("全选");
                    ((DocumentBinding) documentActivity.binding).selectAll.setSelected(false);
                    break;
                }
            } else {
                ((DocumentBinding) documentActivity.binding).selectAll.setText("取消全选");
                // 选中状态跟着文字走，下一次点"取消全选"才是取消
                ((DocumentBinding) documentActivity.binding).selectAll.setSelected(true);
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Holds the session lock so the state read and finishClose cannot interleave with other
        // users of that lock. The opener is stopped in every state.
        synchronized (((CaptureSessionController) this.target).sessionLock) {
            ((SessionOpener) ((CaptureSessionController) this.target).openerHolder.opener).stop();
            // Only the OPENING, CLOSED and RELEASING states react; any other state returns with
            // just the opener stopped.
            switch (((CaptureSessionController) this.target).state) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    // A cancellation is treated as expected and neither logged nor closed; any
                    // other failure is logged together with the current state and then finishes
                    // the close.
                    if (!(throwable instanceof CancellationException)) {
                        Logger.e("CaptureSession", "Opening session with fail " + ((CaptureSessionController) this.target).state, throwable);
                        ((CaptureSessionController) this.target).finishClose();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            // Kind 25 builds an asset loader over the AssetManager target, with this delegate as
            // its fetcher builder. Every other kind wraps the target delegate in a UrlLoader.
            case 25:
                return new AssetLoader(0, (AssetManager) this.target, this);
            default:
                return new UrlLoader((ComponentDelegate) this.target);
        }
    }

    @Override
    public void write(OutputStream outputStream) throws IOException {
        EncodableObject encodable = (PrimitiveObject) this.target;
        // An element set is written as the full DER encodings of its elements back to back, each
        // with its own tag and length.
        if (encodable instanceof ElementSet) {
            Iterator it = ElementSet.elements(encodable).iterator();
            while (true) {
                ArrayIterator arrayIterator = (ArrayIterator) it;
                if (!arrayIterator.hasNext()) {
                    return;
                }
                outputStream.write(((Encodable) arrayIterator.next()).toPrimitive().getEncoded("DER"));
            }
        } else {
            byte[] encoded = encodable.getEncoded("DER");
            // Skip the tag and length octets so only the contents are written.
            int index = 1;
            // Example: for an encoding whose second byte is 0x05, the loop stops at index 1,
            // offset becomes 2, and the final five content bytes are written.
            while ((encoded[index] & 255) > 127) {
                index++;
            }
            int offset = index + 1;
            outputStream.write(encoded, offset, encoded.length - offset);
        }
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder, PaddingValues paddingValues) {
        // Reads the insets once; each of top, bottom and start then adds its inset only when
        // allowed.
        InsetValues insets = insetsHolder.impl.getInsets(7);
        NavigationRailView navigationRailView = (NavigationRailView) this.target;
        Boolean topSetting = navigationRailView.h;
        boolean applyTop;
        // A non-null setting on the rail view wins; only when it is null does the view's
        // fitsSystemWindows decide.
        if (topSetting != null) {
            applyTop = topSetting;
        } else {
            WeakHashMap viewMap = ViewSupport.viewMap;
            applyTop = navigationRailView.getFitsSystemWindows();
        }
        if (applyTop) {
            // Adds to the existing padding, so a top padding of 8 and a top inset of 24 give 32.
            paddingValues.top += insets.top;
        }
        Boolean bottomSetting = navigationRailView.i;
        boolean applyBottom;
        if (bottomSetting != null) {
            applyBottom = bottomSetting;
        } else {
            WeakHashMap viewMap = ViewSupport.viewMap;
            applyBottom = navigationRailView.getFitsSystemWindows();
        }
        if (applyBottom) {
            paddingValues.bottom += insets.bottom;
        }
        Boolean startSetting = navigationRailView.j;
        boolean applyStart;
        if (startSetting != null) {
            applyStart = startSetting;
        } else {
            WeakHashMap viewMap = ViewSupport.viewMap;
            applyStart = navigationRailView.getFitsSystemWindows();
        }
        if (applyStart) {
            // In right-to-left layouts the start edge is on the right, so the right inset is used
            // there; otherwise the left one is.
            paddingValues.start += ViewUtils.isLayoutRtl(view) ? insets.right : insets.left;
        }
        // End padding is passed through unchanged, and the insets are returned as received.
        int start = paddingValues.start;
        int top = paddingValues.top;
        int end = paddingValues.end;
        int bottom = paddingValues.bottom;
        WeakHashMap viewMap = ViewSupport.viewMap;
        view.setPaddingRelative(start, top, end, bottom);
        return insetsHolder;
    }

    @Override
    public void onItemClick(int position) {
        DocumentActivity documentActivity = (DocumentActivity) this.target;
        FileModelBean fileModelBean = (FileModelBean) documentActivity.fileList.get(position);
        // Items without a type are ignored, so clicking them opens nothing.
        if (fileModelBean.getTypeId() != null) {
            FileType typeId = fileModelBean.getTypeId();
            Class activityClass = OCRActivity.class;
            switch (typeId.ordinal()) {
                // Ordinals 0 and 7 keep the OCRActivity default; ordinals with no case clear the
                // target class, so nothing is launched.
                case 0:
                case 7:
                    break;
                case 1:
                    activityClass = CredentialsActivity.class;
                    break;
                case 2:
                    // A scan with several file paths opens the multi-file screen, and one with a
                    // single path opens ScanActivity; three paths, for example, give
                    // ScansFileActivity.
                    activityClass = fileModelBean.getFilePaths().size() > 1 ? ScansFileActivity.class : ScanActivity.class;
                    break;
                case 3:
                    activityClass = OcrTableActivity.class;
                    break;
                case 4:
                    activityClass = TranslateActivity.class;
                    break;
                case 5:
                    activityClass = HardActivity.class;
                    break;
                case 6:
                    activityClass = PdfPreviewActivity.class;
                    break;
                default:
                    activityClass = null;
                    break;
            }
            if (activityClass != null) {
                // The clicked item is handed to the launched screen together with the document
                // activity.
                AppUtils.launch(documentActivity, activityClass, fileModelBean);
            }
        }
    }

    @Override
    public int getEndPadding() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }
}
