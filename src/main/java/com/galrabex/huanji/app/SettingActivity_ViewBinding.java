/*
 * Binds SettingActivity to its inflated layout. The constructor stores the express_container frame
 * in mExpressContainer and attaches a debounced click listener to each of nine rows, and each
 * listener forwards to its handler, from question and version to sdk. Every lookup is required, so
 * a layout missing any of these ids fails while the activity is being bound rather than on the
 * first tap. The base binding runs first with the same target and source.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * These fields hold the clicked rows; each is set once in the constructor and not read again in
   * this class.
   */
  private View questionView;

  private View versionView;

  private View downloadView;

  private View permissionView;

  private View xieyiView;

  private View secretView;

  private View quanxianView;

  private View userinfoView;

  private View sdkView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Only express_container becomes a field. The rows are looked up solely for their listeners,
    // and the quoted text names the method in the error raised when an id is missing.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.fl_question, "method 'question'");
    questionView = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled, so one quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.question();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_version, "method 'version'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.version();
      }
    });
    // The description names downloadApp, the method actually called, while the stored field is
    // named downloadView.
    view = Utils.findRequiredView(source, R.id.fl_download, "method 'downloadApp'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.downloadApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_permission, "method 'permission'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.permission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi, "method 'xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_secret, "method 'secret'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.secret();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_quanxian, "method 'quanxian'");
    quanxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.quanxian();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_userinfo, "method 'userinfo'");
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.userinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sdk, "method 'sdk'");
    sdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sdk();
      }
    });
  }
}
