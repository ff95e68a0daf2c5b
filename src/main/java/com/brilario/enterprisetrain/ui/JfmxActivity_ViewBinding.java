/*
 * Connects a JfmxActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's fields, and routes clicks on the back button and the date header to
 * onViewClicked; unbind reverses all of this. The two clickable views are kept in fields so unbind
 * can remove their listeners.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JfmxActivity_ViewBinding implements Unbinder {
  public JfmxActivity target;

  public View view7f080051;

  public View view7f0800e2;

  @UiThread
  public JfmxActivity_ViewBinding(JfmxActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfmxActivity_ViewBinding(final JfmxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description if the id is missing
    // from the layout, so the layout and the activity's fields must match.
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jfmxJf = Utils.findRequiredViewAsType(source, R.id.jfmx_jf, "field 'jfmxJf'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.item_jfmx_title_data, "field 'data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jfmx_title_linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.jfmx_title_linear, "field 'linear'", LinearLayout.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    JfmxActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.jfmxJf = null;
    target.rv = null;
    target.data = null;
    target.linear = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}
