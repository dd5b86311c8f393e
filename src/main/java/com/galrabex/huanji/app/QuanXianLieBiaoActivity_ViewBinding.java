package com.galrabex.huanji.app;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

/**
 * All six permission rows are bound to one handler; each tap is wrapped in a debouncing listener
 * so rapid repeat taps are suppressed.
 */
public class QuanXianLieBiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuanXianLieBiaoActivity target;

  private View view7f0800ce;

  private View view7f0800e5;

  private View view7f0800e2;

  private View view7f0800de;

  private View view7f0800e3;

  private View view7f0800dc;

  @UiThread
  public QuanXianLieBiaoActivity_ViewBinding(QuanXianLieBiaoActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Every row calls target.oppenPermission() with no argument, so the handler cannot tell which
    // row was tapped; per-row behaviour needs a different method.
    view = Utils.findRequiredView(source, R.id.fl_duxie, "method 'oppenPermission'");
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_yingyong, "method 'oppenPermission'");
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_weizhi, "method 'oppenPermission'");
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tongxunlu, "method 'oppenPermission'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xiangji, "method 'oppenPermission'");
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shebei, "method 'oppenPermission'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oppenPermission();
      }
    });
  }
}
