/*
 * Binds LoginActivity's two input fields and three clickable views by id. Taps on the confirm
 * button and on both clear icons go to onViewClicked(View), which tells them apart by view id.
 * unbind nulls the fields and detaches the listeners.
 */
package com.brilario.enterprisetrain.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.enterprisetrain.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View sureView;

  public View zhDeleteView;

  public View pasDeleteView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // An activity has no separate root view, so the window's decor view serves as the search root
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginZh = Utils.findRequiredViewAsType(source, R.id.login_zh, "field 'loginZh'", EditText.class);
    target.loginPas = Utils.findRequiredViewAsType(source, R.id.login_pas, "field 'loginPas'", EditText.class);
    // The same view object is both stored as loginSure and given the click listener, which is why
    // it is also kept in sureView for unbind.
    view = Utils.findRequiredView(source, R.id.login_sure, "field 'loginSure' and method 'onViewClicked'");
    target.loginSure = Utils.castView(view, R.id.login_sure, "field 'loginSure'", TextView.class);
    sureView = view;
    // Each listener passes the clicked view itself, so onViewClicked's switch on getId decides the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_zh_delete, "field 'loginZhDelete' and method 'onViewClicked'");
    target.loginZhDelete = Utils.castView(view, R.id.login_zh_delete, "field 'loginZhDelete'", ImageView.class);
    zhDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pas_delete, "field 'loginPasDelete' and method 'onViewClicked'");
    target.loginPasDelete = Utils.castView(view, R.id.login_pas_delete, "field 'loginPasDelete'", ImageView.class);
    pasDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginZh = null;
    target.loginPas = null;
    target.loginSure = null;
    target.loginZhDelete = null;
    target.loginPasDelete = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    sureView.setOnClickListener(null);
    sureView = null;
    zhDeleteView.setOnClickListener(null);
    zhDeleteView = null;
    pasDeleteView.setOnClickListener(null);
    pasDeleteView = null;
  }
}
