package com.galrabex.huanji.app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galrabex.huanji.R;

/**
 * Base of the app's dialogs: a plain style without title on a transparent window; each dialog's
 * layout draws its own rounded background.
 */
public class BaseDialog extends Dialog {

    public interface DialogCallBack {
        void onConfirm(String msg);
    }

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
