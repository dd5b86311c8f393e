/*
 * Binds CodeActivity's views after the base binding. It looks up the QR ImageView by id and wires
 * the download and code rows to download() and doCode() through debouncing click listeners. It
 * keeps references to those two rows. Every lookup is required, so a missing id fails when binding
 * runs.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class CodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CodeActivity target;

    private View downloadView;

    private View codeView;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'download'");
        downloadView = view;
        // Debouncing drops a rapid repeat tap, so a double tap cannot open two download dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.download();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "method 'doCode'");
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doCode();
            }
        });
    }


}
