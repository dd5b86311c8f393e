/*
 * Looks up the ad container and the GIF view in the splash activity's layout and stores them on
 * the activity. unbind clears them and then calls the base unbind.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class SplashUtilsAdvertisementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplashUtilsAdvertisementActivity target;

    @UiThread
    public SplashUtilsAdvertisementActivity_ViewBinding(SplashUtilsAdvertisementActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails here at bind time.
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        target.gif_anim = Utils.findRequiredViewAsType(source, R.id.gif_anim, "field 'gif_anim'", GifImageView.class);
    }

    @Override
    public void unbind() {
        SplashUtilsAdvertisementActivity target = this.target;
        // A second unbind returns here because the first one already cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.fl_ad = null;
        target.gif_anim = null;

        super.unbind();
    }
}
