/*
 * Binds MeFragment to its layout. The constructor assigns three view fields and attaches a
 * debouncing click listener to nine views, each of which calls one handler on the fragment. Every
 * view that gets a listener is also kept in a field, so unbind can detach the listeners and
 * release both the fragment's fields and its own.
 */
package com.galrabex.huanji.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Kept separately from target.tv_beian because unbind nulls the fragment's field but still needs
   * this view to remove its listener.
   */
  private View tvBeianView;

  private View flQuestion;

  private View flVersion;

  private View flPermission;

  private View flXieyi;

  private View flSecret;

  private View flQuanxian;

  private View flSdk;

  private View flUserinfo;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // express_container is assigned to the fragment even though no handler is attached to it;
    // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    // tv_beian is both a bound field and a tap target, so it is found once and then checked as a
    // TextView. castView throws when the view is some other type.
    view = Utils.findRequiredView(source, R.id.tv_beian, "field 'tv_beian' and method 'beian'");
    target.tv_beian = Utils.castView(view, R.id.tv_beian, "field 'tv_beian'", TextView.class);
    tvBeianView = view;
    // Taps that follow each other too closely are dropped, so quick double taps do not open two
    // pages or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beian();
      }
    });
    // From here on each row is looked up by id, stored for unbind, and wired to the handler of the
    // same role. A layout missing any of these ids makes binding throw.
    view = Utils.findRequiredView(source, R.id.fl_question, "method 'question'");
    flQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.question();
      }
    });
    // The version row opens the version dialog; it is separate from tv_version, which initData
    // fills.
    view = Utils.findRequiredView(source, R.id.fl_version, "method 'version'");
    flVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.version();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_permission, "method 'permission'");
    flPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.permission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi, "method 'xieyi'");
    flXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_secret, "method 'secret'");
    flSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.secret();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_quanxian, "method 'quanxian'");
    flQuanxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quanxian();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sdk, "method 'sdk'");
    flSdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sdk();
      }
    });
    // userInfo is the last of the nine listeners; unbind clears the same nine.
    view = Utils.findRequiredView(source, R.id.fl_userinfo, "method 'userInfo'");
    flUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userInfo();
      } 
    });
  }

  /**
   * unbind throws on a second call. It nulls the three fragment fields first, then clears each
   * listener so no view keeps the fragment reachable.
   */
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;
    target.tv_version = null;
    target.tv_beian = null;

    tvBeianView.setOnClickListener(null);
    tvBeianView = null;
    flQuestion.setOnClickListener(null);
    flQuestion = null;
    flVersion.setOnClickListener(null);
    flVersion = null;
    flPermission.setOnClickListener(null);
    flPermission = null;
    flXieyi.setOnClickListener(null);
    flXieyi = null;
    flSecret.setOnClickListener(null);
    flSecret = null;
    flQuanxian.setOnClickListener(null);
    flQuanxian = null;
    flSdk.setOnClickListener(null);
    flSdk = null;
    flUserinfo.setOnClickListener(null);
    flUserinfo = null;
  }
}
