/*
 * Shows a start screen whose tv_start button opens QuanbuWenjianActivity.
 */
package com.galrabex.huanji.app;

import android.content.Intent;
import android.view.View;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;

/**
 * Lead-in page shown before QuanbuWenjianActivity when "LeadDownloadPage" is on.
 */
public class StartSelectFileActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_select;
    }

    @Override
    public void init() {
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), QuanbuWenjianActivity.class));
                // finish drops this screen from the back stack, so pressing back from the file
                // list does not return here.
                finish();
            }
        });
    }
}
