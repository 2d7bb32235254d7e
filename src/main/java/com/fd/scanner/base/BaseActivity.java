/*
 * Base for activities that build their layout from a view binding. The final onCreate creates the
 * binding, sets its root as the content view, and only then calls initViews. onDestroy drops any
 * delayed work still pending on the handler.
 */
package com.fd.scanner.base;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import viewbinding.ViewBindingBase;

/**
 * 使用绑定布局的Activity基类
 */
public abstract class BaseActivity<T extends ViewBindingBase> extends AppCompatActivity {

    /**
     * Unchecked cast of createBinding's result; a subclass that returns a binding other than T
     * fails later with a ClassCastException at the point of use.
     */
    public T binding;
    /** Delayed steps of the screen; whatever has not run when it is destroyed is dropped. */
    protected final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (T) createBinding();
        setContentView(binding.getRoot());

        initViews();
    }

    @Override
    protected void onDestroy() {
        // A null token matches every posted callback and message, so no delayed step runs after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract void initViews();

    public abstract ViewBindingBase createBinding();
}
