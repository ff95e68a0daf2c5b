/*
 * Binds XgmmActivity's views by id onto its fields and sends taps on both the back arrow and the
 * sure button to onViewClicked(View), which tells them apart by id. unbind clears the fields and
 * removes both listeners.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class XgmmActivity_ViewBinding implements Unbinder {
  public XgmmActivity target;

  public View view7f080051;

  public View view7f08017c;

  public XgmmActivity_ViewBinding(XgmmActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XgmmActivity_ViewBinding(final XgmmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because one handler serves two views.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The old-password field lmm is bound to the xgmm_ymm id. A missing id throws here, at bind
    // time, naming the field.
    target.lmm = Utils.findRequiredViewAsType(source, R.id.xgmm_ymm, "field 'lmm'", EditText.class);
    target.xgmmXmm = Utils.findRequiredViewAsType(source, R.id.xgmm_xmm, "field 'xgmmXmm'", EditText.class);
    target.xgmmQrmm = Utils.findRequiredViewAsType(source, R.id.xgmm_qrmm, "field 'xgmmQrmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XgmmActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.lmm = null;
    target.xgmmXmm = null;
    target.xgmmQrmm = null;
    target.sure = null;

    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
  }
}
