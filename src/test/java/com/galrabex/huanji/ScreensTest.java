/*
 * Walks the screens a user moves through: the main tabs and the phone-switch home that scans a
 * pairing code. It also covers the connection check that compares Wi-Fi BSSIDs, the file summary
 * that totals the selection and needs Wi-Fi, and the me tab, settings and web pages. Each test
 * builds activities with Robolectric, clicks views by id, and inspects the next started intent,
 * the visible views or toast, and the values kept in CommonDataCacheUtils. Wi-Fi state comes from
 * setWifi, and the main looper is drained after each click.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galrabex.huanji.app.CodeActivity;
import com.galrabex.huanji.app.FaSongActivity;
import com.galrabex.huanji.app.HtmlActivity;
import com.galrabex.huanji.app.LianJieActivity;
import com.galrabex.huanji.app.MainActivity1;
import com.galrabex.huanji.app.NewMainActivity;
import com.galrabex.huanji.app.QRCodeActivity;
import com.galrabex.huanji.app.QuanXianLieBiaoActivity;
import com.galrabex.huanji.app.QuanbuWenjianActivity;
import com.galrabex.huanji.app.SettingActivity;
import com.galrabex.huanji.app.StartSelectFileActivity;
import com.galrabex.huanji.app.fragment.HistoryFragment;
import com.galrabex.huanji.app.fragment.HomeFragment;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Main screen, switch phone / transfer files, scan, connection check, summary, me tab, settings, web page. */
public class ScreensTest extends TestSupport {

    /**
     * Clicks a view by id and drains the main looper so work posted by the click has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls report successive
     * starts and a start already checked is not seen again.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenTabsSwitchPagesAndHomeOpensTransfer() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_content);
        // The ll_old entry opens MainActivity1 in its phone mode, marked by the type extra.
        click(activity, R.id.ll_old);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("phone", intent.getStringExtra("type"));
        click(activity, R.id.rb_me);
        // The me tab selects pager page 1.
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager back without animation must re-check the home tab, so tabs and pager
        // stay in step both ways.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void switchPhoneScansAndOpensConnectionCheck() {
        Intent phone = new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class).putExtra("type", "phone");
        FragmentActivity activity = Robolectric.buildActivity(MainActivity1.class, phone).setup().get();
        // Type phone puts HomeFragment in the container; type file, further down, puts
        // HistoryFragment there.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment);
        click(activity, R.id.ll_new);
        // The scanner is started for a result, and the results below are delivered against this
        // same intent.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // A code that is not a pairing code (no comma) leaves the user here.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.com/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "192.168.1.5,aa:bb:cc:dd:ee:ff"));
        Intent lianjie = shadowOf(activity).getNextStartedActivity();
        assertEquals(LianJieActivity.class.getName(), lianjie.getComponent().getClassName());
        assertEquals("192.168.1.5", lianjie.getStringExtra("ip_address"));
        assertEquals("aa:bb:cc:dd:ee:ff", lianjie.getStringExtra("bssid"));

        click(activity, R.id.ll_old);
        // Until LeadDownloadPage_bool is set, this entry leads to the summary; once it is true,
        // the same click opens StartSelectFileActivity.
        assertEquals(QuanbuWenjianActivity.class.getName(), startedClass(activity));
        CommonDataCacheUtils.writeBoolean("LeadDownloadPage_bool", true);
        click(activity, R.id.ll_old);
        assertEquals(StartSelectFileActivity.class.getName(), startedClass(activity));

        Intent file = new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class).putExtra("type", "file");
        FragmentActivity files = Robolectric.buildActivity(MainActivity1.class, file).setup().get();
        assertTrue(files.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HistoryFragment);
    }

    @Test
    public void scannerExplainsCameraPermissionFirst() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The explanation dialog is shown on start, before any permission request, and confirming
        // it requests CAMERA first.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_quanxian_confirm).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void sameWifiShowsSuccessAndSendOpensReceiver() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The Wi-Fi BSSID equals the scanned bssid, which is the success case.
        setWifi("aa:bb:cc:dd:ee:ff");
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LianJieActivity.class)
                .putExtra("ip_address", "192.168.1.5").putExtra("bssid", "aa:bb:cc:dd:ee:ff");
        LianJieActivity activity = Robolectric.buildActivity(LianJieActivity.class, intent).setup().get();
        // Advances the main looper clock by 1.5 seconds so the delayed connection check can finish
        // before the result views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_success).getVisibility());
        click(activity, R.id.tv_send);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaSongActivity.class.getName(), send.getComponent().getClassName());
        // Send opens FaSongActivity and passes on the scanned address.
        assertEquals("192.168.1.5", send.getStringExtra("ip_address"));
    }

    @Test
    public void otherWifiShowsErrorAndReplayScansAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A BSSID that differs from the scanned one gives the error case, and the error hint names
        // the BSSID actually connected.
        setWifi("11:22:33:44:55:66");
        Intent phone = new Intent(RuntimeEnvironment.getApplication(), MainActivity1.class).putExtra("type", "phone");
        // The home activity is built first because replay is expected to start the scanner from
        // it, while the connection check itself finishes.
        Activity home = Robolectric.buildActivity(MainActivity1.class, phone).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LianJieActivity.class)
                .putExtra("ip_address", "192.168.1.5").putExtra("bssid", "aa:bb:cc:dd:ee:ff");
        LianJieActivity activity = Robolectric.buildActivity(LianJieActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_error).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_error_hint)).getText().toString().contains("11:22:33:44:55:66"));
        click(activity, R.id.tv_replay);
        assertTrue(activity.isFinishing());
        assertEquals(QRCodeActivity.class.getName(), startedClass(home));
    }

    @Test
    public void summaryCountsSelectionAndNeedsWifi() throws Exception {
        Pic pic = new Pic("/sdcard/a.jpg", "a.jpg");
        // 3 × 1024 × 1024 is 3,145,728 bytes, which the summary shows as 3.00MB.
        pic.size = 3 * 1024 * 1024;
        CommonDataCacheUtils.saveSelectedPics(Arrays.asList(pic));
        // With one picture saved out of a total of 4, the picture row reads 1/4.
        CommonDataCacheUtils.writeInt("pic_all_count", 4);
        QuanbuWenjianActivity activity = Robolectric.buildActivity(QuanbuWenjianActivity.class).setup().get();
        TextView picText = activity.findViewById(R.id.tv_pic);
        TestSupport.idleUntil(() -> picText.getText().toString().equals("图片（1/4）"));
        assertEquals("已选：3.00MB", ((TextView) activity.findViewById(R.id.tv_all_size)).getText().toString());
        // This test has set no Wi-Fi yet, so submitting only shows the no-Wi-Fi toast.
        click(activity, R.id.tv_sub);
        assertEquals("您没有连接WIFI网络", ShadowToast.getTextOfLatestToast());

        setWifi("aa:bb:cc:dd:ee:ff");
        // With Wi-Fi, submit opens CodeActivity and stores the selection's total size and
        // estimated time.
        click(activity, R.id.tv_sub);
        assertEquals(CodeActivity.class.getName(), startedClass(activity));
        // The total is the raw byte count. At 30,000,000 bytes a second, 3,145,728 bytes take
        // 104.86 ms, and the expected 104 drops the fraction.
        assertEquals(3 * 1024 * 1024, CommonDataCacheUtils.getAllFileSize());
        // 30 MB take a second: 3 MiB take 104 ms.
        assertEquals(104, CommonDataCacheUtils.getAllFileTime());

        QuanbuWenjianActivity again = Robolectric.buildActivity(QuanbuWenjianActivity.class).setup().get();
        // Leaving a new summary with back clears the saved selection and resets the total size to
        // 0.
        again.onBackPressed();
        assertNull(CommonDataCacheUtils.getSelectedPics());
        assertEquals(0, CommonDataCacheUtils.getAllFileSize());
    }

    @Test
    public void meTabShowsVersionAndOpensPages() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(activity, R.id.rb_me);
        // The me tab shows the app version, V1.18, and the version row opens a dialog stating it.
        assertEquals("V1.18", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        click(activity, R.id.fl_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前版本：1.18", ((TextView) dialog.findViewById(R.id.tv_normal_message)).getText().toString());
        click(activity, R.id.fl_quanxian);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The fl_quanxian row opens HtmlActivity on a bundled asset page passed in the url extra.
        assertEquals("file:///android_asset/xieyi/quanxianqingdan.html", page.getStringExtra("url"));
    }

    @Test
    public void settingsOpenPermissionListAndSystemPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Among the settings rows, fl_secret opens a bundled asset page and fl_permission opens
        // QuanXianLieBiaoActivity.
        click(settings, R.id.fl_secret);
        assertEquals("file:///android_asset/xieyi/yinsizhengce.html",
                shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        click(settings, R.id.fl_permission);
        assertEquals(QuanXianLieBiaoActivity.class.getName(), startedClass(settings));
        QuanXianLieBiaoActivity list = Robolectric.buildActivity(QuanXianLieBiaoActivity.class).setup().get();
        // In the permission list, the fl_xiangji row opens this app's system details page,
        // addressed by a package: URI.
        click(list, R.id.fl_xiangji);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + list.getPackageName(), intent.getDataString());
    }

    @Test
    public void agreementPageMarksAgreementSeen() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // start builds the intent with the title and url, which the test then launches itself.
        HtmlActivity.start(settings, "用户协议", "file:///android_asset/xieyi/yonghuxieyi.html");
        Intent intent = shadowOf(settings).getNextStartedActivity();
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Opening the page is enough to set is_look_xieyi.
        assertTrue(CommonDataCacheUtils.getBoolean("is_look_xieyi", false));
        click(page, R.id.iv_back);
        // The back icon finishes the page.
        assertTrue(page.isFinishing());
    }
}
