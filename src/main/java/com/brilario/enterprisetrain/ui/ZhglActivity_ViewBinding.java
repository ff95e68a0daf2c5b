/*
 * Binds ZhglActivity's views by id from a root and sends clicks on the back button, avatar,
 * change-password row and logout to onViewClicked, using one listener instance for all four.
 * unbind nulls every bound field, detaches the four listeners and refuses a second call.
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
import com.brilario.enterprisetrain.widget.CircleImageView;

public class ZhglActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  public ZhglActivity target;

  public View backReturnView;

  /**
   * The avatar view, kept so unbind can detach its listener.
   */
  public View imageView;

  public View xgmmView;

  public View exitView;

  public ZhglActivity_ViewBinding(ZhglActivity target) {
    // The root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhglActivity_ViewBinding(final ZhglActivity target, View source) {
    this.target = target;

    View view;
    // One shared listener is enough because onViewClicked switches on the clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    backReturnView = view;
    view.setOnClickListener(listener);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhgl_image, "field 'image' and method 'onViewClicked'");
    // castView fails with this description text if the view is not a CircleImageView.
    target.image = Utils.castView(view, R.id.zhgl_image, "field 'image'", CircleImageView.class);
    imageView = view;
    view.setOnClickListener(listener);
    target.name = Utils.findRequiredViewAsType(source, R.id.zhgl_name, "field 'name'", TextView.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zhgl_zh, "field 'zh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhgl_xgmm, "field 'xgmm' and method 'onViewClicked'");
    target.xgmm = Utils.castView(view, R.id.zhgl_xgmm, "field 'xgmm'", LinearLayout.class);
    xgmmView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.zhgl_exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.zhgl_exit, "field 'exit'", TextView.class);
    exitView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    ZhglActivity target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.image = null;
    target.name = null;
    target.zh = null;
    target.xgmm = null;
    target.exit = null;

    // Each of the four clickable views drops the shared listener, after which no view reaches the
    // activity through it.
    backReturnView.setOnClickListener(null);
    backReturnView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    xgmmView.setOnClickListener(null);
    xgmmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
