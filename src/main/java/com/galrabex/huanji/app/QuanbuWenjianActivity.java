/*
 * Shows the combined selection screen for a transfer: each category row opens its picker, and on
 * every resume a background thread reloads the selections saved in CommonDataCacheUtils. The
 * thread sums their sizes and counts, then posts the labels, the estimated time and the submit
 * button state back to the UI thread. Submitting starts the transfer at once or, when the reward
 * flag is set, only after a rewarded ad is verified; the transfer needs Wi‑Fi, caches the totals
 * and opens CodeActivity. Backing out clears the saved selections and totals, and onDestroy
 * releases both ad factories.
 */
package com.galrabex.huanji.app;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.dialog.ToastDialog;
import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.model.Video;
import com.galrabex.huanji.model.YinYongBean;
import com.galrabex.huanji.utils.ChaPinFactory;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.DataCleanManager;
import com.galrabex.huanji.utils.JiliFactory;
import com.galrabex.huanji.utils.ToastUtils;
import com.galrabex.huanji.utils.Utils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class QuanbuWenjianActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_all_size)
    TextView tv_all_size;

    @BindView(R.id.tv_doc)
    TextView tv_doc;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_app)
    TextView tv_app;
    @BindView(R.id.tv_music)
    TextView tv_music;

 
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    @BindView(R.id.fl_doc)
    FrameLayout fl_doc;
    @BindView(R.id.fl_mobile)
    FrameLayout fl_mobile;

    /**
     * Written by the loader thread and read by the UI runnable it posts; a null list means nothing
     * is saved for that category.
     */
    List<YinYongBean> selectAppList;//应用
    List<DocBean> selectDocList;//文档
    List<Pic> selectImageList;//图片
    List<LxrBean> selectMobileList;//联系人
    List<DocBean> selectMusicList;//音乐
    List<Video> selectVideoList;//视频

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * allCount and allSize cover pictures, videos, documents, apps and audio only, because
     * contacts are left out of both sums; startTransfer caches all three totals.
     */
    long allCount;//总数量
    long allSize;
    /**
     * Estimated time is allSize / 30,000,000 × 1000, so a size total of 60,000,000 gives 2000,
     * which formatTime then renders.
     */
    long allTime;

    /**
     * Holds the current rewarded-ad factory; showRewardAd replaces it and onDestroy releases it.
     */
    private JiliFactory mJiliFactory;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only reports the denial; unlike the scan screen, this screen stays open.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
    }

    @OnClick(R.id.fl_app)
    public void app() {
        // Row taps open their pickers directly, with no permission request on this path.
        startActivity(new Intent(getContext(), YingYongXuanzeActivity.class));
    }

    @OnClick(R.id.fl_doc)
    public void doc() {
        startActivity(new Intent(getContext(), WenJianSelectActivity.class));
    }

    /**
     * 权限回调
     *
     * @param requestCode 申请码
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request codes 0 to 5 open the picture, video, document, app, contact and audio pickers
        // in that order; any other code does nothing.
        if (requestCode == 0) {
            Intent intent = new Intent(getContext(), TuPianXuanzeActivity.class);
            getContext().startActivity(intent);
        } else if (requestCode == 1) {
            Intent intent = new Intent(getContext(), ShipingXuanzeActivity.class);
            getContext().startActivity(intent);
        } else if (requestCode == 2) {
            Intent intent = new Intent(getContext(), WenJianSelectActivity.class);
            getContext().startActivity(intent);
        } else if (requestCode == 3) {
            Intent intent = new Intent(getContext(), YingYongXuanzeActivity.class);
            getContext().startActivity(intent);
        } else if (requestCode == 4) {
            Intent intent = new Intent(getContext(), LianXiRenSelectActivity.class);
            getContext().startActivity(intent);
        } else if (requestCode == 5) {
            Intent intent = new Intent(getContext(), YinpinXuanzeActivity.class);
            getContext().startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quanbu_wenjian;
    }


    @Override
    public void init() {
        // When FullScreenAD_bool is false or absent, the document and contact rows are hidden, so
        // those categories cannot be opened from this screen.
        if(!CommonDataCacheUtils.getBoolean("FullScreenAD_bool",false)){
            fl_doc.setVisibility(View.GONE);
            fl_mobile.setVisibility(View.GONE);
        }

        // The interstitial factory is created only when this flag is set; otherwise mChaPinFactory
        // stays null, which onDestroy allows for.
        if (CommonDataCacheUtils.getBoolean("ProcessPageWindowB_bool",false)){
            initProcessPage();
        }
    }

    private ChaPinFactory mChaPinFactory;

    public final void initProcessPage() {
        createChaPinFactory();
    }

    private ToastDialog toastDialog;
    /**
     * Marks that back has been pressed once, so with the reward flag on the first press shows the
     * ad and the second actually leaves.
     */
    private boolean isClickBack;

    @OnClick(R.id.fl_pic)
    public void pic() {
        startActivity(new Intent(getContext(), TuPianXuanzeActivity.class));
    }

    @OnClick(R.id.tv_sub)
    public void sub() {

        // With the reward flag on, the transfer starts only from the ad's onRewardVerify callback.
        if (CommonDataCacheUtils.getBoolean("FilePageRewardA_bool",false)) {
            showRewardAd();
        } else {
            startTransfer();
        }
    }

    public final void startTransfer() {
        // Without Wi‑Fi nothing is cached and the screen stays open; otherwise the totals are
        // cached for the next screen before this one finishes.
        if (!Utils.isWifiConnected(getContext())) {
            ToastUtils.show("您没有连接WIFI网络");
        } else {
            CommonDataCacheUtils.setAllFileCount(allCount);
            CommonDataCacheUtils.setAllFileSize(allSize);
            CommonDataCacheUtils.setAllFileTime(allTime);
            startActivity(new Intent(getContext(), CodeActivity.class));
            finish();
        }
    }

    @OnClick(R.id.fl_video)
    public void video() {
        startActivity(new Intent(getContext(), ShipingXuanzeActivity.class));
    }

    @OnClick(R.id.fl_mobile)
    public void mobile() {
        startActivity(new Intent(getContext(), LianXiRenSelectActivity.class));
    }

    @OnClick(R.id.fl_music)
    public void music() {
        startActivity(new Intent(getContext(), YinpinXuanzeActivity.class));
    }


    //创建插屏广告
    public final void createChaPinFactory() {
        // Kept in a field so onDestroy can release it.
        mChaPinFactory = new ChaPinFactory(this, 1);
    }

    //显示激励广告
    public final void showRewardAd() {
        // Any earlier factory is destroyed first; the last one is destroyed in onDestroy.
        if (mJiliFactory != null) {
            mJiliFactory.destroy();
        }
        mJiliFactory = new JiliFactory(this, 0, new JiliFactory.JiLiAdCallBack() {
            @Override
            public void onRewardVerify() {
                // Only a verified reward starts the transfer; dismissing the ad without one just
                // closes any toast dialog and leaves the user here.
                QuanbuWenjianActivity.this.startTransfer();
            }

            @Override
            public void onAdDismiss() {
                if(toastDialog != null){
                    toastDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Traced with the flag on: the first press shows the ad, and the second press takes the
        // else branch and leaves; with the flag off, the first press clears the data and leaves.
        if (CommonDataCacheUtils.getBoolean("FilePageRewardA_bool", false) && !isClickBack) {
            showRewardAd();
        } else {
            // Zeroing the totals and saving null for every list means the next load of this screen
            // finds no selection.
            CommonDataCacheUtils.setAllFileCount(0L);
            CommonDataCacheUtils.setAllFileSize(0L);
            CommonDataCacheUtils.setAllFileTime(0L);

            CommonDataCacheUtils.saveSelectedPics(null);
            CommonDataCacheUtils.saveSelectedVideos(null);
            CommonDataCacheUtils.saveSelectedDocs(null);
            CommonDataCacheUtils.saveSelectedApps(null);
            CommonDataCacheUtils.saveSelectedMobiles(null);
            CommonDataCacheUtils.saveSelectedMusic(null);

            super.onBackPressed();
        }
        // Set after either branch, so the ad path also counts as the first press.
        isClickBack = true;
    }

    @Override
    public void onDestroy() {
        if (mJiliFactory != null) {
            mJiliFactory.destroy();
        }
        // Null when the process-page flag was off and no interstitial was ever created.
        if (mChaPinFactory != null) {
            mChaPinFactory.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up any selection saved to the cache while another screen
        // was in front.
        loadSelectedFiles();
    }

    public final void loadSelectedFiles() {
        // Cache reads and sums run off the UI thread, and views are touched only inside the
        // runnable posted to tv_pic; every resume starts a new thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                //加载数据
                selectImageList = CommonDataCacheUtils.getSelectedPics();//图片
                selectVideoList = CommonDataCacheUtils.getSelectedVideos();//视频
                selectDocList = CommonDataCacheUtils.getSelectedDocs();//文档
                selectAppList = CommonDataCacheUtils.getSelectedApps();//应用
                selectMobileList = CommonDataCacheUtils.getSelectedMobiles();//联系人
                selectMusicList = CommonDataCacheUtils.getSelectedMusic();//音乐

                //文件总大小
                allSize = sumSelectedSize();
                //预计耗时
                allTime = (long) ((allSize / (30 * 1000 * 1000f)) * 1000f);
                //总文件个数
                allCount = countSelectedItems();

                // post runs the block on the UI thread, reading the lists and totals that the
                // loader has just written.
                tv_pic.post(new Runnable() {
                    @Override
                    public void run() {
                        //处理界面显示
                        if (selectImageList != null && selectImageList.size() > 0) {
                            // Each label shows selected over total: 3 of 120 cached pictures gives
                            // 图片（3/120）, the total defaults to 0 when the key is absent, and an
                            // empty or null list shows the bare name.
                            tv_pic.setText("图片（" + selectImageList.size() + "/" + CommonDataCacheUtils.getInt("pic_all_count", 0) + "）");
                        } else {
                            tv_pic.setText("图片");
                        }

                        if (selectVideoList != null && selectVideoList.size() > 0) {
                            tv_video.setText("视频（" + selectVideoList.size() + "/" + CommonDataCacheUtils.getInt("video_all_count", 0) + "）");
                        } else {
                            tv_video.setText("视频");
                        }

                        if (selectDocList != null && selectDocList.size() > 0) {
                            tv_doc.setText("文档（" + selectDocList.size() + "/" + CommonDataCacheUtils.getInt("doc_all_count", 0) + "）");
                        } else {
                            tv_doc.setText("文档");
                        }

                        if (selectAppList != null && selectAppList.size() > 0) {
                            tv_app.setText("应用（" + selectAppList.size() + "/" + CommonDataCacheUtils.getInt("app_all_count", 0) + "）");
                        } else {
                            tv_app.setText("应用");
                        }

                        if (selectMobileList != null && selectMobileList.size() > 0) {
                            tv_mobile.setText("联系人（" + selectMobileList.size() + "/" + CommonDataCacheUtils.getInt("mobile_all_count", 0) + "）");
                        } else {
                            tv_mobile.setText("联系人");
                        }

                        if (selectMusicList != null && selectMusicList.size() > 0) {
                            tv_music.setText("音乐（" + selectMusicList.size() + "/" + CommonDataCacheUtils.getInt("music_all_count", 0) + "）");
                        } else {
                            tv_music.setText("音乐");
                        }
                        // Both summaries reflect the non-contact categories only, because contacts
                        // add nothing to allSize.
                        tv_all_time.setText("预计耗时:" + Utils.formatTime(allTime));
                        tv_all_size.setText("已选：" + DataCleanManager.formatSize(allSize));

                        // Submit is disabled only when the size total is 0 and no contact is
                        // picked, so two contacts with no files keep it enabled even at zero size.
                        if (allSize == 0 && (selectMobileList == null || selectMobileList.size() == 0)) {
                            //灰色
                            tv_sub.setBackgroundColor(Color.parseColor("#C8D3F1"));
                            tv_sub.setEnabled(false);
                        } else {
                            tv_sub.setBackgroundColor(Color.parseColor("#FF3B6DFF"));
                            tv_sub.setEnabled(true);
                        }
                    }
                });
            }
        });
        thread.start();
    }

    //计算总大小
    public final long sumSelectedSize() {
        // Adds the size of every selected picture, video, document, app and audio item; contacts
        // are not included, and a null list adds nothing.
        long result = 0;

        if (selectImageList != null) {
            for (int i = 0; i < selectImageList.size(); i++) {
                result = result + selectImageList.get(i).size;
            }
        }
        if (selectVideoList != null) {
            for (int i = 0; i < selectVideoList.size(); i++) {
                result = result + selectVideoList.get(i).size;
            }
        }
        if (selectDocList != null) {
            for (int i = 0; i < selectDocList.size(); i++) {
                result = result + selectDocList.get(i).size;
            }
        }
        if (selectAppList != null) {
            for (int i = 0; i < selectAppList.size(); i++) {
                // App items expose their size through getSize() rather than through a field.
                result = result + selectAppList.get(i).getSize();
            }
        }
        if (selectMusicList != null) {
            for (int i = 0; i < selectMusicList.size(); i++) {
                result = result + selectMusicList.get(i).size;
            }
        }
        return result;
    }

    //计算选中文件个数
    public final int countSelectedItems() {
        // Counts the same five lists that sumSelectedSize reads, so contacts are excluded; the int
        // result is widened into allCount.
        int result = 0;
        if (selectImageList != null) {
            result = result + selectImageList.size();
        }
        if (selectVideoList != null) {
            result = result + selectVideoList.size();
        }
        if (selectDocList != null) {
            result = result + selectDocList.size();
        }
        if (selectAppList != null) {
            result = result + selectAppList.size();
        }
        if (selectMusicList != null) {
            result = result + selectMusicList.size();
        }
        return result;
    }
}
