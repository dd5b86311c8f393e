/*
 * Binds FaSongActivity's text views, the three state frames and the ad container by id after the
 * base binding. Binding fails if any required view is missing. tv_stop is both stored in its field
 * and given a debouncing click listener that calls stop() with the clicked view. The stop view is
 * also kept in a field next to the target.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class FaSongActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaSongActivity target;

    private View stopView;

    @UiThread
    public FaSongActivity_ViewBinding(FaSongActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tv_all_size = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tv_all_size'", TextView.class);
        target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
        target.fl_send_success = Utils.findRequiredViewAsType(source, R.id.fl_send_success, "field 'fl_send_success'", FrameLayout.class);
        target.fl_sending = Utils.findRequiredViewAsType(source, R.id.fl_sending, "field 'fl_sending'", FrameLayout.class);
        target.fl_send_error = Utils.findRequiredViewAsType(source, R.id.fl_send_error, "field 'fl_send_error'", FrameLayout.class);
        // One lookup serves both the field and the click method, so the description names both for
        // the failure message.
        view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'stop'");
        target.tv_stop = Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
        stopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks the clicked View is a TextView before stop reads its label; the
                // numbers give the listener and method parameter positions it reports on failure.
                target.stop(Utils.castParam(v, "doClick", 0, "stop", 0, TextView.class));
            }
        });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    }

}
