/*
 * Drives the video and app pickers under Robolectric. A MediaStore provider and packages added
 * through the shadow PackageManager supply the device's content. Each test selects everything,
 * submits, and reads back what CommonDataCacheUtils saved: the chosen items, the total count and
 * the next screen. A separate test checks that refusing the permission explanation closes the
 * video picker.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.galrabex.huanji.app.QuanbuWenjianActivity;
import com.galrabex.huanji.app.ShipingXuanzeActivity;
import com.galrabex.huanji.app.YingYongXuanzeActivity;
import com.galrabex.huanji.model.Video;
import com.galrabex.huanji.model.YinYongBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The pickers list what the device holds and save the selection with its total. */
public class PickersTest extends TestSupport {

    /** The device's videos, as MediaStore answers them. */
    public static class Videos extends ContentProvider {
        /**
         * Returns the same two videos for any query, ignoring selection and order. Each row holds
         * five values in projection order, so the caller must ask for exactly five columns, or
         * MatrixCursor.addRow throws.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : new String[]{"a.mp4", "b.mp4"}) {
                // These paths match the one pre-selected in the test, so b.mp4 counts as already
                // chosen.
                cursor.addRow(new Object[]{"/sdcard/Movies/" + name, name, 1L, 1000L, 1L});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The provider is read-only: type, insert, delete and update return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Drains the main looper after the click so work the click posts has run before the next
     * assertion.
     */
    private static void click(TextView view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoPickerSelectsAllAndSavesTotal() {
        // Registered under MediaStore's authority so the picker's MediaStore queries reach Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // One of the two videos is already saved as selected, which gives the 1/2 count awaited
        // below.
        CommonDataCacheUtils.saveSelectedVideos(Arrays.asList(new Video("/sdcard/Movies/b.mp4", "b.mp4")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        ShipingXuanzeActivity activity = Robolectric.buildActivity(ShipingXuanzeActivity.class).setup().get();
        TextView sub = activity.findViewById(R.id.tv_sub);
        // Loading is asynchronous; the submit text reaching 1/2 means both rows arrived and the
        // saved choice was matched.
        idleUntil(() -> sub.getText().toString().equals("确定（1/2）"));
        TextView all = activity.findViewById(R.id.tv_all_select);
        click(all);
        // After select all, the button switches to its deselect label.
        assertEquals("取消全选", all.getText().toString());
        click(sub);
        // Submitting saves both videos and stores the total, 2, under video_all_count.
        assertEquals(2, CommonDataCacheUtils.getSelectedVideos().size());
        assertEquals(2, CommonDataCacheUtils.getInt("video_all_count", 0));
        assertEquals(QuanbuWenjianActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPickerClosesWhenPermissionExplanationIsRefused() {
        // No permission is granted here, so an explanation dialog appears, and cancelling it
        // finishes the picker.
        ShipingXuanzeActivity activity = Robolectric.buildActivity(ShipingXuanzeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quanxian_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appPickerListsUserAppsOnly() throws Exception {
        // Every package's sourceDir points at this real temporary file.
        File apk = File.createTempFile("app", ".apk");
        // FLAG_SYSTEM is 1, so the loop installs com.example.app0 as a user app and
        // com.example.app1 as a system app.
        for (int flags : new int[]{0, ApplicationInfo.FLAG_SYSTEM}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + flags;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.flags = flags;
            info.applicationInfo.sourceDir = apk.getAbsolutePath();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        YingYongXuanzeActivity activity = Robolectric.buildActivity(YingYongXuanzeActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_all_select));
        click(activity.findViewById(R.id.tv_sub));
        List<YinYongBean> apps = CommonDataCacheUtils.getSelectedApps();
        // Only membership is checked, because other installed packages may also be listed.
        assertTrue(apps.stream().anyMatch(app -> app.packageName.equals("com.example.app0")));
        assertTrue(apps.stream().noneMatch(app -> app.packageName.equals("com.example.app" + ApplicationInfo.FLAG_SYSTEM)));
        // The stored total equals the saved count because everything was selected.
        assertEquals(apps.size(), CommonDataCacheUtils.getInt("app_all_count", 0));
    }
}
