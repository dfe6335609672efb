/*
 * Holds a name label and a nested RecyclerView for a tag row; ArticleTagListHolder$$ViewBinder
 * sets the fields, since the constructor does not bind them.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class ArticleTagListHolder extends RecyclerView.ViewHolder {

    @BindView(2131365631)
    TextView tvName;
    @BindView(2131364136)
    RecyclerView rlTag;

    protected ArticleTagListHolder(View itemView) {
        super(itemView);
    }

}
