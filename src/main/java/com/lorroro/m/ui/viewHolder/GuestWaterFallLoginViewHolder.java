/*
 * Shows a list row that displays either a time label or, for a guest who is not logged in, a login
 * prompt in its place. The constructor attaches the caller's listener to the prompt once.
 * updateGuestLoginState must then be called on each bind to choose which of the two views is
 * visible and to reset the row background.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;

public class GuestWaterFallLoginViewHolder extends RecyclerView.ViewHolder {

    TextView timeView;
    TextView guestLoginView;

    public GuestWaterFallLoginViewHolder(View itemView, View.OnClickListener guestLoginClickListener) {
        super(itemView);
        timeView = itemView.findViewById(R.id.normalTime);
        guestLoginView = itemView.findViewById(R.id.tvGuestLogin);
        guestLoginView.setOnClickListener(guestLoginClickListener);
    }

    public void updateGuestLoginState(boolean isShowG) {
        // The prompt appears only when the caller asks for it and no account is logged in.
        // Otherwise the time shows, so a logged-in user never sees the prompt even when isShowG is
        // true.
        if (isShowG && !HHZAccountKitKt.isLoggedIn()) {
            timeView.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent so its view tracking matches
            // what is on screen.
            VdsAgent.onSetViewVisibility(timeView, View.GONE);
            guestLoginView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(guestLoginView, View.VISIBLE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(timeView, View.VISIBLE);
            guestLoginView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(guestLoginView, View.GONE);
        }
        itemView.setBackgroundColor(itemView.getResources().getColor(R.color.app_backgroud));
    }
}
