/*
 * Finds the fragment's list and its SmartRefreshLayout by id in the given root view and stores
 * them in the fragment's fields; unbind clears them again. There is no one-argument constructor,
 * so the caller must pass the inflated fragment view.
 */
package com.cz.zztoutiao.activity.fragment.make;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyNewsFragment_ViewBinding implements Unbinder {
  private MoneyNewsFragment target;

  @UiThread
  public MoneyNewsFragment_ViewBinding(MoneyNewsFragment target, View source) {
    this.target = target;

    target.recLv = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recLv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyNewsFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recLv = null;
    target.refreshLayout = null;
  }
}
