/*
 * Renders LevelItem entries with the BaseRecyclerViewAdapterHelper multi-type adapter, choosing
 * one of three layouts by item type. The constructor maps LEVEL_1, LEVEL_2 and LEVEL_3 to their
 * layouts. convert fills the title, time range and progress for whichever layout the row uses,
 * then registers that layout's buttons so taps reach the adapter's child-click listener.
 */
package com.brilario.enterprisetrain.adapter;

import com.brilario.enterprisetrain.R;
import com.brilario.enterprisetrain.bean.LevelItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZxdtAdapter extends BaseMultiItemQuickAdapter<LevelItem, BaseViewHolder> {
    public ZxdtAdapter(List<LevelItem> data) {
        super(data);
        addItemType(LevelItem.LEVEL_1, R.layout.item_zxdt_start);
        addItemType(LevelItem.LEVEL_2, R.layout.item_zxdt_end);
        addItemType(LevelItem.LEVEL_3, R.layout.item_zxdt_gq);
    }

    @Override
    public void convert(BaseViewHolder helper, LevelItem item) {
        // Each case writes to view ids from its own layout only, so an item's type must match the
        // layout registered for it.
        switch (helper.getItemViewType()) {
            case LevelItem.LEVEL_1:
                helper.setText(R.id.title1, "" + item.getTitle());
                helper.setText(R.id.time1, item.getStarttime() + " - " + item.getEndtime());
                // Progress reads as dqtm over num: 3 and 10 give "3/10题".
                helper.setText(R.id.num1, item.getDqtm() + "/" + item.getNum() + "题");
                helper.addOnClickListener(R.id.start_dt);

                break;
            case LevelItem.LEVEL_2:
                helper.setText(R.id.title2, "" + item.getTitle());
                helper.setText(R.id.time2, item.getStarttime() + " - " + item.getEndtime());
                helper.setText(R.id.num2, item.getDqtm() + "/" + item.getNum() + "题");
                helper.addOnClickListener(R.id.tmjx_btn);
                helper.addOnClickListener(R.id.yjd_btn);
                break;
            case LevelItem.LEVEL_3:
                helper.setText(R.id.title3, "" + item.getTitle());
                helper.setText(R.id.time3, item.getStarttime() + " - " + item.getEndtime());
                helper.setText(R.id.num3, item.getDqtm() + "/" + item.getNum() + "题");
                helper.addOnClickListener(R.id.start_gq);
                break;
        }
    }
}
