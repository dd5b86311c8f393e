/*
 * Checks that this phone shares a Wi-Fi network with the other phone by comparing the current
 * BSSID with the "bssid" extra, then opens FaSongActivity with the "ip_address" extra. When an
 * address is present, init asks for location permission (request 111). Once that is granted, a
 * check delayed by 1500 ms switches the loading panel to the success or error panel and then sets
 * up the ad factories. send may first show a reward ad, then checkStorageAndSend: below Android R
 * it asks for runtime storage permission (request 222), and from R on it opens the all-files
 * access page (request 1024), which onActivityResult continues. The ad factories live in fields so
 * that onDestroy can release them.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.dialog.ToastDialog;
import com.galrabex.huanji.utils.BannerFactory;
import com.galrabex.huanji.utils.ChaPinFactory;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.JiliFactory;
import com.galrabex.huanji.utils.LiveDataBus;
import com.galrabex.huanji.utils.ToastUtils;
import com.galrabex.huanji.utils.Utils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LianJieActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.fl_loadding)
    FrameLayout fl_loadding;
    @BindView(R.id.fl_error)
    LinearLayout fl_error;
    @BindView(R.id.fl_success)
    LinearLayout fl_success;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Target address passed on to FaSongActivity; when it is empty, init skips the Wi-Fi check and
     * shows only the error panel.
     */
    private String ip_address;
    private QuanXianDialog permissionDialog;
    /**
     * BSSID of the other phone's network, compared with the one this phone reports.
     */
    private String bssid;
    /**
     * Requested with code 111; in onPermissionsGranted, any code other than 222 leads to the Wi-Fi
     * check.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private ToastDialog toastDialog;

    /**
     * Used only below Android R, with request code 222.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    @BindView(R.id.tv_error_hint)
    TextView tv_error_hint;

    private BannerFactory mBannerFactory;
    private ChaPinFactory mChaPinFactory;
    private JiliFactory mJiliFactory;

    @Override
    public void onPermissionsDenied(int requestCode, List list) {
        ToastUtils.show("请同意相关权限，否则功能无法使用");


    }

    @Override
    public void onPermissionsGranted(int requestCode, List list) {
        // permissionDialog is set only by checkStorageAndSend, so for a location grant it may
        // still be null.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }


        if (requestCode == 222) {//弹窗2  存储权限
            checkStorageAndSend();
            return;
        } else {//弹窗1  定位权限
            // 定位权限已授予，1500ms后执行WiFi检测
            fl_loadding.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Success requires both BSSIDs to be non-empty and equal. For example, "aa:bb"
                    // on both sides shows the success panel, while a null extra or a different
                    // current value shows the error panel. getWifiBssid is called again for each
                    // comparison and for the hint.
                    if (!TextUtils.isEmpty(Utils.getWifiBssid(getContext())) && !TextUtils.isEmpty(bssid) && Utils.getWifiBssid(getContext()).equals(bssid)) {
                        //连接成功
                        fl_loadding.setVisibility(View.GONE);
                        fl_success.setVisibility(View.VISIBLE);
                    } else {
                        //连接失败
                        fl_loadding.setVisibility(View.GONE);
                        fl_error.setVisibility(View.VISIBLE);
                        // The hint shows both BSSID values, so the user can see the mismatch.
                        tv_error_hint.setText("新手机连接的wifi的bissid：" + Utils.getWifiBssid(getContext()) + "\n旧手机连接的wifi的bissid：" + bssid + "\n您连接的不是同一个WiFi网络，或者连接的不是同一个频段的WiFi网络（如一个连接的是2.4GHz，另一个连接的是5GHz）");
                    }
                    // Reached after either outcome, so the ads are set up whether or not the check
                    // passes.
                    initAdFactories();
                }
            }, 1500);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lianjie;
    }

    @Override
    public void init() {
        ip_address = getIntent().getStringExtra("ip_address");
        bssid = getIntent().getStringExtra("bssid");


        // Without an address there is nothing to check, so no permission is asked for and the
        // error panel appears after the same delay.
        if (!TextUtils.isEmpty(ip_address)) {
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                // The user's answer comes back through onRequestPermissionsResult, which forwards
                // it by way of EasyPermissions to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "定位权限使用说明", 111, permissions);

            } else {
                //已授予的动作。定位权限已授予，开始WiFi检测
                fl_loadding.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(Utils.getWifiBssid(getContext())) && !TextUtils.isEmpty(bssid) && Utils.getWifiBssid(getContext()).equals(bssid)) {
                            //连接成功
                            fl_loadding.setVisibility(View.GONE);
                            fl_success.setVisibility(View.VISIBLE);
                        } else {
                            //连接失败
                            fl_loadding.setVisibility(View.GONE);
                            fl_error.setVisibility(View.VISIBLE);
                            tv_error_hint.setText("新手机连接的wifi的bissid：" + Utils.getWifiBssid(getContext()) + "\n旧手机连接的wifi的bissid：" + bssid + "\n您连接的不是同一个WiFi网络，或者连接的不是同一个频段的WiFi网络（如一个连接的是2.4GHz，另一个连接的是5GHz）");
                        }
                        initAdFactories();
                    }
                }, 1500);
            }
        } else {
            fl_loadding.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fl_loadding.setVisibility(View.GONE);
                    fl_error.setVisibility(View.VISIBLE);
                    // 异常情况也初始化广告
                    initAdFactories();
                }
            }, 1500);
        }
    }


    @OnClick(R.id.tv_replay)
    public void replay() {
        // Posts an empty value on the LiveDataBus "qrcode" channel before closing, so observers of
        // that channel can react.
        LiveDataBus.get().with("qrcode").post("");
        finish();
    }

    @OnClick(R.id.tv_send)
    public void send() {
        //发送
        if (CommonDataCacheUtils.getBoolean("ConnectPageRewardB_bool", false)) {

            showRewardAd();
            return;
        }
        checkStorageAndSend();


    }

    /**
     * 检查存储权限并跳转发送页
     */
    public final void checkStorageAndSend() {
        // On Android R and above, the two runtime storage permissions are not requested; all-files
        // access is checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
                // Confirming asks for the permissions with code 222, and a grant comes back to
                // onPermissionsGranted, which calls this method again; cancelling closes the
                // screen.
                permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "接收数据要开启存储权限，以便存储数据。如拒绝授权，将无法存储数据。", new QuanXianDialog.PermissionDialogCallback() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        EasyPermissions.requestPermissions(LianJieActivity.this, "需要获取文件读写权限", 222, storagePermissions);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                permissionDialog.show();

            } else {
                // This path is the same on both SDK branches: with an address, open the send
                // screen and finish; otherwise show a toast and stay.
                if (!TextUtils.isEmpty(ip_address)) {
                    Intent intent = new Intent(getContext(), FaSongActivity.class);
                    intent.putExtra("ip_address", ip_address);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show("ip地址为空");
                }
            }

        } else {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                // Code 1024 must match the check in onActivityResult, which continues sending.
                startActivityForResult(intent, 1024);

            } else {
                if (!TextUtils.isEmpty(ip_address)) {
                    Intent intent = new Intent(getContext(), FaSongActivity.class);
                    intent.putExtra("ip_address", ip_address);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show("ip地址为空");
                }
            }

        }

    }


    /**
     * 初始化插屏广告和Banner广告
     * 根据开关控制：
     * - ConnectPageWindowD_bool：连接页面插屏广告开关
     * - ConnectPageBannerB_bool：连接页面Banner广告开关
     */
    public final void initAdFactories() {
        // 插屏广告：根据 ConnectPageWindowD_bool 开关控制
        boolean chapinSwitch = CommonDataCacheUtils.getBoolean("ConnectPageWindowD_bool", false);
        // Each factory is kept in a field only so that onDestroy can release it; with a switch
        // off, its field stays null.
        if (chapinSwitch) {
            mChaPinFactory = new ChaPinFactory(LianJieActivity.this, 2);
        }

        // Banner广告：根据 ConnectPageBannerB_bool 开关控制
        boolean bannerSwitch = CommonDataCacheUtils.getBoolean("ConnectPageBannerB_bool", false);
        if (bannerSwitch) {
            mBannerFactory = new BannerFactory(LianJieActivity.this, mExpressContainer, 1);
        }
    }



    /**
     * Builds a new reward ad on every call, releasing the earlier one, and keeps it in
     * mJiliFactory so that onDestroy can release it.
     */
    public final void showRewardAd() {
        // Releases the previous reward ad so that repeated taps on send keep only one alive.
        if (mJiliFactory != null) {
            mJiliFactory.destroy();
        }
        mJiliFactory = new JiliFactory(this, 1, new JiliFactory.JiLiAdCallBack() {
            @Override
            public void onRewardVerify() {
                checkStorageAndSend();
            }

            @Override
            public void onAdDismiss() {
                if (toastDialog != null) {
                    toastDialog.dismiss();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Each factory may be null because its switch was off or the delayed check never ran.
        if (mBannerFactory != null) {
            mBannerFactory.destroy();
        }
        if (mChaPinFactory != null) {
            mChaPinFactory.destroy();
        }
        if (mJiliFactory != null) {
            mJiliFactory.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access page: sending goes on once access is granted.
        if (requestCode == 1024 && Environment.isExternalStorageManager()) {
            checkStorageAndSend();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



}
