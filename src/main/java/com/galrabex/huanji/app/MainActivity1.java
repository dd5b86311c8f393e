/*
 * Picks the fragment to host in fl_container from the launching intent's type extra and commits it
 * once in init.
 */
package com.galrabex.huanji.app;

import androidx.fragment.app.Fragment;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.app.fragment.HistoryFragment;
import com.galrabex.huanji.app.fragment.HomeFragment;

/**
 * Shows HomeFragment for the "type" extra "phone" and HistoryFragment for "file".
 */
public class MainActivity1 extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    public void init() {
        String type = getIntent().getStringExtra("type");
        Fragment fragment;
        // Only the exact string file selects the history page. A missing extra, phone or any other
        // value falls through to HomeFragment.
        if ("file".equals(type)) {
            fragment = new HistoryFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }
}
