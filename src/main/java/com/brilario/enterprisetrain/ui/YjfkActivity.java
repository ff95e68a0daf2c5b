/*
 * Collects feedback text and submits it. When the input is empty, the submit click only shows a
 * toast; otherwise tijiao posts the text together with the token. A response with code 1 shows a
 * success toast and closes the screen, and any other code shows the server message and keeps the
 * typed text.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class YjfkActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public EditText content;
    public TextView sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yjfk;
    }

    @Override
    public void initView() {
        title.setText("意见反馈");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setEvent() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_return:
                finish();
                break;
            case R.id.yjfk_tj:
                // Emptiness is judged by M's helper, and no request is made in that case.
                if (M.getEditTextStringIsEmpty(content)) {
                    M.toast(activity, "请输入反馈内容");
                } else {
                    tijiao();
                }
                break;
        }
    }

    /**
     * Runs once for each accepted tap and reads the text as it is at that moment.
     */
    private void tijiao() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .yjfk(Config.Token, M.getEditTextString(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        M.toast(activity, "提交成功");
                        finish();
                    } else {
                        // Concatenation turns a null message into the text "null" instead of
                        // throwing.
                        M.toast(activity, "" + entity.getMsg());
                    }
                });
    }
}
