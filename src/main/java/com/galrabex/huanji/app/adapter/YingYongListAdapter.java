/*
 * Adapts YinYongBean items to the shared picker row layout, letting XuanzeListAdapter read each
 * item's display name and read or write its isCheck flag directly on the bean.
 */
package com.galrabex.huanji.app.adapter;

import com.galrabex.huanji.R;
import com.galrabex.huanji.model.YinYongBean;

/**
 * App picker list.
 */
public class YingYongListAdapter extends XuanzeListAdapter<YinYongBean> {

    public YingYongListAdapter() {
        super(R.layout.item_xuanze_row);
    }

    @Override
    protected String getName(YinYongBean item) {
        return item.name;
    }

    @Override
    protected boolean isCheck(YinYongBean item) {
        return item.isCheck;
    }

    @Override
    protected void setCheck(YinYongBean item, boolean check) {
        item.isCheck = check;
    }
}
