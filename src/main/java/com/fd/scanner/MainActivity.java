/*
 * Hosts a two-tab screen whose body is one of two fragments kept in a single container.
 * createBinding inflates the layout and checks that five required views exist before building the
 * binding. initViews adds both fragments, hides the second, records the first as current and wires
 * the tab group and the take button. switchFragment hides the current fragment, shows the
 * requested one and updates currentFragment, so both fragments stay added and only their
 * visibility changes.
 */
package com.fd.scanner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ActivityMainBinding;

import com.fd.scanner.base.BaseActivity;
import com.fd.scanner.fragment.HomeFragment;
import com.fd.scanner.fragment.MyFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import viewbinding.ViewBindingBase;
import radio.CheckChangeListener;

/** 主页，tab 切换  */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Holds the visible fragment, which switchFragment reads and updates. initViews sets it to
     * homeFragment right after committing the first transaction.
     */
    public Fragment currentFragment;
    public HomeFragment homeFragment;
    public MyFragment myFragment;
    public static final int DEFAULT_TAB = 0;
    @Override
    public final ViewBindingBase createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int id = R.id.home_take;
        ImageButton homeTake = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (homeTake != null) {
            // The inflated root is cast to RelativeLayout. main_fragment and the two tab buttons
            // are only checked for presence and are not kept in the binding.
            RelativeLayout root = (RelativeLayout) view;
            id = R.id.main_fragment;
            if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.main_tab;
                RadioGroup mainTab = (RadioGroup) ViewBindings.findChildViewById(view, id);
                if (mainTab != null) {
                    id = R.id.tab_1;
                    if ((RadioButton) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tab_2;
                        if ((RadioButton) ViewBindings.findChildViewById(view, id) != null) {
                            return new ActivityMainBinding(root, homeTake, mainTab);
                        }
                    }
                }
            }
        }
        // id holds the last id that was checked, so the message names the view that was missing.
        // For example, if main_tab is absent, id is R.id.main_tab when this line is reached.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void initViews() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        //设置默认fragment
        homeFragment = new HomeFragment();
        myFragment = new MyFragment();
        //显示第一个fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_fragment, homeFragment, "home");
        fragmentTransaction.add(R.id.main_fragment, myFragment, "my");
        // Both fragments are added in one transaction and myFragment is hidden in it at once.
        // After commit only homeFragment shows, and later switches never re-add a fragment.
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.commit();

        currentFragment = homeFragment;
        //切换
        binding.mainTab.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        // The take button always returns to homeFragment and checks its tab, so that the My tab can
        // be opened again with one tap.
        binding.homeTake.setOnClickListener(v -> binding.mainTab.check(R.id.tab_1));
    }

    public static void switchFragment(MainActivity mainActivity, Fragment nextFragment){
        // Selecting the fragment that is already visible does nothing, so no empty transaction is
        // committed.
        if(nextFragment == mainActivity.currentFragment){
            return;
        }
        FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mainActivity.currentFragment);
        fragmentTransaction.show(nextFragment);
        fragmentTransaction.commit();
        // currentFragment is updated right after commit() is called, so the next call hides this
        // fragment.
        mainActivity.currentFragment = nextFragment;
    }
}
