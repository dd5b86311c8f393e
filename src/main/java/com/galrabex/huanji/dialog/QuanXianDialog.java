/*
 * Shows a title and message about a permission and forces a choice by turning off cancelling by
 * back key and outside touch. Both buttons go to a required callback; on cancel the dialog is
 * dismissed before onCancel runs.
 */
package com.galrabex.huanji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;

/**
 * Explains a permission before it is asked. Confirm leaves the dialog open (the caller dismisses it
 * in its permission result); cancel dismisses it.
 */
public class QuanXianDialog extends BaseDialog {

    public interface PermissionDialogCallback {
        void onConfirm(Dialog dialog);

        void onCancel();
    }

    /**
     * callback is used without a null check, so it must not be null, or either button throws
     * NullPointerException.
     */
    public QuanXianDialog(Context context, String title, String message, final PermissionDialogCallback callback) {
        super(context);
        setContentView(R.layout.dialog_quanxian);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ((TextView) findViewById(R.id.tv_quanxian_title)).setText(title);
        ((TextView) findViewById(R.id.tv_quanxian_message)).setText(message);
        findViewById(R.id.tv_quanxian_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dialog itself, so the callback can close it later.
                callback.onConfirm(QuanXianDialog.this);
            }
        });
        findViewById(R.id.tv_quanxian_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onCancel();
            }
        });
    }
}
