/*
 * Looks up DatiResultActivity's views by id and stores them in its public fields, failing if a
 * required view is missing or has the wrong type. Its back, fh and zlyz views each get a
 * debouncing listener that forwards to onViewClicked, and those views are kept so unbind can
 * detach the listeners. unbind nulls every field it set and can run only once.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brilario.enterprisetrain.R;

import butterknife.internal.Utils;

public class DatiResultActivity_ViewBinding implements Unbinder {
  public DatiResultActivity target;

  public View backView;

  public View fhView;

  public View zlyzView;

  public DatiResultActivity_ViewBinding(DatiResultActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DatiResultActivity_ViewBinding(final DatiResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // findRequiredViewAsType performs the lookup and the cast in one step for views that need no
    // click handling.
    target.ddtm = Utils.findRequiredViewAsType(source, R.id.mzdt_result_ddtm, "field 'ddtm'", TextView.class);
    target.hdjf = Utils.findRequiredViewAsType(source, R.id.mzdt_result_hdjf, "field 'hdjf'", TextView.class);
    target.cts = Utils.findRequiredViewAsType(source, R.id.mzdt_result_cts, "field 'cts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mzdt_result_fh, "field 'mzdtResultFh' and method 'onViewClicked'");
    target.mzdtResultFh = Utils.castView(view, R.id.mzdt_result_fh, "field 'mzdtResultFh'", TextView.class);
    fhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.mzdt_result_zlyz, "field 'mzdtResultZlyz' and method 'onViewClicked'");
    target.mzdtResultZlyz = Utils.castView(view, R.id.mzdt_result_zlyz, "field 'mzdtResultZlyz'", TextView.class);
    zlyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.mzdt_linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DatiResultActivity target = this.target;
    // A second unbind hits this guard, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ddtm = null;
    target.hdjf = null;
    target.cts = null;
    target.mzdtResultFh = null;
    target.mzdtResultZlyz = null;
    target.linear = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, and the
    // stored views are cleared with them.
    backView.setOnClickListener(null);
    backView = null;
    fhView.setOnClickListener(null);
    fhView = null;
    zlyzView.setOnClickListener(null);
    zlyzView = null;
  }
}
