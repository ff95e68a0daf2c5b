/*
 * Walks through a server-provided list of multiple-choice questions one at a time, marking each
 * question's correct option. initData calls listData, which fetches the list for the intent's
 * WzId, appends it to list and shows the first entry. onViewClicked, wired by the view binding,
 * either closes the screen or steps page forward; past the last entry it opens ZxdtActivity
 * instead. nextTi clears all option markings through resetOptions before marking the option named
 * by the entry's right field.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.TmjxEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TmjxActivity extends BaseActivity {

    public ImageView back;
    public TextView nextTimu;
    public TextView datiStartNum;
    public TextView datiStartCount;
    public TextView jxContent;

    public CheckBox checkbox1;
    public CheckBox checkbox2;
    public CheckBox checkbox3;
    public CheckBox checkbox4;

    public ImageView d1;
    public ImageView x1;
    public ImageView d2;
    public ImageView x2;
    public ImageView d3;
    public ImageView x3;
    public ImageView d4;
    public ImageView x4;
    /**
     * Index of the shown entry in list; once entries exist it stays between 0 and list.size() - 1.
     */
    public int page = 0;
    public List<TmjxEntity.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati_start;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        listData();
    }

    @Override
    public void setEvent() {

    }

    private void listData() {
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .tmjx_list(Config.Token, Integer.valueOf(getIntent().getStringExtra("WzId")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 1) {
                        List<TmjxEntity.DataBean.ListBean> list1 = entity.getData().getList();
                        list.addAll(list1);
                        if (!list.isEmpty()) nextTi(page);
                        // Shows the count from this reply. With an empty reply no question is
                        // drawn, and the views keep their layout text.
                        datiStartCount.setText(list1.size() + "");
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_timu:
                // Example: with three entries, pages 0, 1 and 2 are shown, and a click on page 2
                // starts ZxdtActivity with TypeTag "1" and leaves this screen open. With no
                // entries the test 0 < -1 fails, so the first click goes straight there.
                if (page < list.size() - 1) {
                    page = page + 1;
                    nextTi(page);
                } else {
                    Intent intent = new Intent(activity, ZxdtActivity.class);
                    intent.putExtra("TypeTag", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    private void nextTi(int page) {
        TmjxEntity.DataBean.ListBean listBean = list.get(page);
        // Shown 1-based: page 0 displays 1.
        datiStartNum.setText(page + 1 + "");
        jxContent.setText(listBean.getTitle() + "");
        checkbox1.setText("A:" + listBean.getSelectA() + "");
        checkbox2.setText("B:" + listBean.getSelectB() + "");
        checkbox3.setText("C:" + listBean.getSelectC() + "");
        checkbox4.setText("D:" + listBean.getSelectD() + "");
        String right = listBean.getAnswer() + "";
        // Appending "" turns a null into the text "null", so the switch below never receives null
        // and simply marks nothing; any value other than A to D also marks nothing.
        String where = listBean.getRight() + "";
        Drawable drawableRight = getResources().getDrawable(R.drawable.shape_solid_16_40d077);
        Drawable drawableWrong = getResources().getDrawable(R.drawable.shape_solid_16_fff2f2);
        // Clears the previous entry's backgrounds and icons before the new mark, so only one
        // option is highlighted.
        resetOptions();

        // 标出正确选项
        switch (where) {
            case "A":
                checkbox1.setBackground(drawableRight);
                d1.setVisibility(View.VISIBLE);
                break;
            case "B":
                checkbox2.setBackground(drawableRight);
                d2.setVisibility(View.VISIBLE);
                break;
            case "C":
                checkbox3.setBackground(drawableRight);
                d3.setVisibility(View.VISIBLE);
                break;
            case "D":
                checkbox4.setBackground(drawableRight);
                d4.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Puts all four options back on the plain background with both icon sets hidden; nothing in
     * this class shows the x icons again.
     */
    private void resetOptions() {
        Drawable noSelect = getResources().getDrawable(R.drawable.shape_solid_16_f9f9f9);
        checkbox1.setBackground(noSelect);
        checkbox2.setBackground(noSelect);
        checkbox3.setBackground(noSelect);
        checkbox4.setBackground(noSelect);
        d1.setVisibility(View.GONE);
        d2.setVisibility(View.GONE);
        d3.setVisibility(View.GONE);
        d4.setVisibility(View.GONE);
        x1.setVisibility(View.GONE);
        x2.setVisibility(View.GONE);
        x3.setVisibility(View.GONE);
        x4.setVisibility(View.GONE);
    }


}
