package com.fd.scanner.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import i2.ViewBindingBase;

/**
 * 使用绑定布局的Activity基类
 */
public abstract class BaseActivity<T extends ViewBindingBase> extends AppCompatActivity {

    public ViewBindingBase binding;

    /**
     * Final, so subclasses cannot change the order: binding is created and set as the content view
     * before initViews runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());

        initViews();
    }

    public abstract void initViews();

    public abstract ViewBindingBase createBinding();
}
