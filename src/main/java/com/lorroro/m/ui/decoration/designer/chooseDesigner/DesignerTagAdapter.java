/*
 * Builds a staggered-grid list for picking designer tags: full-width header rows for type, price,
 * position and a subtitle, followed by one address row for each entry in addressTags.
 * createHeaderViewHolder maps each header view type to its holder, and createContentViewHolder
 * always makes a DesignerAddressViewHolder. onBindViewHolder then binds each holder according to
 * its class, passing it the shared selectedTag and the showTags flag. Clicks go to clickListener,
 * while the position header gets its own four positionListener callbacks.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerAddressViewHolder;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerPositionViewHolder;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerPriceViewHolder;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DesignerTagAdapter extends BaseMultipleItemAdapter {

    /**
     * The selected tag, handed to the type and price holders when they are created and on every
     * bind, and to each address row.
     */
    private DesignerSearchEntity selectedTag;
    /**
     * Controls whether address rows show their tag strip and whether the subtitle row is visible
     * at all.
     */
    private boolean showTags;
    View.OnClickListener clickListener;

    protected DesignerTagAdapter() {
        super(null);
    }

    @Override
    public int getDataCount() {
        // The row count equals the size of the address list, which starts empty, so a new adapter
        // has no content rows.
        return addressTags.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Every content row is an address row, whatever viewType is passed.
        return new DesignerAddressViewHolder(inflater.inflate(R.layout.item_designer_address, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Each header branch replaces the inflated view's layout params with full-span
        // StaggeredGridLayoutManager params, so the header stretches across all columns instead of
        // filling one cell.
        if (viewType == typeViewType) {
            View view = inflater.inflate(R.layout.recycleview_item_common_title, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new DesignerTypeViewHolder(view, selectedTag, clickListener);
        }
        if (viewType == priceViewType) {
            View view = inflater.inflate(R.layout.recycleview_item_common_title, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new DesignerPriceViewHolder(view, selectedTag, clickListener);
        }
        if (viewType == positionViewType) {
            View view = inflater.inflate(R.layout.item_designer_position, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            // The position header takes four separate listeners rather than clickListener.
            return new DesignerPositionViewHolder(view, positionListener1, positionListener2, positionListener3, positionListener4);
        }
        if (viewType == titleViewType) {
            View view = inflater.inflate(R.layout.recycleview_item_common_subtitle, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new TitleViewHolder(view);
        }
        // A view type that matches none of the four header ids yields null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Address data is indexed after subtracting headerCount; for example, with four header
        // rows, adapter position 4 binds addressTags.get(0).
        int realPosition = position - headerCount;
        // The type and price headers get their full tag list plus the selected tag each time they
        // are bound.
        if (holder instanceof DesignerTypeViewHolder) {
            ((DesignerTypeViewHolder) holder).bind(typeTags, selectedTag);
        } else if (holder instanceof DesignerPriceViewHolder) {
            ((DesignerPriceViewHolder) holder).bind(priceTags, selectedTag);
        } else if (holder instanceof DesignerPositionViewHolder) {
            // the position header needs no binding
        } else if (holder instanceof DesignerAddressViewHolder) {
            DesignerAddressViewHolder vh = (DesignerAddressViewHolder) holder;
            vh.bind(addressTags.get(realPosition), selectedTag, 2);
            // llTag is set in both branches because RecyclerView reuses holders; setting it in
            // only one branch would carry a previous row's visibility over.
            if (showTags) {
                vh.llTag.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vh.llTag, View.VISIBLE);
            } else {
                vh.llTag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vh.llTag, View.GONE);
            }
        } else if (holder instanceof TitleViewHolder) {
            // With showTags false, the subtitle's base layout is GONE, so the heading takes no
            // space.
            if (showTags) {
                ((TitleViewHolder) holder).llBase.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).llBase, View.VISIBLE);
            } else {
                ((TitleViewHolder) holder).llBase.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).llBase, View.GONE);
            }
        }
    }

    /**
     * Tag lists for the type and price headers; only addressTags has an initialiser, so typeTags
     * and priceTags start null.
     */
    private List<DesignerSearchEntity> typeTags;
    private List<DesignerSearchEntity> priceTags;
    private List<DesignerSearchEntity> addressTags = new ArrayList<>();

    /**
     * View type ids that createHeaderViewHolder compares in the order type, price, position,
     * title; the first match decides the holder.
     */
    private int typeViewType;
    private int priceViewType;
    private int positionViewType;
    private int titleViewType;

    /**
     * Handed in this order to DesignerPositionViewHolder when the position header is created.
     */
    View.OnClickListener positionListener1;
    View.OnClickListener positionListener2;
    View.OnClickListener positionListener3;
    View.OnClickListener positionListener4;

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_base)
        LinearLayout llBase;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind sets llBase from itemView, and onBindViewHolder relies on it being
            // non-null to toggle the subtitle.
            ButterKnife.bind(this, itemView);
        }
    }
}
