/*
 * Connects a MainActivity to its layout. The constructor finds the five tab radio buttons, the
 * radio group and the pager by id, stores them in the activity's fields, and forwards clicks on
 * each button to onViewClicked. Each button is also kept in a field of this class so unbind can
 * remove its listener before clearing the activity's references.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.widget.OptimizeViewpager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MainActivity target;

  public View view7f0800fe;

  public View view7f0800ff;

  public View view7f080100;

  public View view7f080101;

  public View view7f080102;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // All five buttons follow one pattern: find the required view, cast it to RadioButton, keep it
    // for unbind, and attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_rad1, "field 'mainRad1' and method 'onViewClicked'");
    target.mainRad1 = Utils.castView(view, R.id.main_rad1, "field 'mainRad1'", RadioButton.class);
    view7f0800fe = view;
    // The listener passes the clicked view on unchanged, and onViewClicked chooses the page by
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rad2, "field 'mainRad2' and method 'onViewClicked'");
    target.mainRad2 = Utils.castView(view, R.id.main_rad2, "field 'mainRad2'", RadioButton.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rad3, "field 'mainRad3' and method 'onViewClicked'");
    target.mainRad3 = Utils.castView(view, R.id.main_rad3, "field 'mainRad3'", RadioButton.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rad4, "field 'mainRad4' and method 'onViewClicked'");
    target.mainRad4 = Utils.castView(view, R.id.main_rad4, "field 'mainRad4'", RadioButton.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rad5, "field 'mainRad5' and method 'onViewClicked'");
    target.mainRad5 = Utils.castView(view, R.id.main_rad5, "field 'mainRad5'", RadioButton.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and the pager have no click handler, so they are only cast and stored.
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mainGroup'", RadioGroup.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", OptimizeViewpager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a repeated call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRad1 = null;
    target.mainRad2 = null;
    target.mainRad3 = null;
    target.mainRad4 = null;
    target.mainRad5 = null;
    target.mainGroup = null;
    target.mainPager = null;

    // Listeners are removed before the fields are nulled, since these fields are this class's only
    // handle on the buttons.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
