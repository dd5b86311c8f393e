/*
 * Robolectric tests that drive real activities with ad switches set in MMKV and check the banner
 * container and the screen that follows a reward ad.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.galrabex.huanji.app.CodeActivity;
import com.galrabex.huanji.app.NewMainActivity;
import com.galrabex.huanji.app.QuanbuWenjianActivity;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Ads appear only when their switch is on, and a reward ad leads on to the transfer. */
public class AdsTest extends TestSupport {

    @Test
    public void bannerFollowsItsSwitch() {
        // With the switch never written, the home banner container must stay empty after the main
        // looper has run.
        NewMainActivity off = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) off.findViewById(R.id.express_container)).getChildCount());
        // The switch is written before the second activity is built, which is when the test
        // expects it to be read.
        CommonDataCacheUtils.writeBoolean("HomePageBannerA_bool", true);
        NewMainActivity on = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FrameLayout) on.findViewById(R.id.express_container)).getChildCount());
    }

    @Test
    public void rewardAdStartsTransferAfterReward() throws Exception {
        // One selected picture with a non-zero size gives the summary something to send.
        Pic pic = new Pic("/sdcard/a.jpg", "a.jpg");
        pic.size = 10;
        CommonDataCacheUtils.saveSelectedPics(Arrays.asList(pic));
        CommonDataCacheUtils.writeBoolean("FilePageRewardA_bool", true);
        setWifi("aa:bb:cc:dd:ee:ff");
        QuanbuWenjianActivity activity = Robolectric.buildActivity(QuanbuWenjianActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.tv_sub).isEnabled());
        activity.findViewById(R.id.tv_sub).performClick();
        // The next activity appears only after the reward ad's callbacks, so the test waits rather
        // than checking right after the click.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
