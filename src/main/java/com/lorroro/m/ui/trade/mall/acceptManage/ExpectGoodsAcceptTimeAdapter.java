/*
 * Feeds a RecyclerView with one header row holding a notice sentence, then one selectable cell per
 * CheckedTimeInfo. The adapter keeps its own list, but that list holds the same entry objects as
 * the caller's list. So when the caller flips is_checked on its entries and calls
 * notifyDataSetChanged, the selection is redrawn. Each time cell tags its view with its entry and
 * its content index. Clicks go to the listener given at construction, which reads those tags back.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CheckedTimeInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemExpectAcceptGoodsHeadBinding;
import com.lorroro.m.databinding.ItemExpectAcceptGoodsTimeBinding;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.MTextUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpectGoodsAcceptTimeAdapter extends BaseMultipleItemAdapter {

    private List<CheckedTimeInfo> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    ExpectGoodsAcceptTimeAdapter(Context context, List<CheckedTimeInfo> items,
                                 View.OnClickListener clickListener) {
        super(context);
        // A single header row occupies adapter position 0, so content entry i is drawn at position
        // i + 1, while getContentItemCount counts only the time entries.
        headerCount = 1;
        // Copies the references into a new list, so entries added to the caller's list later do
        // not appear here, while changes to the shared entries do.
        this.items.addAll(items);
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        ItemExpectAcceptGoodsTimeBinding bingding = ItemExpectAcceptGoodsTimeBinding
                .inflate(inflater, parent, false);
        return new TimeViewHolder(bingding, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        ItemExpectAcceptGoodsHeadBinding binding = ItemExpectAcceptGoodsHeadBinding.inflate
                (inflater, parent, false);
        return new HeadViewHolder(binding);
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TimeViewHolder) {
            TimeViewHolder userItemHolder = (TimeViewHolder) holder;
            // Removes the header offset so the index matches the entry's place in items; adapter
            // position 3 binds items.get(2) and tags the cell with 2.
            userItemHolder.bind(items.get(position - headerCount), position-headerCount);
        } else if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The header sits at position 0, so it shows the first entry's time, and items must
            // hold at least one entry whenever the header is bound.
            headViewHolder.bind(items.get(position));
        }
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        ItemExpectAcceptGoodsTimeBinding binding;

        TimeViewHolder(ItemExpectAcceptGoodsTimeBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // Every time cell shares this one listener, which tells cells apart only through the
            // tags set in bind.
            this.binding.goodsAcceptTime.setOnClickListener(listener);
            DisplayUtils.setViewSizeByGrid(this.binding.goodsAcceptTime, 1, 4, 2, DisplayUtils.dip2px(50.0F));

        }

        void bind(CheckedTimeInfo checktimeInfo, int position) {
            // The click listener casts these two tags back to the entry and an int index, so both
            // must be set before the cell can be clicked.
            binding.goodsAcceptTime.setTag(R.id.tag_item, checktimeInfo);
            binding.goodsAcceptTime.setTag(R.id.tag_position, position);
            // The selected state mirrors is_checked, so a rebind after toggling is what moves the
            // highlight.
            binding.goodsAcceptTime.setSelected(checktimeInfo.is_checked);
            binding.goodsAcceptTime.setText(checktimeInfo.checked_time + " " + checktimeInfo.week);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        ItemExpectAcceptGoodsHeadBinding binding;

        HeadViewHolder(ItemExpectAcceptGoodsHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CheckedTimeInfo timeInfo) {
            String info = "该商品的预计发货时间为：" + timeInfo.checked_time + "；若因特殊原因有所变动，我们会及时和你联系。";
            SpannableStringBuilder style = new SpannableStringBuilder(info);
            // Colours only the time inside the sentence; the fixed prefix is 12 characters, so a
            // time of length 10 gives a span from 12 to 22.
            int index = style.toString().indexOf(timeInfo.checked_time);
            int index_end = index + timeInfo.checked_time.length();
            MTextUtils.addForeColorSpan(binding.tvBigGoodsTitle.getContext(), binding.tvBigGoodsTitle, style, index, index_end, R.color
                    .red_color);
            binding.tvBigGoodsTitle.setText(style);
        }
    }

}
