package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.adapter.LianXiRenListAdapter;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.callback.WenJianSelectCallBack;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Contact picker: contacts' phone numbers in a list; the selection is cached through
 * CommonDataCacheUtils.
 */
public class LianXiRenSelectActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private QuanXianDialog permissionDialog;
    private String[] permissionsContacts = {
            Manifest.permission.READ_CONTACTS
    };

    private LianXiRenListAdapter mAdapter;

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LianXiRenListAdapter();
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);

        if (!EasyPermissions.hasPermissions(this, permissionsContacts)) {
            permissionDialog = new QuanXianDialog(this, "通讯录权限使用说明", "联系人传输功能需要开启通讯录权限，以获取和传输联系人信息。如拒绝授权，您将无法使用联系人传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    EasyPermissions.requestPermissions(LianXiRenSelectActivity.this, "需要获取您的通讯录使用权限", 0, permissionsContacts);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            permissionDialog.show();
        } else {
            loadContacts();
        }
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
        CommonDataCacheUtils.saveSelectedMobiles(mAdapter.getSelectedList());
        CommonDataCacheUtils.writeInt("mobile_all_count", mAdapter.getItemCount());
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        permissionDialog.dismiss();
        loadContacts();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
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

    public final void loadContacts() {
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] PHONE_PROJECTION = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
            };

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                return new CursorLoader(getContext(), ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        PHONE_PROJECTION, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                if (data != null && data.getCount() > 0) {
                    List<LxrBean> hasSelectedMobiles = CommonDataCacheUtils.getSelectedMobiles();
                    List<LxrBean> mobileList = new ArrayList<>();
                    data.moveToFirst();
                    do {
                        LxrBean lxr = new LxrBean(data.getString(data.getColumnIndexOrThrow(PHONE_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(PHONE_PROJECTION[1])));
                        if (hasSelectedMobiles != null && hasSelectedMobiles.contains(lxr)) {
                            lxr.isCheck = true;
                        }
                        mobileList.add(lxr);
                    } while (data.moveToNext());
                    tv_all_select.setVisibility(View.VISIBLE);
                    mAdapter.setData(mobileList);
                    refreshSelection();
                    ll_null.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }
}
