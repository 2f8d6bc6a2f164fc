/*
 * Attaches GuideActivity's click handler to tv_start. No view fields are assigned, so the binding
 * holds only the clickable view and its target.
 */
package com.cz.zztoutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewTvStart;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before the already-cleared viewTvStart would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
