package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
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
import com.galrabex.huanji.app.adapter.WenDangListAdapter;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.callback.WenJianSelectCallBack;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Document picker: pdf, Word, Excel, PowerPoint and text files from MediaStore.Files in a list; the
 * selection is cached through CommonDataCacheUtils. From API 30 other apps' documents are visible
 * only with all-files access.
 */
public class WenJianSelectActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private QuanXianDialog permissionDialog;
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int REQUEST_ALL_FILES = 1024;
    private static final String[] DOC_MIME_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
    };

    private WenDangListAdapter mAdapter;

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WenDangListAdapter();
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);

        boolean granted = Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
                : EasyPermissions.hasPermissions(this, permissionsCunchu);
        if (!granted) {
            permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "文档传输功能需要开启存储权限，以获取和传输文档信息。如拒绝授权，您将无法使用文档传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_ALL_FILES);
                    } else {
                        EasyPermissions.requestPermissions(WenJianSelectActivity.this, "需要获取您的文件存储使用权限", 0, permissionsCunchu);
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            permissionDialog.show();
        } else {
            loadDocs();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALL_FILES) {
            if (Environment.isExternalStorageManager()) {
                onPermissionsGranted(requestCode, new ArrayList<String>());
            } else {
                onPermissionsDenied(requestCode, new ArrayList<String>());
            }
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
        CommonDataCacheUtils.saveSelectedDocs(mAdapter.getSelectedList());
        CommonDataCacheUtils.writeInt("doc_all_count", mAdapter.getItemCount());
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
        loadDocs();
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

    public final void loadDocs() {
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] DOC_PROJECTION = {
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns._ID,
            };

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (?");
                for (int i = 1; i < DOC_MIME_TYPES.length; i++) {
                    selection.append(",?");
                }
                selection.append(")");
                return new CursorLoader(getContext(), MediaStore.Files.getContentUri("external"),
                        DOC_PROJECTION, selection.toString(), DOC_MIME_TYPES, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                if (data != null && data.getCount() > 0) {
                    List<DocBean> hasSelectedDocs = CommonDataCacheUtils.getSelectedDocs();
                    List<DocBean> docList = new ArrayList<>();
                    data.moveToFirst();
                    do {
                        DocBean doc = new DocBean(data.getString(data.getColumnIndexOrThrow(DOC_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(DOC_PROJECTION[1])));
                        doc.size = data.getLong(data.getColumnIndexOrThrow(DOC_PROJECTION[3]));
                        if (hasSelectedDocs != null && hasSelectedDocs.contains(doc)) {
                            doc.isCheck = true;
                        }
                        docList.add(doc);
                    } while (data.moveToNext());
                    tv_all_select.setVisibility(View.VISIBLE);
                    mAdapter.setData(docList);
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
