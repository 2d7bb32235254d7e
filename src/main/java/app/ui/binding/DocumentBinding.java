/*
 * Holds the views of the document list screen as final fields, set once by the constructor. The
 * activity wires its clicks and its list through them, and getRoot returns the ConstraintLayout
 * that holds them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

/**
 * View binding of activity_document. edit (tv_edit) toggles edit mode, which shows bottomBar
 * (edit_view) with select-all, rename, share and delete.
 */
public final class DocumentBinding implements ViewBindingBase {
   public final ConstraintLayout rootView;
   public final TextView selectAll;
   public final TextView deleteButton;
   /**
    * editButton and edit are two different views, and edit is the mode toggle. Swapping the two
    * changes which control enters edit mode.
    */
   public final TextView editButton;
   public final RecyclerView recyclerView;
   public final TextView shareButton;
   /**
    * bottomBar is the LinearLayout that holds the action views, so hiding it hides all of them at
    * once.
    */
   public final LinearLayout bottomBar;
   public final ImageButton backButton;
   public final TextView edit;

   public DocumentBinding(ConstraintLayout rootView, TextView selectAll, TextView deleteButton, TextView editButton, RecyclerView recyclerView, TextView shareButton, LinearLayout bottomBar, ImageButton backButton, TextView edit) {
      this.rootView = rootView;
      this.selectAll = selectAll;
      this.deleteButton = deleteButton;
      this.editButton = editButton;
      this.recyclerView = recyclerView;
      this.shareButton = shareButton;
      this.bottomBar = bottomBar;
      this.backButton = backButton;
      this.edit = edit;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
