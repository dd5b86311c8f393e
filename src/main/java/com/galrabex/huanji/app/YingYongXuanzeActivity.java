package com.galrabex.huanji.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrabex.huanji.app.adapter.YingYongListAdapter;
import com.galrabex.huanji.model.YinYongBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App picker: the installed user apps (not system apps), each with its APK file, in a list; the
 * selection is cached through CommonDataCacheUtils. Listing apps needs no runtime permission
 * (QUERY_ALL_PACKAGES is in the manifest), so the list loads at once.
 */
public class YingYongXuanzeActivity extends XuanzeBaseActivity<YinYongBean> {

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new YingYongListAdapter());
        load();
    }

    @Override
    protected void load() {
        PackageManager pm = getPackageManager();
        List<YinYongBean> appList = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            appList.add(new YinYongBean(info.loadLabel(pm).toString(), info.packageName,
                    info.sourceDir, new File(info.sourceDir).length()));
        }
        showList(appList);
    }

    @Override
    protected List<YinYongBean> getSaved() {
        return CommonDataCacheUtils.getSelectedApps();
    }

    @Override
    protected void save(List<YinYongBean> selected, int total) {
        CommonDataCacheUtils.saveSelectedApps(selected);
        CommonDataCacheUtils.writeInt("app_all_count", total);
    }
}
