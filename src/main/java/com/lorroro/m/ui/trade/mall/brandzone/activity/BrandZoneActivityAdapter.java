/*
 * Feeds a RecyclerView from an ExperienceInfo list that the caller owns and keeps changing. The
 * adapter stores that same list, so the caller must call notifyDataSetChanged after each edit.
 * Content rows are counted from the list, and one footer row is added only when the list is
 * non-empty. Every content row is bound through the same card holder, which gets the supplied
 * click listener.
 */
package com.lorroro.m.ui.trade.mall.brandzone.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ExperienceInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class BrandZoneActivityAdapter extends BaseMultipleItemAdapter {

   private List<ExperienceInfo> items;
   private FromAnalysisInfo fromAnalysisInfo;
   private View.OnClickListener clickListener;

   public BrandZoneActivityAdapter(Context context, List<ExperienceInfo> discoveryInfoList, FromAnalysisInfo fromAnalysisInfo, View.OnClickListener clickListener) {
      super(context);
      this.items = discoveryInfoList;
      // Starts at one, but getContentItemCount recomputes it on every count, so an empty list ends
      // up with no footer.
      this.footerCount = 1;
      this.fromAnalysisInfo = fromAnalysisInfo;
      this.clickListener = clickListener;
   }

   @Override
   public int getContentItemCount() {

      // the footer is shown only when there is content
      this.footerCount = this.items.size() == 0 ? 0 : 1;
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // content rows use the item's own type
      if (super.getItemViewType(position) == 9799) {
         return this.items.get(position-getHeaderCount()).type;
      } else {
         return super.getItemViewType(position);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
      return null;
   }

   @Override
   public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int baseViewType) {
      return BottomViewHolder.create(parent);
   }

   @Override
   public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored, so every content type gets the same card layout, and taps go to
      // clickListener.
      return new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), clickListener);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (!(holder instanceof BottomViewHolder)) {
           // Any holder other than the footer is treated as content, so position minus headerCount
           // must be a valid index into items.
           ExperienceInfo discoveryInfo = this.items.get(position - headerCount);
           if (holder instanceof AllHouseViewHolder_3_0) {
              AllHouseViewHolder_3_0 allHouseViewHolder = (AllHouseViewHolder_3_0) holder;
              allHouseViewHolder.bindExperience(discoveryInfo,false);
           }
       }

   }
}
