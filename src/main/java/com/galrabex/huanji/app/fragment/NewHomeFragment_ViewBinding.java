/*
 * Binds NewHomeFragment to its layout: it finds the banner container, routes taps on ll_new and
 * ll_old to newPhone and oldPhone, and unbind undoes all of it.
 */
package com.galrabex.huanji.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  private View llNew;

  private View llOld;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    View view;
    // findRequiredView throws for a missing id, so a layout without ll_new or ll_old fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'newPhone'");
    llNew = view;
    // The debounce drops a second quick tap, so one double tap does not open MainActivity1 twice.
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
    NewHomeFragment target = this.target;
    // Calling unbind twice throws. Clearing both listeners lets the fragment be collected once its
    // view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;

    llNew.setOnClickListener(null);
    llNew = null;
    llOld.setOnClickListener(null);
    llOld = null;
  }
}
