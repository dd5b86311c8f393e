/*
 * Wires the permission list screen. After the base class binds its views, the constructor finds
 * six required row views in the source layout and keeps each in its own field. It gives every row
 * a debouncing click listener that calls the target's openPermission. Binding runs on the UI
 * thread, and a missing id stops it with an error.
 */
package com.galrabex.huanji.app;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class QuanXianLieBiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuanXianLieBiaoActivity target;

  /**
   * These six fields keep a reference to each bound row after the constructor returns.
   */
  private View duxieView;

  private View yingyongView;

  private View weizhiView;

  private View tongxunluView;

  private View xiangjiView;

  private View shebeiView;

  @UiThread
  public QuanXianLieBiaoActivity_ViewBinding(QuanXianLieBiaoActivity target, View source) {
    super(target, source);
    // The target is kept in a field so the row listeners and the binding refer to the same
    // activity.
    this.target = target;

    View view;
    // Every row calls target.openPermission() with no argument, so the handler cannot tell which
    // row was tapped; per-row behaviour needs a different method.
    view = Utils.findRequiredView(source, R.id.fl_duxie, "method 'openPermission'");
    duxieView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // quick tap on this or any other row within the same frame is dropped and openPermission runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_yingyong, "method 'openPermission'");
    yingyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_weizhi, "method 'openPermission'");
    weizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tongxunlu, "method 'openPermission'");
    tongxunluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xiangji, "method 'openPermission'");
    xiangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shebei, "method 'openPermission'");
    shebeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPermission();
      }
    });
  }
}
