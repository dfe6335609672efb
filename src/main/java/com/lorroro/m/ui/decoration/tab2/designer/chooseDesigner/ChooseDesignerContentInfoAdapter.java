/*
 * Feeds the choose-designer list with up to three header rows (banner, ranking, filter selector),
 * then content rows taken from a ContentInfo list, then one footer row. setContent assigns the
 * header view types in the order banner, rank, filter, and each type is also that header's
 * position. Content rows use the type stored on each item. onBindViewHolder dispatches on the
 * holder's class, not on the view type. Data set through setContent, setFilterData, setNoMore and
 * setDataLoaded only shows on the next bind, because none of these methods notifies the view.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener;
import com.lorroro.m.ui.decoration.tab2.designer.viewholder.DeviseQuestionCardViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerBottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerContentInfoAdapter extends BaseMultipleItemAdapter {
    /**
     * Footer style values: only TYPE_FOOTER_STYLE gives the footer a change button wired to
     * footerClick, and any other value builds the plain footer.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_FOOTER_STYLE = 2;

    public static final int TYPE_SIMPLE = 1;
    private View.OnClickListener primaryClick;
    private View.OnClickListener secondaryClick;
    private View.OnClickListener bannerClick;
    private View.OnClickListener footerClick;
    private View.OnClickListener selectClick;
    /**
     * The constructor replaces this with the caller's list reference, so remove() and the caller
     * work on the same list.
     */
    private List<ContentInfo> contents = new ArrayList<>();
    private List<ItemBannerInfo> rankList = new ArrayList<>();
    private View.OnClickListener tertiaryClick;
    boolean isDevise = false;

    /**
     * A header's view type equals its position. These negative defaults mark a header as absent,
     * because real positions start at zero and can never match them.
     */
    private int bannerViewType = -1;
    private int rankViewType = -2;
    private int selectViewType = -3;
    private DesignerSearchEntity searchEntity;
    private ChooseDesignerEntity chooseEntity;
    private boolean noMore = false;
    private ArrayList<ItemBannerInfo> bannerList = new ArrayList<>();
    private int footerStyle = TYPE_DEFAULT;
    private int rankIndex = 0;
    private DecorationListClickListener cardClickListener;

    /**
     * Starts with no headers and one footer. Headers appear only after setContent runs.
     */
    public ChooseDesignerContentInfoAdapter(Context context, List<ContentInfo> contents, View.OnClickListener primaryClick, View.OnClickListener secondaryClick, View.OnClickListener bannerClick, View.OnClickListener footerClick, View.OnClickListener selectClick, DecorationListClickListener cardClickListener, View.OnClickListener tertiaryClick, int footerStyle, boolean isDevise) {
        super(context);
        this.contents = contents;
        footerCount = 1;
        headerCount = 0;
        this.primaryClick = primaryClick;
        this.secondaryClick = secondaryClick;
        this.bannerClick = bannerClick;
        this.footerClick = footerClick;
        this.selectClick = selectClick;
        this.tertiaryClick = tertiaryClick;

        this.cardClickListener = cardClickListener;
        this.footerStyle = footerStyle;
        this.isDevise = isDevise;

    }

    /**
     * Gives each present header the current headerCount as both its position and its view type.
     * Starting from zero, a non-empty banner and ranking give banner 0, rank 1, filter 2 and
     * headerCount 3; with no banner they give rank 0 and filter 1. The filter header is always
     * added. headerCount is only increased here, and reset() brings it back to one header.
     */
    public void setContent(List<ItemBannerInfo> rankList, ArrayList<ItemBannerInfo> bannerList, int rankIndex) {
        this.rankList = rankList;
        this.bannerList = bannerList;
        if (bannerList != null && bannerList.size() != 0) {
            bannerViewType = headerCount;
            headerCount++;
        }

        if (rankList != null && rankList.size() != 0) {
            rankViewType = headerCount;
            // rankIndex is stored only when the ranking header exists; otherwise the earlier value
            // stays.
            this.rankIndex = rankIndex;
            headerCount++;
        }

        selectViewType = headerCount;
        headerCount++;
    }

    /**
     * The adapter position of the filter header (headers come first, one slot each).
     */
    public int getFilterPosition() {
        return selectViewType;
    }

    /**
     * Read only when the footer binds; this call does not refresh the list.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * The footer row is counted only once the first page has arrived.
     */
    public void setDataLoaded(boolean dataLoaded) {
        footerCount = dataLoaded ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Both footer styles share one layout. The three-argument constructor passes no click
        // listener.
        View view = inflater.inflate(R.layout.designer_view_footer, parent, false);
        if (footerStyle == TYPE_FOOTER_STYLE) {
            return new DesignerBottomViewHolder(view, footerClick);
        } else {
            return new DesignerBottomViewHolder(view, null, false);
        }

    }

    /**
     * Content view types: 1000 is a banner, 1002 a scroll row, 1998 a question card, and any other
     * value a designer card. The banner holder here is the shared
     * com.lorroro.m.ui.viewHolder.BannerViewHolder. It is a different class from this package's
     * header BannerViewHolder, and binding tells the two apart by class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1000) {
            View view = inflater.inflate(R.layout.item_topic_banner, parent, false);
            holder = new com.lorroro.m.ui.viewHolder.BannerViewHolder(view, bannerClick);
        } else if (viewType == 1002) {
            return ScrollViewHolder.create(parent);
        } else if (viewType == 1998) {
            return DeviseQuestionCardViewHolder.create(parent);
        } else {
            return ChooseDesignerTestViewHolder.create(parent, primaryClick, selectClick, tertiaryClick);
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null when viewType matches none of the current header types.
        RecyclerView.ViewHolder holder = null;
        if (viewType == bannerViewType) {
            View view = inflater.inflate(R.layout.adapter_find_designer_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == rankViewType) {
            View view = inflater.inflate(R.layout.adapter_find_designer_rank, parent, false);
            holder = new RankViewHolder(view);
        } else if (viewType == selectViewType) {
            // isDevise picks the tag-style selector, which onBindViewHolder binds with both the
            // search entity and the choose entity.
            if (isDevise) {
                holder = DeviseSelectViewHolder.create(parent, secondaryClick);
            } else {
                holder = SelectViewHolder.create(parent, secondaryClick);
            }
        }
        return holder;
    }

    @Override
    public int getContentItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // content rows take their view type from the item itself
        if (super.getItemViewType(position) == 9799) {
            // The content index is the adapter position minus the headers. For example, with three
            // headers, position 5 reads contents[2].
            int realPostion = position - headerCount;
            return contents.get(realPostion).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Drops the banner and ranking headers and keeps only the filter header at position 0, which
     * leaves headerCount at 1. The stored banner and rank lists are not cleared.
     */
    public void reset() {
        headerCount = 0;
        bannerViewType = -1;
        rankViewType = -2;
        selectViewType = 0;
        headerCount++;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Negative for header rows; only the content branches below use it.
        int realPosition = position - headerCount;
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(bannerList);
        } else if (holder instanceof RankViewHolder) {
            ((RankViewHolder) holder).bindData(rankList, rankIndex);
        } else if (holder instanceof ChooseDesignerTestViewHolder) {
            HZUserInfo userInfo;
            // A content item may carry its user either as user_info or as designer, and user_info
            // wins when present. The item's statSign is copied onto that user so the card can
            // attach it for tracking.
            if (contents.get(realPosition).user_info == null) {
                userInfo = contents.get(realPosition).designer;
            } else {
                userInfo = contents.get(realPosition).user_info;
            }
            userInfo.statSign = contents.get(realPosition).statSign;
            ((ChooseDesignerTestViewHolder) holder).bind(userInfo, position, realPosition);
        } else if (holder instanceof SelectViewHolder) {
            ((SelectViewHolder) holder).bind(searchEntity);
        } else if (holder instanceof DeviseSelectViewHolder) {
            ((DeviseSelectViewHolder) holder).bindWithTags(searchEntity, chooseEntity);
        } else if (holder instanceof DesignerBottomViewHolder) {
            // The styled footer hides the time text and turns the change text into a button. While
            // more data exists, the button is clickable with blue text and a framed background.
            // Once noMore is set, it is grey, not clickable, and shows the no-more label. Each
            // visibility change is also reported to VdsAgent.
            if (footerStyle == TYPE_FOOTER_STYLE) {
                DesignerBottomViewHolder footerViewHolder = ((DesignerBottomViewHolder) holder);
                footerViewHolder.normalTimeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(footerViewHolder.normalTimeText, View.GONE);
                footerViewHolder.changeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(footerViewHolder.changeText, View.VISIBLE);
                footerViewHolder.changeText.setText(noMore ? "没有更多了" : "换一换");
                footerViewHolder.changeText.setClickable(!noMore);
                int textColor = noMore ? R.color.hint_color : R.color.main_blue_color;
                footerViewHolder.changeText.setTextColor(footerViewHolder.changeText.getResources().getColor(textColor));
                int background = noMore ? R.drawable.bg_gray_corner_3 : R.drawable.bg_transblue_corner_3_frame_blue;
                footerViewHolder.changeText.setBackgroundResource(background);
            } else {
                ((DesignerBottomViewHolder) holder).setNormalTimeVisible(noMore);
            }
        } else if (holder instanceof com.lorroro.m.ui.viewHolder.BannerViewHolder) {
            // Converts 5dp to pixels and passes twice that value as the second margin argument of
            // the in-list banner.
            int margin = DisplayUtils.dip2px(holder.itemView.getContext(), 5.0F);
            ((com.lorroro.m.ui.viewHolder.BannerViewHolder) holder).bindWithMargins(contents.get(realPosition).banner, 0, margin * 2, 0, 0);
        } else if (holder instanceof ScrollViewHolder) {
            ((ScrollViewHolder) holder).bindData(contents.get(realPosition));
        } else if (holder instanceof DeviseQuestionCardViewHolder) {
            ((DeviseQuestionCardViewHolder) holder).setData(contents.get(realPosition), cardClickListener, realPosition);
        }
    }

    /**
     * Removes the item from the list shared with the caller, then notifies a removal at i followed
     * by a full data-set change.
     */
    public void remove(int i) {
        contents.remove(i);
        this.notifyItemRemoved(i);
        this.notifyDataSetChanged();
    }

    /**
     * Read by whichever selector header binds next; nothing is refreshed here.
     */
    public void setFilterData(DesignerSearchEntity searchEntity, ChooseDesignerEntity chooseEntity) {
        this.searchEntity = searchEntity;
        this.chooseEntity = chooseEntity;
    }
}
