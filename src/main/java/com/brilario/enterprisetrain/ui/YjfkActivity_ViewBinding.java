/*
 * Binds YjfkActivity's title, input field, submit button and back button by id from a root view.
 * The back and submit views both send clicks to onViewClicked with the clicked view, and that
 * method tells them apart by id. unbind clears the fields and both listeners, and it throws if
 * called twice.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class YjfkActivity_ViewBinding implements Unbinder {
  public YjfkActivity target;

  public View backReturnView;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  public View sureView;

  public YjfkActivity_ViewBinding(YjfkActivity target) {
    // Uses the window decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public YjfkActivity_ViewBinding(final YjfkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    backReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.yjfk_content, "field 'content'", EditText.class);
    // The field is named sure, but it is found through yjfk_tj, the id that onViewClicked checks
    // for submission.
    view = Utils.findRequiredView(source, R.id.yjfk_tj, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.yjfk_tj, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YjfkActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.content = null;
    target.sure = null;

    backReturnView.setOnClickListener(null);
    backReturnView = null;
    // Detaching each listener drops that listener's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
