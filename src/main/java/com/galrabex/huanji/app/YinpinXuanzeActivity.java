/*
 * Lists music from the MediaStore audio table, newest first, reusing the document row list because
 * each track is kept as a DocBean of path, name and size. init asks for READ_MEDIA_AUDIO from API
 * 33, or the storage pair before that, and checkPermissions loads once access is held. getSaved
 * and save connect the list to the cached music selection and store the total under
 * music_all_count.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrabex.huanji.app.adapter.WenDangListAdapter;
import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.util.List;

/**
 * Music picker: device music from MediaStore.Audio in a list; the selection is cached through
 * CommonDataCacheUtils.
 */
public class YinpinXuanzeActivity extends XuanzeBaseActivity<DocBean> {

    private String[] permissionsCunchu13 = {
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private final String[] AUDIO_PROJECTION = {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media._ID,
    };

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new WenDangListAdapter());
        checkPermissions("存储权限使用说明", "音乐传输功能需要开启存储权限，以获取和传输音乐信息。如拒绝授权，您将无法使用音乐传输功能，但不会影响您使用其他功能。",
                "需要获取您的文件存储使用权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permissionsCunchu13 : permissionsCunchu);
    }

    @Override
    protected void load() {
        // IS_MUSIC != 0 keeps only rows the media store flags as music. The selection has no ?
        // placeholder, so selectionArgs is null.
        loadRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC", new RowReader<DocBean>() {
                    @Override
                    public DocBean read(Cursor data) {
                        DocBean music = new DocBean(data.getString(data.getColumnIndexOrThrow(AUDIO_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(AUDIO_PROJECTION[1])));
                        // Index 3 is SIZE, so the item's size comes from the media store rather
                        // than from the file.
                        music.size = data.getLong(data.getColumnIndexOrThrow(AUDIO_PROJECTION[3]));
                        return music;
                    }
                });
    }

    @Override
    protected List<DocBean> getSaved() {
        return CommonDataCacheUtils.getSelectedMusic();
    }

    @Override
    protected void save(List<DocBean> selected, int total) {
        CommonDataCacheUtils.saveSelectedMusic(selected);
        CommonDataCacheUtils.writeInt("music_all_count", total);
    }
}
