/*
 * Holds a certification row that keeps no fields and has no bind method. Both create methods
 * inflate item_certified_designer, and the two-argument one also writes one of two fixed titles
 * into tvTitle.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

public class CertifiedDesignerViewHolder extends RecyclerView.ViewHolder {
    public CertifiedDesignerViewHolder(View itemView) {
        super(itemView);
    }

    public static CertifiedDesignerViewHolder create(ViewGroup parent) {
        return new CertifiedDesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certified_designer, parent, false));
    }

    /** A design company's row names the company's certification instead of the designer's. */
    public static CertifiedDesignerViewHolder create(ViewGroup parent, boolean isCompany) {
        // Reuses the one-argument create, so the row is inflated first and its title is
        // overwritten afterwards. The title view is looked up on each call because the holder
        // keeps no reference to it.
        CertifiedDesignerViewHolder holder = create(parent);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(isCompany ? "\u8ba4\u8bc1\u8bbe\u8ba1\u516c\u53f8" : "\u8ba4\u8bc1\u8bbe\u8ba1\u5e08");
        return holder;
    }
}
