/*
 * Binds HomeFragment's three views from the inflated layout and routes taps on the packet icon to
 * onViewClicked. unbind clears them again and may be called only once.
 */
package com.cz.zztoutiao.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ada.common.widget.PagerSlidingTabStrip;
import com.cz.zztoutiao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivPackView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_pack, "field 'mIvPack' and method 'onViewClicked'");
    target.mIvPack = Utils.castView(view, R.id.iv_pack, "field 'mIvPack'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    ivPackView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable task runs on the
    // main thread. A quick double tap therefore sends fewer duplicate click requests.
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
    HomeFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.mIvPack = null;

    ivPackView.setOnClickListener(null);
    ivPackView = null;
  }
}
