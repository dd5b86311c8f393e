/*
 * Settings-style screen. initData fills in the app version and a fixed registration line. Each
 * tappable row opens either a web page titled by HtmlActivity.start, a dialog, or an external
 * viewer for a link. No state is shared between the handlers; each one builds its intent or dialog
 * when tapped.
 */
package com.galrabex.huanji.app.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.HtmlActivity;
import com.galrabex.huanji.app.base.BaseFragment;
import com.galrabex.huanji.dialog.NormalDialog;
import com.galrabex.huanji.dialog.XiaZaiAppDialog;

public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_beian)
    TextView tv_beian;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    /**
     * The tap opens the link in whatever app handles ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK starts
     * that app in a task of its own.
     */
    @OnClick(R.id.tv_beian)
    public void beian(){
        Uri uri = Uri.parse("https://beian.miit.gov.cn/");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        String versionName = "";
        try {
            // If the package lookup throws, versionName stays empty and the label shows just "V".
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText("V" + versionName);

        tv_beian.setText("皖ICP备2023004435号-5A>");

    }

    @OnClick(R.id.fl_permission)
    public void permission() {
        // The dialog is built fresh on each tap and gets only the context.
        XiaZaiAppDialog xiaZaiAppDialog = new XiaZaiAppDialog(getContext());
        xiaZaiAppDialog.show();
    }

    @OnClick(R.id.fl_userinfo)
    public void userInfo() {
        // HtmlActivity.start takes the page title first, then the address to load.
        HtmlActivity.start(getContext(), "个人信息清单",
                "http://vendor.example/permission/list/clone.html");
    }

    @OnClick(R.id.fl_sdk)
    public void sdk() {
        HtmlActivity.start(getContext(), "SDK共享清单", "http://vendor.example/SDKsharelist/all.html");
    }

    @OnClick(R.id.fl_xieyi)
    public void xieyi() {
        HtmlActivity.start(getContext(), "用户协议", "http://vendor.example/agreement/com.clone.vendor.app/oppo.html");
    }

    @OnClick(R.id.fl_quanxian)
    public void quanxian() {
        // This row loads a page bundled in the app's assets instead of a remote address.
        HtmlActivity.start(getContext(), "权限清单", "file:///android_asset/xieyi/quanxianqingdan.html");

    }

    @OnClick(R.id.fl_secret)
    public void secret() {
        HtmlActivity.start(getContext(), "隐私政策", "http://vendor.example/privacy/com.clone.vendor.app/oppo.html");
    }

    @OnClick(R.id.fl_question)
    public void question() {
        // The help text is fixed in code and shown in a NormalDialog.
        NormalDialog normalDialog = new NormalDialog(getContext(), "如果您在使用过程中有疑问，欢迎联系客服QQ：12345678，工作时间：每周一、四12:00-18:00我们将在收到您的问题后尽快处理");
        normalDialog.show();
    }

    @OnClick(R.id.fl_version)
    public void version() {
        try {

            // The version is looked up again on each tap. If the lookup throws, no dialog appears.
            PackageInfo info = getContext().getApplicationContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

            String tvVersion = "当前版本：" + info.versionName;

            NormalDialog dialog = new NormalDialog(getContext(), tvVersion);
            dialog.show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
