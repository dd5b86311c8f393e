/*
 * Lists documents from the MediaStore Files table whose MIME type is one of eight office and text
 * types, newest first. Below API 30, access is the usual storage permission pair through
 * EasyPermissions. From API 30, hasPermissions checks isExternalStorageManager, and askPermissions
 * opens the all-files access screen for this package. onActivityResult turns the return from that
 * screen into the base's granted or denied callback, which either loads the list or closes the
 * screen.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrabex.huanji.app.adapter.WenDangListAdapter;
import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Document picker: pdf, Word, Excel, PowerPoint and text files from MediaStore.Files in a list; the
 * selection is cached through CommonDataCacheUtils. From API 30 other apps' documents are visible
 * only with all-files access, asked on the system settings screen.
 */
public class WenJianSelectActivity extends XuanzeBaseActivity<DocBean> {

    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Links the settings screen's result back to onActivityResult. It differs from request code 0,
     * which the base passes to EasyPermissions.
     */
    private static final int REQUEST_ALL_FILES = 1024;
    /**
     * Each entry fills one ? placeholder built in load, so the number of placeholders follows this
     * array's length.
     */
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
    private final String[] DOC_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns._ID,
    };

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new WenDangListAdapter());
        checkPermissions("存储权限使用说明", "文档传输功能需要开启存储权限，以获取和传输文档信息。如拒绝授权，您将无法使用文档传输功能，但不会影响您使用其他功能。",
                "需要获取您的文件存储使用权限", permissionsCunchu);
    }

    @Override
    protected boolean hasPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : super.hasPermissions();
    }

    @Override
    protected void askPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // The settings screen returns no grant result of its own, so onActivityResult reads
            // the access state again when it comes back.
            startActivityForResult(intent, REQUEST_ALL_FILES);
        } else {
            super.askPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled here, and it is only sent from API 30 on, where
        // isExternalStorageManager exists.
        if (requestCode == REQUEST_ALL_FILES) {
            if (Environment.isExternalStorageManager()) {
                // The base callbacks do not read the permission list, so an empty list is passed.
                // Here requestCode is REQUEST_ALL_FILES, not 0.
                onPermissionsGranted(requestCode, new ArrayList<String>());
            } else {
                onPermissionsDenied(requestCode, new ArrayList<String>());
            }
        }
    }

    @Override
    protected void load() {
        // Builds MIME_TYPE IN (?,?,...) with one placeholder per type. The first ? is in the
        // opening text, and the loop adds one for each remaining type, so eight types give eight
        // placeholders. Passing the types as selection arguments keeps them out of the SQL text.
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (?");
        for (int i = 1; i < DOC_MIME_TYPES.length; i++) {
            selection.append(",?");
        }
        selection.append(")");
        loadRows(MediaStore.Files.getContentUri("external"), DOC_PROJECTION, selection.toString(), DOC_MIME_TYPES,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC", new RowReader<DocBean>() {
                    @Override
                    public DocBean read(Cursor data) {
                        DocBean doc = new DocBean(data.getString(data.getColumnIndexOrThrow(DOC_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(DOC_PROJECTION[1])));
                        doc.size = data.getLong(data.getColumnIndexOrThrow(DOC_PROJECTION[3]));
                        return doc;
                    }
                });
    }

    @Override
    protected List<DocBean> getSaved() {
        return CommonDataCacheUtils.getSelectedDocs();
    }

    @Override
    protected void save(List<DocBean> selected, int total) {
        CommonDataCacheUtils.saveSelectedDocs(selected);
        // doc_all_count holds the number of matching documents, not the number selected.
        CommonDataCacheUtils.writeInt("doc_all_count", total);
    }
}
