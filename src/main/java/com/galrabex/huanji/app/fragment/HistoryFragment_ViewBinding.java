/*
 * Binds HistoryFragment to its inflated layout. The constructor looks up the banner container and
 * the two tap targets and routes their taps to newPhone and oldPhone. unbind detaches all of them
 * again.
 */
package com.galrabex.huanji.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View llNew;

  private View llOld;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    View view;
    // findRequiredView throws when the layout lacks the id, so a layout that drops ll_new fails at
    // bind time instead of on a later tap.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'newPhone'");
    llNew = view;
    // A debouncing listener ignores a tap that follows another too closely, which keeps a double
    // tap from launching the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_old, "method 'oldPhone'");
    llOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oldPhone();
      } 
    });
  }

  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws. Clearing the listeners stops the views from holding a reference to
    // the fragment after its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;

    llNew.setOnClickListener(null);
    llNew = null;
    llOld.setOnClickListener(null);
    llOld = null;
  }
}
