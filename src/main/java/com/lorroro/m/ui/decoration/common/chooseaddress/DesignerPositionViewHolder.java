/*
 * Binds the location row of the address chooser from one DesignerSearchEntity: an optional
 * current-address line, a tappable position line, and a system-location button that swaps the
 * position text for a spinner when tapped. The constructor attaches the caller's listeners and
 * wraps the position and system ones so tracking runs first. onSysLocationClick disables the
 * button, and only bind with isSys false enables it again, so the caller must rebind to leave the
 * loading state.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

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
    TextView tagText;
    RelativeLayout addressLayout;
    View divider;
    TextView positionText;
    ProgressBar loadingBar;
    RelativeLayout positionLayout;
    ImageView sysIcon;
    LinearLayout sysLayout;

    public DesignerPositionViewHolder(View itemView, View.OnClickListener checkNewCityListener, View.OnClickListener checkLocationListener, View.OnClickListener checkSysLocationListener, View.OnClickListener showAddressListener) {
        super(itemView);
        tagText = (TextView) itemView.findViewById(R.id.tv_tag);
        addressLayout = (RelativeLayout) itemView.findViewById(R.id.rl_address);
        divider = itemView.findViewById(R.id.line);
        positionText = (TextView) itemView.findViewById(R.id.tv_position);
        loadingBar = (ProgressBar) itemView.findViewById(R.id.loading);
        positionLayout = (RelativeLayout) itemView.findViewById(R.id.rl_position);
        sysIcon = (ImageView) itemView.findViewById(R.id.iv_sys);
        sysLayout = (LinearLayout) itemView.findViewById(R.id.ll_sys);

        addressLayout.setOnClickListener(checkNewCityListener);
        // Wrapped so the "local_area" analytics event is logged before the caller's listener sees
        // the click.
        positionLayout.setOnClickListener(v -> onLocationClick(checkLocationListener,v));
        sysLayout.setOnClickListener(checkSysLocationListener);
        sysLayout.setOnClickListener(v -> onSysLocationClick(checkSysLocationListener,v));
    }

    private static void onLocationClick(View.OnClickListener checkLocationListener, View v) {
        VdsAgent.lambdaOnClick(v);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickArticleFilterArea("local_area");

        checkLocationListener.onClick(v);
    }

    /**
     * Enters the loading state and calls the listener, then disables the button so repeat taps are
     * ignored until a rebind with isSys false.
     */
    private void onSysLocationClick(View.OnClickListener checkSysLocationListener, View v) {
        VdsAgent.lambdaOnClick(v);
        positionText.setVisibility(View.GONE);
        // Each visibility change is echoed to VdsAgent so its view tracking stays in step with the
        // real state.
        VdsAgent.onSetViewVisibility(positionText, View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingBar, View.VISIBLE);
        // Resetting to 0 first lets each start spin the full 270 degrees over 1500 ms, even if an
        // earlier animation left the icon turned.
        ViewCompat.setRotation(sysIcon,0);
        ViewCompat.animate(sysIcon).rotation(270f).setDuration(1500).start();
        checkSysLocationListener.onClick(v);
        sysLayout.setEnabled(false);
    }


    /**
     * isSelcet must be non-null, since its fields are read unguarded. Both clickable layouts carry
     * it as their R.id.tag_item tag, so the listeners can read it from the clicked view.
     */
    public void bind(DesignerSearchEntity isSelcet, boolean isSys, boolean isChoiceLocation) {
        addressLayout.setTag(R.id.tag_item, isSelcet);
        positionLayout.setTag(R.id.tag_item, isSelcet);

        // True repeats the loading state, so a rebind during loading keeps the spinner; false
        // restores the text and re-enables the button.
        if(isSys){
            positionText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positionText, View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingBar, View.VISIBLE);
            ViewCompat.setRotation(sysIcon,0);
            ViewCompat.animate(sysIcon).rotation(270f).setDuration(1500).start();
        }else{
            sysLayout.setEnabled(true);
            loadingBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingBar, View.GONE);
            positionText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(positionText, View.VISIBLE);
        }

        // A null or empty location hides both the address row and its divider.
        if (!TextUtils.isEmpty(isSelcet.location)) {
            addressLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressLayout, View.VISIBLE);
            tagText.setText(isSelcet.location);
            divider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressLayout, View.GONE);
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
        }

        // Cleared first because a recycled holder may still be selected from an earlier bind.
        positionLayout.setSelected(false);
        // Selected only when newLocation has text and isChoiceLocation is true; an empty
        // newLocation shows the location_error string instead.
        if (!TextUtils.isEmpty(isSelcet.newLocation)) {
            if(isChoiceLocation){
                positionLayout.setSelected(true);
            }else{
                positionLayout.setSelected(false);
            }
            positionText.setText(isSelcet.newLocation);
        } else {
            positionText.setText(itemView.getContext().getResources().getString(R.string.location_error));
        }
    }

}
