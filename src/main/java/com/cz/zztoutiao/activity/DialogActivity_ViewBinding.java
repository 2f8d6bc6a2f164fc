/*
 * Binds DialogActivity's message and button views. The button is looked up once and serves both as
 * the tvConfirm field and as the source of the click that calls onViewClicked. unbind clears both
 * fields and detaches the listener; a second call throws.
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

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View viewTvConfirm;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // castView throws if the view with id tv_confirm is not a TextView.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    DialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvConfirm = null;

    // The listener is detached through the binding's own reference, because target.tvConfirm has
    // just been set to null.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
