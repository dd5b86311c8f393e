/*
 * Loading dialog whose message is set once in the constructor; it has no buttons of its own, so
 * closing it is left to the caller or Dialog's default cancelling.
 */
package com.galrabex.huanji.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;

/**
 * A small loading dialog with a message.
 */
public class ToastDialog extends BaseDialog {

    public ToastDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_toast);

        ((TextView) findViewById(R.id.tv_toast_message)).setText(message);
    }
}
