/*
 * Lists cities for choosing a designer's area, below up to three fixed header rows: a position
 * row, an action row when layoutMode is 1, and a designer-type row when typeList is not empty. The
 * constructor numbers those headers through headerCount, and each city row's adapter position is
 * its index in cityList plus headerCount. City rows also get sticky letter headers: getHeaderId
 * groups neighbouring rows by the first character of alp, and onBindHeaderViewHolder shows that
 * alp. setSelection stores the entity and flag that the position, type and city rows read when
 * they bind, so it must be called before those rows bind.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerPositionViewHolder;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.tag.DesignerTypeViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class DesignerAreaAdapter extends BaseMultipleItemAdapter implements StickyRecyclerHeadersAdapter {
    /**
     * Cities shown as content rows. Entries that share the first character of alp must sit next to
     * each other to share one sticky header, and each alp must be non-empty because its first
     * character is read.
     */
    ArrayList<DesignerSearchEntity> cityList;
    ArrayList<DesignerSearchEntity> typeList;
    View.OnClickListener positionClickListener;
    View.OnClickListener typeClickListener;
    View.OnClickListener moreClickListener;
    View.OnClickListener cityClickListener;
    View.OnClickListener actionClickListener;
    /**
     * Header view types are taken from the running headerCount, so each one equals the header's
     * index. A header that is not created keeps the default 0, the same value as positionViewType.
     * createHeaderViewHolder tests positionViewType first, so such a field is never matched.
     */
    int positionViewType;
    int typeViewType;
    int actionViewType;
    int layoutMode = 0;

    DesignerSearchEntity selectedEntity;
    boolean selectedFlag;

    public DesignerAreaAdapter(Context context, ArrayList<DesignerSearchEntity> cityList, ArrayList<DesignerSearchEntity> typeList,
                               int layoutMode,
                               View.OnClickListener positionClickListener,
                               View.OnClickListener typeClickListener,
                               View.OnClickListener moreClickListener,
                               View.OnClickListener cityClickListener,
                               View.OnClickListener actionClickListener) {
        super(context);
        this.cityList = cityList;
        this.typeList = typeList;
        this.positionClickListener = positionClickListener;
        this.typeClickListener = typeClickListener;
        this.moreClickListener = moreClickListener;
        this.cityClickListener = cityClickListener;
        this.actionClickListener = actionClickListener;

        // Example: layoutMode 1 with a non-empty typeList gives position 0, action 1, type 2 and a
        // headerCount of 3. layoutMode 0 with an empty typeList leaves headerCount at 1.
        this.headerCount = 0;
        this.positionViewType = headerCount++;
        this.layoutMode = layoutMode;
        if (layoutMode == 1) {
            this.actionViewType = headerCount++;
        }

        if (typeList.size() != 0) {
            this.typeViewType = headerCount++;
        }
    }

    public void setSelection(DesignerSearchEntity entity, boolean selected) {
        selectedEntity = entity;
        selectedFlag = selected;
    }

    @Override
    public int getDataCount() {
        return cityList.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater.inflate(R.layout.cv_city_list_item, parent, false), cityClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == positionViewType) {
            return new DesignerPositionViewHolder(inflater.inflate(R.layout.cv_chose_position, parent, false), positionClickListener,
                    typeClickListener, moreClickListener, null);
        } else if (viewType == typeViewType) {
            // The type row gets the selection as it stands when the holder is created, and gets it
            // again in every bind.
            return new DesignerTypeViewHolder(inflater.inflate(R.layout.cv_designer_type_list, parent, false), selectedEntity,
                cityClickListener);
        } else if (viewType == actionViewType) {
            return new ActionViewHolder(inflater.inflate(R.layout.layout_designer_tag_actions, parent, false), actionClickListener);
        }
        // Any other view type yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DesignerPositionViewHolder) {
            ((DesignerPositionViewHolder)holder).bind(selectedEntity, selectedFlag, false);
        } else if (holder instanceof DesignerTypeViewHolder) {
            ((DesignerTypeViewHolder)holder).bind(typeList, selectedEntity);
        } else if (holder instanceof CityViewHolder) {
            // Converts the adapter position to a cityList index. With headerCount 3, position 3 is
            // cityList item 0.
            int index = position - headerCount;
            ((CityViewHolder)holder).bind(cityList.get(index), selectedEntity);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // 对于没有头尾的 没有分组的 直接返回-1
        if (position < headerCount) return -1L;

        DesignerSearchEntity entity = cityList.get(position - headerCount);
        // The id is the char code of alp's first character. For example, "B" gives 66, so every
        // adjacent city starting with B shares one sticky header.
        return entity.alp.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new DesignerAreaAdapter.HeaderViewHolder(inflater.inflate(R.layout.cv_select_school_list_top_pinned, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        DesignerAreaAdapter.HeaderViewHolder viewHolder = (DesignerAreaAdapter.HeaderViewHolder) holder;
        // The same header offset as in onBindViewHolder maps the row's adapter position back to
        // its city.
        DesignerSearchEntity entity = cityList.get(position - headerCount);
        viewHolder.letterView.setText(entity.alp);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // This adapter builds no footer rows.
        return null;
    }

    /**
     * Sticky letter header; its text is set in onBindHeaderViewHolder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView letterView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            letterView = (TextView) itemView.findViewById(R.id.first_letter_hint);
        }
    }

    static class ActionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ActionViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            textView = itemView.findViewById(R.id.action);
            textView.setOnClickListener(listener);
        }
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityView;
        View dividerView;
        public CityViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            cityView = itemView.findViewById(R.id.city_name);
            dividerView = itemView.findViewById(R.id.tv_divider);
            // A click first records an "area_list" analytics click and then passes the view to the
            // listener. The listener can read the city that bind stored under R.id.item_entity.
            cityView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ServiceLocator.get(AnalyticsEvents.class).trackClick("area_list");
                listener.onClick(v);
            });
        }

        public void bind(DesignerSearchEntity cityEntity, DesignerSearchEntity selecteEntity) {
            // The city is stored on the view so the shared click listener can tell which one was
            // tapped. Rebinding a recycled holder replaces it.
            cityView.setTag(R.id.item_entity, cityEntity);
            cityView.setText(cityEntity.city_name);
            // The divider is set in both branches because holders are recycled and would otherwise
            // keep the previous city's visibility.
            if (cityEntity.is_last) {
                dividerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dividerView, View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dividerView, View.VISIBLE);
            }
            // The selection is matched by city_name, not by identity, so any entity with the same
            // name is highlighted. selecteEntity must be non-null here.
            if (cityEntity.city_name.equals(selecteEntity.city_name)) {
                cityView.setTextColor(cityView.getResources().getColor(R.color.color_ff9c79));
            } else {
                cityView.setTextColor(cityView.getResources().getColor(R.color.color_666666));
            }
        }
    }
}
