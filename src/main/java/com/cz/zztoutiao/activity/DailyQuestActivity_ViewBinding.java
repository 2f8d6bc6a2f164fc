/*
 * Finds DailyQuestActivity's top image, banner and three expandable task sections in its layout
 * and assigns them to the activity's fields; unbind sets them back to null. No click handlers are
 * registered, so the only reference the binding holds is its target.
 */
package com.cz.zztoutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;
import com.youth.banner.Banner;

import iammert.com.expandablelib.ExpandableLayout;

public class DailyQuestActivity_ViewBinding implements Unbinder {
  private DailyQuestActivity target;

  @UiThread
  public DailyQuestActivity_ViewBinding(DailyQuestActivity target) {
    // The window's decor view is the search root, so this constructor must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyQuestActivity_ViewBinding(DailyQuestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the listed class, so all five
    // ids must exist in the activity's layout with these types.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.elNewTask = Utils.findRequiredViewAsType(source, R.id.el_new_task, "field 'elNewTask'", ExpandableLayout.class);
    target.elLimitTask = Utils.findRequiredViewAsType(source, R.id.el_limit_task, "field 'elLimitTask'", ExpandableLayout.class);
    target.elEverydayTask = Utils.findRequiredViewAsType(source, R.id.el_everyday_task, "field 'elEverydayTask'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyQuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.banner = null;
    target.elNewTask = null;
    target.elLimitTask = null;
    target.elEverydayTask = null;
  }
}
