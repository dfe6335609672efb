/*
 * Drives a RecyclerView editor with two fixed header rows, a cover banner and a title field, both
 * bound to one BlankArticleDetail, followed by one row per BlankContentEntity in contentList. The
 * base adapter's headerCount offsets every data position, so adapter position p reads contentList
 * index p minus headerCount. Each entity's type picks which holder is created, and the listeners
 * given to the constructor are handed to each holder at creation. The same contentList reference
 * is passed into the holders, so edits made inside a row land in the very entities this adapter
 * reads.
 */
package com.lorroro.m.ui.publish.blankArticle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankArticleDetail;
import com.entity.BlankContentEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankBannerViewHolder;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankLineViewHolder;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankPicViewHolder;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankTextViewHolder;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankTitleViewHolder;
import com.lorroro.m.ui.publish.blankArticle.viewHolder.BlankWikiViewHolder;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;

import java.util.List;

public class BlankContentAdapter extends BaseMultipleItemAdapter {

    /**
     * View types registered as headers in the constructor; bannerViewType is added first, so the
     * banner row sits above the title row.
     */
    public static int titleViewType = 1;
    public static int bannerViewType = 0;
    RichEditText.SelectionChangedListener selectionListener;
    private List<BlankContentEntity> contentList;
    private View.OnKeyListener keyListener;
    private View.OnClickListener clickListener;
    private BlankArticleDetail articleDetail;
    private View.OnFocusChangeListener focusListener;
    private View.OnClickListener bannerClickListener;
    /**
     * Index into contentList of the text row that should take focus; passed to every text holder's
     * bind, and to picture and wiki holders only when they are created.
     */
    private int editPosition = 0;

    /**
     * Only stores the value; rows pick it up on their next bind, for example after refresh.
     */
    public void setEditPosition(int editPosition) {
        this.editPosition = editPosition;
    }

    public BlankContentAdapter(Context context,
                               BlankArticleDetail articleDetail,
                               List<BlankContentEntity> contentList,
                               View.OnKeyListener keyListener,
                               View.OnClickListener clickListener,
                               View.OnClickListener bannerClickListener,
                               RichEditText.SelectionChangedListener selectionListener,
                               View.OnFocusChangeListener focusListener,
                               int editPosition) {
        super(context);
        this.contentList = contentList;
        this.keyListener = keyListener;
        this.clickListener = clickListener;
        this.editPosition = editPosition;
        this.articleDetail = articleDetail;
        this.bannerClickListener = bannerClickListener;
        this.selectionListener = selectionListener;
        this.focusListener = focusListener;

        // Resets and then counts the two headers, leaving headerCount at 2, so adapter position 2
        // is contentList index 0.
        headerCount = 0;
        headerViewTypes.add(bannerViewType);
        headerCount++;
        headerViewTypes.add(titleViewType);
        headerCount++;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9799 for a position, the view type comes from the entity's
        // type field: with two headers, adapter position 3 reads contentList.get(1).type. Any
        // other value is returned unchanged.
        if (super.getItemViewType(position) == 9799) {
            return contentList.get(position - headerCount).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        // Counts only content entities; the header rows are added on top through headerCount.
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type: data holders get the entity
        // and its contentList index, header holders get articleDetail, and only text holders also
        // receive editPosition to decide focus.
        if (holder instanceof BlankTextViewHolder) {
            ((BlankTextViewHolder) holder).bind(contentList.get(position - headerCount),position - headerCount, editPosition);
        } else if (holder instanceof BlankLineViewHolder) {
            ((BlankLineViewHolder) holder).bind(contentList.get(position - headerCount),position - headerCount);
        } else if (holder instanceof BlankPicViewHolder) {
            ((BlankPicViewHolder) holder).bind(contentList.get(position - headerCount),position - headerCount);
        } else if (holder instanceof BlankBannerViewHolder) {
            ((BlankBannerViewHolder) holder).bind(articleDetail);
        } else if (holder instanceof BlankTitleViewHolder) {
            ((BlankTitleViewHolder) holder).bind(articleDetail);
        } else if (holder instanceof BlankWikiViewHolder) {
            ((BlankWikiViewHolder) holder).bind(contentList.get(position - headerCount),position - headerCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the text holder, 3 and 4 share the picture holder, 5 is the line
        // holder and 6 the wiki holder; any other type yields null.
        if (viewType == 1) {
            return BlankTextViewHolder.create(parent, contentList, keyListener, clickListener, selectionListener, 1);
        } else if (viewType == 5) {
            return BlankLineViewHolder.create(parent);
        } else if (viewType == 3) {
            return BlankPicViewHolder.create(parent, editPosition, contentList, clickListener);
        } else if (viewType == 2) {
            return BlankTextViewHolder.create(parent, contentList, keyListener, clickListener, selectionListener, 2);
        } else if (viewType == 4) {
            return BlankPicViewHolder.create(parent, editPosition, contentList, clickListener);
        } else if (viewType == 6){
            return BlankWikiViewHolder.create(parent, editPosition, contentList, clickListener);
        }

        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Compared against the static header types, 0 for the banner and 1 for the title; any
        // other type yields null.
        if (viewType == bannerViewType) {
            return BlankBannerViewHolder.create(parent, bannerClickListener);
        } else if (viewType == titleViewType) {
            return BlankTitleViewHolder.create(parent, focusListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer rows are created.
        return null;
    }

    /**
     * Rebinds every row; setArticleDetail and setEditPosition only show after this runs.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the detail the header holders read on their next bind; it does not notify the list
     * by itself.
     */
    public void setArticleDetail(BlankArticleDetail articleDetail) {
        this.articleDetail = articleDetail;
    }
}
