/*
 * Shows one filter name as a selectable tag and marks it selected when it equals the currently
 * chosen filter.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ItemFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131365740)
    TextView tvTag;

    public ItemFilterViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        tvTag.setOnClickListener(listener);
    }

    public void bindFilter(String name, String selectFilterName, int position) {
        tvTag.setText(name);
        // TextUtils.equals treats two nulls as equal, so a null name with no selection still shows
        // as selected.
        if (TextUtils.equals(name, selectFilterName)) {
            tvTag.setSelected(true);
        } else {
            tvTag.setSelected(false);
        }
        tvTag.setTag(2131364449, name);
        // Unlike ArticleGuideAdapter, the position is stored as given: row 2 is tagged 2, not 3.
        tvTag.setTag(2131364452, position);
    }
}
