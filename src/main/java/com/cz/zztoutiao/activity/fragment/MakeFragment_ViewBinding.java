/*
 * Looks up MakeFragment's five bound views in its inflated layout and assigns them to its fields.
 * No listeners are attached, so unbind only nulls the fields, and it throws if the bindings were
 * already cleared.
 */
package com.cz.zztoutiao.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ada.common.widget.PagerSlidingTabStrip;
import com.cz.zztoutiao.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class MakeFragment_ViewBinding implements Unbinder {
  private MakeFragment target;

  @UiThread
  public MakeFragment_ViewBinding(MakeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field is named
    // in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mIvBaiwan = Utils.findRequiredViewAsType(source, R.id.iv_baiwan, "field 'mIvBaiwan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above.
    this.target = null;

    target.banner = null;
    target.tabs = null;
    target.pager = null;
    target.marqueeView = null;
    target.mIvBaiwan = null;
  }
}
