/*
 * ButterKnife binding for WithdrawActivity: it fills the tvIntegral and recLv fields from the view
 * tree and routes tv_exchange clicks to onViewClicked. unbind() clears those fields and the
 * listener, and may run only once.
 */
package com.cz.zztoutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Holds the exchange button so unbind can remove its click listener.
   */
  private View view2131231128;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.recLv = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view2131231128 = view;
    // The debouncing listener drops rapid repeat taps, so the confirm screen is not opened twice.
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
    WithdrawActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.recLv = null;

    view2131231128.setOnClickListener(null);
    view2131231128 = null;
  }
}
