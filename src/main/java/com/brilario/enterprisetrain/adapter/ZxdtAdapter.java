package com.brilario.enterprisetrain.adapter;

import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.bean.LevelItem;

import e.d.a.a.a.k;

import java.util.List;

public class ZxdtAdapter extends e.d.a.a.a.a_2<LevelItem, k> {
    public ZxdtAdapter(List<LevelItem> data) {
        super(data);
        // These type numbers must match the cases in convert.
        addItemType(0, R.layout.item_zxdt_start);
        addItemType(1, R.layout.item_zxdt_end);
        addItemType(2, R.layout.item_zxdt_gq);
    }

    @Override
    public void convert(k helper, LevelItem item) {
        switch (helper.mItemViewType) {
            case 0:
                // The empty-string prefix makes a null title appear as the text "null".
                helper.a(R.id.title1, "" + item.getTitle());
                helper.a(R.id.time1, item.getStarttime() + " - " + item.getEndtime());
                // Gives e.g. "3/10题" when getDqtm is 3 and getNum is 10.
                helper.a(R.id.num1, item.getDqtm() + "/" + item.getNum() + "题");
                helper.Za(R.id.start_dt);

                break;
            case 1:
                helper.a(R.id.title2, "" + item.getTitle());
                helper.a(R.id.time2, item.getStarttime() + " - " + item.getEndtime());
                helper.a(R.id.num2, item.getDqtm() + "/" + item.getNum() + "题");
                helper.Za(R.id.tmjx_btn);
                helper.Za(R.id.yjd_btn);
                break;
            case 2:
                helper.a(R.id.title3, "" + item.getTitle());
                helper.a(R.id.time3, item.getStarttime() + " - " + item.getEndtime());
                helper.a(R.id.num3, item.getDqtm() + "/" + item.getNum() + "题");
                helper.Za(R.id.start_gq);
                break;
        }
    }
}
