/*
 * Lists user search results of mixed kinds, choosing a row holder from the numeric type string on
 * each SearchUserInfo, and adds one footer row while there are results. getItemViewType parses
 * that type into the view type, createContentViewHolder maps it to a designer, user or brand
 * holder, and onBindViewHolder binds the item and marks the last content row. headerCount,
 * footerCount and inflater come from BaseMultipleItemAdapter; headerCount is fixed at 0 here,
 * while getContentItemCount resets footerCount on each call. Both listeners are handed to holders
 * when they are created.
 */
package com.lorroro.m.ui.search.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.SearchUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.search.viewHolder.SearchBrandViewHolder;
import com.lorroro.m.ui.search.viewHolder.SearchDesignerViewHolder;
import com.lorroro.m.ui.search.viewHolder.SearchUserViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class SearchUserAdapter extends BaseMultipleItemAdapter {

    /**
     * Given to every content holder as its row click handler; onBindViewHolder stores the row's
     * item and content index on the item view as tags.
     */
    View.OnClickListener userClickListener;
    View.OnClickListener headClickListener;
    private List<SearchUserInfo> userInfos;
    private String keyword;
    /**
     * Chooses the header label in HeadViewHolder; setHeadType affects only headers created
     * afterwards, because the label is set in the constructor.
     */
    private int headType;

    public SearchUserAdapter(Context mContext, List<SearchUserInfo> userInfos, String keyword, int headType, View.OnClickListener userClickListener, View.OnClickListener headClickListener) {
        super(mContext);
        this.userInfos = userInfos;
        this.keyword = keyword;
        // Starts with no header rows and one footer row; getContentItemCount later sets
        // footerCount to 0 while the list is empty.
        headerCount = 0;
        footerCount = 1;
        this.headType = headType;
        this.userClickListener = userClickListener;
        this.headClickListener = headClickListener;
    }

    /**
     * Changes highlighting only for rows bound after the call; rows already on screen keep their
     * text until they are bound again.
     */
    public void setKeyword(String s) {
        keyword = s;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {

        // viewType is turned into a string to compare with the codes: 2 and 6 give the designer
        // layout, userTypeCode 0 the user layout and brandTypeCode 1 the brand layout; anything
        // else, including the -1 from a failed parse, falls back to the user layout.
        if ("2".equals(viewType + "") || "6".equals(viewType + "")) {
            return new SearchDesignerViewHolder(inflater.inflate(2131558601, parent, false), userClickListener);
        } else if ((viewType + "").equals(userTypeCode)) {
            return new SearchUserViewHolder(inflater.inflate(2131558603, parent, false), userClickListener);
        } else if ((viewType + "").equals(brandTypeCode)) {
            return new SearchBrandViewHolder(inflater.inflate(2131558600, parent, false), userClickListener);
        }
        return new SearchUserViewHolder(inflater.inflate(2131558603, parent, false), userClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return HeadViewHolder.create(parent, headClickListener, headType);
    }

    @Override
    public int getItemViewType(int position) {
        // Holds only for content positions: with headerCount 0 and 3 users, positions 0 to 2 pass
        // because position minus 3 is below 0, while position 3 falls through to the base class.
        if (userInfos.size() > 0 && position >= headerCount && (position - userInfos.size()) < headerCount) {
            try {
                // Any exception, such as a missing user_info or a null or non-numeric type, turns
                // into view type -1.
                return Integer.valueOf(userInfos.get(position - headerCount).getUser_info().type);
            } catch (Exception e) {
                return -1;
            }

        }
        // Header and footer positions keep the view types the base adapter assigns.
        return super.getItemViewType(position);
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The three branches do the same work for their own holder class: tag the view, bind the
        // user and keyword, then choose divider or shadow. Other holders, such as the footer, are
        // not touched here.
        if (holder instanceof SearchUserViewHolder) {
            SearchUserInfo item = userInfos.get(position - headerCount);
            SearchUserViewHolder tempHolder = (SearchUserViewHolder) holder;
            holder.itemView.setTag(R.id.tag_bean, item);
            holder.itemView.setTag(R.id.tag_pos, position - headerCount);
            tempHolder.bind(userInfos.get(position - headerCount).getUser_info(), keyword);
            // Only the final content row hides the split line and shows the shadow; with
            // headerCount 0 and 3 users, that is position 2.
            if (position == headerCount + getContentItemCount() - 1) {
                tempHolder.viewSplit.setVisibility(View.GONE);
                tempHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                tempHolder.viewSplit.setVisibility(View.VISIBLE);
                tempHolder.viewShadow.setVisibility(View.GONE);
            }
        } else if (holder instanceof SearchDesignerViewHolder) {
            SearchUserInfo item = userInfos.get(position - headerCount);
            SearchDesignerViewHolder tempHolder = (SearchDesignerViewHolder) holder;
            holder.itemView.setTag(R.id.tag_bean, item);
            holder.itemView.setTag(R.id.tag_pos, position - headerCount);
            tempHolder.bind(userInfos.get(position - headerCount).getUser_info(), keyword);
            if (position == headerCount + getContentItemCount() - 1) {
                tempHolder.viewSplit.setVisibility(View.GONE);
                tempHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                tempHolder.viewSplit.setVisibility(View.VISIBLE);
                tempHolder.viewShadow.setVisibility(View.GONE);
            }
        } else if (holder instanceof SearchBrandViewHolder) {
            SearchUserInfo item = userInfos.get(position - headerCount);
            SearchBrandViewHolder tempHolder = (SearchBrandViewHolder) holder;
            holder.itemView.setTag(R.id.tag_bean, item);
            holder.itemView.setTag(R.id.tag_pos, position - headerCount);
            tempHolder.bind(userInfos.get(position - headerCount).getUser_info(), keyword);
            if (position == headerCount + getContentItemCount() - 1) {
                tempHolder.viewSplit.setVisibility(View.GONE);
                tempHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                tempHolder.viewSplit.setVisibility(View.VISIBLE);
                tempHolder.viewShadow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getContentItemCount() {
        // Footer presence follows the data, and this runs on every count query: an empty result
        // drops the footer and any result brings it back.
        if (userInfos.size() == 0) {
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        return userInfos.size();
    }

    /**
     * Compared as strings against the view type in createContentViewHolder, so they must match the
     * values getItemViewType parses from the user type.
     */
    String userTypeCode = "0";
    String brandTypeCode = "1";

    /**
     * Header row holding a type selector whose clicks go to the adapter's headClickListener.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_user_type)
        LinearLayout mSelectUserType;
        @BindView(R.id.user_type_tv)
        TextView userTypeTv;

        public static HeadViewHolder create(ViewGroup viewGroup, View.OnClickListener headClickListener, int type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131559574, viewGroup, false);
            return new HeadViewHolder(view, headClickListener, type);
        }

        HeadViewHolder(View v, View.OnClickListener onClickListener, int type) {
            super(v);
            ButterKnife.bind(this, v);
            mSelectUserType.setOnClickListener(onClickListener);
            // Only types 0, 1 and 2 set a label; any other value leaves whatever text the inflated
            // layout already holds.
            switch (type) {
                case 0:
                    userTypeTv.setText("屋主");
                    break;
                case 1:
                    userTypeTv.setText("品牌");
                    break;
                case 2:
                    userTypeTv.setText("设计师");
                    break;

                default:
                    break;
            }
        }
    }
}
