/*
 * Fills the dialog's public view fields from its inflated layout, and unbind clears them again.
 */
package com.brilario.enterprisetrain.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class GengxinDialog_ViewBinding implements Unbinder {
  public GengxinDialog target;

  public GengxinDialog_ViewBinding(GengxinDialog target) {
    // Searches the window's decor view, so it only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public GengxinDialog_ViewBinding(GengxinDialog target, View source) {
    this.target = target;

    // The findRequiredViewAsType calls throw if an id is missing or its view has a different type.
    target.content = Utils.findRequiredViewAsType(source, R.id.dialog_gx_content, "field 'content'", TextView.class);
    target.ljgx = Utils.findRequiredViewAsType(source, R.id.dialog_gx_ljgx, "field 'ljgx'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.dialog_gx_cancle, "field 'cancle'", ImageView.class);
  }

  @Override
  public void unbind() {
    GengxinDialog target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ljgx = null;
    target.cancle = null;
  }
}
