/*
 * Feeds a RecyclerView of designer results made of an optional select header, one row per
 * ContentInfo and a single footer row. getItemViewType replaces the base type 9799 with each
 * entry's own type field, and createContentViewHolder turns that type into a banner, scroll,
 * question-card or designer-card holder. onBindViewHolder subtracts headerCount from the adapter
 * position to index contentInfos, so resetHeaderCount has to run before binding when the select
 * header is wanted. The footer depends on type and noMore: type 2 shows a change button, while
 * other types pass noMore to the footer holder.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ChooseDesignerEntity;
import com.entity.ContentInfo;
import com.entity.DesignerSearchEntity;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.decoration.designer.devise.ChooseDesignerFragmentDevise;
import com.lorroro.m.ui.decoration.designer.devise.DeviseQuestionCardViewHolder;
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerBottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerContentInfoAdapter extends BaseMultipleItemAdapter {
    /**
     * Replaced in the constructor by the caller's list without copying, so remove() edits the
     * caller's list too.
     */
    private List<ContentInfo> contentInfos = new ArrayList<>();
    private List<ItemBannerInfo> bannerInfos = new ArrayList<>();
    /**
     * Header view types that createHeaderViewHolder compares against; selectViewType starts at -3
     * and resetHeaderCount moves it to 0.
     */
    private int bannerViewType = -1;
    private int rankViewType = -2;
    private int selectViewType = -3;

    private View.OnClickListener changeClickListener;
    private View.OnClickListener designerClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener bannerClickListener;
    private View.OnClickListener selectClickListener;
    private View.OnClickListener questionClickListener;

    /**
     * Read only when the footer binds; setNoMore does not notify, so the footer changes at its
     * next bind.
     */
    private boolean noMore = false;
    private ArrayList<ItemBannerInfo> banners = new ArrayList<>();
    private DesignerSearchEntity searchEntity;
    private ChooseDesignerEntity designerEntity;
    /**
     * Type 2 turns the footer into a change button wired to changeClickListener; any other value
     * gives the plain footer.
     */
    private int type = 1;
    private int rankPosition = 0;
    /**
     * Chooses DeviseSelectViewHolder instead of SelectViewHolder for the select header.
     */
    boolean deviseMode = false;

    public void setNoMore(boolean noMore){
        this.noMore = noMore;
    }
    private ChooseDesignerFragmentDevise.DesignerCardListener deviseListener;

    public  ChooseDesignerContentInfoAdapter(Context context, List<ContentInfo> contentInfos,
                                            View.OnClickListener itemClickListener,
                                            View.OnClickListener selectClickListener,
                                            View.OnClickListener bannerClickListener,
                                            View.OnClickListener changeClickListener,
                                            View.OnClickListener designerClickListener,
                                            ChooseDesignerFragmentDevise.DesignerCardListener deviseListener,
                                            View.OnClickListener questionClickListener,
                                            int type,
                                            boolean deviseMode){

        super(context);
        this.contentInfos = contentInfos;
        // One footer row and no header rows until resetHeaderCount adds the select header.
        this.footerCount = 1;
        this.headerCount = 0;
        this.itemClickListener = itemClickListener;
        this.selectClickListener = selectClickListener;
        this.bannerClickListener = bannerClickListener;
        this.changeClickListener = changeClickListener;
        this.designerClickListener = designerClickListener;
        this.questionClickListener = questionClickListener;
        this.deviseListener = deviseListener;
        this.type = type;
        this.deviseMode = deviseMode;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558726, parent, false);
        RecyclerView.ViewHolder holder;
        // Only type 2 passes a click listener to the footer; other types get a holder with no
        // listener and the false flag.
        if(type == 2){
            holder = new DesignerBottomViewHolder(view, changeClickListener);
        }else {
            holder = new DesignerBottomViewHolder(view, null, false);
        }

        return holder;
    }


    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Content view types come from ContentInfo.type through getItemViewType; any type other
        // than 1000, 1002 or 1998 gets a designer card.
        if (viewType == 1000) {
            View view = inflater.inflate(2131559646, parent, false);
            holder = new com.lorroro.m.ui.viewHolder.BannerViewHolder(view, bannerClickListener);
        } else if(viewType == 1002){
            holder = ScrollViewHolder.create(parent);
        }else if(viewType == 1998){
            holder = DeviseQuestionCardViewHolder.create(parent);
        }else {
            // itemClickListener goes to the card body and the photo-strip pull,
            // designerClickListener to the attention view, and questionClickListener to each photo
            // in the strip.
            holder = ChooseDesignerTestViewHolder.create(parent, itemClickListener, designerClickListener, questionClickListener);
        }
        return holder;
    }



    /**
     * Leaves exactly one header: selectViewType becomes 0 and headerCount becomes 1. After this,
     * adapter position 3 binds contentInfos index 2.
     */
    public void resetHeaderCount() {
        headerCount = 0;

        selectViewType = headerCount;
        headerCount++;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a content row; for content rows the entry's own type decides the holder, so
        // header rows are never looked up in contentInfos.
        int viewType = super.getItemViewType(position);
        if (viewType == 9799) {
            int newPosition = position - headerCount;
            viewType = contentInfos.get(newPosition).type;

        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with headerCount 1, position 5 reads contentInfos index 4. Header and footer
        // holders do not use this value.
        int newPosition = position - headerCount;
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(banners);
        } else if (holder instanceof RankViewHolder) {
            ((RankViewHolder) holder).bindBanners(bannerInfos, rankPosition);
        } else if (holder instanceof ChooseDesignerTestViewHolder) {
            HZUserInfo info;
            // A designer card falls back to the designer field when user_info is null. The entry's
            // statSign is written onto that user object, so the holder's exposure binding reads it
            // from there.
            if(null == contentInfos.get(newPosition).user_info) {
                info = contentInfos.get(newPosition).designer;
            }else{
                info = contentInfos.get(newPosition).user_info;
            }
            info.statSign = contentInfos.get(newPosition).statSign;
            ((ChooseDesignerTestViewHolder) holder).bind(info, position, newPosition);
        } else if (holder instanceof SelectViewHolder) {
            ((SelectViewHolder) holder).bindData(searchEntity);
        } else if (holder instanceof DeviseSelectViewHolder){
            ((DeviseSelectViewHolder) holder).bindData(searchEntity, designerEntity);
        }
        else if (holder instanceof DesignerBottomViewHolder) {
            // In type 2 the time label is hidden and the change button carries both states. The
            // label, the clickable flag, the text colour and the background all switch together on
            // noMore.
            if(type == 2) {
                DesignerBottomViewHolder vh = ((DesignerBottomViewHolder) holder);
                vh.normalTime.setVisibility(View.GONE);
                vh.tvChange.setVisibility(View.VISIBLE);
                vh.tvChange.setText(noMore?"没有更多了":"换一换");
                vh.tvChange.setClickable(!noMore);

                // The text colour starts at one resource and is replaced by the other when more
                // data remains.
                int rid = 2131100012;
                if(!noMore){
                    rid = 2131100031;
                }
                vh.tvChange.setTextColor(vh.tvChange.getResources().getColor(rid));

                int backId = 2131231140;
                if(noMore){
                    backId = 2131231031;
                }
                vh.tvChange.setBackgroundResource(backId);


            }else {
                ((DesignerBottomViewHolder) holder).setNoMore(noMore);
            }

        } else if (holder instanceof com.lorroro.m.ui.viewHolder.BannerViewHolder) {
            // A 5dp value is converted to pixels and doubled, so about 10dp goes in the second
            // spacing slot of bindBanner, with zero in the rest.
            int padding = ScreenUtils.dpToPx(holder.itemView.getContext(), 5f);
            ((com.lorroro.m.ui.viewHolder.BannerViewHolder) holder).bindBanner(contentInfos.get(newPosition).banner, 0, padding * 2, 0,0);
        }else if(holder instanceof ScrollViewHolder){
            ((ScrollViewHolder) holder).bindData(contentInfos.get(newPosition));
        }else if(holder instanceof DeviseQuestionCardViewHolder){
            ((DeviseQuestionCardViewHolder) holder).setData(contentInfos.get(newPosition), deviseListener, newPosition);
        }
    }

    /**
     * position indexes contentInfos directly. The item-removed notice is followed by a full data
     * refresh.
     */
    public void remove(int position) {
        contentInfos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any view type not matched here. After resetHeaderCount only
        // selectViewType (0) can match a header.
        if (viewType == bannerViewType) {
            View view = inflater.inflate(2131558586, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == rankViewType) {
            View view = inflater.inflate(2131558587, parent, false);
            return new RankViewHolder(view);
        } else if (viewType == selectViewType) {
            if(deviseMode){
                return DeviseSelectViewHolder.create(parent, selectClickListener);
            }

            return SelectViewHolder.create(parent, selectClickListener);
        }
        return null;
    }

    @Override
    public int getDataCount() {
        // Counts content entries only; header and footer rows are tracked separately by
        // headerCount and footerCount.
        return contentInfos.size();
    }

    /**
     * Only stores the entities that the select header reads when it binds; the adapter is not
     * notified here.
     */
    public void setDesignerData(DesignerSearchEntity entity, ChooseDesignerEntity designerEntity){
        this.searchEntity = entity;
        this.designerEntity = designerEntity;
    }
}
