/*
 * Changes the password of the user holding the current token. Tapping sure checks, in order, that
 * the new and confirmation fields match, that the old password is not empty and that the new one
 * has at least 6 characters. Only then does sureInto send old, new and confirmation. Success moves
 * to LoginActivity; any other response code is reported as a wrong old password.
 */
package com.brilario.enterprisetrain.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.login.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XgmmActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public EditText lmm;//旧密码
    public EditText xgmmXmm;//新密码
    public EditText xgmmQrmm;//确认密码
    public TextView sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xg_pas;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title.setText("账号管理");
    }

    @Override
    public void setEvent() {

    }

    public void onViewClicked(View view) {
        // The binding routes both the back arrow and the sure button here, so the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.back_return:
                finish();
                break;
            case R.id.sure:
                String qrmm = M.getEditTextString(xgmmQrmm);
                String xmm = M.getEditTextString(xgmmXmm);

                // Matching is checked first, so two empty fields pass it and are then stopped by
                // the length check. Example: "12345" in both fields fails with the length toast.
                if (qrmm.equals(xmm)) {

                    if (M.getEditTextStringIsEmpty(lmm)) {
                        M.toast(activity, "原密码不可为空");
                    } else {
                        // Lengths of 6 or more pass. Both strings are equal here, so the two tests
                        // always agree.
                        if (qrmm.length() < 6 || xmm.length() < 6) {
                            M.toast(activity, "新密码长度需要大于6位");
                        } else {
                            sureInto();
                        }
                    }

                } else {
                    M.toast(activity, "密码需要一致");
                }

                break;
        }
    }

    private void sureInto() {
        ApiStore.createApi(ApiService.class)
                .xgmm(Config.Token, M.getEditTextString(lmm), M.getEditTextString(xgmmXmm), M.getEditTextString(xgmmQrmm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        M.toast(activity, "重置密码成功");
                        skipAnotherActivity(activity,LoginActivity.class,true);
                    }else{
                        M.toast(activity, "请检查您的原密码是否正确");
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }
}
