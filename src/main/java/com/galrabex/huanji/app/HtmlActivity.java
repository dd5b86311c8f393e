/*
 * Shows a web page inside this screen. The title and address come from the Intent that start()
 * builds. init reads both extras, sets the header text and configures the WebView. A page client
 * shows or hides progressBar1 as each page starts or finishes, and a chrome client passes the
 * 0–100 load progress to the same bar. After loadUrl, reportReview stores a cached flag and, when
 * a local oaid is cached, posts a view record through EasyHttp, only logging the outcome. The back
 * icon closes the screen.
 */
package com.galrabex.huanji.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity;
import com.galrabex.huanji.http.jieko.ReviewRecordApi;
import com.galrabex.huanji.http.model.HttpData;
import com.galrabex.huanji.utils.CommonDataCacheUtils;

public class HtmlActivity extends BaseActivity {


    @BindView(R.id.wv_web)
    WebView wv_web;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    String url;
    String title;

    /**
     * The extra keys "title" and "url" must match the keys init reads; a null or empty title
     * leaves the header text as the layout sets it.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wangye;
    }

    /**
     * Runs at the end of every init, so the "is_look_xieyi" flag is written for any page opened
     * here, not only for the two agreement titles. The upload is skipped when no oaid is cached,
     * because the getString default is empty. ApplicationLifecycle is passed as the lifecycle
     * owner of the request instead of this activity.
     */
    public final void reportReview() {
        // 记录已查看协议
        CommonDataCacheUtils.writeBoolean("is_look_xieyi", true);
        // 页面浏览记录上报
        String oaid = CommonDataCacheUtils.getString("local_oaid", "");
        if (!TextUtils.isEmpty(oaid)) {
            ReviewRecordApi api = new ReviewRecordApi();
            api.setOaid(oaid);
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(api)
                    .request(new OnHttpListener<HttpData<Boolean>>() {
                        // Both callbacks only write to the log, so a failed upload is never
                        // retried or shown to the user.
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

    @Override
    public void init() {
        // Both values are null when the screen is launched without these extras; url goes to
        // loadUrl unchecked.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(title)) {
            // 打开隐私政策/用户协议时记录查看状态
            if (title.equals("用户协议") || title.equals("隐私政策")) {
                CommonDataCacheUtils.writeBoolean("is_look_xieyi", true);
            }
            tv_title.setText(title);
        }

        // Settings are applied before loadUrl so that they already hold for the first page load.
        wv_web.getSettings().setJavaScriptEnabled(true); // 是否启动JavaScript
        wv_web.getSettings().setBlockNetworkImage(false);//不阻止网络图片加载
        wv_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        wv_web.getSettings().setDefaultTextEncodingName("utf-8");
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check keeps these callbacks from failing if they fire while the view
                // field is unset.
                if (progressBar1 != null) {
                    progressBar1.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar1 != null) {
                    progressBar1.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }
        });
        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //返回当前页面的进度
                //newProgress是int值从0到100
                if (progressBar1 != null) {
                    progressBar1.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The first load fires onPageStarted, which shows the bar; onPageFinished hides it again.
        wv_web.loadUrl(url);
        // 打开页面后立即上报浏览记录
        reportReview();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void back() {
        finish();
    }
}
