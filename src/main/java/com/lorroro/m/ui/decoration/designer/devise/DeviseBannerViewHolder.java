/*
 * Declares a RecyclerView holder with one ConvenientBanner field, which
 * DeviseBannerViewHolder$$ViewBinder fills; the holder itself binds no data.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public class DeviseBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner)
    ConvenientBanner banner;

    protected DeviseBannerViewHolder(View itemView) {
        super(itemView);
    }
}
