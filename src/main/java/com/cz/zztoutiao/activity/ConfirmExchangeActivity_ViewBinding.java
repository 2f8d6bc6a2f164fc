/*
 * Binds ConfirmExchangeActivity's price and point text views and sends taps on tv_confirm to
 * onViewClicked. The activity holds no field for the confirm view, so the binding keeps it itself;
 * unbind needs it to detach the listener.
 */
package com.cz.zztoutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;

public class ConfirmExchangeActivity_ViewBinding implements Unbinder {
  private ConfirmExchangeActivity target;

  private View viewTvConfirm;

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(ConfirmExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmExchangeActivity_ViewBinding(final ConfirmExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession. This keeps
    // a fast double tap from sending two cash requests.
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
    ConfirmExchangeActivity target = this.target;
    // The guard makes unbind single-use: a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvIntegral = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
