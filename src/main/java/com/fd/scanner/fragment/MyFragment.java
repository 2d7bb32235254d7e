/*
 * Fragment that checks its layout's required child views in inflateBinding, then in initView fills
 * in the app's version name and attaches a click action to each entry. Most entries start an
 * activity. The others clear the cache directory or show AppDialog, and one hands a fixed web
 * address to an external viewer. FeedBackActivity is reached from two entries that differ only by
 * the isTou extra.
 */
package com.fd.scanner.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.FeedBackActivity;
import com.fd.scanner.activity.PrivacyActivity;
import com.fd.scanner.activity.UserActivity;
import com.fd.scanner.base.BaseFragment;

import app.ui.binding.FragmentMyBinding;

import export.AppUtils;

import ui.AppDialog;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    public FragmentMyBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Every child view is required; the first one that is missing is reported by its id
        int id;
        // A null lookup breaks out with id left at the failing id, so the exception after the
        // block names that view.
        missingId: {
            id = R.id.login_rl;
            LinearLayout loginRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginRl == null) {
                break missingId;
            }
            id = R.id.set_save;
            TextView setSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (setSave == null) {
                break missingId;
            }
            id = R.id.set_top1;
            LinearLayout setTop1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (setTop1 == null) {
                break missingId;
            }
            id = R.id.toAgreement;
            LinearLayout toAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toAgreement == null) {
                break missingId;
            }
            id = R.id.toBeian;
            LinearLayout toBeian = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toBeian == null) {
                break missingId;
            }
            id = R.id.toContact;
            TextView toContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toContact == null) {
                break missingId;
            }
            id = R.id.toFeed;
            LinearLayout toFeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toFeed == null) {
                break missingId;
            }
            id = R.id.toHuancun;
            TextView toHuancun = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toHuancun == null) {
                break missingId;
            }
            id = R.id.toPrivacy;
            LinearLayout toPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toPrivacy == null) {
                break missingId;
            }
            id = R.id.toTousu;
            TextView toTousu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toTousu == null) {
                break missingId;
            }
            id = R.id.version_name;
            TextView versionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new FragmentMyBinding((LinearLayout) rootView, setSave, toAgreement, toBeian, toContact,
                    toFeed, toHuancun, toPrivacy, toTousu, versionName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads versionName from the PackageInfo of the app's own package, with no flags. If the
     * lookup throws NameNotFoundException, the stack trace is printed and the version text keeps
     * whatever the layout set. It relies on getActivity() returning the host activity, so it runs
     * only while attached.
     */
    private void initVersion(){
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            binding.versionName.setText(versionName);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        binding.toBeian.setOnClickListener(v->{
            // Builds a VIEW intent for a fixed web address, so the system picks an external app to
            // open it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            intent.setData(uri);
            startActivity(intent);
        });
        initVersion();
        binding.toHuancun.setOnClickListener(v->{
            // Passes the cache directory to AppUtils.deleteDir. Any exception is printed and
            // swallowed, and the toast is shown whether or not deletion succeeded.
            Context context = getActivity();
            try {
                AppUtils.deleteDir(context.getCacheDir());
            }catch (Exception e){
                e.printStackTrace();
            }
            Toast.makeText(context, "已清除缓存", Toast.LENGTH_LONG).show();
        });
        binding.toContact.setOnClickListener(v->{
            FragmentActivity activity = getActivity();
            // The dialog is built with the AppDialog style and given the host activity through its
            // public field before show is called.
            AppDialog dialog = new AppDialog(activity, R.style.AppDialog);
            dialog.activity = activity;
            dialog.show();
        });
        binding.setSave.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), DocumentActivity.class));
        });

        binding.toTousu.setOnClickListener(v -> {
            // Same screen as toFeed below; the isTou extra set to true is the only difference
            // between the two launches.
            Intent intent = new Intent(getActivity(), FeedBackActivity.class);
            intent.putExtra("isTou", true);
            startActivity(intent);
        });
        binding.toPrivacy.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PrivacyActivity.class));
        });
        binding.toAgreement.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UserActivity.class));
        });
        binding.toFeed.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        });
    }
}
