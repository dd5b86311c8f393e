/*
 * Hosts a two-page ViewPager2 and keeps the RadioGroup tabs and the current page in step in both
 * directions.
 */
package com.galrabex.huanji.app;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.app.fragment.MeFragment;
import com.galrabex.huanji.app.fragment.NewHomeFragment;

/**
 * Main screen: two pages, home and me; the tab bar switches them and follows swipes.
 */
public class NewMainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.vp_content)
    ViewPager2 vp_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void init() {
        vp_content.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is home and every other position, here only 1, is the me page. A
                // fresh fragment is returned on each call, as FragmentStateAdapter requires.
                if (position == 0) {
                    return new NewHomeFragment();
                }
                return new MeFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the two pages that the tab and page listeners below map to each
                // other.
                return 2;
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_home maps to page 1.
                vp_content.setCurrentItem(checkedId == R.id.rb_home ? 0 : 1);
            }
        });

        vp_content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // After a tap, this checks the tab that is already checked. RadioGroup ignores
                // that, so the tab listener does not fire a second time.
                rg_tab.check(position == 0 ? R.id.rb_home : R.id.rb_me);
            }
        });
    }
}
