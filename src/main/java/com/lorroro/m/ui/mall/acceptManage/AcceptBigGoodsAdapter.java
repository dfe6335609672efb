/*
 * Shows a list with one header row for the address details of an AcceptBigGoodsEntity, followed by
 * one row per goods item. Each holder gets the matching listener passed to the constructor, and
 * onBindViewHolder routes each holder type to its own bind method. The header keeps the floor
 * field and the entity in step by tagging the EditText with the entity and writing typed digits
 * back into it. Goods rows tag their time view with the item and its index so the shared click
 * listener can tell which row was tapped.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.lorroro.m.utils.ToastUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.AcceptBigGoodsEntity;
import com.entity.AcceptInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.PhotoUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

public class AcceptBigGoodsAdapter extends BaseMultipleItemAdapter {

    private List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> goodsList = new ArrayList<>();
    private View.OnClickListener headerClickListener;
    private View.OnClickListener goodsClickListener;
    private AcceptBigGoodsEntity entity;

    /**
     * goodsInfoList is copied, so later changes to the caller's list do not reach the adapter;
     * entity is kept by reference and edited in place by the header.
     */
    AcceptBigGoodsAdapter(Context context, AcceptBigGoodsEntity entity, List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> goodsInfoList,
                          View.OnClickListener headerClickListener, View.OnClickListener goodsClickListener) {
        super(context);
        // One header row and no bottom rows; the goods rows come from getContentItemCount.
        mBottomCount = 0;
        mHeaderCount = 1;
        goodsList.addAll(goodsInfoList);
        this.entity = entity;
        this.headerClickListener = headerClickListener;
        this.goodsClickListener = goodsClickListener;
    }

    @Override
    public int getContentItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new AcceptBigGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_accept_reserve_goods, parent, false), goodsClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_include_big_goods_accept_info, parent, false), headerClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With one header, position 1 binds goodsList.get(0) with index 0, position 2 binds
        // get(1), and so on.
        if (holder instanceof AcceptBigGoodsViewHolder) {
            // goods rows come after the header rows
            int index = position - mHeaderCount;
            ((AcceptBigGoodsViewHolder) holder).bindGoods(goodsList.get(index), index);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindEntity(entity);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bindFooter();
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_big_goods_title)
        TextView mTvBigGoodsTitle;
        @BindView(R.id.tv_cart_can_go)
        TextView mTvCartCanGo;
        @BindView(R.id.tv_cart_can_go_chose)
        TextView mTvCartCanGoChose;
        @BindView(R.id.fl_cart_can_go)
        FrameLayout mFlCartCanGo;
        @BindView(R.id.tv_have_elevator)
        TextView mTvHaveElevator;
        @BindView(R.id.tv_have_elevator_chose)
        TextView mTvHaveElevatorChose;
        @BindView(R.id.fl_have_elevator)
        FrameLayout mFlHaveElevator;
        @BindView(R.id.tv_floor)
        TextView mTvFloor;
        @BindView(R.id.tv_floor_num)
        EditText mTvFloorNum;
        @BindView(R.id.fl_floor)
        FrameLayout mFlFloor;


        HeaderViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Every change passes through here, including the setText calls in bindEntity and in
            // the truncation below.
            RxTextView.textChanges(mTvFloorNum).subscribe(charSequence -> {
                int length = charSequence.length();
                // floor input is limited to three digits
                if (length > 3) {
                    // Typing "1234" shows a toast, cuts the text to "123" and puts the cursor at
                    // its end; that setText fires again, and the second pass stores 123.
                    ToastUtil.show(mTvFloorNum.getContext(), "超过最大楼层");
                    mTvFloorNum.setText(charSequence.subSequence(0, 3));
                    mTvFloorNum.setSelection(3);
                    return;
                }
                // The entity comes from the tag set in bindEntity; while it is null nothing is
                // stored.
                AcceptBigGoodsEntity entity = (AcceptBigGoodsEntity)mTvFloorNum.getTag(R.id.tag_entity);
                if (entity != null) {
                    // Clearing the field leaves the last stored floor unchanged rather than
                    // writing zero.
                    if (charSequence.length() > 0) {
                        entity.address_tipinfo.which_floor = Integer.valueOf(charSequence.toString().trim());
                    }
                }
            });

            // Both option rows share the header listener, which receives the clicked FrameLayout
            // as its view.
            mFlCartCanGo.setOnClickListener(clickListener);
            mFlHaveElevator.setOnClickListener(clickListener);
        }


        void bindEntity(AcceptBigGoodsEntity entity) {
            // Tagged before the setText below, so the change it fires writes back into this entity
            // rather than an earlier one.
            this.mTvFloorNum.setTag(R.id.tag_entity, entity);
            AcceptInfo tipinfo = entity.address_tipinfo;
            // A missing tip info is replaced by an empty AcceptInfo for display only; it is not
            // stored in the entity.
            if (tipinfo == null) {
                tipinfo = new AcceptInfo();
            }

            mTvCartCanGoChose.setText(PhotoUtils.getCanEnterCommunityDesc(tipinfo.can_enter_community));
            mTvHaveElevatorChose.setText(PhotoUtils.getHaveElevatorDesc(tipinfo.have_elevator));

            int which_floor = tipinfo.which_floor;
            // A floor of zero or less leaves the field's current text untouched.
            if (which_floor > 0) {
                mTvFloorNum.setText(String.valueOf(which_floor));
            }

            mTvBigGoodsTitle.setText(entity.address_info);
        }
    }

    static class AcceptBigGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        HhzImageView mGoodsImage;

        @BindView(R.id.goods_name)
        TextView mGoodsName;

        @BindView(R.id.goods_size)
        TextView mGoodsSize;

        @BindView(R.id.goods_accept_time)
        TextView mGoodsAcceptTime;

        AcceptBigGoodsViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mGoodsAcceptTime.setOnClickListener(clickListener);
        }

        /**
         * index is the goods-list index, not the adapter position; both it and the item are tagged
         * for the click listener.
         */
        void bindGoods(AcceptBigGoodsEntity.AcceptBigGoodsInfo entity, int index) {
            mGoodsAcceptTime.setTag(R.id.tag_entity, entity);
            mGoodsAcceptTime.setTag(R.id.tag_index, index);

            @ColorRes int color;
            String text;
            // An empty or null receipt_time gives a grey prompt; otherwise the main color and the
            // time followed by a description of the parsed time in parentheses.
            if (TextUtils.isEmpty(entity.receipt_time)) {
                color = R.color.txt_99;
                text = "请选择收货时间";
            } else {
                color = R.color.main_color;
                String desc = PhotoUtils.getTimeDesc(PhotoUtils.parseReceiptTime(entity.receipt_time));
                text = "已选择：" + entity.receipt_time + " (" + desc + ")";
            }
            // color holds a resource id, so it is resolved through the resources before being
            // applied.
            mGoodsAcceptTime.setTextColor(mGoodsAcceptTime.getContext().getResources().getColor(color));
            mGoodsAcceptTime.setText(text);


            ImageLoader.loadImage(mGoodsImage, entity.cover_img);
            mGoodsName.setText(entity.title);
            mGoodsSize.setText(entity.sku_desc);
        }
    }

}
