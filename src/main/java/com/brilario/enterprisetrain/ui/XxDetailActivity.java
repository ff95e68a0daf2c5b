/*
 * Shows one message. initData checks the token, fetches the detail for the "ObjectId" extra and
 * writes the title, creation time and content into text views as plain text.
 */
package com.brilario.enterprisetrain.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.XxDetailEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XxDetailActivity extends BaseActivity {

    public TextView title;
    public TextView time;
    public TextView content;
    public ImageView back;
    public String objId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xx_detail;
    }

    @Override
    public void initData() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .xx_detail(Config.Token, Integer.valueOf(getIntent().getStringExtra("ObjectId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Any other code leaves the views unfilled and shows nothing. A failed request
                    // shows a network toast.
                    if (entity.getCode() == 1) {
                        XxDetailEntity.DataBean.InfoBean info = entity.getData().getInfo();
                        title.setText("" + info.getTitle());
                        time.setText("" + info.getCreatetime());
                        content.setText("" + info.getContent());
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }

    public void onViewClicked() {
        finish();
    }
}
