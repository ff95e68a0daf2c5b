/*
 * Binds XxlbActivity's title, list, refresh layout and back button by id from the given root. It
 * routes the back button's clicks to the no-argument onViewClicked, and unbind clears these fields
 * and that listener once.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XxlbActivity_ViewBinding implements Unbinder {
  public XxlbActivity target;

  public View backReturnView;

  public XxlbActivity_ViewBinding(XxlbActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XxlbActivity_ViewBinding(final XxlbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    backReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the parameterless overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XxlbActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.rv = null;
    target.smart = null;

    // Only the back button has a listener to detach. The list and refresh layout are plain field
    // references.
    backReturnView.setOnClickListener(null);
    backReturnView = null;
  }
}
