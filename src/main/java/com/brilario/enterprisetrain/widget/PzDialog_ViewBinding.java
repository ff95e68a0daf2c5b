/*
 * Assigns PzDialog's three option fields from its inflated layout, and unbind sets them back to
 * null.
 */
package com.brilario.enterprisetrain.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class PzDialog_ViewBinding implements Unbinder {
  public PzDialog target;

  public PzDialog_ViewBinding(PzDialog target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PzDialog_ViewBinding(PzDialog target, View source) {
    this.target = target;

    target.pz = Utils.findRequiredViewAsType(source, R.id.pz, "field 'pz'", TextView.class);
    target.hq = Utils.findRequiredViewAsType(source, R.id.hq, "field 'hq'", TextView.class);
    target.qx = Utils.findRequiredViewAsType(source, R.id.qx, "field 'qx'", TextView.class);
  }

  @Override
  public void unbind() {
    PzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the null check.
    this.target = null;

    target.pz = null;
    target.hq = null;
    target.qx = null;
  }
}
