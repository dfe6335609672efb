/*
 * Backs a staggered-grid list of designers: a run of full-width header rows (type tags, price
 * tags, position filter, title) followed by one content row per entry of the address list.
 * updateData decides which headers exist and numbers them 0, 1, 2 and so on through mItemCount.
 * That count then serves both as the number of headers and as the offset that maps an adapter
 * position to an address-list index. Until updateData runs there are no headers. Rows read
 * selectedSearch and sectionVisible when they are bound, so callers set these before refreshing
 * the list.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.DesignerSearchEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag.DesignerAddressViewHolder;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag.DesignerPositionViewHolder;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag.DesignerPriceViewHolder;
import com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag.DesignerTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DesignerTagAdapter extends BaseMultipleItemAdapter {

    public static final int VIEW_TYPE_BASE = 0;
    public static final int VIEW_TYPE_SECOND = 1;
    public static final int VIEW_TYPE_THIRD = 2;
    public static final int VIEW_TYPE_FOURTH = 3;

    /**
     * Current search choice. It is handed to the type and price header holders when they are
     * created, again on every bind, and to each content row.
     */
    private DesignerSearchEntity selectedSearch;

    View.OnClickListener itemClickListener;
    View.OnClickListener positionClickListener1;
    View.OnClickListener positionClickListener2;
    View.OnClickListener positionClickListener3;
    View.OnClickListener positionClickListener4;


    /**
     * Sources for the type header, the price header and the content rows. addressList is the list
     * given to the constructor, and its size is the content count.
     */
    private List<DesignerSearchEntity> typeList = new ArrayList<>();
    private List<DesignerSearchEntity> priceList = new ArrayList<>();
    private List<DesignerSearchEntity> addressList = new ArrayList<>();

    private boolean filterEnabled = true;
    private boolean sectionVisible = false;
    private boolean positionExpanded = false;

    boolean filterMode = false;

    /**
     * Header view types. Each starts negative, and updateData hands out numbers from 0 upward, so
     * a header that is not shown never matches in onCreateHeaderViewHolder.
     */
    private int typeViewType = -1;
    private int priceViewType = -2;
    private int positionViewType = -3;
    private int titleViewType = -4;
    boolean visibleDefault = true;


    public DesignerTagAdapter(Context context, List<DesignerSearchEntity> contentInfoList, View.OnClickListener itemClickListener) {
        super(context);
        this.addressList = contentInfoList;
        this.itemClickListener = itemClickListener;

        // No headers until updateData assigns them, so at first getContentItemCount alone sizes
        // the list.
        mItemCount = 0;
    }

    /**
     * Assigns a header view type to each section that is shown, in order.
     */
    public void updateData(List<DesignerSearchEntity> typeList, List<DesignerSearchEntity> priceList, boolean sectionVisible
            , View.OnClickListener positionClickListener1
            , View.OnClickListener positionClickListener2
            , View.OnClickListener positionClickListener3
            , View.OnClickListener positionClickListener4) {
        this.priceList = priceList;
        this.typeList = typeList;
        this.sectionVisible = sectionVisible;
        // Recount from zero and reset every sentinel, so a section dropped since the last call
        // cannot keep its old number.
        mItemCount = 0;
        typeViewType = -1;
        priceViewType = -2;
        positionViewType = -3;
        titleViewType = -4;
        // Both lists filled gives type 0, price 1, position 2, title 3 and mItemCount 4. An empty
        // type list with no prices gives position 0, title 1 and mItemCount 2. Every branch counts
        // the position header.
        if (typeList != null && typeList.size() != 0) {
            typeViewType = mItemCount++;
            if (priceList == null || priceList.size() == 0) {
                positionViewType = mItemCount++;
            } else {
                priceViewType = mItemCount++;
                positionViewType = mItemCount++;
            }
        } else {
            if (priceList == null || priceList.size() == 0) {
                positionViewType = mItemCount++;
            } else {
                // With only prices, the position header follows the price header.
                priceViewType = mItemCount++;
                positionViewType = mItemCount++;
            }
        }
        // The title header is numbered last, so the final mItemCount equals the number of headers.
        titleViewType = mItemCount++;
        this.positionClickListener1 = positionClickListener1;
        this.positionClickListener2 = positionClickListener2;
        this.positionClickListener3 = positionClickListener3;
        this.positionClickListener4 = positionClickListener4;
    }


    public void setFilterMode(boolean filterMode) {
        this.filterMode = filterMode; }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }


    @Override
    public int getContentItemCount() {
        return addressList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new DesignerAddressViewHolder(mLayoutInflater.inflate(R.layout.item_designer_small, parent, false), itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

        if (viewType == typeViewType) {
            View view = mLayoutInflater.inflate(R.layout.adapter_designer_type, parent, false);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Full span stretches the header across
            // every column of the staggered grid instead of one column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new DesignerTypeViewHolder(view, selectedSearch, itemClickListener);
        } else if (viewType == priceViewType) {
            View view = mLayoutInflater.inflate(R.layout.adapter_designer_type, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new DesignerPriceViewHolder(view, selectedSearch, itemClickListener);
        } else if (viewType == positionViewType) {
            View view = mLayoutInflater.inflate(R.layout.adapter_designer_child_address, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new DesignerPositionViewHolder(view, positionClickListener1, positionClickListener2, positionClickListener3, positionClickListener4);
        } else if (viewType == titleViewType) {
            View view = mLayoutInflater.inflate(R.layout.adapter_atricle_child_title, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new TitleViewHolder(view);
        }

        // A view type not assigned by the latest updateData gets no holder.
        return null;
    }


    public boolean isFilterEnabled() { return filterEnabled; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Offset past the headers: with 4 headers, adapter position 5 reads addressList index 1.
        // The value means something only for content rows.
        int location = position - mItemCount;
        if (holder instanceof DesignerTypeViewHolder) {
            ((DesignerTypeViewHolder) holder).bind(typeList, selectedSearch);

        } else if (holder instanceof DesignerPriceViewHolder) {
            ((DesignerPriceViewHolder) holder).bind(priceList, selectedSearch);
        } else if (holder instanceof DesignerPositionViewHolder) {

            // Binding the position header clears the expanded flag stored by setSectionVisibility.
            positionExpanded = false;

        } else if (holder instanceof DesignerAddressViewHolder) {
            DesignerAddressViewHolder viewHolder = (DesignerAddressViewHolder) holder;
            viewHolder.bind(addressList.get(location), selectedSearch, 2);
            // tagContainer follows sectionVisible, so a change to that flag reaches a row only
            // when the row is bound again.
            if (sectionVisible) {
                viewHolder.tagContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagContainer.setVisibility(View.GONE);
            }

        } else if (holder instanceof TitleViewHolder) {
            if (sectionVisible) {
                ((TitleViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            } else {
                ((TitleViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Only stores the two flags and refreshes nothing, so the caller must trigger a rebind for
     * them to show.
     */
    public void setSectionVisibility(boolean visible, boolean positionExpanded) {
        this.positionExpanded = positionExpanded;
        this.sectionVisible = visible;
    }

    public void setSelectedSearch(DesignerSearchEntity entity) {
        this.selectedSearch = entity;
    }

    /**
     * Holder for the title header. On bind, sectionVisible shows or hides its ll_base layout.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout titleLayout;


        public TitleViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.ll_base);
        }

    }


}
