/*
 * Holds the rows of the "my" page as final fields, so the fragment can attach a click to each row
 * and write the version label. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBindingBase;

/**
 * View binding of fragment_my: the rows of the "my" page and the version label.
 */
public final class FragmentMyBinding implements ViewBindingBase {
   public final LinearLayout rootView;
   public final TextView setSave;
   /**
    * toAgreement, toBeian, toFeed and toPrivacy are LinearLayouts, while setSave, toContact,
    * toHuancun and toTousu are TextViews. Code that styles a row must use its real type.
    */
   public final LinearLayout toAgreement;
   public final LinearLayout toBeian;
   public final TextView toContact;
   public final LinearLayout toFeed;
   public final TextView toHuancun;
   public final LinearLayout toPrivacy;
   public final TextView toTousu;
   public final TextView versionName;

   public FragmentMyBinding(LinearLayout rootView, TextView setSave, LinearLayout toAgreement, LinearLayout toBeian, TextView toContact, LinearLayout toFeed, TextView toHuancun, LinearLayout toPrivacy, TextView toTousu, TextView versionName) {
      this.rootView = rootView;
      this.setSave = setSave;
      this.toAgreement = toAgreement;
      this.toBeian = toBeian;
      this.toContact = toContact;
      this.toFeed = toFeed;
      this.toHuancun = toHuancun;
      this.toPrivacy = toPrivacy;
      this.toTousu = toTousu;
      this.versionName = versionName;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
