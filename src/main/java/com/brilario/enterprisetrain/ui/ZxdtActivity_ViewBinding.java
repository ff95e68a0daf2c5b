/*
 * Binds ZxdtActivity's views from a root view: rv and smart come from the include_rv and
 * include_smart ids. The back view gets a debounced click listener that calls onViewClicked.
 * unbind reverses this and clears the target, so a second call throws.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZxdtActivity_ViewBinding implements Unbinder {
  public ZxdtActivity target;

  public View backView;

  public ZxdtActivity_ViewBinding(ZxdtActivity target) {
    // Uses the window's decor view as the root, so the views are searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZxdtActivity_ViewBinding(final ZxdtActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.include_rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZxdtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.rv = null;
    target.smart = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
