/*
 * Pairs a ConstraintLayout root with its RecyclerView. getRoot returns the root for callers that
 * work with any ViewBindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

public final class RecyclerListBinding implements ViewBindingBase {
  public final ConstraintLayout rootView;
  
  public final RecyclerView recyclerList;
  
  public RecyclerListBinding(ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView) {
    this.rootView = paramConstraintLayout;
    this.recyclerList = paramRecyclerView;
  }

  @Override
  public final View getRoot()
  {
    return this.rootView;
  }
}
