/*
 * Binds one delivery address to an item layout that can be swiped open to reveal a delete button.
 * The constructor wires the delete, edit, set-default and choose listeners once. bindAcceptInfo
 * then tags each clickable view with the current AcceptInfo, so the shared listeners can tell
 * which address was clicked. After binding, a delayed step sizes the selection overlay to match
 * the measured height of the address block.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemAcceptInfoBinding;

public class AcceptInfoViewHolder extends RecyclerView.ViewHolder {
    ItemAcceptInfoBinding binding;
    /**
     * Both values are fixed when the holder is created and are reused for every address bound to
     * it.
     */
    private boolean canDelete;
    private String acceptId;
    public AcceptInfoViewHolder(ItemAcceptInfoBinding binding, boolean canDelete, String selectedAcceptId,
                                View.OnClickListener onDeleteClickListener,
                                View.OnClickListener onEditClickListener,
                                View.OnClickListener onSetDefaultClickListener,
                                View.OnClickListener onChooseClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.canDelete = canDelete;
        this.acceptId = selectedAcceptId;

        // Closes the swipe layout before calling the delete listener, so the row is not left open
        // when the list changes.
        binding.ivDeleteAddress.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            binding.swipeAccept.close(true);
            onDeleteClickListener.onClick(v);

        });

        // These listeners are shared by all rows. They find their address through the
        // R.id.tag_item tag that bindAcceptInfo sets.
        binding.llAcceptInfo.setOnClickListener(onChooseClickListener);
        binding.ivEditAddress.setOnClickListener(onEditClickListener);
        binding.tvEdit.setOnClickListener(onEditClickListener);
        binding.ivDefault.setOnClickListener(onSetDefaultClickListener);
        binding.tvSetDefault.setOnClickListener(onSetDefaultClickListener);
    }

    private void adjustItemHeight() {
        // Reads the measured height, which is 0 until the layout has been laid out.
        int itemHeight = binding.llAcceptInfo.getHeight();

        FrameLayout.LayoutParams LayoutParams = (FrameLayout.LayoutParams) binding.flSelect.getLayoutParams();
        LayoutParams.height = itemHeight;
        binding.flSelect.setLayoutParams(LayoutParams);
    }

    public void bindAcceptInfo(AcceptInfo acceptInfo, int position) {
        binding.swipeAccept.setSwipeEnabled(canDelete);
        // Only the value 1 counts as the default address. Any other value shows the unchecked box
        // and the set-default text.
        if (acceptInfo.is_default == 1) {
            binding.ivDefault.setImageResource(R.mipmap.icon_mall_checkbox_checked);
            binding.tvSetDefault.setText("默认地址");
        } else {
            binding.ivDefault.setImageResource(R.mipmap.icon_mall_checkbox_normal);
            binding.tvSetDefault.setText("设为默认");
        }

        binding.tvName.setText(acceptInfo.accept_name);
        binding.tvTel.setText(StringUtil.maskPhone(acceptInfo.mobile));
        binding.tvAddressDetail.setText(acceptInfo.address);

        // The check mark shows only for the row whose id equals the selected id. TextUtils.equals
        // treats two nulls as equal.
        binding.ivSelect.setVisibility(TextUtils.equals(acceptId, acceptInfo.id) ? View.VISIBLE : View.GONE);
        binding.ivDeleteAddress.setTag(R.id.tag_item, acceptInfo);
        binding.llAcceptInfo.setTag(R.id.tag_item, acceptInfo);
        // Only the choose area also carries the position, so the choose listener is the only one
        // that can read it.
        binding.llAcceptInfo.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_item, acceptInfo);
        binding.ivEditAddress.setTag(R.id.tag_item, acceptInfo);
        binding.ivDefault.setTag(R.id.tag_item, acceptInfo);
        binding.tvSetDefault.setTag(R.id.tag_item, acceptInfo);
        binding.tvEdit.setTag(R.id.tag_item, acceptInfo);

        // Waits 100 ms so that llAcceptInfo has usually been measured before its height is copied
        // to flSelect.
        binding.llAcceptInfo.postDelayed(()-> {
            adjustItemHeight();
        }, 100);
    }
}
