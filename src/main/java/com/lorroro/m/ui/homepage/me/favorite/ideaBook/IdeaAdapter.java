/*
 * Drives a swipeable RecyclerView list of idea books, picking one of three row layouts per item
 * from the type value stored on the book itself. Adapter positions are shifted by the base class's
 * header count before indexing the list, and the base class supplies the bottom row. The click
 * listeners passed in once are shared by every row, so each row tags its views with the bound book
 * (and position) for those listeners to read back. Swiping is possible only when the adapter is in
 * editable, non-owner mode and the book's own flag allows it.
 */
package com.lorroro.m.ui.homepage.me.favorite.ideaBook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.IdeaBookInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class IdeaAdapter extends BaseMultipleSwipeItemAdapter {
    private List<IdeaBookInfo> ideaBooks;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener deleteClickListener;
    private View.OnClickListener editClickListener;
    /**
     * Combined with isEditable in onBindViewHolder as !isOwner && isEditable to decide whether
     * full rows may swipe.
     */
    private boolean isOwner;
    /**
     * Also gates the recently-used label on the counts line, independent of isOwner.
     */
    private boolean isEditable;
    private boolean isPrivateList;
    private View.OnClickListener createClickListener;
    /**
     * Read only when an all-collect row is bound: 1 selects the photos-and-videos icon and title,
     * any other value the all-favourites title.
     */
    private int headerType = 0;

    public IdeaAdapter(Context mContext, List<IdeaBookInfo> ideaBooks, boolean isOwner, boolean isEditable, boolean isPrivateList, View.OnClickListener itemClickListener, View.OnClickListener deleteClickListener, View.OnClickListener editClickListener, View.OnClickListener createClickListener) {
        super(mContext);
        this.ideaBooks = ideaBooks;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
        this.editClickListener = editClickListener;
        this.isOwner = isOwner;
        this.isEditable = isEditable;
        this.isPrivateList = isPrivateList;
        this.createClickListener = createClickListener;
    }

    /**
     * Takes effect on the next bind of the all-collect row; a row already on screen keeps its text
     * until it is rebound.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public int getContentItemCount() {
        return this.ideaBooks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // content items take their view type from the data
        if (super.getItemViewType(position) == 9799) {
            // Example: with headerCount 1, adapter position 3 reads ideaBooks.get(2), and that
            // book's type picks the layout in onCreateContentViewHolder.
            int realPosition = position - headerCount;
            return this.ideaBooks.get(realPosition).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 99 builds the all-collect card, 101 a non-swipeable card wired to the create
        // listener, and every other type the full swipeable idea-book row.
        if (viewType == 99) {
            return new AllCollectViewHolder(inflater.inflate(R.layout.collect_photo_head, viewGroup, false), this.itemClickListener, this.createClickListener);
        }
        if (viewType == 101) {
            return new SimpleIdeaViewHolder(inflater.inflate(R.layout.adapter_idea_new, viewGroup, false), this.createClickListener);
        }
        return new IdeaViewHolder(inflater.inflate(R.layout.adapter_idea_new, viewGroup, false), this.itemClickListener, this.editClickListener, this.deleteClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPosition = position - headerCount;
        if (holder instanceof IdeaViewHolder) {
            // Only a viewer who is not the owner, in an editable list, may swipe; bindData further
            // requires the book's own is_can flag.
            boolean canSwipe = !this.isOwner && this.isEditable;
            IdeaViewHolder ideaViewHolder = (IdeaViewHolder) holder;
            ideaViewHolder.bindData(this.ideaBooks.get(realPosition), position, canSwipe, this.isEditable);
            // Hands the bound row and its adapter position, not the list index, to the base
            // class's item manager.
            this.mItemManger.bindView(ideaViewHolder.itemView, position);
        } else if (holder instanceof AllCollectViewHolder) {
            ((AllCollectViewHolder) holder).bindData(this.ideaBooks.get(realPosition), this.headerType);
        } else if (holder instanceof SimpleIdeaViewHolder) {
            ((SimpleIdeaViewHolder) holder).bindData(this.ideaBooks.get(realPosition));
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id, the SwipeLayout each full row looks up.
        return R.id.swipe_idea;
    }

    static class IdeaViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView titleView;
        TextView descriptionView;
        TextView countView;
        HhzImageView coverImage;
        ImageView lockIcon;
        ImageView editButton;
        ImageView deleteButton;
        LinearLayout containerLayout;

        IdeaViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnClickListener editClickListener, View.OnClickListener deleteClickListener) {
            super(itemView);
            this.coverImage = (HhzImageView) itemView.findViewById(R.id.tv_photo);
            this.titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
            this.descriptionView = (TextView) itemView.findViewById(R.id.tv_brief);
            this.countView = (TextView) itemView.findViewById(R.id.tv_num);
            this.editButton = (ImageView) itemView.findViewById(R.id.iv_edit);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            this.containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_ideabook);
            this.swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_idea);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.ivLock);
            // One listener instance serves all rows, so it finds the tapped book through the tag
            // bindData puts on this container.
            this.containerLayout.setOnClickListener(itemClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.editButton.setOnClickListener(editClickListener);
            // Replaces the delete listener set just above: the row is closed with animation first,
            // then the shared delete listener runs with the same view, whose tags carry position
            // and book.
            this.deleteButton.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                this.swipeLayout.close(true);
                deleteClickListener.onClick(view);
            });
            // Same replacement for edit: close the swipe, then forward the click.
            this.editButton.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                this.swipeLayout.close(true);
                editClickListener.onClick(view);
            });
        }

        private void bindData(IdeaBookInfo bookInfo, int position, boolean canSwipe, boolean isEditable) {
            // The lock is VISIBLE (0) only when is_private is 1, otherwise GONE (8); the
            // background choices below test this visibility, so this line must come first.
            this.lockIcon.setVisibility(bookInfo.is_private == 1 ? 0 : 8);
            this.containerLayout.setTag(R.id.tag_item, bookInfo);
            // The stored position is the adapter position, headers included, not the index into
            // ideaBooks.
            this.editButton.setTag(R.id.tag_position, Integer.valueOf(position));
            this.editButton.setTag(R.id.tag_item, bookInfo);
            this.deleteButton.setTag(R.id.tag_position, Integer.valueOf(position));
            this.deleteButton.setTag(R.id.tag_item, bookInfo);
            // is_can sets swiping first; the canSwipe check at the end can only turn it off, never
            // back on.
            if (bookInfo.is_can) {
                this.swipeLayout.setSwipeEnabled(true);
            } else {
                this.swipeLayout.setSwipeEnabled(false);
            }
            // A non-null first cover loads that image and gives the lock a dark rounded
            // background; a null list, an empty list or a null first entry loads an empty path and
            // a transparent lock background.
            if (bookInfo.cover_img != null) {
                if (bookInfo.cover_img.size() > 0 && bookInfo.cover_img.get(0) != null) {
                    BaseHhzImageLoader.loadImage(this.coverImage, bookInfo.cover_img.get(0));
                    if (this.lockIcon.getVisibility() == 0) {
                        this.lockIcon.setBackgroundResource(R.drawable.bg_transparent_20_black_corner_3);
                    }
                } else {
                    BaseHhzImageLoader.loadImage(this.coverImage, "");
                    if (this.lockIcon.getVisibility() == 0) {
                        this.lockIcon.setBackgroundResource(R.color.transparent);
                    }
                }
            } else {
                BaseHhzImageLoader.loadImage(this.coverImage, "");
                if (this.lockIcon.getVisibility() == 0) {
                    this.lockIcon.setBackgroundResource(R.color.transparent);
                }
            }
            // The description is written only together with a non-empty name; without one both
            // are cleared.
            if (!TextUtils.isEmpty(bookInfo.name)) {
                this.titleView.setText(bookInfo.name);
                this.descriptionView.setText(bookInfo.description);
            } else {
                this.titleView.setText("");
                this.descriptionView.setText("");
            }
            // Example: count 12, follow_count 3, editable and is_recently_use 1 gives "12个内容
            // 3人关注    最近使用"; with follow_count 0 the follower part is left out.
            StringBuilder countBuilder = new StringBuilder();
            countBuilder.append(bookInfo.count).append("个内容");
            if (bookInfo.follow_count > 0) {
                countBuilder.append("    ").append(bookInfo.follow_count).append("人关注");
            }
            if (isEditable && bookInfo.is_recently_use == 1) {
                countBuilder.append("    ").append("最近使用");
            }
            this.countView.setText(countBuilder);
            // Runs after the is_can branch so a disallowed adapter mode overrides a book that
            // permits swiping.
            if (!canSwipe) {
                this.swipeLayout.setSwipeEnabled(false);
            }
        }
    }

    /**
     * Summary card for type 99 showing an all-items title and total count; a tap anywhere on it
     * goes to the item listener.
     */
    static class AllCollectViewHolder extends RecyclerView.ViewHolder {
        ImageView allIcon;
        TextView titleView;
        TextView countView;
        TextView createView;
        HHZLoadingView loadingView;
        RelativeLayout titleLayout;

        AllCollectViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnClickListener createClickListener) {
            super(itemView);
            this.allIcon = (ImageView) itemView.findViewById(R.id.ivAllCollect);
            this.titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
            this.countView = (TextView) itemView.findViewById(R.id.tv_num);
            this.createView = (TextView) itemView.findViewById(R.id.tvCreate);
            this.titleLayout = (RelativeLayout) itemView.findViewById(R.id.rlIdeabookTitle);
            this.loadingView = (HHZLoadingView) itemView.findViewById(R.id.loadAnimationView);
            this.itemView.setOnClickListener(itemClickListener);
            this.createView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.createView, View.GONE);
            this.createView.setOnClickListener(createClickListener);
        }

        private void bindData(IdeaBookInfo bookInfo, int headerType) {
            if (headerType == 1) {
                this.allIcon.setImageResource(R.mipmap.ic_my_collection);
                this.titleView.setText("全部图片与视频");
            } else {
                this.titleView.setText("全部收藏");
            }
            // Tagged with the book so the shared item listener can read it from the clicked card.
            this.itemView.setTag(R.id.tag_item, bookInfo);
            // Example: count 40 shows "共40个内容".
            this.countView.setText("共" + bookInfo.count + "个内容");
        }
    }

    /**
     * Card for type 101 that reuses the full row layout with swiping turned off; the adapter
     * passes the create listener in as this holder's click listener.
     */
    static class SimpleIdeaViewHolder extends RecyclerView.ViewHolder {
        HhzImageView coverImage;
        ImageView editButton;
        ImageView deleteButton;
        TextView titleView;
        TextView countView;
        TextView descriptionView;
        LinearLayout containerLayout;
        SwipeLayout swipeLayout;

        SimpleIdeaViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            this.coverImage = (HhzImageView) itemView.findViewById(R.id.tv_photo);
            this.titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
            this.descriptionView = (TextView) itemView.findViewById(R.id.tv_brief);
            this.countView = (TextView) itemView.findViewById(R.id.tv_num);
            this.editButton = (ImageView) itemView.findViewById(R.id.iv_edit);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            this.containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_ideabook);
            this.swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_idea);
            this.swipeLayout.setSwipeEnabled(false);
            this.itemView.setOnClickListener(itemClickListener);
        }

        protected void bindData(IdeaBookInfo bookInfo) {
            this.titleView.setText(bookInfo.name);
            this.descriptionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.descriptionView, View.VISIBLE);
            this.descriptionView.setText(bookInfo.description);
            // Only the empty-collection placeholder is set; no cover image is requested for this
            // card.
            this.coverImage.setLoadingImageSrc(R.mipmap.icon_collect_empty);
        }
    }
}
