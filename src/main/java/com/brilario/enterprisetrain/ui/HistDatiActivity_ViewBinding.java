/*
 * Binds HistDatiActivity's back arrow, title, list and refresh layout by id into its public
 * fields. The back arrow forwards debounced clicks to onViewClicked. unbind clears the fields and
 * the listener and may be called only once.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class HistDatiActivity_ViewBinding implements Unbinder {
  public HistDatiActivity target;

  public View backReturnView;

  public HistDatiActivity_ViewBinding(HistDatiActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistDatiActivity_ViewBinding(final HistDatiActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    backReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The click view is not passed on because onViewClicked takes no arguments and just
        // finishes the activity.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rv and smart come from the include_rv and include_smart ids of the shared layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.include_rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.include_smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistDatiActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.rv = null;
    target.smart = null;

    // Removing the listener drops its reference to the activity.
    backReturnView.setOnClickListener(null);
    backReturnView = null;
  }
}
