/*
 * Connects HtmlActivity to its inflated layout. The constructor looks up the WebView, title and
 * progress bar by id and assigns them to the activity's fields. It also routes clicks on iv_back
 * to target.back().
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class HtmlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HtmlActivity target;

  private View viewBackButton;

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    // The base binding runs first, so the base class fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequired* calls throw if the id is missing or has the wrong view type, so
    // the layout must contain all four ids.
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }
}
