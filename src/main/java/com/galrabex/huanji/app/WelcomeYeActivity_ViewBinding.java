package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeYeActivity_ViewBinding implements Unbinder {
    private WelcomeYeActivity target;

    @UiThread
    public WelcomeYeActivity_ViewBinding(WelcomeYeActivity target, View source) {
        this.target = target;
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        target.gif_anim = Utils.findRequiredViewAsType(source, R.id.gif_anim, "field 'gif_anim'", GifImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeYeActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.fl_ad = null;
        target.gif_anim = null;
    }
}
