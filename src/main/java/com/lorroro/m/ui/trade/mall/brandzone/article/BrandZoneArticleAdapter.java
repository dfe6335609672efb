/*
 * Feeds a RecyclerView from a DiscoveryInfo list held by reference from the fragment, which
 * notifies the adapter after each change. Content rows come from the list, and a footer row is
 * counted only when the list is non-empty. Each content row is bound through one card holder that
 * receives the fragment's source info.
 */
package com.lorroro.m.ui.trade.mall.brandzone.article;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class BrandZoneArticleAdapter extends BaseMultipleItemAdapter {

   private List<DiscoveryInfo> items;
   private FromAnalysisInfo fromAnalysisInfo;

   public BrandZoneArticleAdapter(Context context, List<DiscoveryInfo> discoveryInfoList, FromAnalysisInfo fromAnalysisInfo) {
      super(context);
      this.items = discoveryInfoList;
      // Overwritten by getContentItemCount on every count, so an empty list has no footer.
      this.footerCount = 1;
      this.fromAnalysisInfo = fromAnalysisInfo;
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
         // Only when the base class returns 9799 is the row content; position minus the header
         // count indexes items.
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
      // viewType is not used, so all content types share one card layout.
      return new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), fromAnalysisInfo);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (!(holder instanceof BottomViewHolder)) {
           DiscoveryInfo discoveryInfo = this.items.get(position - headerCount);
           if (holder instanceof AllHouseViewHolder_3_0) {
              AllHouseViewHolder_3_0 allHouseViewHolder = (AllHouseViewHolder_3_0) holder;
              // Binds with both flags true, whereas the activity list binds with a single false
              // flag.
              allHouseViewHolder.bindDiscoveryWithRedirect(discoveryInfo,true,true);
           }
       }

   }
}
