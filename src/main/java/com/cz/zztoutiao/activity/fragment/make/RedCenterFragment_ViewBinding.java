/*
 * Connects RedCenterFragment's view fields to the views inside a given root and routes taps on all
 * nine image slots to its onViewClicked. The constructor looks up each view by id, stores it in
 * the fragment, keeps its own reference to each clickable view and installs a listener on it.
 * unbind reverses this by nulling the fragment's fields and removing those listeners. A binding
 * can be unbound only once, and after that the fragment no longer receives slot clicks.
 */
package com.cz.zztoutiao.activity.fragment.make;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private RedCenterFragment target;

  /**
   * Each of the nine View fields holds one clickable slot, so unbind can still remove its listener
   * after the fragment's own fields have been nulled.
   */
  private View view2131230890;

  private View view2131230891;

  private View view2131230892;

  private View view2131230893;

  private View view2131230894;

  private View view2131230895;

  private View view2131230896;

  private View view2131230897;

  private View view2131230898;

  @UiThread
  public RedCenterFragment_ViewBinding(final RedCenterFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent from source or the view is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view serves both a field and the click method, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_red1, "field 'ivRed1' and method 'onViewClicked'");
    target.ivRed1 = Utils.castView(view, R.id.iv_red1, "field 'ivRed1'", ImageView.class);
    view2131230890 = view;
    // DebouncingOnClickListener drops a click that comes right after another accepted one, so a
    // quick double tap reaches onViewClicked only once. clickedView carries the id that
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Slots 2 to 9 repeat the same steps with their own ids: find the view, cast it, keep it and
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_red2, "field 'ivRed2' and method 'onViewClicked'");
    target.ivRed2 = Utils.castView(view, R.id.iv_red2, "field 'ivRed2'", ImageView.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red3, "field 'ivRed3' and method 'onViewClicked'");
    target.ivRed3 = Utils.castView(view, R.id.iv_red3, "field 'ivRed3'", ImageView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red4, "field 'ivRed4' and method 'onViewClicked'");
    target.ivRed4 = Utils.castView(view, R.id.iv_red4, "field 'ivRed4'", ImageView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red5, "field 'ivRed5' and method 'onViewClicked'");
    target.ivRed5 = Utils.castView(view, R.id.iv_red5, "field 'ivRed5'", ImageView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red6, "field 'ivRed6' and method 'onViewClicked'");
    target.ivRed6 = Utils.castView(view, R.id.iv_red6, "field 'ivRed6'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red7, "field 'ivRed7' and method 'onViewClicked'");
    target.ivRed7 = Utils.castView(view, R.id.iv_red7, "field 'ivRed7'", ImageView.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red8, "field 'ivRed8' and method 'onViewClicked'");
    target.ivRed8 = Utils.castView(view, R.id.iv_red8, "field 'ivRed8'", ImageView.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red9, "field 'ivRed9' and method 'onViewClicked'");
    target.ivRed9 = Utils.castView(view, R.id.iv_red9, "field 'ivRed9'", ImageView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    RedCenterFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment object
    // lives on.
    target.refreshLayout = null;
    target.ivRed1 = null;
    target.ivRed2 = null;
    target.ivRed3 = null;
    target.ivRed4 = null;
    target.ivRed5 = null;
    target.ivRed6 = null;
    target.ivRed7 = null;
    target.ivRed8 = null;
    target.ivRed9 = null;

    // Removing each listener stops taps on a view that is still attached from calling back into
    // the fragment.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
