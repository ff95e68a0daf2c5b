/*
 * Connects the view tree of XxjfActivity to its public fields and click method. The constructor
 * looks up each view by id in the given root and stores it on the target, and it routes clicks on
 * the back button and the points-detail row to onViewClicked. unbind later clears those fields and
 * listeners, and it can run only once per instance.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class XxjfActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the binding as cleared.
   */
  public XxjfActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  public View backReturnView;

  public View jfmxView;

  public XxjfActivity_ViewBinding(XxjfActivity target) {
    // With no root given, the search uses the activity's window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XxjfActivity_ViewBinding(final XxjfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is absent, so a layout missing
    // the view breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    backReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // last accepted one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zjf = Utils.findRequiredViewAsType(source, R.id.xxjf_zjf, "field 'zjf'", TextView.class);
    target.dljf = Utils.findRequiredViewAsType(source, R.id.xxjf_dljf, "field 'dljf'", TextView.class);
    target.ydjf = Utils.findRequiredViewAsType(source, R.id.xxjf_ydjf, "field 'ydjf'", TextView.class);
    target.scjf = Utils.findRequiredViewAsType(source, R.id.xxjf_scjf, "field 'scjf'", TextView.class);
    target.dtjf = Utils.findRequiredViewAsType(source, R.id.xxjf_dtjf, "field 'dtjf'", TextView.class);
    target.bzjf = Utils.findRequiredViewAsType(source, R.id.xxjf_bzjf, "field 'bzjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xxjf_jfmx, "field 'jfmx' and method 'onViewClicked'");
    target.jfmx = Utils.castView(view, R.id.xxjf_jfmx, "field 'jfmx'", LinearLayout.class);
    jfmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XxjfActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.zjf = null;
    target.dljf = null;
    target.ydjf = null;
    target.scjf = null;
    target.dtjf = null;
    target.bzjf = null;
    target.jfmx = null;

    // The listeners are detached before the view references are dropped, because each anonymous
    // listener holds the target activity.
    backReturnView.setOnClickListener(null);
    backReturnView = null;
    jfmxView.setOnClickListener(null);
    jfmxView = null;
  }
}
