/*
 * Shows each DocBean in the row layout by name, with its check state kept on the item. The
 * document and music pickers both use it, since both load DocBean lists.
 */
package com.galrabex.huanji.app.adapter;

import com.galrabex.huanji.R;
import com.galrabex.huanji.model.DocBean;

/**
 * Document and music picker list.
 */
public class WenDangListAdapter extends XuanzeListAdapter<DocBean> {

    public WenDangListAdapter() {
        super(R.layout.item_xuanze_row);
    }

    @Override
    protected String getName(DocBean item) {
        return item.name;
    }

    @Override
    protected boolean isCheck(DocBean item) {
        return item.isCheck;
    }

    @Override
    protected void setCheck(DocBean item, boolean check) {
        item.isCheck = check;
    }
}
