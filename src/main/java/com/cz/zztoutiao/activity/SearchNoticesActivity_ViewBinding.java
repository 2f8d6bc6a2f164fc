/*
 * Wires SearchNoticesActivity's header image and texts, three step containers, photo and delete
 * images for step1, step1_2, step1_3 and step3, a confirm button, a winners section, a photo list
 * and a total. Twelve clickable views all call the same onViewClicked(View), which can tell them
 * apart only by the view it receives. Each clickable view is kept in its own binding field, so
 * unbind can detach every listener after it has cleared the activity's 24 fields.
 */
package com.cz.zztoutiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cz.zztoutiao.R;

/**
 * Binds SearchNoticesActivity's views and its click handler. Only the runtime class's binding is
 * looked up, and TakePhotoActivity and BaseActivity bind nothing themselves.
 */
public class SearchNoticesActivity_ViewBinding implements Unbinder {
  private SearchNoticesActivity target;

  /**
   * There is one field per clickable id; tv_rule and tv_link have no field in the activity, so
   * these fields are their only references.
   */
  private View viewTvAppDownload;

  private View viewIvStep1Photo;

  private View viewIvStep1Delete;

  private View viewIvStep12Photo;

  private View viewIvStep12Delete;

  private View viewIvStep3Photo;

  private View viewIvStep3Delete;

  private View viewTvConfirm;

  private View viewIvStep13Photo;

  private View viewIvStep13Delete;

  private View viewTvRule;

  private View viewTvLink;

  @UiThread
  public SearchNoticesActivity_ViewBinding(SearchNoticesActivity target) {
    // The one-argument form searches the whole window, so it works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNoticesActivity_ViewBinding(final SearchNoticesActivity target, View source) {
    this.target = target;

    // One local variable is reused: each clickable view is found, cast into its activity field
    // where one exists, and stored in its own binding field before the next lookup overwrites it.
    View view;
    // Display-only views get just a typed lookup, which throws if the id is missing or the view
    // has a different class.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvSub2 = Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'tvSub2'", TextView.class);
    target.tvSub3 = Utils.findRequiredViewAsType(source, R.id.tv_sub3, "field 'tvSub3'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The description names both the field and the method, so an error for a missing
    // tv_app_download reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_app_download, "field 'tvAppDownload' and method 'onViewClicked'");
    target.tvAppDownload = Utils.castView(view, R.id.tv_app_download, "field 'tvAppDownload'", TextView.class);
    viewTvAppDownload = view;
    // Every listener passes the tapped view p0, so the shared handler can tell the twelve sources
    // apart only by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step1_photo, "field 'ivStep1Photo' and method 'onViewClicked'");
    target.ivStep1Photo = Utils.castView(view, R.id.iv_step1_photo, "field 'ivStep1Photo'", ImageView.class);
    viewIvStep1Photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step1_delete, "field 'ivStep1Delete' and method 'onViewClicked'");
    target.ivStep1Delete = Utils.castView(view, R.id.iv_step1_delete, "field 'ivStep1Delete'", ImageView.class);
    viewIvStep1Delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ConstraintLayout containers get no listener here; only the images and text views wired with
    // listeners in this binding receive taps.
    target.layoutStep1 = Utils.findRequiredViewAsType(source, R.id.layout_step1, "field 'layoutStep1'", ConstraintLayout.class);
    // The id iv_step1_2_photo maps to the field mIvStep12Photo, and the delete view is named the
    // same way, so field and id names differ in form; search by id, not by field name, when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.iv_step1_2_photo, "field 'mIvStep12Photo' and method 'onViewClicked'");
    target.mIvStep12Photo = Utils.castView(view, R.id.iv_step1_2_photo, "field 'mIvStep12Photo'", ImageView.class);
    viewIvStep12Photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step1_2_delete, "field 'mIvStep12Delete' and method 'onViewClicked'");
    target.mIvStep12Delete = Utils.castView(view, R.id.iv_step1_2_delete, "field 'mIvStep12Delete'", ImageView.class);
    viewIvStep12Delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_step2 is a separate id from the step1_2 and step1_3 image ids, and nothing in this
    // binding relates them.
    target.layoutStep2 = Utils.findRequiredViewAsType(source, R.id.layout_step2, "field 'layoutStep2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_step3_photo, "field 'ivStep3Photo' and method 'onViewClicked'");
    target.ivStep3Photo = Utils.castView(view, R.id.iv_step3_photo, "field 'ivStep3Photo'", ImageView.class);
    viewIvStep3Photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step3_delete, "field 'ivStep3Delete' and method 'onViewClicked'");
    target.ivStep3Delete = Utils.castView(view, R.id.iv_step3_delete, "field 'ivStep3Delete'", ImageView.class);
    viewIvStep3Delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStep3 = Utils.findRequiredViewAsType(source, R.id.layout_step3, "field 'layoutStep3'", ConstraintLayout.class);
    // tv_confirm is both a field and a click source, so unbind clears it in both groups.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_winning, rec_photo and tv_total are display-only. The RecyclerView is only assigned
    // here; any adapter has to be set elsewhere.
    target.layoutWinning = Utils.findRequiredViewAsType(source, R.id.layout_winning, "field 'layoutWinning'", LinearLayout.class);
    target.recPhoto = Utils.findRequiredViewAsType(source, R.id.rec_photo, "field 'recPhoto'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // iv_step1_3_photo and its delete view share the step1 prefix but are bound after the winners
    // section. Binding order changes nothing except which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.iv_step1_3_photo, "field 'mIvStep13Photo' and method 'onViewClicked'");
    target.mIvStep13Photo = Utils.castView(view, R.id.iv_step1_3_photo, "field 'mIvStep13Photo'", ImageView.class);
    viewIvStep13Photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_step1_3_delete, "field 'mIvStep13Delete' and method 'onViewClicked'");
    target.mIvStep13Delete = Utils.castView(view, R.id.iv_step1_3_delete, "field 'mIvStep13Delete'", ImageView.class);
    viewIvStep13Delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three FrameLayouts fl_step1_photo, fl_step1_2_photo and fl_step1_3_photo match the three
    // step1 photo images by id, and none of them gets a listener.
    target.mFlStep1Photo = Utils.findRequiredViewAsType(source, R.id.fl_step1_photo, "field 'mFlStep1Photo'", FrameLayout.class);
    target.mFlStep12Photo = Utils.findRequiredViewAsType(source, R.id.fl_step1_2_photo, "field 'mFlStep12Photo'", FrameLayout.class);
    target.mFlStep13Photo = Utils.findRequiredViewAsType(source, R.id.fl_step1_3_photo, "field 'mFlStep13Photo'", FrameLayout.class);
    // tv_rule and tv_link are click-only: the activity has no field for them, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onViewClicked'");
    viewTvLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoticesActivity target = this.target;
    // A second unbind throws here, before any of the 24 field assignments or the 12 listener
    // removals run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first while the binding still holds the clickable views in its own
    // fields, so the listeners can be detached afterwards.
    target.ivImage = null;
    target.tvSub = null;
    target.tvSub2 = null;
    target.tvSub3 = null;
    target.tvDesc = null;
    target.tvAppDownload = null;
    target.ivStep1Photo = null;
    target.ivStep1Delete = null;
    target.layoutStep1 = null;
    target.mIvStep12Photo = null;
    target.mIvStep12Delete = null;
    target.layoutStep2 = null;
    target.ivStep3Photo = null;
    target.ivStep3Delete = null;
    target.layoutStep3 = null;
    target.tvConfirm = null;
    target.layoutWinning = null;
    target.recPhoto = null;
    target.tvTotal = null;
    target.mIvStep13Photo = null;
    target.mIvStep13Delete = null;
    target.mFlStep1Photo = null;
    target.mFlStep12Photo = null;
    target.mFlStep13Photo = null;

    // Detaching every listener releases the anonymous listeners, each of which holds the activity
    // through the captured target.
    viewTvAppDownload.setOnClickListener(null);
    viewTvAppDownload = null;
    viewIvStep1Photo.setOnClickListener(null);
    viewIvStep1Photo = null;
    viewIvStep1Delete.setOnClickListener(null);
    viewIvStep1Delete = null;
    viewIvStep12Photo.setOnClickListener(null);
    viewIvStep12Photo = null;
    viewIvStep12Delete.setOnClickListener(null);
    viewIvStep12Delete = null;
    viewIvStep3Photo.setOnClickListener(null);
    viewIvStep3Photo = null;
    viewIvStep3Delete.setOnClickListener(null);
    viewIvStep3Delete = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvStep13Photo.setOnClickListener(null);
    viewIvStep13Photo = null;
    viewIvStep13Delete.setOnClickListener(null);
    viewIvStep13Delete = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvLink.setOnClickListener(null);
    viewTvLink = null;
  }
}
