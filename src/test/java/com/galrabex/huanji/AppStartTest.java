/*
 * Robolectric tests of start-up: the first-run agreement dialog, fetching the config from a local
 * backend process, storing ad units and switch flags, and which screen opens next in each case,
 * including a failed request and leaving an ad early. The backend tests start a process from a
 * data file and destroy it in finally so it does not outlive the test. Intents are checked through
 * the shadow of the activity or application, and the tests wait with idleUntil where a screen
 * starts only after a request returns.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galrabex.huanji.app.NewMainActivity;
import com.galrabex.huanji.app.QuanbuWenjianActivity;
import com.galrabex.huanji.app.SplashUtilsAdvertisementActivity;
import com.galrabex.huanji.app.WelcomeYeActivity;
import com.galrabex.huanji.utils.AdUnitUtils;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Launch and agreement, start-up configuration, warm-start ad. */
public class AppStartTest extends TestSupport {

    @Test
    public void firstRunShowsAgreementAndDisagreeClosesApp() {
        WelcomeYeActivity activity = Robolectric.buildActivity(WelcomeYeActivity.class).setup().get();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_protocol_disagree).performClick();
        assertTrue(activity.isFinishing());
        // Read with default true: disagreeing must leave the first-open flag unset or true, so the
        // next launch shows the dialog again.
        assertTrue(CommonDataCacheUtils.getBoolean("fristopen_bool", true));
    }

    @Test
    public void agreeingLoadsConfigAndOpensMainScreen() throws Exception {
        Process backend = startBackend(new File("stubs/server/config.tsv"));
        try {
            WelcomeYeActivity activity = Robolectric.buildActivity(WelcomeYeActivity.class).setup().get();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_protocol_agree).performClick();
            // The flag is cleared at once on agree, before the config request returns.
            assertFalse(CommonDataCacheUtils.getBoolean("fristopen_bool", true));
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(NewMainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The default data serves FullScreenAD on: the blank splash ad was shown first,
            // and the summary shows all six rows.
            assertEquals(View.GONE, activity.findViewById(R.id.gif_anim).getVisibility());
            // A new summary screen is built after the config was saved, so its rows reflect the
            // served switches.
            QuanbuWenjianActivity summary = Robolectric.buildActivity(QuanbuWenjianActivity.class).setup().get();
            for (int row : new int[]{R.id.fl_pic, R.id.fl_video, R.id.fl_doc, R.id.fl_app, R.id.fl_music, R.id.fl_mobile}) {
                assertEquals(View.VISIBLE, summary.findViewById(row).getVisibility());
            }
            // The ad ids come from the served data through AdUnitUtils, so they are checked only
            // after the config has been saved.
            assertEquals("YOUR_CSJ_APP_ID", AdUnitUtils.getAdConfig().getAdId());
            assertEquals("YOUR_BANNER_AD_UNIT", AdUnitUtils.getAdConfig().getBannerUnit());
        } finally {
            backend.destroy();
        }
    }

    @Test
    public void switchesParseAndSplashAdLeadsToSecondAd() throws Exception {
        // HomePageBannerA also turns on the connect page banner; ConnectPage sets LeadDownloadPage.
        File data = File.createTempFile("config", ".tsv");
        // Each row is channel, code, an empty third column and the flag, separated by tabs; the
        // trailing empty string ends the last row with a newline.
        String on = String.join("\n", "vivo\tFullScreenAD\t\ttrue", "vivo\tDoubleFullScreenAD\t\ttrue",
                "vivo\tHomePageBannerA\t\ttrue", "vivo\tConnectPage\t\ttrue", "oppo\tFilePageRewardA\t\ttrue", "");
        Files.write(data.toPath(), on.getBytes(StandardCharsets.UTF_8));
        Process backend = startBackend(data);
        try {
            // First-open already done, so the test starts without the agreement dialog.
            CommonDataCacheUtils.writeBoolean("fristopen_bool", false);
            WelcomeYeActivity activity = Robolectric.buildActivity(WelcomeYeActivity.class).setup().get();
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SplashUtilsAdvertisementActivity.class.getName(), next.getComponent().getClassName());
            // Type 0 is the cold-start splash, as in the cold-start test below.
            assertEquals(0, next.getIntExtra("type", -1));
            assertTrue(CommonDataCacheUtils.getBoolean("ConnectPageBannerB_bool", false));
            assertTrue(CommonDataCacheUtils.getBoolean("LeadDownloadPage_bool", false));
            // Read with default true, so the assertion passes only if a false value was actually
            // stored for this switch from the oppo row.
            assertFalse(CommonDataCacheUtils.getBoolean("FilePageRewardA_bool", true));
        } finally {
            backend.destroy();
        }
    }

    @Test
    public void configRequestFailureStillOpensMainScreen() throws Exception {
        CommonDataCacheUtils.writeBoolean("fristopen_bool", false);
        // The config host points at a port from freePort, so the request fails and the screen must
        // still move on.
        System.setProperty("server.host", "http://127.0.0.1:" + freePort() + "/");
        WelcomeYeActivity activity = Robolectric.buildActivity(WelcomeYeActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingColdStartAdBeforeItEndsStillOpensMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MyApp.isLoadColdGuangGao = false;
        Intent cold = new Intent(app, SplashUtilsAdvertisementActivity.class).putExtra("type", 0);
        // Without visible() the looper is not run, so the ad is still loading when the user leaves.
        ActivityController<SplashUtilsAdvertisementActivity> controller =
                Robolectric.buildActivity(SplashUtilsAdvertisementActivity.class, cold).create().start().resume();
        // The user leaves while the ad still loads and then returns; on return the activity must
        // open the main screen and finish.
        controller.pause().stop().restart().start().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void warmStartShowsFullScreenAdThenSecond() {
        Application app = RuntimeEnvironment.getApplication();
        CommonDataCacheUtils.writeBoolean("FullScreenAD_bool", true);
        CommonDataCacheUtils.writeBoolean("DoubleBackFullScreenAD_bool", true);
        // With the launch marked not cold, building the main screen starts the warm-start ad
        // activity with type 1.
        MyApp.isColdLaunch = false;
        Robolectric.buildActivity(NewMainActivity.class).setup();
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashUtilsAdvertisementActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(1, ad.getIntExtra("type", -1));

        ActivityController<SplashUtilsAdvertisementActivity> controller =
                Robolectric.buildActivity(SplashUtilsAdvertisementActivity.class, ad).setup();
        // Running the ad activity to its end should start a second ad, type 2, since
        // DoubleBackFullScreenAD_bool is on.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals(2, second.getIntExtra("type", -1));
        assertNotNull(controller.get());
    }
}
