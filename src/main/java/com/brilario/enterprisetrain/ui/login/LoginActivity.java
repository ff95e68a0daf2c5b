/*
 * Login screen with account and password fields, each with a clear icon that is visible only while
 * its field has text. Pressing the confirm button checks that both fields are filled and that a
 * network is available, then posts the credentials. On success the returned token is stored in
 * Config.Token and in shared preferences, a daily points request is made, and MainActivity opens.
 * CheckToken is a separate path that goes straight to MainActivity and finishes this screen when
 * the current token is accepted.
 */
package com.brilario.enterprisetrain.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.LoginEntity;
import com.brilario.enterprisetrain.entity.TokenEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.MainActivity;
import com.brilario.enterprisetrain.util.SharedPreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    public EditText loginZh;
    public EditText loginPas;
    public TextView loginSure;
    /**
     * The _a values hold the field length before a change and the _b values the length after it;
     * only the _b values decide the clear icons' visibility.
     */
    public int zh_a = 0, zh_b, pas_a = 0, pas_b;
    public ImageView loginZhDelete;
    public ImageView loginPasDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
    }

    /**
     * Code 1 means the stored token is still valid. In that case the screen is skipped and
     * finished; any other code just logs and leaves the screen up.
     */
    public void CheckToken() {
        ApiStore.createApi(ApiService.class).check_token(Config.Token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TokenEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TokenEntity bean) {
                if (bean.getCode() == 1) {
                    skipAnotherActivity(activity, MainActivity.class, false);
                    finish();
                } else
                    M.log("login", "未登录");
            }

            @Override
            public void onError(Throwable e) {
                M.log("e", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        // Both icons start hidden. The watchers below show them once their field gets text.
        loginZhDelete.setVisibility(View.GONE);
        loginPasDelete.setVisibility(View.GONE);
        loginZh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                zh_a = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                zh_b = s.toString().length();
                // Length 0 hides the icon, which also covers the clear buttons: setText("") fires
                // this callback.
                if (zh_b > 0)
                    loginZhDelete.setVisibility(View.VISIBLE);
                else
                    loginZhDelete.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loginPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pas_a = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pas_b = s.toString().length();
                if (pas_b > 0)
                    loginPasDelete.setVisibility(View.VISIBLE);
                else
                    loginPasDelete.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sure:
                // Both fields must be filled before the network is checked; a missing value shows
                // a toast and sends nothing.
                if (M.getEditTextStringIsEmpty(loginZh) || M.getEditTextStringIsEmpty(loginPas)) {
                    M.toast(this, "请检查您的手机号和密码");
                } else {
                    if (M.isNetworkConnected(activity))
                        loginInto();
                    else
                        M.toast(activity, "请检查您的网络");
                }
                break;
            case R.id.login_zh_delete:
                loginZh.setText("");
                break;
            case R.id.login_pas_delete:
                loginPas.setText("");
                break;
        }
    }

    private void loginInto() {
        String zh = M.getEditTextString(loginZh), mima = M.getEditTextString(loginPas);
        ApiStore.createApi(ApiService.class).login(zh, mima).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginEntity bean) {
                        if (bean.getCode() == 1) {
                            // The order matters: DayJf reads Config.Token for its request and
                            // checks the stored preference value, so both must be set before it
                            // runs.
                            Config.Token = bean.getData().getUserinfo().getToken();
                            SharedPreferenceUtil.put(LoginActivity.this, "Token", bean.getData().getUserinfo().getToken());
                            DayJf();
                            skipAnotherActivity(activity, MainActivity.class, true);
                        } else {
                            // A non-1 code gives a generic failure toast; the response's own
                            // message is not shown.
                            M.toast(activity, "登录失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show the exception's message directly.
                        M.toast(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void DayJf() {
        // Runs only when a non-empty token is stored. The points request's result is only logged
        // and does not affect navigation to MainActivity.
        if (!SharedPreferenceUtil.get(activity, "Token", "").toString().equals("")) {
            ApiStore.CheckToken(activity);
            ApiStore.createApi(ApiService.class).get_jf(Config.Token, 1, "", 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.getCode() == 1) {
                            M.log("a", "成功获取一积分");
                        }
                    }, throwable -> M.log("Throwable", throwable));
        }
    }
}
