/*
 * Home screen with the same two actions as the history screen, but its banner is controlled by a
 * different cached flag. A tap on ll_new or a "qrcode" LiveDataBus event launches QRCodeActivity
 * through codeResult. The callback turns a comma-separated scan into ip_address and bssid extras
 * for LianJieActivity. The ll_old tap picks an activity from a cached flag. The banner made in
 * loadBanner lives in mBannerFactory until onDestroyView.
 */
package com.galrabex.huanji.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.zxing.CameraScan;
import com.galrabex.huanji.R;
import com.galrabex.huanji.app.LianJieActivity;
import com.galrabex.huanji.app.QRCodeActivity;
import com.galrabex.huanji.app.QuanbuWenjianActivity;
import com.galrabex.huanji.app.StartSelectFileActivity;
import com.galrabex.huanji.app.base.BaseFragment;
import com.galrabex.huanji.utils.BannerFactory;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.LiveDataBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    /**
     * Assigned in initView and used by newPhone, so initView has to run before any tap reaches
     * ll_new.
     */
    public ActivityResultLauncher<Intent> codeResult;
    private BannerFactory mBannerFactory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The result launcher has to be registered before the fragment starts, as AndroidX
        // requires, which is why this call sits in initView.
        codeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK){
                    String dataString = CameraScan.parseScanResult(result.getData());

                    // An empty or null payload from parseScanResult, or one without a comma,
                    // leaves the user on this screen.
                    if (!TextUtils.isEmpty(dataString) && dataString.contains(",")){
                        // scanned code holds "ip,bssid"
                        String[] split = dataString.split(",");
                        Intent lianjie = new Intent(getContext(), LianJieActivity.class);
                        lianjie.putExtra("ip_address",split[0]);
                        lianjie.putExtra("bssid",split[1]);
                        startActivity(lianjie);
                    }
                }
            }
        });

        // With the fragment as lifecycle owner, events arrive only while it is started. The
        // payload is unused; every event simply reopens the scanner.
        LiveDataBus.get().withType("qrcode", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                newPhone();
            }
        });
        loadBanner();



    }

    public final void loadBanner() {
        // Unlike the history screen, this reads HomePageBannerA_bool. An absent value counts as
        // false and leaves mBannerFactory null.
        if (CommonDataCacheUtils.getBoolean("HomePageBannerA_bool", false)){
            Log.e("1111","initGuangGao: 加载了广告");
            mBannerFactory = new BannerFactory(getActivity(), mExpressContainer, 0);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll_new)
    public void newPhone(){
       Intent intent = new Intent(getContext(), QRCodeActivity.class);
        codeResult.launch(intent);
    }

    @OnClick(R.id.ll_old)
    public void oldPhone(){
        // The same flag and targets as on the history screen: true opens StartSelectFileActivity,
        // false or absent opens QuanbuWenjianActivity.
        if (CommonDataCacheUtils.getBoolean("LeadDownloadPage_bool", false)){
            Intent intent = new Intent(getContext(), StartSelectFileActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), QuanbuWenjianActivity.class);
            startActivity(intent);
        }



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the case where the flag kept loadBanner from creating a banner.
        if (mBannerFactory != null) {
            mBannerFactory.destroy();
        }

    }
}
