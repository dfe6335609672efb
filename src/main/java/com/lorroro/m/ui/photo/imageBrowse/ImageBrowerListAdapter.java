/*
 * Feeds a staggered waterfall grid that has one filter header at position 0, then one cell per
 * entry of contents, then a guest-login footer that exists only while contents is non-empty. Each
 * data row's view type comes from its ContentInfo.type, and onCreateDataViewHolder turns that type
 * into a search, banner, goods or general waterfall holder. Binding turns an adapter position into
 * a list index by subtracting headerCount. The header and footer span every column and data cells
 * take one. A bind with payloads only refreshes the favorite state of note cells.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ShareHouseRequestInfo;
import com.entity.SpecialHouseParentEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder;
import com.lorroro.m.ui.search.viewHolder.SearchWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.GuestWaterFallLoginViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFallGoodsViewHolder;

import java.util.List;

public class ImageBrowerListAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener collectionClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener chooseTypeListener;
    private View.OnClickListener filterMoreListener;
    private View.OnClickListener checkFilterListener;
    private View.OnClickListener guestLoginListener;
    private View.OnClickListener bannerClickListener;
    private View.OnClickListener goodsClickListener;
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * Read on every bind and type lookup with index = position - headerCount, so it must hold
     * exactly the rows the grid shows; changes to it need a matching notify call.
     */
    public List<ContentInfo> contents;
    private List<SpecialHouseParentEntity> filters;
    private ShareHouseRequestInfo requestInfo;
    private View.OnClickListener authorClickListener;
    /**
     * Only handed to the footer during its bind; setShowLogin does not notify, so a new value
     * appears the next time the footer is rebound.
     */
    private boolean showLogin;

    public ImageBrowerListAdapter(Context context, List<ContentInfo> contents, List<SpecialHouseParentEntity> filters, ShareHouseRequestInfo shareHouseRequestInfo, View.OnClickListener collectionClickListener, View.OnClickListener itemClickListener, View.OnClickListener guestLoginListener, View.OnClickListener bannerClickListener, View.OnClickListener goodsClickListener, View.OnClickListener checkFilterListener, View.OnClickListener chooseTypeListener, View.OnClickListener filterMoreListener, View.OnClickListener authorClickListener, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.contents = contents;
        this.filters = filters;
        requestInfo = shareHouseRequestInfo;
        this.collectionClickListener = collectionClickListener;
        this.itemClickListener = itemClickListener;
        this.checkFilterListener = checkFilterListener;
        this.chooseTypeListener = chooseTypeListener;
        this.guestLoginListener = guestLoginListener;
        this.filterMoreListener = filterMoreListener;
        this.bannerClickListener = bannerClickListener;
        this.goodsClickListener = goodsClickListener;
        this.authorClickListener = authorClickListener;
        this.fromAnalysisInfo = fromAnalysisInfo;
        // Reserves position 0 for the filter header; every index below subtracts it, e.g. adapter
        // position 3 reads contents.get(2).
        headerCount = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9799 for a position, it is handled as a data row, and the
        // item's own type field becomes the view type that onCreateDataViewHolder later receives.
        if (super.getItemViewType(position) == 9799) {
            int index = position - headerCount;
            ContentInfo contentInfo = contents.get(index);
            return contentInfo.type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        // footerCount is set here as a side effect of counting, so an empty list shows only the
        // header and no login footer.
        if (contents.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. With payloads, note cells only refresh their
        // favorite state, and every other holder falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int index = position - headerCount;
            if (holder instanceof NoteWaterFallViewHolder) {
                ContentInfo contentInfo = contents.get(index);
                ((NoteWaterFallViewHolder) holder).bindFavoriteState(contentInfo);
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is always the guest-login row, wired to the guest login listener.
        View view = inflater.inflate(R.layout.item_guest_waterfall_login, parent, false);
        return new GuestWaterFallLoginViewHolder(view, guestLoginListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a search recommendation cell, 1000 a banner and 5000 a goods cell. Any other
        // type goes to the BaseWaterFallViewHolder factory, which also receives the type.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_waterfall_search_recommend, parent, false);
            return new SearchWaterFallViewHolder(view, fromAnalysisInfo, itemClickListener);
        } else if (viewType == 1000) {
            return new WaterFallBannerHolder(inflater.inflate(R.layout.item_waterfall_banner, parent, false), bannerClickListener);
        } else if (viewType == 5000) {
            return WaterFallGoodsViewHolder.create(parent, goodsClickListener);
        } else {
            return BaseWaterFallViewHolder.createWithoutLongClick(viewType, parent, itemClickListener, collectionClickListener, fromAnalysisInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header holder gets all four filter-related listeners; its data arrives later through
        // bindFilters.
        return NewImageBrowerListFilterViewHolder.create(parent, checkFilterListener, chooseTypeListener, filterMoreListener, authorClickListener);

    }

    /**
     * Stores the new request info and rebinds only position 0, so the header redraws with the
     * current filters and request without touching the data cells.
     */
    public void updateRequestInfo(ShareHouseRequestInfo shareHouseRequestInfo) {
        this.requestInfo = shareHouseRequestInfo;
        notifyItemChanged(0);
    }

    public void setShowLogin(boolean showLogin) {
        this.showLogin = showLogin;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a StaggeredGridLayoutManager. Under any other layout manager this
        // throws a ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();


        if (holder instanceof NewImageBrowerListFilterViewHolder) {
            // The header stretches across all columns and shows the filters together with the
            // current request info.
            layoutParams.setFullSpan(true);
            ((NewImageBrowerListFilterViewHolder) holder).bindFilters(filters, requestInfo);

        } else if (holder instanceof GuestWaterFallLoginViewHolder) {
            layoutParams.setFullSpan(true);
            ((GuestWaterFallLoginViewHolder) holder).updateGuestLoginState(showLogin);

        } else if (holder instanceof NoteWaterFallViewHolder) {
            // Data cells occupy a single column; the holder also gets headerCount and the list
            // index i so it knows both positions.
            layoutParams.setFullSpan(false);
            int i = position - headerCount;
            ContentInfo contentInfo = contents.get(i);
            ((NoteWaterFallViewHolder) holder).bindContent(contentInfo, headerCount, i, false);
        } else if (holder instanceof WaterFallBannerHolder) {
            WaterFallBannerHolder bannerHolder = (WaterFallBannerHolder) holder;
            layoutParams.setFullSpan(false);
            int i = position - headerCount;
            ContentInfo contentInfo = contents.get(i);
            bannerHolder.bind((WaterFallBannerHolder) holder, contentInfo, i, headerCount);
        } else if (holder instanceof WaterFallGoodsViewHolder) {
            layoutParams.setFullSpan(false);
            int i = position - headerCount;
            ContentInfo contentInfo = contents.get(i);
            ((WaterFallGoodsViewHolder) holder).bind(contentInfo, headerCount, i);
        } else if (holder instanceof SearchWaterFallViewHolder) {
            layoutParams.setFullSpan(false);
            int i = position - headerCount;
            ContentInfo contentInfo = contents.get(i);
            ((SearchWaterFallViewHolder) holder).bindItem(contentInfo, headerCount, i);
        }
    }

    /**
     * Holds one time label. setTime leaves the previous text in place when the given string is
     * null or empty.
     */
    class NormalTimeViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;

        NormalTimeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.normalTime);
        }

        void setTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                timeView.setText(time);
            }
        }
    }

}
