/*
 * Hosts a horizontal list of banners inside one row. The constructor wires a LinearLayoutManager
 * and a BannerAdapter built once over bannerList, and bindData refills that same list and notifies
 * the adapter.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewHolder extends RecyclerView.ViewHolder {

    HhzRecyclerView recyclerView;

    List<ItemBannerInfo> bannerList = new ArrayList<>();
    BannerAdapter bannerAdapter;

    public ScrollViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerAdapter = new BannerAdapter(recyclerView.getContext(),bannerList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(bannerAdapter);
    }

    public static ScrollViewHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_designer_scroll,parent,false);
        return new ScrollViewHolder(view);
    }

    /**
     * banner_list takes precedence, with card_id as the from-page. Only when it is empty is list
     * used, with scroll_id. banner_list must be non-null, and list must also be non-null whenever
     * banner_list is empty. If both are empty nothing changes, so banners from an earlier bind
     * stay on screen.
     */
    public void bindData(ContentInfo contentInfo){
        if (contentInfo.banner_list.size() > 0){
            bannerList.clear();
            bannerList.addAll(contentInfo.banner_list);
            bannerAdapter.setFromPage(contentInfo.card_id);
            bannerAdapter.notifyDataSetChanged();
        } else if (contentInfo.list.size() > 0){
            bannerList.clear();
            bannerList.addAll(contentInfo.list);
            bannerAdapter.setFromPage(contentInfo.scroll_id);
            bannerAdapter.notifyDataSetChanged();
        }




    }




}
