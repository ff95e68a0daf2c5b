/*
 * Binds XxDetailActivity's title, time, content and back views by id and sends taps on the back
 * view to onViewClicked. unbind reverses each step.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class XxDetailActivity_ViewBinding implements Unbinder {
  public XxDetailActivity target;

  public View view7f080050;

  public XxDetailActivity_ViewBinding(XxDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XxDetailActivity_ViewBinding(final XxDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws with the field's name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.xx_detail_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.xx_detail_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.xx_detail_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener.
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XxDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
    target.back = null;

    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
