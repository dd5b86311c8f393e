/*
 * Runs the QR scan screen on top of the zxing CaptureActivity. onCreate wires the download link
 * and picks the viewfinder label from the "type" extra, while initCameraScan starts the camera
 * only once the camera permission is held. Without it, an explanation dialog comes first;
 * confirming requests the permission with code 1010. A grant dismisses the dialog and calls
 * initCameraScan again, which now reaches the camera setup, while a denial or a cancel closes the
 * screen.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.galrabex.huanji.R;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.dialog.XiaZaiAppDialog;
import com.galrabex.huanji.utils.ToastUtils;
import com.galrabex.huanji.utils.Utils;

import com.king.zxing.analyze.MultiFormatAnalyzer;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Scan screen. Camera setup runs only after the camera permission check in initCameraScan() passes.
 */
public class QRCodeActivity extends CaptureActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Both views are looked up in onCreate, after super.onCreate has run.
     */
    LinearLayout ll_download;
    ViewfinderView viewfinderView;

    /**
     * 权限弹窗
     */
    private QuanXianDialog permissionDialog;

    /**
     * The same one-element array is passed to hasPermissions and to requestPermissions, so the
     * check and the request always cover the same permission.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * 权限回调
     *
     * @param requestCode 申请码
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whatever the request code, shows the notice and closes the screen, so the
        // scanner never runs without the permission.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // Delegates entirely to CaptureActivity, so decoded results are handled exactly as the
        // parent handles them.
        return super.onScanResultCallback(result);
    }

    /**
     * 权限回调
     *
     * @param requestCode 申请码
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The dialog was created in initCameraScan before the request was made; with the
        // permission now held, the repeated initCameraScan call takes the camera branch.
        permissionDialog.dismiss();
        initCameraScan();
    }

    @Override
    public int getLayoutId() {
        // onCreate looks up ll_download and viewfinderView in this layout.
        return R.layout.shaoma_activity;
    }

    /**
     * When EasyPermissions.hasPermissions returns false, only the explanation dialog is shown and
     * the method returns before super.initCameraScan() and the camera setup.
     */
    @Override
    public void initCameraScan() {
        //检查权限
        if (!EasyPermissions.hasPermissions(this, cameraPermissions)) {
            //没有权限
            permissionDialog = new QuanXianDialog(this, "摄像头权限使用说明", "为了确保正常传输，请开启以下权限，否则将影响功能使用：\n1、需要开启摄像头权限，用于扫描二维码进行设备连接。如拒绝授权，您将无法扫描二维码并传输文件。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Grant and denial both return through onRequestPermissionsResult below, which
                    // passes them to EasyPermissions.
                    EasyPermissions.requestPermissions(QRCodeActivity.this, "需要获取您的相机权限", 1010, cameraPermissions);
                }

                @Override
                public void onCancel() {
                    // Declining the explanation closes the scanner without asking the system for
                    // the permission.
                    QRCodeActivity.this.finish();
                }
            });
            permissionDialog.show();
            return;
        }
        // super.initCameraScan() runs before this class applies its camera configuration below.
        super.initCameraScan();

        // Limits decoding to QR codes with full-area scanning on, and also supplies an area ratio
        // of 0.8 with zero vertical and horizontal offsets.
        DecodeConfig cameraConfig = new DecodeConfig();
        cameraConfig
                .setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(true)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0);
        // The analyzer is installed before startCamera, so frames are decoded with this
        // configuration from the start, with a beep and a vibration on each hit.
        getCameraScan().setPlayBeep(true).setVibrate(true).setAnalyzer(new MultiFormatAnalyzer(cameraConfig));
        startCamera();
    }

    /**
     * 页面点击事件
     *
     * @param v
     */
    public void onClick(final View v) {
        // Only the back arrow id is handled; any other view passed here does nothing.
        if (v.getId() == R.id.ivLeft) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.applyWindowStyle(this);
        ll_download = findViewById(R.id.ll_download);
        viewfinderView = findViewById(R.id.viewfinderView);
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new download dialog.
                new XiaZaiAppDialog(QRCodeActivity.this).show();
            }
        });
        String type = getIntent().getStringExtra("type");
        // A missing, empty or "phone" type shows the phone-swap instructions, and any other value
        // shows the file-transfer ones; isEmpty is tested first, so equals is never called on
        // null.
        if (TextUtils.isEmpty(type) || type.equals("phone")) {
            viewfinderView.setLabelText("在旧手机中打开本软件\n选择“我要换手机>这是旧手机”\n选择文件后生成二维码");
        } else {
            viewfinderView.setLabelText("在其他手机中打开本软件\n选择“我要传文件>发送文件”\n选择文件后生成二维码");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded to EasyPermissions so that this class's onPermissionsDenied or
        // onPermissionsGranted callbacks are invoked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
