/*
 * Lists the goods of an order that need receipt details. It shows one header row with the
 * delivery-address questions (vehicle access, elevator, floor) and then one row per goods item
 * with its receipt time. Both holders store the bound data in view tags. The floor field writes
 * its value straight back into the shared entity, while taps on the header choices and on a time
 * row go to the two listeners passed in, which can read those tags.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import com.lorroro.m.utils.ToastUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptBigGoodsEntity;
import com.entity.AcceptInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemAcceptProductTimeBinding;
import com.lorroro.m.databinding.ItemHeadAcceptSetBinding;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.utils.YesNoFormatUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

public class AcceptBigGoodsAdapter extends BaseMultipleItemAdapter {

    private AcceptBigGoodsEntity entity;
    /**
     * Holds its own copy of the caller's list, so later changes to that list are not seen here.
     */
    private List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> infos = new ArrayList<>();

    private View.OnClickListener headClickListener;
    private View.OnClickListener timeClickListener;

    AcceptBigGoodsAdapter(Context context, AcceptBigGoodsEntity entity, List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> infos, View.OnClickListener headClickListener, View.OnClickListener timeClickListener) {
        super(context);
        // With no footer and one header, position 0 is the header and goods rows start at 1, so a
        // goods row's index is position - 1.
        footerCount = 0;
        headerCount = 1;
        this.infos.addAll(infos);
        this.entity = entity;
        this.headClickListener = headClickListener;
        this.timeClickListener = timeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new AcceptHeadViewHolder(ItemHeadAcceptSetBinding.inflate(inflater, parent, false), headClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new AcceptTimeViewHolder(ItemAcceptProductTimeBinding.inflate(inflater, parent, false), timeClickListener);
    }

    @Override
    public int getContentItemCount() {
        return infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, position 3 binds infos.get(2) and tags the row with index 2.
        if (holder instanceof AcceptTimeViewHolder) {
            ((AcceptTimeViewHolder) holder).bind(infos.get(position - headerCount), position - headerCount);
        } else if (holder instanceof AcceptHeadViewHolder) {
            ((AcceptHeadViewHolder) holder).bind(entity);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showNormalTime();
        }
    }

    static class AcceptHeadViewHolder extends RecyclerView.ViewHolder {
        ItemHeadAcceptSetBinding binding;

        AcceptHeadViewHolder(ItemHeadAcceptSetBinding binding, View.OnClickListener headClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // Subscribed once per holder. Each change writes to whichever entity is currently in
            // the tag, so a recycled holder updates the entity it was last bound to. RxBinding
            // emits the current text on subscribe, but the tag is still null at that point, so
            // nothing is written.
            RxTextView.textChanges(binding.goodsBinding.tvFloorNum).subscribe(charSequence -> {
                // 楼层最多三位
                if (charSequence.length() > 3) {
                    ToastUtil.show(binding.goodsBinding.tvFloorNum.getContext(), "超过最大楼层");
                    // Resetting the text fires this observer again with the 3-character value,
                    // which is then stored. For example, "1234" becomes "123", and 123 is saved.
                    binding.goodsBinding.tvFloorNum.setText(charSequence.subSequence(0, 3));
                    binding.goodsBinding.tvFloorNum.setSelection(3);
                    return;
                }
                AcceptBigGoodsEntity tag = (AcceptBigGoodsEntity) binding.goodsBinding.tvFloorNum.getTag(R.id.tag_item);
                // Empty text leaves which_floor unchanged, so clearing the field does not reset
                // the stored floor.
                if (tag != null && charSequence.length() > 0) {
                    if (tag.address_tipinfo == null) {
                        tag.address_tipinfo = new AcceptInfo();
                    }
                    // Parses the trimmed text as an integer, so the field's content must be
                    // numeric.
                    tag.address_tipinfo.which_floor = Integer.valueOf(charSequence.toString().trim());
                }
            });
            binding.goodsBinding.flCartCanGo.setOnClickListener(headClickListener);
            binding.goodsBinding.flHaveElevator.setOnClickListener(headClickListener);
        }

        void bind(AcceptBigGoodsEntity entity) {
            // The tag is set before the text, so the text change from the floor value is written
            // back into this same entity.
            binding.goodsBinding.tvFloorNum.setTag(R.id.tag_item, entity);
            AcceptInfo address_tipinfo = entity.address_tipinfo;
            // This placeholder is used only for display and is never stored on the entity. The
            // observer creates the stored one when a floor is typed.
            if (address_tipinfo == null) {
                address_tipinfo = new AcceptInfo();
            }
            binding.goodsBinding.tvCartCanGoChose.setText(YesNoFormatUtils.getCanEnterCommunityText(address_tipinfo.can_enter_community));
            binding.goodsBinding.tvHaveElevatorChose.setText(YesNoFormatUtils.getHaveElevatorText(address_tipinfo.have_elevator));
            // A floor of 0 or less leaves the field's existing text untouched.
            if (address_tipinfo.which_floor > 0) {
                binding.goodsBinding.tvFloorNum.setText(String.valueOf(address_tipinfo.which_floor));
            }
            binding.goodsBinding.tvBigGoodsTitle.setText(entity.address_info);
        }
    }

    static class AcceptTimeViewHolder extends RecyclerView.ViewHolder {
        ItemAcceptProductTimeBinding binding;

        AcceptTimeViewHolder(ItemAcceptProductTimeBinding binding, View.OnClickListener timeClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.goodsAcceptTime.setOnClickListener(timeClickListener);
        }

        void bind(AcceptBigGoodsEntity.AcceptBigGoodsInfo info, int position) {
            // These tags let the shared timeClickListener tell which goods item and which
            // goods-row index was tapped.
            binding.goodsAcceptTime.setTag(R.id.tag_item, info);
            binding.goodsAcceptTime.setTag(R.id.tag_position, position);
            // Without a receipt time the row uses the hint colour. Once a time has been chosen, it
            // uses the golden colour.
            int bg_color_id = TextUtils.isEmpty(info.receipt_time) ? R.color.hint_color : R.color.mall_golden_color;
            int color = binding.goodsAcceptTime.getContext().getResources().getColor(bg_color_id);
            binding.goodsAcceptTime.setTextColor(color);
            String timeStr;
            if (!TextUtils.isEmpty(info.receipt_time)) {
                // The time string is parsed to find its weekday, giving text such as "已选择：<time>
                // (<weekday>)".
                timeStr = TimeUtils.getWeekdayName(TimeUtils.parseDate(info.receipt_time));
                timeStr = "已选择：" + info.receipt_time + " (" + timeStr + ")";
            } else {
                timeStr = "请选择收货时间";
            }
            binding.goodsAcceptTime.setText(timeStr);
            BaseHhzImageLoader.loadImage(binding.goodsImage, info.cover_img);
            binding.goodsName.setText(info.title);
            binding.goodsSize.setText(info.sku_desc);
        }
    }
}
