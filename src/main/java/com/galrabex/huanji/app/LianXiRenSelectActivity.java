/*
 * Lists every phone-number row from the contacts provider, sorted by display name, for the shared
 * picker base to show and select from. init sets a vertical list and the row adapter, then passes
 * READ_CONTACTS and the explanation texts to checkPermissions, which calls load once access is
 * held. load turns each row into an LxrBean of name and number. getSaved and save connect the
 * picker to the cached mobile selection, and save also stores the row total under
 * mobile_all_count.
 */
package com.galrabex.huanji.app;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrabex.huanji.app.adapter.LianXiRenListAdapter;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import java.util.List;

/**
 * Contact picker: contacts' phone numbers in a list; the selection is cached through
 * CommonDataCacheUtils.
 */
public class LianXiRenSelectActivity extends XuanzeBaseActivity<LxrBean> {

    private String[] permissionsContacts = {
            Manifest.permission.READ_CONTACTS
    };
    /**
     * read takes index 0 as the name and index 1 as the number, so the entry order matters. A
     * contact with several numbers gives one row per number.
     */
    private final String[] PHONE_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
    };

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new LianXiRenListAdapter());
        checkPermissions("通讯录权限使用说明", "联系人传输功能需要开启通讯录权限，以获取和传输联系人信息。如拒绝授权，您将无法使用联系人传输功能，但不会影响您使用其他功能。",
                "需要获取您的通讯录使用权限", permissionsContacts);
    }

    @Override
    protected void load() {
        loadRows(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC", new RowReader<LxrBean>() {
                    @Override
                    public LxrBean read(Cursor data) {
                        return new LxrBean(data.getString(data.getColumnIndexOrThrow(PHONE_PROJECTION[0])),
                                data.getString(data.getColumnIndexOrThrow(PHONE_PROJECTION[1])));
                    }
                });
    }

    @Override
    protected List<LxrBean> getSaved() {
        return CommonDataCacheUtils.getSelectedMobiles();
    }

    @Override
    protected void save(List<LxrBean> selected, int total) {
        CommonDataCacheUtils.saveSelectedMobiles(selected);
        CommonDataCacheUtils.writeInt("mobile_all_count", total);
    }
}
