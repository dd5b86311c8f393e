/*
 * Shows each contact in the row layout as its name and number joined by two spaces, and keeps the
 * check state in the LxrBean's isCheck field.
 */
package com.galrabex.huanji.app.adapter;

import com.galrabex.huanji.R;
import com.galrabex.huanji.model.LxrBean;

/**
 * Contact picker list: name and number.
 */
public class LianXiRenListAdapter extends XuanzeListAdapter<LxrBean> {

    public LianXiRenListAdapter() {
        super(R.layout.item_xuanze_row);
    }

    @Override
    protected String getName(LxrBean item) {
        return item.name + "  " + item.phone;
    }

    @Override
    protected boolean isCheck(LxrBean item) {
        return item.isCheck;
    }

    @Override
    protected void setCheck(LxrBean item, boolean check) {
        item.isCheck = check;
    }
}
