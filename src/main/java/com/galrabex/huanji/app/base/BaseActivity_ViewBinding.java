/*
 * Hooks the optional back button of a screen's layout to BaseActivity.back() and undoes that on
 * unbind. The constructor looks up iv_back in the source view; unbind clears the target first, so
 * a second call returns at once.
 */
package com.galrabex.huanji.app.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galrabex.huanji.R;

/**
 * Binding shared by every screen: wires iv_back to back() when the layout has one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View backView;

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view = source.findViewById(R.id.iv_back);
        // A layout without iv_back gets no listener and backView stays null, which unbind checks
        // before touching it.
        if (view != null) {
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.back();
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;
        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
