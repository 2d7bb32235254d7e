/*
 * Declares the abstract holder for a camera preview screen that has a CameraX PreviewView, a
 * credential panel and a nested selection-mode binding. The generated subclass finds every view
 * and passes it to the constructor, and this class keeps each reference in a final field. The view
 * model is kept in mViewModel and bound through setViewModel. From it, the subclass observes a
 * flag that controls whether checkableImage can be clicked and a list that drives the selection
 * count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import credential.CredentialView;
import selection.LayoutSelectionModeBinding;
import viewmodel.SelectionViewModel;

public abstract class CameraPreviewBinding extends ViewDataBinding{
  public static final int NO_FLAGS;

  /**
   * Written by the subclass's setViewModel and read once at the start of each executeBindings
   * pass; it may be null, and the bindings then use their defaults.
   */
  public SelectionViewModel mViewModel;

  public final ImageButton backImg;
  
  public final TextView alumeIcon;
  
  public final TextView doneText;
  
  public final ImageView centerImage;
  
  public final CredentialView identifyPanel;
  
  public final ImageView flashButton;
  
  public final ImageView cameraHd;
  
  public final LayoutSelectionModeBinding selectionModeBinding;
  
  public final ImageView previewImage;
  
  public final PreviewView viewPreview;
  
  public final RelativeLayout selectionLayout;
  
  public final ImageView checkableImage;
  
  public final TextView countText;
  
  public final RelativeLayout contentLayout;
  
  public final RelativeLayout titleTypeLayout;

  static {
    NO_FLAGS = 0;
  }
  
  /**
   * The parameter names differ from the field names: cameraFlash fills flashButton, credentialView
   * fills identifyPanel, layoutSelectionMode fills selectionModeBinding and titleTypeView fills
   * titleTypeLayout.
   */
  public CameraPreviewBinding(View view, ImageButton backImg, ImageView cameraFlash, ImageView cameraHd, ImageView centerImage, CredentialView credentialView, TextView alumeIcon, TextView doneText, RelativeLayout selectionLayout, ImageView checkableImage, LayoutSelectionModeBinding layoutSelectionMode, ImageView previewImage, TextView countText, RelativeLayout contentLayout, RelativeLayout titleTypeView, PreviewView viewPreview) {
    // The 2 sizes the observed-field slots, which the subclass uses as slot 0 for checkable and
    // slot 1 for selectedItems.
    super(view, 2);
    this.backImg = backImg;
    this.flashButton = cameraFlash;
    this.cameraHd = cameraHd;
    this.centerImage = centerImage;
    this.identifyPanel = credentialView;
    this.alumeIcon = alumeIcon;
    this.doneText = doneText;
    this.selectionLayout = selectionLayout;
    this.checkableImage = checkableImage;
    this.selectionModeBinding = layoutSelectionMode;
    this.previewImage = previewImage;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.titleTypeLayout = titleTypeView;
    this.viewPreview = viewPreview;
  }
  
  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views pick up the
   * new model's LiveData.
   */
  public abstract void setViewModel(SelectionViewModel paramSelectionViewModel);

}
