/*
 * Shows each Pic in the tile layout by its name, storing the check state on the Pic itself through
 * isCheck.
 */
package com.galrabex.huanji.app.adapter;

import com.galrabex.huanji.R;
import com.galrabex.huanji.model.Pic;

/**
 * Picture picker grid.
 */
public class TuPianListAdapter extends XuanzeListAdapter<Pic> {

    public TuPianListAdapter() {
        // This tile layout is also used by the video grid.
        super(R.layout.item_xuanze_tile);
    }

    @Override
    protected String getName(Pic item) {
        return item.name;
    }

    @Override
    protected boolean isCheck(Pic item) {
        return item.isCheck;
    }

    @Override
    protected void setCheck(Pic item, boolean check) {
        item.isCheck = check;
    }
}
