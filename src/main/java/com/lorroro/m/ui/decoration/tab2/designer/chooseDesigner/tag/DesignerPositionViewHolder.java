/*
 * Binds the location row of the designer filter, which has a saved address line and a
 * current-position line with a refresh control. A tap on the address line goes straight to its
 * listener. A tap on the position line is tracked as "local_area" before it is passed on. A tap on
 * the refresh control switches to a loading look, spins the icon and disables the control. Only a
 * later bind call with isLocating false enables it again. bind redraws the whole row from the
 * entity and the two flags, so the owner must rebind after locating ends.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;

public class DesignerPositionViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout addressLayout;
    TextView locationText;
    ImageView sysIcon;
    LinearLayout sysLayout;
    ProgressBar loadingBar;
    View divider;
    RelativeLayout positionLayout;
    TextView positionText;

    public DesignerPositionViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnClickListener positionOnClickListener, View.OnClickListener sysOnClickListener, View.OnClickListener chooseOnClickListener) {
        super(itemView);
        locationText = (TextView) itemView.findViewById(R.id.tv_tag);
        addressLayout = (RelativeLayout) itemView.findViewById(R.id.rl_address);
        divider = (View) itemView.findViewById(R.id.line);
        positionText = (TextView) itemView.findViewById(R.id.tv_position);
        loadingBar = itemView.findViewById(com.lorroro.base.R.id.loading);
        positionLayout = (RelativeLayout) itemView.findViewById(R.id.rl_position);
        sysIcon = (ImageView) itemView.findViewById(R.id.iv_sys);
        sysLayout = (LinearLayout) itemView.findViewById(R.id.ll_sys);

        addressLayout.setOnClickListener(itemClickListener);
        // The analytics event is sent before positionOnClickListener runs, so the tap is counted
        // whatever the listener then does.
        positionLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AnalysisProxyFactory.create3(AnalysisAPI.class).trackAreaClick("local_area");
            positionOnClickListener.onClick(v);
        });
        sysLayout.setOnClickListener(sysOnClickListener);
        // The loading look is shown before sysOnClickListener runs. The control is then disabled
        // so repeated taps do nothing until bind re-enables it.
        sysLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            positionText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positionText, View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingBar, View.VISIBLE);
            sysIcon.setRotation(0);
            // Rotation is reset to 0 first, so each tap animates the full 0 to 270 degrees over
            // 1500 ms instead of starting wherever an earlier animation stopped.
            ViewCompat.animate(sysIcon).rotation(270).setDuration(1500).start();
            sysOnClickListener.onClick(v);
            sysLayout.setEnabled(false);
        });
    }

    public void bind(DesignerSearchEntity item, boolean isLocating, boolean isSelectPosition) {
        addressLayout.setTag(R.id.tag_item, item);
        positionLayout.setTag(R.id.tag_item, item);
        // While locating, the enabled state of sysLayout is left as it is. Only the branch where
        // locating has ended enables it again.
        if (isLocating) {
            positionText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positionText, View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingBar, View.VISIBLE);

            sysIcon.setRotation(0);
            ViewCompat.animate(sysIcon).rotation(270).setDuration(1500).start();
        } else {
            sysLayout.setEnabled(true);
            loadingBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingBar, View.GONE);
            positionText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(positionText, View.VISIBLE);
        }
        // The address line and its divider are shown or hidden together. TextUtils.isEmpty treats
        // null as empty, so a null location hides both.
        if (!TextUtils.isEmpty(item.location)) {
            addressLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressLayout, View.VISIBLE);
            locationText.setText(item.location);
            divider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressLayout, View.GONE);
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
        }
        // The selected state is reset first so a recycled holder never keeps an old one. The line
        // ends up selected only when newLocation is non-empty and isSelectPosition is true.
        positionLayout.setSelected(false);
        if (!TextUtils.isEmpty(item.newLocation)) {
            if (isSelectPosition) {
                positionLayout.setSelected(true);
            } else {
                positionLayout.setSelected(false);
            }

            positionText.setText(item.newLocation);
        } else {
            // With no newLocation the line shows the location_error string and stays unselected.
            positionText.setText(itemView.getContext().getResources().getString(R.string.location_error));
        }

    }
}
