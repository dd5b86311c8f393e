/*
 * Connects LianJieActivity to its inflated layout. The constructor assigns the loading, error and
 * success panels, the progress bar, the ad container and the error hint to the activity's fields.
 * It then attaches debouncing click listeners that call send() on tv_send and replay() on
 * tv_replay.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class LianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LianJieActivity target;

  /**
   * Kept so that this binding holds on to the view it gave a listener.
   */
  private View sendView;

  private View replayView;

  @UiThread
  public LianJieActivity_ViewBinding(final LianJieActivity target, View source) {
    // The base binding runs first, so the base class fields are bound before the ones assigned
    // here.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must define all eight ids used here.
    target.fl_loadding = Utils.findRequiredViewAsType(source, R.id.fl_loadding, "field 'fl_loadding'", FrameLayout.class);
    target.fl_error = Utils.findRequiredViewAsType(source, R.id.fl_error, "field 'fl_error'", LinearLayout.class);
    target.fl_success = Utils.findRequiredViewAsType(source, R.id.fl_success, "field 'fl_success'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.tv_error_hint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'tv_error_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'send'");
    sendView = view;
    // The debouncing listener drops rapid repeat taps; the guard inside it is shared by all its
    // instances, not kept per button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    // The same local view variable is reused for the second button after its first value has been
    // stored in sendView.
    view = Utils.findRequiredView(source, R.id.tv_replay, "method 'replay'");
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replay();
      }
    });
  }
}
