package com.galrabex.huanji.callback;

/**
 * Told by a picker's list when the selection changes.
 */
public interface WenJianSelectCallBack {
    void refreshSelection();
}
