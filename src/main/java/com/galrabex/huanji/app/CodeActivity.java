/*
 * Shows a QR code holding this device's Wi-Fi IP address and BSSID so another device can scan it,
 * and starts FileSendService for the transfer. Location permission comes first, through an
 * explanatory dialog and EasyPermissions. Once it is granted, onPermissionsGranted repeats the
 * same address-and-service steps that init runs when permission is already held. QR bitmaps are
 * built on a worker thread and posted back to the UI thread. A "linksucc" event opens
 * FaSongActivity in send mode and closes this screen. Backing out stops the service and clears the
 * cached selection totals and lists.
 */
package com.galrabex.huanji.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.backservice.FileSendService;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.dialog.XiaZaiAppDialog;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.LiveDataBus;
import com.galrabex.huanji.utils.ToastUtils;
import com.galrabex.huanji.utils.Utils;

import qrcode.QrCodeUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CodeActivity extends BaseActivity  implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * Requested together under request code 111 from the dialog's confirm button.
     */
    private String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    private QuanXianDialog permissionDialog;

    @OnClick(R.id.ll_code)
    public void doCode(){
        // Posts an empty "qrcode" event and closes; whatever observes "qrcode" decides what
        // happens next.
        LiveDataBus.get().with("qrcode").post("");
        finish();
    }

    @OnClick(R.id.ll_download)
    public void download(){
        new XiaZaiAppDialog(getContext()).show();
    }

    private void showQrCode(Bitmap bitmap) {
        iv_code.setImageBitmap(bitmap);
    }

    private void generateQrCode(String content) {
        // Runs on a worker thread, so the ImageView is touched only through runOnUiThread.
        Bitmap bitmap = QrCodeUtils.createQrCode(content,600 );
        runOnUiThread(() -> showQrCode(bitmap));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void init() {
        // With no network, a placeholder code is shown and FileSendService is not started.
        if (Utils.isNetworkAvailable(getContext())) {
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                permissionDialog = new QuanXianDialog(this, "定位权限使用说明",
                        "文件传输需要定位权限，以获取wifi网络信息帮助识别并配对其他设备、传输文件。如拒绝授权，您将无法使用传输功能，但不会影响您使用其他功能。",
                        new QuanXianDialog.PermissionDialogCallback() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                EasyPermissions.requestPermissions(CodeActivity.this, "定位权限使用说明",
                                        111, permissions);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                permissionDialog.show();
            } else {
                //已经申请了权限
                String bssid = Utils.getWifiBssid(getContext());
                String ipAddress = Utils.getIpAddress(getContext());
                // The return leaves init entirely, so neither the QR code, the service nor the
                // "linksucc" observer below is set up.
                if (TextUtils.isEmpty(ipAddress)) {
                    ToastUtils.show("获取wifi信息失败，请检查您的网络");
                    return;
                }
                generateQrCodeInBackground(ipAddress + "," + bssid);
                startService(new Intent(getContext(), FileSendService.class));
            }
        } else {
            // A fixed placeholder text is encoded so the screen still shows a code.
            generateQrCodeInBackground("噗哈哈,123");
            ToastUtils.show("当前网络不可用");
        }
        // Bound to this activity's lifecycle, so the event is only handled while the screen is
        // active; it switches to the sending screen in send mode.
        LiveDataBus.get().withType("linksucc", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(final String message) {
                        Intent intent = new Intent(getContext(), FaSongActivity.class);
                        intent.putExtra("is_send", true);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Each call starts a new plain thread for one bitmap.
     */
    public final void generateQrCodeInBackground(String text) {
        new Thread(() -> generateQrCode(text)).start();
    }

    @Override
    public void onBackPressed() {
        // Undoes this screen's setup: stops the send service and resets the cached count, size,
        // time and every selection list.
        stopService(new Intent(getContext(), FileSendService.class));
        CommonDataCacheUtils.setAllFileCount(0);
        CommonDataCacheUtils.setAllFileSize(0);
        CommonDataCacheUtils.setAllFileTime(0);
        CommonDataCacheUtils.saveSelectedPics(null);
        CommonDataCacheUtils.saveSelectedVideos(null);
        CommonDataCacheUtils.saveSelectedDocs(null);
        CommonDataCacheUtils.saveSelectedApps(null);
        CommonDataCacheUtils.saveSelectedMobiles(null);
        CommonDataCacheUtils.saveSelectedMusic(null);
        super.onBackPressed();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        //通过后续操作
        permissionDialog.dismiss();
        String bssid = Utils.getWifiBssid(getContext());
        String ipAddress = Utils.getIpAddress(getContext());
        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.show("获取wifi信息失败，请检查您的网络");
            return;
        }
        generateQrCodeInBackground(ipAddress + "," + bssid);
        startService(new Intent(getContext(), FileSendService.class));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
