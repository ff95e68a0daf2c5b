/*
 * Binds WzxqActivity's views by id onto its public fields and sends taps on the back view to
 * onViewClicked. unbind clears those fields and removes that listener.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class WzxqActivity_ViewBinding implements Unbinder {
  public WzxqActivity target;

  public View view7f080050;

  public WzxqActivity_ViewBinding(WzxqActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WzxqActivity_ViewBinding(final WzxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener.
    view7f080050 = view;
    // Debounced, so a burst of taps does not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gkl = Utils.findRequiredViewAsType(source, R.id.gkl, "field 'gkl'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WzxqActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.gkl = null;
    target.date = null;
    target.webview = null;
    target.empty = null;
    target.have = null;

    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
