/*
 * Binds the shared picker views to a XuanzeBaseActivity. It stores rv_list, tv_sub, ll_null and
 * tv_all_select on the activity and routes clicks on tv_sub to sub and clicks on tv_all_select to
 * allSelect.
 */
package com.galrabex.huanji.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.huanji.R;
import com.galrabex.huanji.app.base.BaseActivity_ViewBinding;

/**
 * Binding of the pickers built on XuanzeBaseActivity (ButterKnife takes it for each subclass, as
 * none has a binding of its own). tv_sub and tv_all_select are both stored fields and click targets.
 */
public class XuanzeBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XuanzeBaseActivity target;

  /**
   * subView and allSelectView keep the views that carry the click listeners set below.
   */
  private View subView;

  private View allSelectView;

  @UiThread
  public XuanzeBaseActivity_ViewBinding(final XuanzeBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The view is found once as a plain View because the same view is both cast into the field and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'sub'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    subView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a fast double tap reaches sub only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sub();
      }
    });
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'allSelect'");
    target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam checks that the clicked view is a TextView before passing it to allSelect,
        // which reads its label.
        target.allSelect(Utils.castParam(clickedView, "doClick", 0, "allSelect", 0, TextView.class));
      }
    });
  }
}
