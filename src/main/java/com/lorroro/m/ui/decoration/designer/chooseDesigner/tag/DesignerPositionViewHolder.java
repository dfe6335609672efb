/*
 * Renders a location row with an optional saved address and a current-position entry. The position
 * entry has a refresh control that spins while a lookup runs. Clicks go to the caller's listeners,
 * and bind stores the entity as a view tag on both rows so those listeners can read it. A refresh
 * tap disables the control and shows the spinner. Only a later bind with isRolling false
 * re-enables the control and brings the text back.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;

public class DesignerPositionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(com.noober.background.R.id.line)
    View line;

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;

    @BindView(R.id.iv_sys)
    ImageView ivSys;

    @BindView(R.id.ll_sys)
    LinearLayout llSys;



    public DesignerPositionViewHolder(View itemView, View.OnClickListener clickAddressListener, View.OnClickListener clickPositionlistener, View.OnClickListener clickSysListener, View.OnClickListener clickCityListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlAddress.setOnClickListener(clickAddressListener);
        rlPosition.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Every tap on the position row sends an analytics event before the caller's listener
            // runs.
            ServiceLocator.get(AnalyticsEvents.class).trackEvent("local_area");
            clickPositionlistener.onClick(v);
        });


        llSys.setOnClickListener(clickSysListener);
        llSys.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Switches to the loading state at once, with the same steps bind takes when isRolling
            // is true, so the user gets feedback before the lookup answers.
            tvPosition.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvPosition, View.GONE);
            loading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loading, View.VISIBLE);
            // Resetting the rotation to 0 first makes every press animate the icon from 0 to 270
            // degrees over 1500 ms, rather than continuing from where the last turn ended.
            ViewCompat.setRotation(ivSys, 0);
            ViewCompat.animate(ivSys)
                    .rotation(270)
                    .setDuration(1500)
                    .start();
            clickSysListener.onClick(v);
            // Disabled after the click is forwarded, so further taps cannot start another lookup.
            // Only bind with isRolling false turns the control back on.
            llSys.setEnabled(false);
        });
    }


    /**
     * isRolling picks the loading or the idle state. iPosition marks the position row selected,
     * but only when newLocation is non-empty.
     */
    public void bind(DesignerSearchEntity childStrEntity, boolean isRolling, boolean iPosition) {

        rlAddress.setTag(R.id.item, childStrEntity);
        rlPosition.setTag(R.id.item, childStrEntity);

        if (isRolling) {
            tvPosition.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvPosition, View.GONE);
            loading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loading, View.VISIBLE);
            ViewCompat.setRotation(ivSys, 0);
            ViewCompat.animate(ivSys)
                    .rotation(270)
                    .setDuration(1500)
                    .start();
        } else {
            llSys.setEnabled(true);
            loading.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loading, View.GONE);
            tvPosition.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvPosition, View.VISIBLE);
        }

        // With no saved location, both the address row and the divider line are hidden.
        if (!TextUtils.isEmpty(childStrEntity.location)) {
            rlAddress.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlAddress, View.VISIBLE);
            tvTag.setText(childStrEntity.location);
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
        } else {
            rlAddress.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlAddress, View.GONE);
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
        }


        // Cleared first so that a recycled row never keeps an old selection when newLocation is
        // empty.
        rlPosition.setSelected(false);
        if (!TextUtils.isEmpty(childStrEntity.newLocation)) {
            if (iPosition) {
                rlPosition.setSelected(true);
            } else {
                rlPosition.setSelected(false);
            }
            tvPosition.setText(childStrEntity.newLocation);
        } else {
            // When no position is known, fallback text comes from a string resource.
            tvPosition.setText(itemView.getContext().getResources().getString(2131886762));
        }
    }
}
