/*
 * Sets up process-wide services when the app process starts: onCreate stores a static application
 * context, then initializes MMKV, then the HTTP client configuration, then a native library. It
 * also counts started activities. When the app returns to the foreground after its first launch,
 * it starts a full-screen splash ad activity if the cached "FullScreenAD_bool" flag is set.
 */
package com.galrabex.huanji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hjq.http.EasyConfig;
import com.tencent.mmkv.MMKV;
import com.galrabex.huanji.app.SplashUtilsAdvertisementActivity;
import com.galrabex.huanji.http.model.RequestHandler;
import com.galrabex.huanji.http.yuming.ReleaseServer;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

import okhttp3.OkHttpClient;

public class MyApp extends Application {
	/**
	 * Number of activities between onStart and onStop; zero means none is visible, so the next
	 * start is a return to the foreground.
	 */
	private int activityNumber = 0;

	public static boolean isColdLaunch = true;
	public static boolean isLoadColdGuangGao = false;

	public final void registerLifecycleCallbacks() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStarted(Activity activity) {
				// The first time the count leaves zero is the cold launch and never triggers the
				// ad; later returns from zero do.
				if (activityNumber == 0) {
					if (!isColdLaunch&& CommonDataCacheUtils.getBoolean("FullScreenAD_bool",false)) {
						SplashUtilsAdvertisementActivity.start(getContext(),1);
					}
					isColdLaunch = false;
				}
				activityNumber ++;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				activityNumber --;
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}


			@Override
			public void onActivityDestroyed(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}
		});
	}


	public static Context getContext() {
		return context;
	}

	private static Context context;

	public final void initHttp() {
		ReleaseServer server = new ReleaseServer();
		EasyConfig.with(new OkHttpClient.Builder().build())
				// 是否打印日志
				.setLogEnabled(true)
				// 设置服务器配置
				.setServer(server)
				// 設置请求处理策略
				.setHandler(new RequestHandler(this))
				// 设置请求重试次数
				.setRetryCount(3)
				.into();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned only once, so getContext returns null until onCreate has run.
		if (context == null) {
			context = getApplicationContext();
		}
		registerLifecycleCallbacks();
		// Runs after the context is stored because it is given that context.
		MMKV.initialize(context);
		initHttp();
		loadNativeLibrary();
	}

	public final void loadNativeLibrary(){
		System.loadLibrary("msaoaidsec");
	}

}
