/*
 * Binds HomeFragment to its layout. The constructor fetches the banner container and sends taps on
 * ll_new and ll_old to newPhone and oldPhone. unbind drops the container reference and the
 * listeners.
 */
package com.galrabex.huanji.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View llNew;

  private View llOld;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    View view;
    // A missing ll_new id throws while binding, so a mismatch with the layout is caught as soon as
    // the view is bound.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'newPhone'");
    llNew = view;
    // The debouncing listener drops a tap that comes right after another, so one double tap does
    // not open two scanners.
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
    HomeFragment target = this.target;
    // unbind may run only once; a second call throws. Removing the listeners releases the views'
    // hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;

    llNew.setOnClickListener(null);
    llNew = null;
    llOld.setOnClickListener(null);
    llOld = null;
  }
}
