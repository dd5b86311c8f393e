package com.galrabex.huanji.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.adapter.YingYongListAdapter;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.callback.WenJianSelectCallBack;
import com.galrabex.huanji.model.YinYongBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * App picker: the installed user apps (not system apps), each with its APK file, in a list; the
 * selection is cached through CommonDataCacheUtils. Listing apps needs no runtime permission
 * (QUERY_ALL_PACKAGES is in the manifest), so nothing is asked and the permission callbacks are
 * empty.
 */
public class YingYongXuanzeActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private YingYongListAdapter mAdapter;

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new YingYongListAdapter();
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);
        loadApps();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getContext(), QuanbuWenjianActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public void refreshSelection() {
        int size = mAdapter.getSelectedList().size();
        if (size == mAdapter.getItemCount()) {
            tv_all_select.setText("取消全选");
        } else {
            tv_all_select.setText("全选");
        }
        tv_sub.setText("确定（" + size + "/" + mAdapter.getItemCount() + "）");
    }

    @OnClick({R.id.tv_sub})
    public void sub() {
        CommonDataCacheUtils.saveSelectedApps(mAdapter.getSelectedList());
        CommonDataCacheUtils.writeInt("app_all_count", mAdapter.getItemCount());
        onBackPressed();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @OnClick({R.id.tv_all_select})
    public void allSelect(TextView textView) {
        if (textView.getText().toString().trim().equals("全选")) {
            mAdapter.selectAll();
            textView.setText("取消全选");
        } else {
            mAdapter.clearSelection();
            textView.setText("全选");
        }
        tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");
    }

    public final void loadApps() {
        PackageManager pm = getPackageManager();
        List<YinYongBean> hasSelectedApps = CommonDataCacheUtils.getSelectedApps();
        List<YinYongBean> appList = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            YinYongBean app = new YinYongBean(info.loadLabel(pm).toString(), info.packageName,
                    info.sourceDir, new File(info.sourceDir).length());
            if (hasSelectedApps != null && hasSelectedApps.contains(app)) {
                app.isCheck = true;
            }
            appList.add(app);
        }
        if (appList.size() > 0) {
            tv_all_select.setVisibility(View.VISIBLE);
            mAdapter.setData(appList);
            refreshSelection();
            ll_null.setVisibility(View.GONE);
        }
    }
}
