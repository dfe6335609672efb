/*
 * Header row showing a saved location, a detected position and a button that re-runs detection.
 * The constructor wires the three click targets, and the detect button switches the row into a
 * loading state, rotating ivSys from 0 to 270 degrees over 1500 ms. The button then disables
 * itself until bindPosition runs with loadingIng false. bindPosition redraws the row from the
 * entity and the loading flag and stores the entity on both clickable rows for their listeners.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import com.lorroro.m.analysis.ServiceLocator;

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
import com.lorroro.m.analysis.ClickTrackEvent;
import com.noober.background.R;

public class DesignerPositionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.line)
    View line;
    @BindView(2131364117)
    RelativeLayout rlAddress;
    @BindView(2131365806)
    TextView tvTag;
    @BindView(2131363223)
    ImageView ivSys;
    @BindView(2131365730)
    TextView tvPosition;
    @BindView(2131363696)
    ProgressBar loading;
    @BindView(2131363666)
    LinearLayout llSys;

    @BindView(2131364168)
    RelativeLayout rlPosition;


    public DesignerPositionViewHolder(View view,View.OnClickListener addressClickListener, View.OnClickListener locationClickListener, View.OnClickListener sysClickListener, View.OnClickListener tagClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        rlAddress.setOnClickListener(addressClickListener);
        // The position click is tracked as "local_area" before it is forwarded.
        rlPosition.setOnClickListener(v -> {
            ServiceLocator.create(ClickTrackEvent.class).trackClick("local_area");
            locationClickListener.onClick(v);
        });
        llSys.setOnClickListener(sysClickListener);
        // The loading visuals start before sysClickListener runs, so the row shows the spinner
        // even if the listener does its work asynchronously.
        llSys.setOnClickListener(v -> {
            tvPosition.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            ViewCompat.setRotation(ivSys, 0f);
            ViewCompat.animate(ivSys).rotation(270f).setDuration(1500).start();
            sysClickListener.onClick(v);
            // Disabling after the tap stops repeated taps from restarting the animation; only the
            // non-loading branch of bindPosition enables it again.
            llSys.setEnabled(false);
        });
    }

    /**
     * childTagEntity must be non-null; it is stored on both rlAddress and rlPosition under the
     * same tag key.
     */
    public void bindPosition(DesignerSearchEntity childTagEntity,boolean loadingIng,boolean isSelected) {
        rlAddress.setTag(2131364498, childTagEntity);
        rlPosition.setTag(2131364498, childTagEntity);
        // This branch repeats the click handler's visuals, so a row rebound while loading keeps
        // the spinner, but it leaves the enabled state unchanged.
        if (loadingIng) {
            tvPosition.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            ViewCompat.setRotation(ivSys, 0f);
            ViewCompat.animate(ivSys).rotation(270f).setDuration(1500).start();
        } else {
            llSys.setEnabled(true);
            loading.setVisibility(View.GONE);
            tvPosition.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null as empty, so the saved-address row and its divider line
        // appear only when location has text.
        if (!TextUtils.isEmpty(childTagEntity.location)) {
            rlAddress.setVisibility(View.VISIBLE);
            tvTag.setText(childTagEntity.location);
            line.setVisibility(View.VISIBLE);
        } else {
            rlAddress.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The reset to unselected comes first, so a recycled row keeps no old selection; it turns
        // true only when newLocation has text and isSelected is true.
        rlPosition.setSelected(false);
        if (!TextUtils.isEmpty(childTagEntity.newLocation)) {
            if (isSelected) {
                rlPosition.setSelected(true);
            } else {
                rlPosition.setSelected(false);
            }
            tvPosition.setText(childTagEntity.newLocation);
        } else {
            // When no position has been detected, a string resource replaces the position text.
            tvPosition.setText(itemView.getContext().getResources().getString(2131886743));
        }
    }
}
