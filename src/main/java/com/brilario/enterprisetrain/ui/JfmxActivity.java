/*
 * Shows a points history screen for one chosen day. On start it formats today's date as
 * yyyy-MM-dd, shows it in the header and requests that day's records; tapping the header opens a
 * year-month-day picker whose choice repeats the same display-and-request step. getList sends the
 * stored token and the date string to the jfmx_list endpoint, updates the total-points label from
 * the response's count and rebuilds the list adapter on the main thread. The shared list field is
 * the adapter's backing data, so it is cleared before each new response is copied in.
 */
package com.brilario.enterprisetrain.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseActivity;
import com.brilario.enterprisetrain.entity.JfmxEntity;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JfmxActivity extends BaseActivity {

    @BindView(R.id.back_return)
    public ImageView backReturn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.jfmx_jf)
    public TextView jfmxJf;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.item_jfmx_title_data)
    public TextView data;
    @BindView(R.id.jfmx_title_linear)
    public LinearLayout linear;
    /**
     * Backing list for the adapter; getList clears and refills it, so each response replaces the
     * previous day's rows rather than adding to them.
     */
    public List<JfmxEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Replaced by a new instance each time a non-empty response arrives, and stays null until the
     * first one.
     */
    public Adapter adapter;
    public TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jfmx;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData() {
        // Uses the same yyyy-MM-dd pattern as getTimes, so the header text and the request
        // parameter always have the same format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        data.setText(formatter.format(curDate));
        getList(formatter.format(curDate));
    }

    @Override
    public void initView() {
        title.setText("积分明细");
    }

    @OnClick({R.id.back_return, R.id.jfmx_title_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_return://返回
                finish();
                break;
            case R.id.jfmx_title_linear:
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                // The picker's range runs from this fixed earliest day up to today, so future days
                // cannot be chosen.
                startDate.set(2013, 0, 23);
                Calendar endDate = Calendar.getInstance();
                // The current date is split into year, month and day by three single-field
                // formatters. "MM" yields 1 to 12 while Calendar months start at 0, so month 03
                // becomes 2 in the endDate.set call below.
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                int DateYear = Integer.valueOf(formatter1.format(curDate));
                SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                int DateMonth = Integer.valueOf(formatter2.format(curDate));
                SimpleDateFormat formatter3 = new SimpleDateFormat("dd");
                int DateDay = Integer.valueOf(formatter3.format(curDate));
                endDate.set(DateYear, DateMonth - 1, DateDay);
                // On selection, the header and the request both use the same formatted string, so
                // picking a day relabels the header and reloads that day's records together.
                pvTime = new TimePickerBuilder(JfmxActivity.this, (date, v) -> {//选中事件回调
                    data.setText(getTimes(date));
                    getList(getTimes(date));
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                        .setLabel("年", "月", "日", "时", "", "")
                        .isCenterLabel(true)
                        .setTextColorCenter(Color.DKGRAY)//设置选中项的文字颜色
                        .setContentTextSize(21)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setDecorView(null)
                        .build();
                // 显示选择器：对话框模式或添加到根布局
                pvTime.show(data);
                break;

        }
    }

    /**
     * Formats a picked date as yyyy-MM-dd, the form that getList passes to the server.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Binds one points record per row: a label chosen by the type code, the creation time, and the
     * score with a leading plus sign, so a score of 5 shows as "+5".
     */
    class Adapter extends BaseQuickAdapter<JfmxEntity.DataBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<JfmxEntity.DataBean.ListBean> data) {
            super(layoutResId, data);
        }


        @Override
        public void convert(BaseViewHolder helper, JfmxEntity.DataBean.ListBean item) {

            // Codes 1 to 5 each map to a fixed activity label; any other code sets no text on
            // item_zt.
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.item_zt, "登录");
                    break;

                case 2:
                    helper.setText(R.id.item_zt, "阅读文章");
                    break;
                case 3:
                    helper.setText(R.id.item_zt, "文章学习时长");
                    break;
                case 4:
                    helper.setText(R.id.item_zt, "本期答题");
                    break;
                case 5:
                    helper.setText(R.id.item_zt, "企业文化专项答题");
                    break;
            }
            //时间
            helper.setText(R.id.item_time, item.getCreatetime() + "");
            //积分
            helper.setText(R.id.score, "+" + item.getScore());
        }
    }

    @SuppressLint("WrongConstant")
    private void getList(String date) {
        // Runs the token check before the request is built, and the request reads Config.Token.
        ApiStore.CheckToken(activity);
        ApiStore.createApi(ApiService.class)
                .jfmx_list(Config.Token, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only a response with code 1 changes the screen. Other codes leave the
                    // previous list and total in place, and a network error only shows a toast.
                    if (entity.getCode() == 1) {
                        List<JfmxEntity.DataBean.ListBean> jfmxList = entity.getData().getList();
                        list.clear();
                        // The total comes from the response's count rather than from summing the
                        // rows, so it is updated even when the day has no records.
                        int jf = entity.getData().getCount();
                        jfmxJf.setText("我的积分：" + jf);
                        // With rows, a fresh adapter with a vertical LinearLayoutManager and an
                        // empty-state view is attached. With none, the already cleared list is
                        // pushed to any existing adapter so its old rows disappear.
                        if (jfmxList.size() > 0) {
                            list.addAll(jfmxList);

                            adapter = new Adapter(R.layout.item_jfmx_content, list);
                            //设置管理器，为了方便，使用线性布局
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rv.setLayoutManager(layoutManager);
                            adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.item_empty, null));
                            rv.setAdapter(adapter);
                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, throwable -> M.toast(activity, "请检查您的网络"));
    }
}
