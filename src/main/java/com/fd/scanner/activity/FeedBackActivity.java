/*
 * Builds the feedback form, which can also run as a complaint form. createBinding resolves each
 * required view in sequence and throws, naming the first missing ID. initViews applies the
 * status-bar style, switches titles and hides the top views when the intent asks for complaint
 * mode. It then routes the back and submit buttons to FeedbackClickListener cases 0 and 1, which
 * receive this activity.
 */
package com.fd.scanner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import viewbinding.ViewBindingBase;

import app.handler.FeedbackClickListener;
import app.ui.binding.FeedBackBinding;

public class FeedBackActivity extends BaseActivity<FeedBackBinding> {
    public static final int REQUEST_CODE_FEEDBACK;

    static {
        REQUEST_CODE_FEEDBACK = 0;
    }

    @Override // com.fd.scanner.base.BaseActivity
    public final ViewBindingBase createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feed_back, null, false);
        // id always holds the ID of the view being looked up, so a failure can be reported by
        // name.
        int id = R.id.back_img;
        ImageButton backImg = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backImg != null) {
            id = R.id.commit;
            Button commit = (Button) ViewBindings.findChildViewById(view, id);
            if (commit != null) {
                id = R.id.et_content;
                EditText etContent = (EditText) ViewBindings.findChildViewById(view, id);
                if (etContent != null) {
                    id = R.id.et_phone;
                    // et_phone must exist in the layout but is not kept in the binding.
                    if ((EditText) ViewBindings.findChildViewById(view, id) != null) {
                        // The inflated root must be a RelativeLayout, or this cast throws.
                        RelativeLayout root = (RelativeLayout) view;
                        id = R.id.top_view;
                        // top_view is likewise required but not stored.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.top_view1;
                            TextView topView1 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (topView1 != null) {
                                id = R.id.top_view2;
                                LinearLayout topView2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (topView2 != null) {
                                    id = R.id.tv_content;
                                    TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvContent != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            return new FeedBackBinding(root, backImg, commit, etContent, topView1,
                                                    topView2, tvContent, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup. For example, if tv_title is missing, id is R.id.tv_title
        // and the exception message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.fd.scanner.base.BaseActivity
    public final void initViews() {
        // Paints the status bar with the transparent colour resource in light style and draws
        // content under it, since fitWindow is false.
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true).apply();
        // A missing extra defaults to false, which keeps the normal layout. When true, both top
        // views go to GONE and the title and content label get the alternate text.
        if (getIntent().getBooleanExtra("isTou", false)) {
            this.binding.topText.setVisibility(View.GONE);
            this.binding.topLayout.setVisibility(View.GONE);
            this.binding.titleText.setText("投诉");
            this.binding.contentText.setText("投诉问题");
        }
        // Case 0 is passed for the back button and case 1 for submit; FeedbackClickListener
        // chooses its action from that number.
        this.binding.backButton.setOnClickListener(new FeedbackClickListener(this, 0));
        this.binding.commitButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
