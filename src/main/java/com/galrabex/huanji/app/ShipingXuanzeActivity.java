/*
 * Lets the user pick videos from the device's media store in a three-column grid and passes the
 * choice back through a shared cache. init sets up the grid and adapter, then either loads at once
 * or shows an explanation dialog that asks for the storage permission suited to the platform
 * level. Granting it leads to loadVideos; refusing closes the screen. loadVideos queries
 * MediaStore newest first, pre-checks videos already in the cached selection and fills the
 * adapter. The adapter reports taps through refreshSelection, sub writes the selection and total
 * count to CommonDataCacheUtils, and going back returns to QuanbuWenjianActivity.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.adapter.ShipinListAdapter;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.callback.WenJianSelectCallBack;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.model.Video;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShipingXuanzeActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private QuanXianDialog permissionDialog;
    /**
     * Android 13 (TIRAMISU) and later use the video media permission; earlier levels use the
     * legacy storage pair below.
     */
    private String[] permissionsCunchu13 = {
            Manifest.permission.READ_MEDIA_VIDEO,
    };
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private ShipinListAdapter mAdapter;

    @Override
    public void init() {
        rv_list.setLayoutManager(new GridLayoutManager(getContext(),3));
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // halfSpacing is the dimension shifted right by one, so half of it rounded down; for
            // example an item_dec of 9px gives 4px on every side. Neighbouring cells each add that
            // half, so they end up 8px apart, while the outer edges of the grid get only 4px.
            private int spacing = (int) getResources().getDimension(R.dimen.item_dec);
            private int halfSpacing = spacing >> 1;
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
        mAdapter = new ShipinListAdapter();
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);

        String[] queryPermission;
        // The same chosen array is used both for the check and for the later request, so the two
        // always agree.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            queryPermission = permissionsCunchu13;
        } else {
            queryPermission = permissionsCunchu;
        }
        if (!EasyPermissions.hasPermissions(this, queryPermission)) {
            // The array is copied into an effectively final local so the anonymous callback can
            // capture it.
            String[] finalQueryPermission = queryPermission;
            permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "视频传输功能需要开启存储权限，以获取和传输视频信息。如拒绝授权，您将无法使用视频传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Request code 0 is used; the system result comes back through
                    // onRequestPermissionsResult, which hands it to EasyPermissions.
                    EasyPermissions.requestPermissions(ShipingXuanzeActivity.this, "需要获取您的文件存储使用权限", 0, finalQueryPermission);
                }

                @Override
                public void onCancel() {
                    // Cancelling the explanation closes the screen without ever asking the system.
                    finish();
                }
            });
            permissionDialog.show();
        } else {
            loadVideos();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing QuanbuWenjianActivity forward and
        // finishes what sits above it, instead of stacking a new copy; super then finishes this
        // screen.
        Intent intent = new Intent(getContext(), QuanbuWenjianActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();


    }

    @Override
    public void refreshSelection() {
        // Called by the adapter after a selection change. For example, with 3 of 10 selected the
        // confirm label reads 3/10 and the toggle offers select all; only 10/10 switches it to
        // cancel.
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
        // The selection and the total count are written before leaving, so they are in the cache
        // by the time the previous screen is brought forward.
        CommonDataCacheUtils.saveSelectedVideos(mAdapter.getSelectedList());
        CommonDataCacheUtils.writeInt("video_all_count", mAdapter.getItemCount());
        onBackPressed();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions sort the results and call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // This is reached after a request started from the explanation dialog, which is dismissed
        // before the videos load.
        permissionDialog.dismiss();
        loadVideos();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial of any requested permission shows a toast and closes the screen, with no retry.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
    }

    @OnClick({R.id.tv_all_select})
    public void allSelect(TextView textView) {
        // The toggle chooses by its current label: the select-all text selects everything, any
        // other text clears. The confirm count is then refreshed from the adapter.
        if (textView.getText().toString().trim().equals("全选")) {
            mAdapter.selectAll();
            textView.setText("取消全选");
        } else {
            mAdapter.clearSelection();
            textView.setText("全选");
        }

        tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");
    }

    public final void loadVideos() {
        // initLoader with id 0 reuses an existing loader across configuration changes instead of
        // querying again; onLoadFinished can run again when the media store content changes.
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] VIDEO_PROJECTION = {
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media._ID,
            };

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                // Null selection and arguments return every video under EXTERNAL_CONTENT_URI,
                // ordered by DATE_ADDED descending so the newest come first.
                return new CursorLoader(
                        getContext(),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        null,
                        null,
                        MediaStore.Video.Media.DATE_ADDED + " DESC"
                );
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                // A null or empty cursor changes nothing, so the empty placeholder stays visible
                // and the select-all label keeps its layout state.
                if (data != null && data.getCount() > 0) {
                    List<Video> hasSelectedVideos = CommonDataCacheUtils.getSelectedVideos();
                    List<Video> videoList = new ArrayList<>();
                    data.moveToFirst();
                    do {
                        String filePath = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String fileName = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long videoSize = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        Video video = new Video(filePath, fileName);
                        video.size = videoSize;
                        // Cached videos are recognized through List.contains, which depends on
                        // Video.equals, and matching rows come back already checked.
                        if (hasSelectedVideos != null && hasSelectedVideos.size() > 0 && hasSelectedVideos.contains(video)) {
                            video.isCheck = true;
                        }
                        videoList.add(video);
                    } while (data.moveToNext());
                    tv_all_select.setVisibility(View.VISIBLE);
                    // The cancel label shows only when the cached selection holds every listed
                    // video.
                    if (hasSelectedVideos != null && hasSelectedVideos.containsAll(videoList)) {
                        tv_all_select.setText("取消全选");
                    } else {
                        tv_all_select.setText("全选");
                    }
                    // After setData the confirm label counts the pre-checked videos; for example,
                    // 2 cached out of 5 listed reads 2/5.
                    mAdapter.setData(videoList);
                    tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");

                    if (videoList.size() > 0) {
                        // The empty placeholder is hidden once at least one video is listed.
                        ll_null.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });

    }

}
