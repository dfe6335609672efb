/*
 * Adapts a list of discovery entries to a RecyclerView with one header row (hot/time toggles) and
 * one footer row (bottom view) around the data rows. Each data row's view type is the entry's own
 * type: types 5 and 2 become decoration-node cards and everything else becomes an all-house
 * article card. Entries are appended or replaced through refreshInfos and removed by id through
 * removeByObjId. enableUserMode drops the header and turns on position tags; because userId and
 * the tag flag are read when data holders are created, it should run before rows are built.
 */
package com.lorroro.m.ui.userCenter.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticle;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.UserManagerBean;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_23;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArticleAdapter extends BaseMultipleItemAdapter {

    /**
     * Backing list, owned by the adapter; refreshInfos copies entries in rather than keeping the
     * caller's list.
     */
    private List<DiscoveryInfo> discoveryInfos = new ArrayList<>();
    /**
     * Index 0 holds the hot-sort click and index 1 the time-sort click; the whole array goes to
     * the header holder.
     */
    private HotAndTimeViewHolder.OnClick[] hotAndTimeClicks;
    private String searchType;
    /**
     * When true, bound rows carry their data index under R.id.tag_position, and new article
     * holders receive the flag too.
     */
    private boolean tagPositionEnabled;
    private String userId;
    private FromAnalysisInfo fromAnalysisInfo;
    private View.OnClickListener blankClickListener;
    private View.OnClickListener articleClickListener;

    public ArticleAdapter(Context context, HotAndTimeViewHolder.OnClick hotClick, HotAndTimeViewHolder.OnClick timeClick, View.OnClickListener blankClick
            , View.OnClickListener articleClick, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.hotAndTimeClicks = new HotAndTimeViewHolder.OnClick[2];
        this.tagPositionEnabled = false;
        // One footer and one header by default; headers are counted when mapping adapter positions
        // to list indexes.
        this.footerCount = 1;
        this.headerCount = 1;
        this.hotAndTimeClicks[0] = hotClick;
        this.hotAndTimeClicks[1] = timeClick;
        this.blankClickListener = blankClick;
        this.articleClickListener = articleClick;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * With clear false, the new entries are appended, which suits paging; a null list with clear
     * true just empties the adapter.
     */
    public void refreshInfos(List<DiscoveryInfo> discoveryInfos, boolean clear) {
        if (clear) {
            this.discoveryInfos.clear();
        }
        if (discoveryInfos != null) {
            this.discoveryInfos.addAll(discoveryInfos);
        }
        notifyDataSetChanged();
    }

    /**
     * With the default single header, adapter position 1 maps to list index 0, so that entry's
     * type becomes the row's view type.
     */
    @Override
    public int getItemViewType(int i) {
        // 9799 marks a data row; its real type comes from the item itself
        return super.getItemViewType(i) == 9799 ? this.discoveryInfos.get(i - getHeaderCount()).type : super.getItemViewType(i);
    }

    @Override
    public int getDataCount() {
        return this.discoveryInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Converts to a list index; the header row ends up at -1, but it only receives click
        // handlers and never indexes the list.
        position -= this.headerCount;

        if (viewHolder instanceof HotAndTimeViewHolder) {
            ((HotAndTimeViewHolder) viewHolder).setOnClicks(this.hotAndTimeClicks);
        } else if (viewHolder instanceof AllHouseViewHolder_3_0) {
            if (tagPositionEnabled) {
                viewHolder.itemView.setTag(R.id.tag_position, position);
            }
            DiscoveryInfo discoveryInfo = this.discoveryInfos.get(position);
            BannerArticle bannerArticle = discoveryInfo.article;
            if (bannerArticle != null) {
                // Falls back to the entry-level user info when the article has none; this writes
                // into the stored article, so the value remains after the bind.
                if (bannerArticle.user_info == null) {
                    HZUserInfo userInfo = discoveryInfo.user_info;
                    if (userInfo != null) {
                        bannerArticle.user_info = userInfo;
                    }
                }
                ((AllHouseViewHolder_3_0) viewHolder).bindArticleClickable(bannerArticle, false);
            } else {
                ((AllHouseViewHolder_3_0) viewHolder).bindDiscoveryArticle(discoveryInfo, false);
            }
            ((AllHouseViewHolder_3_0) viewHolder).updateTopMargin(position);
        } else if (viewHolder instanceof DecorationNodeArticalViewHolder) {
            if (tagPositionEnabled) {
                viewHolder.itemView.setTag(R.id.tag_position, position);
            }
            DiscoveryInfo discoveryInfo = this.discoveryInfos.get(position);
            int type = discoveryInfo.type;
            // Type 5 binds blank data and type 2 binds guide data; any other type on this holder
            // only gets the top margin.
            if (5 == type) {
                ((DecorationNodeArticalViewHolder) viewHolder).bindBlankInfoEnabled(discoveryInfo.blank, false);
            } else if (2 == type) {
                ((DecorationNodeArticalViewHolder) viewHolder).bindGuideInfoEnabled(discoveryInfo.guide, false);
            }

            ((DecorationNodeArticalViewHolder) viewHolder).applyFirstItemTopMargin(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        // Must stay in step with the type checks in onBindViewHolder, which decide what each
        // holder is bound with.
        if (i == 5 || i == 2) {
            return new DecorationNodeArticalViewHolder(this.inflater.inflate(R.layout.item_decoration_node_guide_card, viewGroup, false)
                    , fromAnalysisInfo, null, null, blankClickListener);
        } else{
            return new AllHouseViewHolder_3_23(this.inflater.inflate(R.layout.discovery_card_allhouse_3_0, viewGroup, false)
                    , fromAnalysisInfo, this.tagPositionEnabled, userId, "", articleClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        return new HotAndTimeViewHolder(this.inflater.inflate(R.layout.fragment_photo_new_head, viewGroup, false), this.searchType);
    }

    /**
     * Matches are removed without notifying the adapter, so the caller decides how to refresh.
     * Other type values leave the list unchanged, obj_id must be non-null, and the return value is
     * the number of entries left.
     */
    public int removeByObjId(String obj_id, int type) {
        if (UserManagerBean.TYPE_WEB_ARTICLE == type) {
            for (Iterator<DiscoveryInfo> iterator = discoveryInfos.iterator(); iterator.hasNext(); ) {
                DiscoveryInfo v = iterator.next();
                if (obj_id.equals(v.blank.bid)) {
                    iterator.remove();
                }
            }
        } else if (UserManagerBean.TYPE_ARTICLE == type) {
            for (Iterator<DiscoveryInfo> iterator = discoveryInfos.iterator(); iterator.hasNext(); ) {
                DiscoveryInfo v = iterator.next();
                if (obj_id.equals(v.blank.bid)) {
                    iterator.remove();
                }
            }
        }

        return discoveryInfos.size();
    }

    /**
     * Setting headerCount to 0 shifts the mapping, so adapter position 0 becomes list index 0.
     */
    public void enableUserMode(String userId) {
        this.tagPositionEnabled = true;
        this.headerCount = 0;
        this.userId = userId;
    }
}
