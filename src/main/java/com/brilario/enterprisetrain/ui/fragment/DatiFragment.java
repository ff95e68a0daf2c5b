/*
 * Answer-module home screen: it shows the user's score total and answer count, the unread count on
 * a bell, and the user's avatar, and routes taps on four entries to other screens. Views are
 * looked up by hand in createView, and initListener registers this fragment as the click listener
 * for all four entries, so both must run before clicks arrive. Score and count load once through
 * lazyLoad, while the bell count and avatar reload on every onResume after a token check. Each
 * request runs on an IO thread and updates views on the main thread, and only a code of 1 changes
 * them.
 */
package com.brilario.enterprisetrain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.enterprisetrain.Config;
import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.base.BaseFragment;
import com.brilario.enterprisetrain.m.M;
import com.brilario.enterprisetrain.network.ApiService;
import com.brilario.enterprisetrain.network.ApiStore;
import com.brilario.enterprisetrain.ui.HistDatiActivity;
import com.brilario.enterprisetrain.ui.Mzdt_xzActivity;
import com.brilario.enterprisetrain.ui.XxlbActivity;
import com.brilario.enterprisetrain.ui.ZxdtActivity;
import com.brilario.enterprisetrain.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 答题模块
 */
public class DatiFragment extends BaseFragment implements View.OnClickListener {

    public TextView jf;
    public TextView count;
    public LinearLayout fragDatiZxdt;
    public LinearLayout fragDatiLsdt;
    public LinearLayout fragDatiMzdt;
    public TextView qydtLingdangCount;
    public FrameLayout qydtLingdang;
    public CircleImageView dat_image;

    /**
     * Fills jf with score_count and count with times. A failed request shows the network toast,
     * unlike the two resume requests, which only log.
     */
    private void dataList() {
        ApiStore.createApi(ApiService.class)
                .dati_first(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datiFirstEntity -> {
                    if (datiFirstEntity.getCode() == 1) {
                        jf.setText(datiFirstEntity.getData().getScore_count() + "");
                        count.setText(datiFirstEntity.getData().getTimes() + "");
                    }
                }, throwable -> M.toast(getActivity(), "请检查您的网络"));
    }

    private void lingdang() {
        ApiStore.createApi(ApiService.class)
                .xxwd(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(xxwdCountEntity -> {
                    if (xxwdCountEntity.getCode() == 1) {
                        // This int shadows the count TextView field inside the lambda, so the
                        // field is not touched here.
                        int count = xxwdCountEntity.getData().getCount();
                        qydtLingdangCount.setText(count + "");
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dati, container, false);
        jf = view.findViewById(R.id.frag_dati_jf);
        count = view.findViewById(R.id.frag_dati_count);
        fragDatiZxdt = view.findViewById(R.id.frag_dati_zxdt);
        fragDatiLsdt = view.findViewById(R.id.frag_dati_lsdt);
        fragDatiMzdt = view.findViewById(R.id.frag_dati_mzdt);
        qydtLingdangCount = view.findViewById(R.id.qydt_lingdang_count);
        qydtLingdang = view.findViewById(R.id.qydt_lingdang);
        dat_image = view.findViewById(R.id.dat_image);
        return view;
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initListener() {
        fragDatiZxdt.setOnClickListener(this);
        fragDatiLsdt.setOnClickListener(this);
        fragDatiMzdt.setOnClickListener(this);
        qydtLingdang.setOnClickListener(this);
    }

    @Override
    public void lazyLoad() {
        dataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the token check before the bell and avatar requests read Config.Token.
        ApiStore.CheckToken(getActivity());
        lingdang();
        listData();
    }

    private void listData(){
        ApiStore.createApi(ApiService.class)
                .mine_list(Config.Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineEntity -> {
                    if (mineEntity.getCode()==1){
                        // Appending an empty string turns the avatar into a String, so a null
                        // avatar becomes the text "null".
                        M.Glide(mineEntity.getData().getUser().getAvatar()+"",dat_image,getActivity());
                    }
                }, throwable -> M.log("Throwable", throwable));
    }

    @Override
    public void onClick(View v) {
        // Each case has its own block so that every branch can declare its own Intent named it.
        switch (v.getId()) {
            case R.id.frag_dati_zxdt:
                {
                    //专项答题
                    Intent it = new Intent(getActivity(), ZxdtActivity.class);
                    // The special-topic screen receives TypeTag "1", while the entry below sends
                    // "2" to Mzdt_xzActivity.
                    it.putExtra("TypeTag", "1");
                    startActivity(it);
                }
                break;
            case R.id.frag_dati_lsdt:
                {
                    //历史答题
                    Intent it = new Intent(getActivity(), HistDatiActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.frag_dati_mzdt:
                {
                    Intent it = new Intent(getActivity(), Mzdt_xzActivity.class);
                    it.putExtra("TypeTag", "2");
                    startActivity(it);
                }
                break;
            case R.id.qydt_lingdang:
                {
                    // Opens XxlbActivity, the same screen the bell in GgtxFragment opens.
                    Intent it = new Intent(getActivity(), XxlbActivity.class);
                    startActivity(it);
                }
                break;
        }
    }
}
