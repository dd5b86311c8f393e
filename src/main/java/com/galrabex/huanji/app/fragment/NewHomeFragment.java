/*
 * Newer home screen. Its two taps each open MainActivity1, passing a "type" extra of "file" or
 * "phone". It still registers a QR scan result launcher whose callback passes ip and bssid from a
 * comma-separated scan to LianJieActivity. A "qrcode" event on LiveDataBus now leads to newPhone,
 * and so to MainActivity1 rather than a scanner. The banner follows the same cached flag as
 * HomeFragment.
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
import com.galrabex.huanji.app.MainActivity1;
import com.galrabex.huanji.app.base.BaseFragment;
import com.galrabex.huanji.utils.BannerFactory;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.LiveDataBus;

public class NewHomeFragment extends BaseFragment {
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    /**
     * Public, so another class can launch a scan and have the result handled by this fragment's
     * callback.
     */
    public ActivityResultLauncher<Intent> codeResult;
    private BannerFactory mBannerFactory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered in initView because AndroidX rejects registration after the fragment has
        // started.
        codeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK){
                    // A null or empty payload from parseScanResult, or one without a comma, is
                    // ignored.
                    String dataString = CameraScan.parseScanResult(result.getData());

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

        // Events are delivered only while the fragment is started. The posted string is unused,
        // and each event behaves like a tap on ll_new.
        LiveDataBus.get().withType("qrcode", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                newPhone();
            }
        });
        loadBanner();



    }

    public final void loadBanner() {
        // Shares HomePageBannerA_bool with HomeFragment, so one cached value turns the banner on
        // or off on both screens.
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
        // MainActivity1 serves both buttons; the "type" extra, "file" here and "phone" for ll_old,
        // tells the two flows apart.
        Intent intent = new Intent(getContext(), MainActivity1.class);
        intent.putExtra("type", "file");
        startActivity(intent);

    }

    @OnClick(R.id.ll_old)
    public void oldPhone(){
        Intent intent = new Intent(getContext(), MainActivity1.class);
        intent.putExtra("type", "phone");
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBannerFactory is null when the cached flag was false or absent.
        if (mBannerFactory != null) {
            mBannerFactory.destroy();
        }

    }
}
