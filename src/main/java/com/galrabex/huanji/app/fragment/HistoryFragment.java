/*
 * Shows a screen with two actions and an optional banner. Tapping ll_new, or a "qrcode" event on
 * LiveDataBus, launches QRCodeActivity through the launcher registered in initView. A successful
 * scan is split at its commas and passed to LianJieActivity as extras. Tapping ll_old opens one of
 * two activities, chosen by a cached flag. The banner built in loadBanner is kept in
 * mBannerFactory and destroyed in onDestroyView.
 */
package com.galrabex.huanji.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class HistoryFragment extends BaseFragment {

    /**
     * Launcher for the scanner, set in initView; newPhone calls launch on it, so a tap before
     * initView has run would hit a null field.
     */
    public ActivityResultLauncher<Intent> codeResult;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private BannerFactory mBannerFactory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // AndroidX refuses to register a result launcher once the fragment is started, so this
        // registration has to stay in an early setup callback.
        codeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK){
                    String dataString = CameraScan.parseScanResult(result.getData());

                    // A null or empty payload from parseScanResult, or one without a comma,
                    // skips navigation entirely.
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

        // LiveData delivers events only while the fragment is at least started. The posted string
        // is ignored, and each event opens the scanner just as a tap on ll_new would.
        LiveDataBus.get().withType("qrcode", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                newPhone();
            }
        });
        loadBanner();
    }


    public final void loadBanner() {
        // The flag defaults to false, so when nothing is cached no banner is built and
        // mBannerFactory stays null.
        if (CommonDataCacheUtils.getBoolean("ConnectPageBannerB_bool", false)){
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


        // The cached flag, false when absent, picks StartSelectFileActivity over
        // QuanbuWenjianActivity.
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
        // The field is null when loadBanner skipped the banner; otherwise the banner is destroyed
        // along with this view.
        if (mBannerFactory != null) {
            mBannerFactory.destroy();
        }
    }

}
