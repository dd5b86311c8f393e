/*
 * Shows a splash ad through KaipingFactory and then moves on according to the launch type. init
 * builds a fresh factory whose callbacks call navigateNext when the ad closes or fails.
 * onNewIntent reads the type again and reruns init, so a relaunch as type 2 reuses this instance.
 * onStop and onResume together make sure a screen that went to the background is not shown again.
 */
package com.galrabex.huanji.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galrabex.huanji.MyApp;
import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.KaipingFactory;

import pl.droidsonroids.gif.GifImageView;

/**
 * 启动页，加载广告展示页
 */
public class SplashUtilsAdvertisementActivity extends BaseActivity {

    /**
     * Set once the activity has stopped. The next onResume then finishes it instead of returning
     * to the ad, opening the main screen first when a cold-start ad was left before it did.
     */
    private boolean mForceGoMain;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.gif_anim)
    GifImageView gif_anim;

    private KaipingFactory kaipingFactory;
    int type;


    public static void start(Context context, int type) {
        Intent starter = new Intent(context, SplashUtilsAdvertisementActivity.class);
        starter.putExtra("type", type);
        // Type 1 gets NEW_TASK, which startActivity requires when the context is not an Activity.
        // Other types get SINGLE_TOP, so start with type 2 from an instance already on top arrives
        // through onNewIntent rather than creating a second copy.
        if(type==1){
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(starter);
    }

    /**
     * Type 0 opens NewMainActivity but does not finish this activity here. For type 1, when the
     * DoubleBackFullScreenAD flag is on, the activity restarts itself as type 2 to show another
     * ad. Type 2 then finishes.
     */
    public final void navigateNext() {

        if (type == 0) {
            // This is set before NewMainActivity starts, and onResume checks it so a stopped type
            // 0 screen does not open the main screen a second time.
            MyApp.isLoadColdGuangGao = true;
            startActivity(new Intent(getContext(), NewMainActivity.class));
        } else if (type == 1) {
            //判断是否要展示广告
          if(CommonDataCacheUtils.getBoolean("DoubleBackFullScreenAD_bool",false)){
              start(getContext(),2);
          }else{
              finish();
          }
        }else{
            finish();
        }


    }


    @Override
    public void init() {
        gif_anim.setVisibility(View.VISIBLE);
        // init can run again from onNewIntent, so the previous factory is destroyed before a new
        // one replaces it.
        if (kaipingFactory != null) {
            kaipingFactory.destroy();
        }
        kaipingFactory = new KaipingFactory(this, fl_ad, new KaipingFactory.KaipingAdCallBack() {
            @Override
            public void onAdClosed() {
                // The container is emptied before moving on, because a type 2 relaunch reuses this
                // same fl_ad in the next init.
                fl_ad.removeAllViews();
                navigateNext();
            }

            @Override
            public void onAdShown() {
                // The gif placeholder stays visible until an ad has actually appeared.
                gif_anim.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailed() {
                navigateNext();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guanggao;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to type 0, the path into the main screen.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onResume() {
        // This check runs before super.onResume, so a screen that comes back from the background
        // finishes instead of showing the ad again.
        if (mForceGoMain) {
            if (type == 0 && !MyApp.isLoadColdGuangGao) {
                navigateNext();
            }
            finish();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the last factory created by init; the field is null only if init never ran.
        if (kaipingFactory != null) {
            kaipingFactory.destroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A null intent keeps the current type, but init still reruns and replaces the ad.
            type = intent.getIntExtra("type", 0);
        }
        init();

    }
}
