/*
 * Shows fixed instructions from dialog_xiazai_app with one button that only dismisses it; it takes
 * no text or callback, so everything shown comes from the layout.
 */
package com.galrabex.huanji.dialog;

import android.content.Context;
import android.view.View;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;

/**
 * Tells how to get this app on the other phone.
 */
public class XiaZaiAppDialog extends BaseDialog {

    public XiaZaiAppDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_xiazai_app);

        findViewById(R.id.tv_xiazai_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
