/*
 * Holds three text views for a RecyclerView row; they are package-private so
 * GuestLoginViewHolder$$ViewBinder can write them on bind and null them on unbind.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;

public class GuestLoginViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_guest_login)
    TextView tvGuestLogin;
    @BindView(R.id.normal_time)
    TextView normalTime;
    @BindView(R.id.empty_time)
    TextView emptyTime;

    protected GuestLoginViewHolder() {
        super(null);
    }
}
