/*
 * Binds the main screen's views: after the base binding runs, the constructor finds the tab
 * RadioGroup and the content ViewPager2 in the source view and stores them in the target
 * activity's fields.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

public class NewMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewMainActivity target;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, so the layout
    // must hold both ids with these types.
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager2.class);
  }
}
