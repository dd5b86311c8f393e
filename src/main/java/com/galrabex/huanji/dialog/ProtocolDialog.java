/*
 * Builds the agreement text with two tappable links that open bundled HTML pages in HtmlActivity,
 * and blocks dismissal by back key or outside touch, so one of the two buttons must be chosen.
 * Agreeing stores fristopen_bool as false before the callback runs; disagreeing finishes the host
 * only when the context is an Activity.
 */
package com.galrabex.huanji.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.HtmlActivity;
import com.galrabex.huanji.app.base.BaseDialog;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

/**
 * First-run agreement. "同意" clears fristopen_bool and calls back; "不同意" closes the app.
 */
public class ProtocolDialog extends BaseDialog {

    private DialogCallBack dialogCallBack;

    public ProtocolDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_protocol);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tv_content = findViewById(R.id.tv_protocol_content);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("感谢您使用本应用！在使用前，请您仔细阅读并充分理解");
        appendLink(text, "《用户协议》", context, "用户协议", "file:///android_asset/xieyi/yonghuxieyi.html");
        text.append("和");
        appendLink(text, "《隐私政策》", context, "隐私政策", "file:///android_asset/xieyi/yinsizhengce.html");
        text.append("。我们会按照上述协议和政策收集、使用您的信息，用于手机数据的传输。点击“同意”即表示您已阅读并同意上述内容。");
        tv_content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would be drawn, but taps on them would not
        // reach onClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the callback, so code run by the callback already sees the flag
                // cleared.
                CommonDataCacheUtils.writeBoolean("fristopen_bool", false);
                dismiss();
                if (dialogCallBack != null) {
                    dialogCallBack.onConfirm("");
                }
            }
        });
        findViewById(R.id.tv_protocol_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A context that is not an Activity has nothing to finish, so then only the dialog
                // closes.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Context context, final String title, final String url) {
        // Records where the label starts so the span covers exactly the label, e.g. a builder of
        // length 20 with a 6-character label spans 20 to 26; EXCLUSIVE_EXCLUSIVE keeps text
        // appended later out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(context, title, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the link with dialog_link and removes the default underline.
                ds.setColor(context.getResources().getColor(R.color.dialog_link));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * May be set after construction; with no callback, agree still saves the flag and dismisses.
     */
    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }
}
