/*
 * Settings screen whose rows open dialogs, the permission list screen or HTML pages bundled in the
 * assets, each shown through HtmlActivity. init does nothing and getLayoutId supplies
 * activity_shezhi, so all behaviour comes from the click handlers that the generated binding
 * attaches by id.
 */
package com.galrabex.huanji.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.dialog.NormalDialog;
import com.galrabex.huanji.dialog.XiaZaiAppDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    @Override
    public void init() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shezhi;
    }


    @OnClick({R.id.fl_question})
    public void question() {
        // Shows a fixed support message in a NormalDialog; nothing is looked up at run time.
        new NormalDialog(getContext(), "客服QQ：123456789，工作时间：工作日9:00-18:00，如有问题请联系，我们将尽快回复！").show();
    }


    @OnClick({R.id.fl_version})
    public void version() {
        try {
            // Reads versionName for this app's own package from the PackageManager; flags of 0
            // request no extra package data.
            String version = "当前版本：" + getContext().getApplicationContext().getPackageManager().
                    getPackageInfo(getContext().getPackageName(), 0).versionName;
            new NormalDialog(getContext(), version).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.fl_xieyi})
    public void xieyi() {
        HtmlActivity.start(getContext(), "用户协议", "file:///android_asset/xieyi/yonghuxieyi.html");
    }

    @OnClick({R.id.fl_download})
    public void downloadApp(){
        new XiaZaiAppDialog(getContext()).show();
    }
    @OnClick({R.id.fl_permission})
    public void permission() {
        // Opens QuanXianLieBiaoActivity directly, with no extras.
        startActivity(new Intent(getContext(), QuanXianLieBiaoActivity.class));
    }

    @OnClick({R.id.fl_secret})
    public void secret() {
        HtmlActivity.start(getContext(), "隐私政策", "file:///android_asset/xieyi/yinsizhengce.html");
    }

    @OnClick({R.id.fl_quanxian})
    public void quanxian() {
        HtmlActivity.start(getContext(), "权限清单", "file:///android_asset/xieyi/quanxianqingdan.html");
    }

    @OnClick({R.id.fl_userinfo})
    public void userinfo() {
        HtmlActivity.start(getContext(), "个人信息清单", "file:///android_asset/xieyi/user_info.html");
    }

    @OnClick({R.id.fl_sdk})
    public void sdk() {
        HtmlActivity.start(getContext(), "SDK共享清单", "file:///android_asset/xieyi/sdk_gongxiang.html");
    }

}
