/*
 * Shows each Video in the tile layout by its name and keeps its check state in the item's own
 * isCheck field, so the selection lives on the objects.
 */
package com.galrabex.huanji.app.adapter;

import com.galrabex.huanji.R;
import com.galrabex.huanji.model.Video;

/**
 * Video picker grid.
 */
public class ShipinListAdapter extends XuanzeListAdapter<Video> {

    public ShipinListAdapter() {
        super(R.layout.item_xuanze_tile);
    }

    @Override
    protected String getName(Video item) {
        return item.name;
    }

    @Override
    protected boolean isCheck(Video item) {
        return item.isCheck;
    }

    @Override
    protected void setCheck(Video item, boolean check) {
        item.isCheck = check;
    }
}
