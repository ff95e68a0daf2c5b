/*
 * Wires Mzdt_xzActivity to its layout. The constructor looks up each view by id and casts it into
 * the activity's public fields. It gives the seven tappable views (back, next, four options,
 * confirm) a debouncing listener that forwards to onViewClicked. unbind later nulls those fields
 * and detaches the listeners, and may run only once. Binding must happen after the layout is set,
 * since every lookup is required.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class Mzdt_xzActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind.
   */
  public Mzdt_xzActivity target;

  /**
   * Kept apart from the typed fields so unbind can remove their click listeners.
   */
  public View backView;
  public View nextTimuView;
  public View checkbox1View;
  public View checkbox2View;
  public View checkbox3View;
  public View checkbox4View;
  public View sureView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public Mzdt_xzActivity_ViewBinding(Mzdt_xzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops with an exception at the first missing or mistyped view, leaving the fields
   * bound before it set.
   */
  public Mzdt_xzActivity_ViewBinding(final Mzdt_xzActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field if the id is absent from
    // source; castView throws if the view is not of the expected class.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id, so rapid
    // repeated taps on one view are debounced before reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_timu, "field 'nextTimu' and method 'onViewClicked'");
    target.nextTimu = Utils.castView(view, R.id.next_timu, "field 'nextTimu'", TextView.class);
    nextTimuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onViewClicked'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onViewClicked'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onViewClicked'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'onViewClicked'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    checkbox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text, icons, counters and option frames are looked up and cast in one step, with no
    // listener.
    target.jxContent = Utils.findRequiredViewAsType(source, R.id.jx_content, "field 'jxContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.d1 = Utils.findRequiredViewAsType(source, R.id.d1, "field 'd1'", ImageView.class);
    target.x1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'x1'", ImageView.class);
    target.d2 = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", ImageView.class);
    target.x2 = Utils.findRequiredViewAsType(source, R.id.x2, "field 'x2'", ImageView.class);
    target.d3 = Utils.findRequiredViewAsType(source, R.id.d3, "field 'd3'", ImageView.class);
    target.x3 = Utils.findRequiredViewAsType(source, R.id.x3, "field 'x3'", ImageView.class);
    target.d4 = Utils.findRequiredViewAsType(source, R.id.d4, "field 'd4'", ImageView.class);
    target.x4 = Utils.findRequiredViewAsType(source, R.id.x4, "field 'x4'", ImageView.class);
    target.datiStartNum = Utils.findRequiredViewAsType(source, R.id.dati_start_num, "field 'datiStartNum'", TextView.class);
    target.datiStartCount = Utils.findRequiredViewAsType(source, R.id.dati_start_count, "field 'datiStartCount'", TextView.class);
    target.datiStartA = Utils.findRequiredViewAsType(source, R.id.dati_start_a, "field 'datiStartA'", FrameLayout.class);
    target.datiStartB = Utils.findRequiredViewAsType(source, R.id.dati_start_b, "field 'datiStartB'", FrameLayout.class);
    target.datiStartC = Utils.findRequiredViewAsType(source, R.id.dati_start_c, "field 'datiStartC'", FrameLayout.class);
    target.datiStartD = Utils.findRequiredViewAsType(source, R.id.dati_start_d, "field 'datiStartD'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Mzdt_xzActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.nextTimu = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.jxContent = null;
    target.sure = null;
    target.d1 = null;
    target.x1 = null;
    target.d2 = null;
    target.x2 = null;
    target.d3 = null;
    target.x3 = null;
    target.d4 = null;
    target.x4 = null;
    target.datiStartNum = null;
    target.datiStartCount = null;
    target.datiStartA = null;
    target.datiStartB = null;
    target.datiStartC = null;
    target.datiStartD = null;

    // Listeners are removed so the views no longer reach the activity through onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    nextTimuView.setOnClickListener(null);
    nextTimuView = null;
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2View.setOnClickListener(null);
    checkbox2View = null;
    checkbox3View.setOnClickListener(null);
    checkbox3View = null;
    checkbox4View.setOnClickListener(null);
    checkbox4View = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
