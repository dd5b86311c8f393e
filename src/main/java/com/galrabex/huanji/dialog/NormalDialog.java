/*
 * A one-message dialog in BaseDialog's style: the constructor sets the layout and the message text
 * and makes the confirm button only dismiss it, with no callback of its own.
 */
package com.galrabex.huanji.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;

/**
 * Shows one message with a "确定" button that closes it.
 */
public class NormalDialog extends BaseDialog {

    public NormalDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_normal);

        ((TextView) findViewById(R.id.tv_normal_message)).setText(message);
        findViewById(R.id.tv_normal_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
