package com.galrabex.huanji.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseDialog;
import com.galrabex.huanji.dialog.ProtocolDialog;
import com.galrabex.huanji.http.jieko.AdUnitApi;
import com.galrabex.huanji.http.jieko.ReviewRecordApi;
import com.galrabex.huanji.http.jieko.SwitchJieKo;
import com.galrabex.huanji.http.model.HttpData;
import com.galrabex.huanji.http.util.HuichuanEventUtils;
import com.galrabex.huanji.model.AdConfigInfo;
import com.galrabex.huanji.model.AdUnitBean;
import com.galrabex.huanji.model.XuanzeBean;
import com.galrabex.huanji.utils.AdUnitUtils;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.GuangGaoManagerHolder;
import com.galrabex.huanji.utils.KaipingFactory;
import com.galrabex.huanji.utils.Utils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeYeActivity extends AppCompatActivity {

    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    @BindView(R.id.gif_anim)
    GifImageView gif_anim;

    private KaipingFactory kaipingFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        int version = Utils.getVersionCode(this);
        int oldversion = CommonDataCacheUtils.getInt("version_code", 0);
        if (oldversion != version) {
            CommonDataCacheUtils.writeBoolean("is_look_xieyi", false);
        }
        CommonDataCacheUtils.writeInt("version_code", version);
        checkProtocolAndStart();
    }

    public final void checkProtocolAndStart() {
        if (CommonDataCacheUtils.getBoolean("fristopen_bool", true)) {
            ProtocolDialog protocolDialog = new ProtocolDialog(this);
            protocolDialog.setDialogCallBack(new BaseDialog.DialogCallBack() {
                @Override
                public void onConfirm(String msg) {
                    fetchAdConfig();
                }
            });
            protocolDialog.show();
        } else {
            fetchAdConfig();
        }
    }

    public final void fetchAdConfig() {
        updateAgreementFlag();
        EasyHttp.get(this)
                .api(new AdUnitApi())
                .request(new OnHttpListener<HttpData<List<AdUnitBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<AdUnitBean>> result) {
                        if (result != null) {
                            if (result.getCode() == 200) {
                                List<AdUnitBean> list = result.getData();
                                AdConfigInfo adConfigInfo = new AdConfigInfo();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getChannel().equals("vivo")) {
                                        if (list.get(i).getConfigCode().equals("csjID")) {
                                            adConfigInfo.setAdId(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("csjAppKey")) {
                                            adConfigInfo.setAdKey(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("BottomFullAD")) {
                                            adConfigInfo.setKaipingDDUnit(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("csjFullScreenAD")) {
                                            adConfigInfo.setKaipingUnit(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("csjWindowAD")) {
                                            adConfigInfo.setChapingUnit(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("csjBannerAD")) {
                                            adConfigInfo.setBannerUnit(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("csjRewardAD")) {
                                            adConfigInfo.setJiliUnit(list.get(i).getCustomParam());
                                        } else if (list.get(i).getConfigCode().equals("oaidcertificate")) {
                                            adConfigInfo.setOaidcertificate(list.get(i).getCustomParam());
                                        }
                                    }
                                }
                                AdUnitUtils.saveAdConfig(adConfigInfo);
                                UMConfigure.getOaid(WelcomeYeActivity.this, new OnGetOaidListener() {
                                    @Override
                                    public void onGetOaid(String oaid) {
                                        Log.e("111111111111", "222--------onGetOaid: " + oaid);
                                        if (!TextUtils.isEmpty(oaid)) {
                                            CommonDataCacheUtils.writeString("local_oaid", oaid);
                                        }
                                        fetchSwitchConfig();
                                        reportReviewRecord();
                                        HuichuanEventUtils.reportEvent(0, HuichuanEventUtils.INVALIDDATA, "");
                                    }
                                });
                                return;
                            }
                        }
                        openNextScreen();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("111","onFail: e" + e.getMessage());
                        openNextScreen();
                    }
                });
    }

    // Launch flags or an active VPN mark the agreement as seen
    public final void updateAgreementFlag() {
        Intent intent = getIntent();
        if (intent != null) {
            int flags = intent.getFlags();
            if (((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
                    && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                CommonDataCacheUtils.writeBoolean("is_look_xieyi", true);
            }
        }
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            Network[] networks = connMgr.getAllNetworks();
            boolean vpnDetected = false;
            for (Network network : networks) {
                NetworkCapabilities nc = connMgr.getNetworkCapabilities(network);
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    vpnDetected = true;
                    break;
                }
            }
            if (vpnDetected) {
                CommonDataCacheUtils.writeBoolean("is_look_xieyi", true);
            }
        }
    }

    public final void initAdSdk() {
        GuangGaoManagerHolder.initConfig(this);
        GuangGaoManagerHolder.startSdk(this, new TTAdSdk.Callback() {
            @Override
            public void success() {
                WelcomeYeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSplashAd();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    public void showSplashAd() {
        kaipingFactory = new KaipingFactory(this, fl_ad, new KaipingFactory.KaipingAdCallBack() {
            @Override
            public void onAdClosed() {
                openNextScreen();
            }

            @Override
            public void onAdShown() {
                gif_anim.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailed() {
                openNextScreen();
            }
        });
    }

    public final void openNextScreen() {
        if (CommonDataCacheUtils.getBoolean("DoubleFullScreenAD_bool", false)
                && CommonDataCacheUtils.getBoolean("FullScreenAD_bool", false)) {
            SplashUtilsAdvertisementActivity.start(WelcomeYeActivity.this, 0);
            finish();
        } else {
            startActivity(new Intent(WelcomeYeActivity.this, NewMainActivity.class));
            finish();
        }
    }

    public static void reportReviewRecord() {
        if (CommonDataCacheUtils.getBoolean("is_look_xieyi", false)) {
            ReviewRecordApi reviewRecordApi = new ReviewRecordApi();
            reviewRecordApi.setOaid(CommonDataCacheUtils.getString("local_oaid", ""));
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(reviewRecordApi)
                    .request(new OnHttpListener<HttpData<Boolean>>() {
                        @Override
                        public void onSucceed(HttpData<Boolean> result) {
                            Log.e("111111", "doReviewRecord success");
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.e("111111", "doReviewRecord Exception=" + e.getMessage());
                        }
                    });
        }
    }

    public final void fetchSwitchConfig() {
        EasyHttp.get(this)
                .api(new SwitchJieKo())
                .request(new OnHttpListener<HttpData<List<XuanzeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<XuanzeBean>> result) {
                        if (result != null) {
                            if (result.getCode() == 200) {
                                CommonDataCacheUtils.writeBoolean("FullScreenAD_bool", false);
                                CommonDataCacheUtils.writeBoolean("HomePageWindowA_bool", false);
                                CommonDataCacheUtils.writeBoolean("ProcessPageWindowB_bool", false);
                                CommonDataCacheUtils.writeBoolean("ConnectPageWindowD_bool", false);
                                CommonDataCacheUtils.writeBoolean("HomePageBannerA_bool", false);
                                CommonDataCacheUtils.writeBoolean("ConnectPageBannerB_bool", false);
                                CommonDataCacheUtils.writeBoolean("FilePageRewardA_bool", false);
                                CommonDataCacheUtils.writeBoolean("ConnectPageRewardB_bool", false);
                                CommonDataCacheUtils.writeBoolean("DoubleFullScreenAD_bool", false);
                                CommonDataCacheUtils.writeBoolean("LeadDownloadPage_bool", false);
                                CommonDataCacheUtils.writeBoolean("ForceloadAD_bool", false);
                                CommonDataCacheUtils.writeBoolean("DoubleWindowAD_bool", false);
                                CommonDataCacheUtils.writeBoolean("DoubleBackFullScreenAD_bool", false);
                                List<XuanzeBean> list = result.getData();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getChannel().equals("vivo")) {
                                        if (list.get(i).getConfigCode().equals("FullScreenAD")) {
                                            CommonDataCacheUtils.writeBoolean("FullScreenAD_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("HomePageWindowA")) {
                                            CommonDataCacheUtils.writeBoolean("HomePageWindowA_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ProcessPageWindowB")) {
                                            CommonDataCacheUtils.writeBoolean("ProcessPageWindowB_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ConnectPageWindowD")) {
                                            CommonDataCacheUtils.writeBoolean("ConnectPageWindowD_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("HomePageBannerA")) {
                                            CommonDataCacheUtils.writeBoolean("HomePageBannerA_bool", list.get(i).isOpenFlag());
                                            CommonDataCacheUtils.writeBoolean("ConnectPageBannerB_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ConnectPageBannerB")) {
                                            CommonDataCacheUtils.writeBoolean("ConnectPageBannerB_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("FilePageRewardA")) {
                                            CommonDataCacheUtils.writeBoolean("FilePageRewardA_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ConnectPageRewardB")) {
                                            CommonDataCacheUtils.writeBoolean("ConnectPageRewardB_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("DoubleFullScreenAD")) {
                                            CommonDataCacheUtils.writeBoolean("DoubleFullScreenAD_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ConnectPage")) {
                                            CommonDataCacheUtils.writeBoolean("LeadDownloadPage_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("LeadDownloadPage")) {
                                            CommonDataCacheUtils.writeBoolean("LeadDownloadPage_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("ForceloadAD")) {
                                            CommonDataCacheUtils.writeBoolean("ForceloadAD_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("DoubleWindowAD")) {
                                            CommonDataCacheUtils.writeBoolean("DoubleWindowAD_bool", list.get(i).isOpenFlag());
                                        } else if (list.get(i).getConfigCode().equals("DoubleBackFullScreenAD")) {
                                            CommonDataCacheUtils.writeBoolean("DoubleBackFullScreenAD_bool", list.get(i).isOpenFlag());
                                        }
                                    }
                                }
                                if (CommonDataCacheUtils.getBoolean("FullScreenAD_bool", false)) {
                                    initAdSdk();
                                    return;
                                }
                            }
                        }
                        openNextScreen();
                    }

                    @Override
                    public void onFail(Exception e) {
                        openNextScreen();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (kaipingFactory != null) {
            kaipingFactory.destroy();
        }
    }
}
