/*
 * Shows a horizontally scrolling row of banner items inside a RecyclerView row. The constructor
 * binds the list view, then attaches a horizontal layout manager and a BannerAdapter built on this
 * holder's own bannerItems list. bindData refills that shared list in place and tells the adapter
 * to redraw.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.list)
	HhzRecyclerView list;
	/**
	 * The adapter keeps this same list instance, so the list must be changed in place rather than
	 * replaced.
	 */
	List<ItemBannerInfo> bannerItems = new ArrayList<>();
	BannerAdapter bannerAdapter;

	public ScrollViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

		LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		bannerAdapter = new BannerAdapter(list.getContext(), bannerItems);
		list.setLayoutManager(manager);
		list.setAdapter(bannerAdapter);
	}

	public static ScrollViewHolder create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(2131558588, parent, false);
		return new ScrollViewHolder(view);
	}

	/**
	 * banner_list takes priority over list, and each is paired with its own source id. When both
	 * are empty nothing changes, and the row keeps showing the previous item's banners.
	 */
	public void bindData(ContentInfo item) {
		if (item.banner_list.size() > 0) {
			bannerItems.clear();
			bannerItems.addAll(item.banner_list);
			bannerAdapter.setSource(item.card_id);
			bannerAdapter.notifyDataSetChanged();
		} else if (item.list.size() > 0) {
			bannerItems.clear();
			bannerItems.addAll(item.list);
			bannerAdapter.setSource(item.scroll_id);
			bannerAdapter.notifyDataSetChanged();
		}
	}
}
