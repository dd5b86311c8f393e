/*
 * Shows the progress and outcome of a transfer in one of two modes chosen by the "is_send" extra.
 * In send mode the work runs in FileSendService. This screen then only listens on LiveDataBus for
 * "sendfilecollect" percentages, "sendfinish" and "senderror", and reads its totals from
 * CommonDataCacheUtils. Otherwise it connects to the "ip_address" extra with RemoteClientSocket
 * and updates from its callbacks, each wrapped in runOnUiThread. Three frames (sending, success,
 * error) switch visibility, and the stop button's label decides what a tap does. Leaving the
 * screen closes the socket, banner and service and clears the cached selection.
 */
package com.galrabex.huanji.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.app.base.BaseDialog;
import com.galrabex.huanji.backservice.FileSendService;
import com.galrabex.huanji.backservice.RemoteClientSocket;
import com.galrabex.huanji.dialog.TingzhiFasongDialog;
import com.galrabex.huanji.utils.BannerFactory;
import com.galrabex.huanji.utils.ChaPinFactory;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.DataCleanManager;
import com.galrabex.huanji.utils.LiveDataBus;
import com.galrabex.huanji.utils.ToastUtils;
import com.galrabex.huanji.utils.Utils;

public class FaSongActivity extends BaseActivity {
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_all_size)
    TextView tv_all_size;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.fl_send_success)
    FrameLayout fl_send_success;
    @BindView(R.id.fl_sending)
    FrameLayout fl_sending;
    @BindView(R.id.fl_send_error)
    FrameLayout fl_send_error;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private RemoteClientSocket remoteClientSocket;
    /**
     * True when this device is the sender; fixed for the activity's life once init reads the
     * extra.
     */
    private boolean is_send;

    private BannerFactory mBannerFactory;
    private ChaPinFactory mChaPinFactory;
    @OnClick(R.id.tv_stop)
    public void stop(TextView tvStop){
        // The label doubles as state: only "继续传输" counts as finished. Any other label, including
        // "重新扫描" set on a send error, goes to the confirm dialog in onBackPressed.
        if(tvStop.getText().toString().trim().equals("继续传输")) {
            // A finished sender clears the old selection and goes back to the file list; a
            // receiver posts "qrcode" instead.
            if(is_send){
                clearCommonCache();
                startActivity(new Intent(getContext(), QuanbuWenjianActivity.class));
            }else{
                LiveDataBus.get().with("qrcode").post("");
            }
            finish();
        }else{
            onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sending;
    }

    public final void clearCommonCache(){
        CommonDataCacheUtils.setAllFileCount(0);
        CommonDataCacheUtils.setAllFileSize(0);
        CommonDataCacheUtils.setAllFileTime(0);
        CommonDataCacheUtils.saveSelectedPics(null);
        CommonDataCacheUtils.saveSelectedVideos(null);
        CommonDataCacheUtils.saveSelectedDocs(null);
        CommonDataCacheUtils.saveSelectedApps(null);
        CommonDataCacheUtils.saveSelectedMobiles(null);
        CommonDataCacheUtils.saveSelectedMusic(null);
    }

    public final void initBanner(){
        // A banner is created only when the cached "ConnectPageBannerB_bool" flag is true;
        // otherwise mBannerFactory stays null.
        if(CommonDataCacheUtils.getBoolean("ConnectPageBannerB_bool",false)) {
            mBannerFactory = new BannerFactory(this, mExpressContainer,1);
        }
    }

    @Override
    public void init() {
        is_send = getIntent().getBooleanExtra("is_send", false);
        if (is_send) {
            // Totals come from the cache rather than the service, so they show whatever the
            // selection flow stored before this screen opened.
            tv_all_size.setText(DataCleanManager.formatSize(CommonDataCacheUtils.getAllFileSize()));
            tv_all_time.setText(Utils.formatTime(CommonDataCacheUtils.getAllFileTime()));
            LiveDataBus.get().withType("sendfilecollect", Integer.class)
                    .observe(this, new Observer<Integer>() {
                        @Override
                        public void onChanged(final Integer progress) {
                            // Integer percent from the service, shown with a "%" appended, for
                            // example 42 becomes "42%".
                            tv_progress.setText(progress + "%");

                        }
                    });



            //延时100ms判断发送是否完成
            tv_stop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FileSendService.isSendFinish) {
                        fl_sending.setVisibility(View.GONE);
                        fl_send_success.setVisibility(View.VISIBLE);
                        fl_send_error.setVisibility(View.GONE);
                        tv_stop.setText("继续传输");
                    }
                }
            }, 100);

            LiveDataBus.get().withType("sendfinish", String.class)
                    .observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(final String progress) {
                            fl_sending.setVisibility(View.GONE);
                            fl_send_success.setVisibility(View.VISIBLE);
                            fl_send_error.setVisibility(View.GONE);
                            tv_stop.setText("继续传输");
                        }
                    });


            LiveDataBus.get().withType("senderror", String.class)
                    .observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(final String progress) {
                            fl_sending.setVisibility(View.GONE);
                            fl_send_success.setVisibility(View.GONE);
                            fl_send_error.setVisibility(View.VISIBLE);
                            // Unlike the success label, this one makes the next tap open the stop
                            // dialog instead of continuing.
                            tv_stop.setText("重新扫描");

                        }
                    });

        } else {
            String ipAddress = getIntent().getStringExtra("ip_address");
            // Returning here also skips initBanner, so no banner is shown when the IP is missing.
            if (TextUtils.isEmpty(ipAddress)) {
                ToastUtils.show("ip地址为空，请检测wifi连接");
                return;
            }
            remoteClientSocket = new RemoteClientSocket(ipAddress, new RemoteClientSocket.SendCallback() {
                @Override
                public void onProgress(String progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The socket supplies a ready-made string, shown as-is, unlike send
                            // mode, which appends "%".
                            tv_progress.setText(progress);
                        }
                    });

                }

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fl_sending.setVisibility(View.GONE);
                            fl_send_success.setVisibility(View.VISIBLE);
                            tv_stop.setText("继续传输");
                        }
                    });

                }

                @Override
                public void onSizeAndTime(final long all_size, final long all_time) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_all_size.setText(DataCleanManager.formatSize(all_size));
                            tv_all_time.setText(Utils.formatTime(all_time));
                        }
                    });

                }

                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fl_sending.setVisibility(View.GONE);
                            fl_send_error.setVisibility(View.VISIBLE);
                            // The receive-side error uses "继续传输", so a tap posts "qrcode" and
                            // finishes, unlike the send-side error.
                            tv_stop.setText("继续传输");
                        }
                    });

                }
            });
            remoteClientSocket.start();
        }
        initBanner();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once: the activity finishes only when the stop dialog reports a
        // confirm.
        TingzhiFasongDialog tingzhiFasongDialog = new TingzhiFasongDialog(getContext());
        tingzhiFasongDialog.setCallBack(new BaseDialog.DialogCallBack() {
            @Override
            public void onConfirm(String s) {
                finish();
            }
        });

        tingzhiFasongDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because the socket exists only in receive mode with an IP, and
        // the banner only when its flag was set.
        if (remoteClientSocket != null) remoteClientSocket.close();
        if (mBannerFactory != null) mBannerFactory.destroy();
        if (mChaPinFactory != null) mChaPinFactory.destroy();
        // Runs on every exit and resets the same cached totals and lists as clearCommonCache, so a
        // later transfer starts empty.
        stopService(new Intent(getContext(), FileSendService.class));
        CommonDataCacheUtils.setAllFileCount(0);
        CommonDataCacheUtils.setAllFileSize(0);
        CommonDataCacheUtils.setAllFileTime(0);
        CommonDataCacheUtils.saveSelectedPics(null);
        CommonDataCacheUtils.saveSelectedVideos(null);
        CommonDataCacheUtils.saveSelectedDocs(null);
        CommonDataCacheUtils.saveSelectedApps(null);
        CommonDataCacheUtils.saveSelectedMobiles(null);
        CommonDataCacheUtils.saveSelectedMusic(null);
    }
}
