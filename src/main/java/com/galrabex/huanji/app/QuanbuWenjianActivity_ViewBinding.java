/*
 * Wires QuanbuWenjianActivity's inflated layout to its fields and click handlers. The constructor
 * looks up each view by id inside source and stores eight text views, a progress bar and two frame
 * layouts in the activity. It then attaches debounced click listeners that forward to sub, doc,
 * mobile, pic, video, app and music. It has to run after the layout exists, because every lookup
 * is required and fails when an id is absent or the view has another type.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class QuanbuWenjianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuanbuWenjianActivity target;

  /**
   * Each of these fields keeps the view that was given a listener; the constructor sets it once
   * and does not read it again.
   */
  private View subView;

  private View docView;

  private View mobileView;

  private View picView;

  private View videoView;

  private View appView;

  private View musicView;

  @UiThread
  public QuanbuWenjianActivity_ViewBinding(final QuanbuWenjianActivity target, View source) {
    // The base binding runs first with the same target and source, before any lookup here.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field when the id is missing
    // or the view is not a TextView, so a layout change shows up while binding rather than as a
    // null field later.
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_doc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tv_doc'", TextView.class);
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_music = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tv_music'", TextView.class);
    target.tv_all_size = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tv_all_size'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    // tv_sub is both a field and a click target, so it is found once and then cast, and that same
    // View instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'sub'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    subView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls sub once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sub();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_doc, "field 'fl_doc' and method 'doc'");
    target.fl_doc = Utils.castView(view, R.id.fl_doc, "field 'fl_doc'", FrameLayout.class);
    docView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mobile, "field 'fl_mobile' and method 'mobile'");
    target.fl_mobile = Utils.castView(view, R.id.fl_mobile, "field 'fl_mobile'", FrameLayout.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mobile();
      }
    });
    // fl_pic, fl_video, fl_app and fl_music get no field in the activity; they are looked up only
    // to attach listeners, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.fl_pic, "method 'pic'");
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "method 'video'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_app, "method 'app'");
    appView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.app();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_music, "method 'music'");
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.music();
      }
    });
  }
}
