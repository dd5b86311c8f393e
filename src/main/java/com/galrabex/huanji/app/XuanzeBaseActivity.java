package com.galrabex.huanji.app;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.adapter.XuanzeListAdapter;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.callback.WenJianSelectCallBack;
import com.galrabex.huanji.dialog.QuanXianDialog;
import com.galrabex.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the pickers (pictures, documents, music, apps, contacts): the permission explanation, the
 * list pre-checked from the cached selection, select / select all, and submit, which saves the
 * selection with the total and goes back to QuanbuWenjianActivity. A picker sets its layout manager
 * and adapter in init, then asks its permissions (checkPermissions) or loads at once (load).
 */
public abstract class XuanzeBaseActivity<T> extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;

    private QuanXianDialog permissionDialog;
    private String rationale;
    private String[] permissions;

    private XuanzeListAdapter<T> mAdapter;

    /** Makes one list item from a query's current row. */
    protected interface RowReader<T> {
        T read(Cursor data);
    }

    /** Loads the items and shows them with showList. */
    protected abstract void load();

    /** The selection cached by an earlier submit (may be null). */
    protected abstract List<T> getSaved();

    /** Caches the selection and the category's total. */
    protected abstract void save(List<T> selected, int total);

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_select;
    }

    protected void setAdapter(XuanzeListAdapter<T> adapter) {
        mAdapter = adapter;
        mAdapter.setSelectCallBack(this);
        rv_list.setAdapter(mAdapter);
    }

    /**
     * Loads at once when the permissions are held. Otherwise an explanation dialog comes first:
     * confirm asks for them (request code 0), cancel closes the screen.
     */
    protected void checkPermissions(String title, String message, String rationale, String[] permissions) {
        this.rationale = rationale;
        this.permissions = permissions;
        if (hasPermissions()) {
            load();
            return;
        }
        permissionDialog = new QuanXianDialog(this, title, message, new QuanXianDialog.PermissionDialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                askPermissions();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        permissionDialog.show();
    }

    protected boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    protected void askPermissions() {
        EasyPermissions.requestPermissions(this, rationale, 0, permissions);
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
        save(mAdapter.getSelectedList(), mAdapter.getItemCount());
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
        load();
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

    /** Shows the loaded items, those in the cached selection checked; an empty list leaves the empty view. */
    protected void showList(List<T> items) {
        if (items.size() > 0) {
            tv_all_select.setVisibility(View.VISIBLE);
            mAdapter.setData(items, getSaved());
            refreshSelection();
            ll_null.setVisibility(View.GONE);
        }
    }

    /** Queries a content provider (loader id 0) and shows one item per row. */
    protected void loadRows(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                            final String sortOrder, final RowReader<T> reader) {
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                return new CursorLoader(getContext(), uri, projection, selection, selectionArgs, sortOrder);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                if (data != null && data.getCount() > 0) {
                    List<T> items = new ArrayList<>();
                    data.moveToFirst();
                    do {
                        items.add(reader.read(data));
                    } while (data.moveToNext());
                    showList(items);
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }
}
