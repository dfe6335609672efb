/*
 * Holds one TextView, tvGuide, which HeadManagerHomeViewHolder$$ViewBinder fills from the view
 * with the matching id.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;

public class HeadManagerHomeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvGuide)
    TextView tvGuide;

    protected HeadManagerHomeViewHolder() {
        super(null);
    }


}
