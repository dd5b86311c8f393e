/*
 * Shows a fixed permission-list layout with no setup in init. openPermission sends the user to
 * this package's app details screen in the system settings.
 */
package com.galrabex.huanji.app;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;

/**
 * Permission list; every row opens this app's page in the system settings.
 */
public class QuanXianLieBiaoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_quanxian_liebiao;
    }

    @Override
    public void init() {
    }

    public void openPermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI names which app's details page the settings screen opens.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
