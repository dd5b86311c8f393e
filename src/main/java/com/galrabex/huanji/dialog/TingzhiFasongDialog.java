/*
 * Two-button stop prompt: both buttons dismiss it, and only confirm then calls the callback given
 * to setCallBack. Without a callback, confirm just closes the dialog.
 */
package com.galrabex.huanji.dialog;

import android.content.Context;
import android.view.View;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;

/**
 * Asks whether to stop the transfer; confirm calls back onConfirm("").
 */
public class TingzhiFasongDialog extends BaseDialog {

    private DialogCallBack callBack;

    public TingzhiFasongDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tingzhi_fasong);

        findViewById(R.id.tv_tingzhi_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onConfirm("");
                }
            }
        });
        findViewById(R.id.tv_tingzhi_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Can be set or replaced any time before the tap, because the listener reads the field at
     * click time.
     */
    public void setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }
}
