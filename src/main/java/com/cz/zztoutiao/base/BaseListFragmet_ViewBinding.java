/*
 * View binder for BaseListFragmet's four @BindView fields. It binds against a given view, which
 * BaseFragment supplies from initView during onCreateView. unbind sets each field back to null,
 * and BaseFragment calls it from onDestroyView.
 */
package com.cz.zztoutiao.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragmet_ViewBinding implements Unbinder {
  private BaseListFragmet target;

  @UiThread
  public BaseListFragmet_ViewBinding(BaseListFragmet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.recLv = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recLv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragmet target = this.target;
    // A second unbind throws, so BaseFragment's single unbind per created view must not be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected.
    this.target = null;

    target.recLv = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.tvDesc = null;
  }
}
