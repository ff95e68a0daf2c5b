/*
 * Shows the user's study points. initView sets the title, and initData asks for the points summary
 * and writes each score into its own TextView when the response code is 1. Clicks reach
 * onViewClicked from the binding class, which either closes the page or opens the points-detail
 * screen.
 */
package com.brilario.enterprisetrain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.XxjfEntity;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习积分
 */
public class XxjfActivity extends BaseActivity {

    public ImageView backReturn;
    public TextView title;
    public TextView zjf;//总积分
    public TextView dljf;//登录
    public TextView ydjf;//阅读文章
    public TextView scjf;//学习时长
    public TextView dtjf;//答题
    public TextView bzjf;//本周
    public LinearLayout jfmx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xxjf;
    }

    @Override
    public void initView() {
        title.setText("学习积分");
    }

    @Override
    public void initData() {
        // CheckToken runs first, and the request then reads Config.Token as it stands at call
        // time.
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .xxjf_list(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only code 1 updates the labels. Any other code leaves them as laid out and
                    // shows no message.
                    if (entity.getCode() == 1) {
                        XxjfEntity.DataBean data = entity.getData();
                        // The total is shown as a bare number through concatenation with an empty
                        // string. The five sub-scores get the 分 suffix, so a login_score of 5
                        // shows "5分".
                        zjf.setText("" + data.getCount());
                        dljf.setText(data.getLogin_score() + "分");
                        ydjf.setText(data.getRead_score() + "分");
                        scjf.setText(data.getStudy_score() + "分");
                        dtjf.setText(data.getQuestion_score() + "分");
                        bzjf.setText(data.getWeek_score() + "分");
                    }
                });
    }

    @Override
    public void setEvent() {
    }

    /**
     * Serves both bound click targets. An id not listed here falls through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_return:
                finish();
                break;
            case R.id.xxjf_jfmx:
                startActivity(new Intent(activity, JfmxActivity.class));
                break;
        }
    }
}
