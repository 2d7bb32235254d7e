/*
 * Holds the home page's views as final fields: the function tiles, the recent-file RecyclerView
 * and the hint shown when there are no files. getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingBase;

/**
 * View binding of fragment_home: the function tiles, the recent-file list and its empty hint.
 */
public final class FragmentHomeBinding implements ViewBindingBase {
   public final RelativeLayout rootView;
   /**
    * homeNoDocument and homeRlv stand for the same empty-or-not state, so code that fills the list
    * has to set both.
    */
   public final TextView homeNoDocument;
   public final RecyclerView homeRlv;
   /**
    * main1 to main4 are ImageViews, separate from the TextView tiles. A click wired to one does
    * not cover the other.
    */
   public final ImageView main1;
   public final ImageView main2;
   public final ImageView main3;
   public final ImageView main4;
   public final TextView mainExcel;
   public final TextView mainOcrs;
   public final TextView mainPdf;
   public final TextView mainScans;
   public final TextView mainTable;
   public final TextView mainTranslate;
   public final TextView mainWord;
   public final TextView toDocument;

   /**
    * The constructor takes fifteen views in field order. Passing two views of the same type in
    * swapped order still compiles but binds them wrong.
    */
   public FragmentHomeBinding(RelativeLayout rootView, TextView homeNoDocument, RecyclerView homeRlv, ImageView main1, ImageView main2, ImageView main3, ImageView main4, TextView mainExcel, TextView mainOcrs, TextView mainPdf, TextView mainScans, TextView mainTable, TextView mainTranslate, TextView mainWord, TextView toDocument) {
      this.rootView = rootView;
      this.homeNoDocument = homeNoDocument;
      this.homeRlv = homeRlv;
      this.main1 = main1;
      this.main2 = main2;
      this.main3 = main3;
      this.main4 = main4;
      this.mainExcel = mainExcel;
      this.mainOcrs = mainOcrs;
      this.mainPdf = mainPdf;
      this.mainScans = mainScans;
      this.mainTable = mainTable;
      this.mainTranslate = mainTranslate;
      this.mainWord = mainWord;
      this.toDocument = toDocument;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
