/*
 * Feeds a RecyclerView list of ExperienceInfo entries under a filter header with two tabs. A
 * bottom footer row is added while the list is not empty. Row types come from the base adapter,
 * except data rows, which take the entry's own type field: types 2 and 5 get an
 * AllHouseViewHolder_3_0 card and every other type an ExperienceViewHolder. Binding subtracts
 * headerCount from the adapter position to index the list, so headerCount must match the rows
 * placed before the data. The header's selected tab follows searchType, which setSearchType stores
 * and the next header bind applies.
 */
package com.lorroro.m.ui.homepage.fitment.experience;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ExperienceInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.FilterHeaderViewHolder;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.msgview.MsgNewView;

import java.util.List;

class ExperienceAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, as Java assignment does, so the caller's later changes to the list show
     * up once the adapter is notified.
     */
    private List<ExperienceInfo> experienceList;
    private String searchType;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener filterClickListener;

    ExperienceAdapter(Context context, List<ExperienceInfo> list, View.OnClickListener onClickExListener, View.OnClickListener filterOnClickListener) {
        super(context);
        experienceList = list;
        // Defaults to one filter header row and one footer row; getDataCount may reset footerCount
        // and setHeadAndBottom may change both.
        headerCount = 1;
        footerCount = 1;
        this.filterClickListener = filterOnClickListener;
        this.itemClickListener = onClickExListener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9799: data item, its type comes from the list entry
        if (viewType == 9799) {
            // Example: with one header row, adapter position 3 reads list index 2.
            int realPosition = position - headerCount;
            return experienceList.get(realPosition).type;
        } else {
            return viewType;
        }
    }

    @Override
    public int getDataCount() {
        // footerCount is recomputed each time the count is taken. An empty list hides the footer
        // and the first entry brings it back, replacing any footer count passed to
        // setHeadAndBottom.
        if (experienceList.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return experienceList.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Index of the last entry, compared with realPosition so the last ExperienceViewHolder row
        // gets bottom spacing; for an empty list it is -1.
        int sum = experienceList.size() - 1;
        int realPosition = position - headerCount;
        // Only the two data-holder branches index the list; the header branch does not use
        // realPosition.
        if (holder instanceof AllHouseViewHolder_3_0) {
            ((AllHouseViewHolder_3_0) holder).bindExperience(experienceList.get(realPosition), true);
        } else if (holder instanceof ExperienceViewHolder) {
            ExperienceViewHolder viewHolder = (ExperienceViewHolder) holder;
            viewHolder.updateLineVisibility(realPosition, sum);
            ((ExperienceViewHolder) holder).bind(experienceList.get(realPosition), realPosition);
        } else if (holder instanceof FilterHeaderViewHolder) {
            FilterHeaderViewHolder viewHolder = (FilterHeaderViewHolder) holder;
            // The tab labels are fixed here; taps on them go to the filterClickListener given when
            // the header holder was created.
            viewHolder.selectType(this.searchType);
            viewHolder.firstTab.setText("热度");
            viewHolder.secondTab.setText("时间");
            // Keeps the header holder out of RecyclerView's recycle pool so it is not handed to
            // another position for reuse.
            holder.setIsRecyclable(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        RecyclerView.ViewHolder holder;

        // Types 2 and 5 build the same card. Any other value, including unknown ones, falls
        // through to ExperienceViewHolder with the item_process layout.
        if (2 == viewtype) {
            holder = new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0,
                    parent, false), itemClickListener);
        } else if (5 == viewtype) {
            holder = new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0,
                    parent, false), itemClickListener);

        } else {
            holder = new ExperienceViewHolder(inflater.inflate(R.layout.item_process, parent, false),
                    itemClickListener);
        }

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // The header gets filterClickListener, while every data row shares itemClickListener.
        return new FilterHeaderViewHolder(inflater.inflate(R.layout.item_search_article_filter_header,
                parent, false), filterClickListener);
    }

    /**
     * Overrides both counts. The next getDataCount call sets footerCount back to 1 or 0 from the
     * list size, so only the header value lasts past it.
     */
    void setHeadAndBottom(int firstPageCount, int footPageCount) {
        this.headerCount = firstPageCount;
        this.footerCount = footPageCount;
    }

    /**
     * Read only while the header row binds, so a new value shows once that row is bound again.
     */
    void setSearchType(String search_type) {
        this.searchType = search_type;
    }


    /**
     * Row for one ExperienceInfo: avatar image, title and description, plus a top space, a divider
     * and a bottom space that updateLineVisibility toggles by list position.
     */
    static class ExperienceViewHolder extends RecyclerView.ViewHolder {
        Space spaceView;
        View lineView;
        MsgNewView iconView;
        UserNameTextView nameView;
        TextView areaView;
        ImageView enterView;
        Space bottomSpaceView;

        ExperienceViewHolder(View itemView, View.OnClickListener onclickFeed) {
            super(itemView);
            this.spaceView = (Space) itemView.findViewById(R.id.view_space);
            this.lineView = itemView.findViewById(R.id.view_line);
            this.iconView = (MsgNewView) itemView.findViewById(R.id.iv_u_icon);
            this.nameView = (UserNameTextView) itemView.findViewById(R.id.tv_u_name);
            this.areaView = (TextView) itemView.findViewById(R.id.tv_u_area);
            this.enterView = (ImageView) itemView.findViewById(R.id.iv_enter);
            this.bottomSpaceView = (Space) itemView.findViewById(R.id.view_space_bottom);
            // The shared listener receives the row view; bind stores the entry and its index as
            // tags on that view, so the listener can tell rows apart.
            itemView.setOnClickListener(onclickFeed);
        }


        /**
         * position and sum are list indices, not adapter positions. The first row shows the top
         * space and no divider, the last shows the divider and bottom space, and others show only
         * the divider. With a single entry, 0 equals sum 0 and the first-row branch wins, so no
         * bottom space appears. Each change is also reported to VdsAgent.
         */
        void updateLineVisibility(int position, int sum) {
            if (position == 0) {
                lineView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineView, View.GONE);
                spaceView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(spaceView, View.VISIBLE);
                bottomSpaceView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomSpaceView, View.GONE);
            } else if (position == sum) {
                lineView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
                spaceView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(spaceView, View.GONE);
                bottomSpaceView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomSpaceView, View.VISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
                spaceView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(spaceView, View.GONE);
                bottomSpaceView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomSpaceView, View.GONE);
            }
        }


        void bind(ExperienceInfo item, int position) {
            // These tags let itemClickListener read back the bound entry and its list index from
            // the clicked view.
            itemView.setTag(R.id.tag_item, item);
            itemView.setTag(R.id.tag_position, position);
            // title fills the name view, and desc fills the area view below it.
            nameView.setText(item.title);

            areaView.setText(item.desc);

            iconView.setImageUrl(item.img_url);
        }

    }

}
