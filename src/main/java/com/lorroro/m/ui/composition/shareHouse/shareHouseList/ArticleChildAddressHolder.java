/*
 * Row holder whose container, name text and nested RecyclerView sit in package-private fields, so
 * the matching view binder can assign and clear them.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class ArticleChildAddressHolder extends RecyclerView.ViewHolder {
    @BindView(2131363943)
    RelativeLayout rlContent;
    @BindView(2131365631)
    TextView tvName;
    @BindView(2131364136)
    RecyclerView rlTag;

    protected ArticleChildAddressHolder(View itemView) {
        super(itemView);
    }
}
