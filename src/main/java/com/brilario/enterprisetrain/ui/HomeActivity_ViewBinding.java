/*
 * Binds HomeActivity's single image view by id from the given root, or from the window decor view
 * by default. unbind clears that field and throws if it is called a second time.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field releases the view from the activity once the bindings are dropped.
    target.image = null;
  }
}
