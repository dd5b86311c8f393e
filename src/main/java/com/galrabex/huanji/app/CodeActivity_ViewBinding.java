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

    private View view2131231675;

    private View view2131231674;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'download'");
        view2131231675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.download();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "method 'doCode'");
        view2131231674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCode();
            }
        });
    }


}
