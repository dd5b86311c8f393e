package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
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
 * Music picker: device music from MediaStore.Audio in a list; the selection is cached through
 * CommonDataCacheUtils.
 */
public class YinpinXuanzeActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private QuanXianDialog permissionDialog;
    private String[] permissionsCunchu13 = {
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private WenDangListAdapter mAdapter;

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WenDangListAdapter();
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);

        final String[] queryPermission = android.os.Build.VERSION.SDK_INT >= 33 ? permissionsCunchu13 : permissionsCunchu;
        if (!EasyPermissions.hasPermissions(this, queryPermission)) {
            permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "音乐传输功能需要开启存储权限，以获取和传输音乐信息。如拒绝授权，您将无法使用音乐传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    EasyPermissions.requestPermissions(YinpinXuanzeActivity.this, "需要获取您的文件存储使用权限", 0, queryPermission);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            permissionDialog.show();
        } else {
            loadMusic();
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
        CommonDataCacheUtils.saveSelectedMusic(mAdapter.getSelectedList());
        CommonDataCacheUtils.writeInt("music_all_count", mAdapter.getItemCount());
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
        loadMusic();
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

    public final void loadMusic() {
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] AUDIO_PROJECTION = {
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media._ID,
            };

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                return new CursorLoader(getContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        AUDIO_PROJECTION, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                if (data != null && data.getCount() > 0) {
                    List<DocBean> hasSelectedMusic = CommonDataCacheUtils.getSelectedMusic();
                    List<DocBean> musicList = new ArrayList<>();
                    data.moveToFirst();
                    do {
                        DocBean music = new DocBean(data.getString(data.getColumnIndexOrThrow(AUDIO_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(AUDIO_PROJECTION[1])));
                        music.size = data.getLong(data.getColumnIndexOrThrow(AUDIO_PROJECTION[3]));
                        if (hasSelectedMusic != null && hasSelectedMusic.contains(music)) {
                            music.isCheck = true;
                        }
                        musicList.add(music);
                    } while (data.moveToNext());
                    tv_all_select.setVisibility(View.VISIBLE);
                    mAdapter.setData(musicList);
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
