/*
 * Shows the selectable receipt dates as a RecyclerView list: one header row that states the
 * expected shipping time, then one clickable cell per CheckedTimeInfo, with the bottom row built
 * by the base class. Adapter positions are offset by mHeaderCount, so the cell at position p shows
 * data entry p - 1. Clicks are not handled here. Each cell carries its entry and data index as
 * view tags and forwards the click to the listener passed in, which reads those tags and changes
 * is_checked on the shared entries.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CheckedTimeInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpectGoodsAcceptTimeAdapter extends BaseMultipleItemAdapter {

    /**
     * Holds the same CheckedTimeInfo objects as the caller's list but in a list of its own. A
     * change to is_checked is seen here, while later additions to the caller's list are not.
     */
    private List<CheckedTimeInfo> mData = new ArrayList<>();
    private View.OnClickListener mClickListener;

    ExpectGoodsAcceptTimeAdapter(Context context, List<CheckedTimeInfo> datas, View.OnClickListener clickListener) {
        super(context);
        // One header row comes before the data, so content rows start at position 1.
        mHeaderCount = 1;
        this.mData.addAll(datas);
        this.mClickListener = clickListener;
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new AcceptBigGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_expect_accept_time_goods, parent, false), mClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int viewType) {
        return new ExpectAcceptGoodsHeadViewHolder(mLayoutInflater.inflate(R.layout.item_expect_accept_goods_head, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AcceptBigGoodsViewHolder) {
            // Example: the first cell sits at position 1 and reads entry 0.
            int dataPosition = position - mHeaderCount;
            AcceptBigGoodsViewHolder AcceptBigGoodsViewHolder = (AcceptBigGoodsViewHolder) holder;
            CheckedTimeInfo goodsInfo = mData.get(dataPosition);
            AcceptBigGoodsViewHolder.bindData(goodsInfo, dataPosition);
        } else if (holder instanceof ExpectAcceptGoodsHeadViewHolder) {
            ExpectAcceptGoodsHeadViewHolder ExpectAcceptGoodsHeadViewHolder = (ExpectAcceptGoodsHeadViewHolder) holder;
            // The header is at position 0, so it shows the time of the first entry.
            CheckedTimeInfo goodsInfo = mData.get(position);
            ExpectAcceptGoodsHeadViewHolder.bindData(goodsInfo);
        }
    }


    static class ExpectAcceptGoodsHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_big_goods_title)
        TextView tvBigGoodsTitle;

        ExpectAcceptGoodsHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(CheckedTimeInfo ExpectAcceptGoodsHeadViewHolder) {
            // The time sits between a fixed prefix and suffix, and indexOf finds its first
            // occurrence so only that span is coloured pink.
            SpannableStringBuilder builder = new SpannableStringBuilder("该商品的预计发货时间为：" + ExpectAcceptGoodsHeadViewHolder.checked_time + "；若因特殊原因有所变动，我们会及时和你联系。");
            int indexStart = builder.toString().indexOf(ExpectAcceptGoodsHeadViewHolder.checked_time);
            int indexEnd = indexStart + ExpectAcceptGoodsHeadViewHolder.checked_time.length();
            StringUtils.setSpanColor(builder, indexStart, indexEnd, tvBigGoodsTitle.getResources().getColor(R.color.color_pink));
            tvBigGoodsTitle.setText(builder);

        }
    }

    static class AcceptBigGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_accept_time)
        TextView mGoodsAcceptTime;

        AcceptBigGoodsViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every cell shares the one listener, which tells cells apart by the tags set in
            // bindData.
            mGoodsAcceptTime.setOnClickListener(onClickListener);
            DensityUtil.resizeView(mGoodsAcceptTime, 4, 1, 2, DensityUtil.dip2px(mGoodsAcceptTime.getContext(), 50));
        }

        void bindData(CheckedTimeInfo goodsInfo, int position) {
            // Tags are reset on every bind because a recycled holder shows a different entry;
            // R.id.position stores the data index, not the adapter position.
            mGoodsAcceptTime.setTag(R.id.time, goodsInfo);
            mGoodsAcceptTime.setTag(R.id.position, position);
            // Selected state follows is_checked, so after notifyDataSetChanged only the chosen
            // date shows as selected.
            mGoodsAcceptTime.setSelected(goodsInfo.is_checked);
            mGoodsAcceptTime.setText(goodsInfo.checked_time + " " + goodsInfo.week);
        }
    }


}
