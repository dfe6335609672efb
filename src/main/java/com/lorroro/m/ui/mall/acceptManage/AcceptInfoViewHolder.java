/*
 * Displays one delivery address in a swipeable list row and forwards row clicks to listeners
 * supplied by the adapter. The constructor binds the views once and wires delete, edit,
 * set-default and choose listeners. bindInfo is called on each (re)bind; it fills the text,
 * default marker and selection tick, and tags every clickable view with the current AcceptInfo.
 * Because of those tags, the shared listeners can tell which address was tapped.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.AcceptInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.PhotoUtils;

public class AcceptInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_delete_address)
    ImageView ivDeleteAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.iv_edit_address)
    ImageView ivEditAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.swipe_accept)
    SwipeLayout swipeAccept;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_accept_info)
    LinearLayout llAcceptInfo;
    @BindView(R.id.fl_select)
    FrameLayout flSelect;
    /**
     * Passed in by the adapter from its canDelete flag; it decides whether the row can be swiped
     * open to show delete.
     */
    private boolean swipeEnabled;
    /**
     * Id of the currently chosen address; the row whose id equals it shows the selection tick.
     */
    private String selectedId;

    public AcceptInfoViewHolder(View itemView,
                                boolean swipeEnabled,
                                String acceptId,
                                View.OnClickListener onDeleteAddressClickListener,
                                View.OnClickListener onEditAddressClickListener,
                                View.OnClickListener onSetDefaultAddressListener,
                                View.OnClickListener onChooseAddressClickListener
    ) {
        super(itemView);
        // Must run before the listener setup below, because the annotated view fields stay null
        // until this call.
        ButterKnife.bind(this, itemView);
        this.swipeEnabled = swipeEnabled;
        selectedId = acceptId;
        // Closes the swipe panel with animation before forwarding the click, so the row is not
        // left open if it stays in the list.
        this.ivDeleteAddress.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            swipeAccept.close(true);
            onDeleteAddressClickListener.onClick(v);
        });
        this.itemView.setOnClickListener(onChooseAddressClickListener);
        this.ivEditAddress.setOnClickListener(onEditAddressClickListener);
        this.tvEdit.setOnClickListener(onEditAddressClickListener);
        this.ivDefault.setOnClickListener(onSetDefaultAddressListener);
        this.tvSetDefault.setOnClickListener(onSetDefaultAddressListener);
    }

    public void bindInfo(AcceptInfo acceptInfo) {
        this.swipeAccept.setSwipeEnabled(swipeEnabled);
        // Only the value 1 counts as default; any other value shows the off icon and the "set as
        // default" label.
        if (acceptInfo.is_default == 1) {
            this.ivDefault.setImageResource(R.drawable.ic_default_on);
            tvSetDefault.setText("默认地址");
        } else {
            this.ivDefault.setImageResource(R.drawable.ic_default_off);
            tvSetDefault.setText("设为默认");
        }
        this.tvName.setText(acceptInfo.accept_name);
        this.tvTel.setText(PhotoUtils.formatMobile(acceptInfo.mobile));
        this.tvAddressDetail.setText(acceptInfo.address);
        // TextUtils.equals also treats two nulls as equal, so a null selectedId matches an item
        // whose id is null.
        this.ivSelect.setVisibility(TextUtils.equals(selectedId, acceptInfo.id) ? View.VISIBLE : View.GONE);
        // The same key and object go on all six clickable views, so the shared listeners can read
        // the current item from v.getTag whichever view was tapped; rebinding a recycled row
        // overwrites the tags.
        this.ivDeleteAddress.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        this.itemView.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        this.ivEditAddress.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        this.ivDefault.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        this.tvSetDefault.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        this.tvEdit.setTag(R.id.acceptinfo_bind_key, acceptInfo);
        // Once the content is laid out, stretch the selection column to its height
        llAcceptInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast assumes flSelect sits in a FrameLayout; the height is read when the
                // runnable runs, 100 ms after binding, not at bind time.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flSelect.getLayoutParams();
                layoutParams.height = llAcceptInfo.getHeight();
                flSelect.setLayoutParams(layoutParams);
            }
        }, 100);
    }
}
