/*
 * Fills a three-column grid with images from the MediaStore external images table, newest first,
 * through the picker base. init sets up the grid, its spacing and the tile adapter, then asks for
 * image-read access: READ_MEDIA_IMAGES from API 33, the storage pair before that. checkPermissions
 * loads once access is held. Each row becomes a Pic of file path, display name and size. getSaved
 * and save connect the grid to the cached picture selection and store the total under
 * pic_all_count.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.adapter.TuPianListAdapter;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.util.List;

/**
 * Picture picker: device pictures from MediaStore in a 3-column grid; the selection is cached
 * through CommonDataCacheUtils.
 */
public class TuPianXuanzeActivity extends XuanzeBaseActivity<Pic> {

    private String[] permissionsCunchu13 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * read looks up the columns named at indices 0, 1 and 3, so reordering the entries changes
     * which column fills path, name and size.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
    };

    @Override
    public void init() {
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every tile gets half the item_dec spacing on each side, so two neighbouring tiles
            // are one full spacing apart. For example, 10 px gives 5 px per side and 10 px between
            // tiles. The shift halves the int and drops an odd remainder, so 11 px also gives 5.
            private int halfSpacing = ((int) getResources().getDimension(R.dimen.item_dec)) >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
            }
        });
        setAdapter(new TuPianListAdapter());
        checkPermissions("存储权限使用说明", "图片传输功能需要开启存储权限，以获取和传输图片信息。如拒绝授权，您将无法使用图片传输功能，但不会影响您使用其他功能。",
                "需要获取您的文件存储使用权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permissionsCunchu13 : permissionsCunchu);
    }

    @Override
    protected void load() {
        loadRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC", new RowReader<Pic>() {
                    @Override
                    public Pic read(Cursor data) {
                        Pic pic = new Pic(data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1])));
                        pic.size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        return pic;
                    }
                });
    }

    @Override
    protected List<Pic> getSaved() {
        return CommonDataCacheUtils.getSelectedPics();
    }

    @Override
    protected void save(List<Pic> selected, int total) {
        CommonDataCacheUtils.saveSelectedPics(selected);
        CommonDataCacheUtils.writeInt("pic_all_count", total);
    }
}
