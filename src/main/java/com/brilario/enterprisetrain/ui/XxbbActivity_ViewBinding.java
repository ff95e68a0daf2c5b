/*
 * ButterKnife-style binding for XxbbActivity. The constructor looks up each required view in a
 * source view, casts it and stores it in the activity's fields, and wires back_return clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * the click listener, and it can be called only once.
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
import com.brilario.enterprisetrain.widget.CircleImageView;

public class XxbbActivity_ViewBinding implements Unbinder {
  public XxbbActivity target;

  public View backReturnView;

  public XxbbActivity_ViewBinding(XxbbActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public XxbbActivity_ViewBinding(final XxbbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.back_return, "field 'backReturn' and method 'onViewClicked'");
    target.backReturn = Utils.castView(view, R.id.back_return, "field 'backReturn'", ImageView.class);
    // Kept so unbind can remove the click listener from this same view.
    backReturnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been reset,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.imageTx = Utils.findRequiredViewAsType(source, R.id.image_tx, "field 'imageTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.textFs = Utils.findRequiredViewAsType(source, R.id.text_fs, "field 'textFs'", TextView.class);
    target.textXh = Utils.findRequiredViewAsType(source, R.id.text_xh, "field 'textXh'", TextView.class);
    target.xtpm = Utils.findRequiredViewAsType(source, R.id.xtpm, "field 'xtpm'", TextView.class);
    target.bzpm = Utils.findRequiredViewAsType(source, R.id.bzpm, "field 'bzpm'", TextView.class);
    target.rs = Utils.findRequiredViewAsType(source, R.id.rs, "field 'rs'", TextView.class);
  }

  @Override
  public void unbind() {
    XxbbActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backReturn = null;
    target.title = null;
    target.rv = null;
    target.imageTx = null;
    target.name = null;
    target.textFs = null;
    target.textXh = null;
    target.xtpm = null;
    target.bzpm = null;
    target.rs = null;

    backReturnView.setOnClickListener(null);
    backReturnView = null;
  }
}
