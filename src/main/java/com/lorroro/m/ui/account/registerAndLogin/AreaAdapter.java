/*
 * Lists country calling codes in a RecyclerView, one AreaViewHolder per entry, on top of
 * BaseMultipleItemAdapter, and creates no header or footer holders. The adapter keeps the list
 * passed in by reference, so its owner can refill that list and call notifyDataSetChanged. Each
 * bound row's itemView is tagged with its CountryCode, so one shared click listener can read back
 * which code was picked.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CountryCode;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.AreaViewHolder;

import java.util.List;

public class AreaAdapter extends BaseMultipleItemAdapter {
    private List<CountryCode> countryCodes;
    View.OnClickListener onClickListener;

    public AreaAdapter(Context context, List<CountryCode> areaNums, View.OnClickListener onClickListener) {
        super(context);
        this.countryCodes = areaNums;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getDataCount() {
        return countryCodes.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AreaViewHolder) {
            CountryCode code = countryCodes.get(position);
            ((AreaViewHolder) holder).bindCode(code);
            // The click listener reads this tag back with view.getTag(R.id.item_tag). A row bound
            // without it could not report which code was chosen.
            holder.itemView.setTag(R.id.item_tag, code);
        }
    }
}
