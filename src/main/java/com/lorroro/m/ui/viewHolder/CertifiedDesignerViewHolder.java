package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

/**
 * Static row: nothing is bound after inflation.
 */
public class CertifiedDesignerViewHolder extends RecyclerView.ViewHolder {
    public CertifiedDesignerViewHolder(View itemView) {
        super(itemView);
    }

    public static CertifiedDesignerViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new CertifiedDesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certified_designer, parent, false));
    }
}
