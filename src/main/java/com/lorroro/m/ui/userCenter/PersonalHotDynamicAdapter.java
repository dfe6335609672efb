/*
 * Shows one kind of user content as a list, plus a trailing "see all" item and a footer, in a
 * RecyclerView. The type given to the constructor is fixed for the adapter's life: getItemViewType
 * swaps it in for content rows, onCreateContentViewHolder uses it to choose a holder class and
 * layout, and onBindViewHolder uses it to decide how to cast the list entries and which bind
 * method to call. Each holder tags its item view with the entry and the type so the shared click
 * listener can tell what was tapped. The bottom item instead routes to a full list page for the
 * same type.
 */
package com.lorroro.m.ui.userCenter;

import com.lorroro.m.analysis.ServiceLocator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.BannerArticleInfo;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewHolder.ArticleDataViewHolder;
import com.lorroro.m.utils.AlbumTagUtils;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.utils.PicUrlUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

/**
 * Relies on the base class for layoutInflater, headerCount and dataSize, and for calling the
 * create methods per row kind.
 */
public class PersonalHotDynamicAdapter extends BaseMultipleItemAdapter {

    private View.OnClickListener clickListener;
    /**
     * Elements must match the type: PhotoListInfo for 2 and 3, DiscoveryInfo for 1, 5, 6, 9 and
     * 10, BlankInfo for 7 and 8, IdeaBookInfo for 4; otherwise binding throws ClassCastException.
     */
    private List<?> items;
    private HZUserInfo userInfo;
    /**
     * Holds the type passed to the constructor; the default of 2 is always overwritten there.
     */
    private int viewType = 2;
    /**
     * Count text shown on the bottom item and passed on as the count when it opens a full list.
     */
    private String countText;

    /**
     * dataSize is stored on the base class field, not here.
     */
    public PersonalHotDynamicAdapter(Context context, List<?> items, HZUserInfo info, int type, String countText, int dataSize, View.OnClickListener onClickListener) {
        super(context);
        this.items = items;
        this.countText = countText;
        this.viewType = type;
        this.dataSize = dataSize;
        this.userInfo = info;
        this.clickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // The bottom item has one layout whatever the content type; its text and target are chosen
        // later in bindBottom.
        return new BottomViewHolder(layoutInflater.inflate(2131558698, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any type not listed, such as 0 or 11, so the constructor's type must be
        // one of 1 to 10.
        if (2 == viewType) {
            return new PhotoDataHolder(layoutInflater.inflate(2131559405, parent, false), clickListener);
        } else if (1 == viewType || 5 == viewType) {
            // The last argument differs by type group (3 for 1 and 5, 2 for 7, 8 and 10, 1 for 9);
            // the boolean is true when the list holds at most one entry, so a lone item is laid
            // out differently.
            return new ArticleDataViewHolder(layoutInflater.inflate(2131559663, parent, false), clickListener, (items.size() <= 1), 3);
        } else if (7 == viewType || 8 == viewType || 10 == viewType) {
            return new ArticleDataViewHolder(layoutInflater.inflate(2131559663, parent, false), clickListener, (items.size() <= 1), 2);
        } else if (9 == viewType) {
            return new ArticleDataViewHolder(layoutInflater.inflate(2131559663, parent, false), clickListener, (items.size() <= 1), 1);
        } else if (3 == viewType) {
            return new AnswerViewHolder(layoutInflater.inflate(2131559662, parent, false), clickListener, (items.size() <= 1));
        } else if (4 == viewType) {
            // 收藏夹
            return new IdeaBookViewHolder(layoutInflater.inflate(2131559404, parent, false), clickListener);
        } else if (6 == viewType) {
            return new DesignerArticleHolder(layoutInflater.inflate(2131559292, parent, false), clickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer has no bound fields; onBindViewHolder skips it.
        return new FooterViewHolder(layoutInflater.inflate(2131559629, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position the base class marks with 9799 reports this adapter's single content
        // type, so all content rows share one holder kind and one recycling pool.
        if (super.getItemViewType(position) == 9799) {
            return viewType;
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bottom item binds from adapter state, not from items, so it needs no index.
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder viewHolder = (BottomViewHolder) holder;
            viewHolder.bindBottom(viewType, countText, userInfo);
        } else if (!(holder instanceof FooterViewHolder)) {
            // Converts the adapter position to an items index; with one header, position 3 reads
            // items.get(2).
            int pos = position - headerCount;
            if (2 == viewType) {
                PhotoListInfo info = (PhotoListInfo) items.get(pos);
                PhotoDataHolder viewHolder = (PhotoDataHolder) holder;
                viewHolder.bindPhotoData(info, viewType);
            } else if (1 == viewType || 5 == viewType || 9 == viewType || 10 == viewType) {
                DiscoveryInfo info = (DiscoveryInfo) items.get(pos);
                ArticleDataViewHolder viewHolder = (ArticleDataViewHolder) holder;
                viewHolder.bindDiscoveryInfo(info, viewType, pos);
            } else if (7 == viewType || 8 == viewType) {
                BlankInfo info = (BlankInfo) items.get(pos);
                ArticleDataViewHolder viewHolder = (ArticleDataViewHolder) holder;
                viewHolder.bindBlankInfo(info, viewType);
            } else if (3 == viewType) {
                PhotoListInfo info = (PhotoListInfo) items.get(pos);
                AnswerViewHolder viewHolder = (AnswerViewHolder) holder;
                viewHolder.bindAnswer(info, viewType);
            } else if (4 == viewType) {
                IdeaBookInfo info = (IdeaBookInfo) items.get(pos);
                IdeaBookViewHolder viewHolder = (IdeaBookViewHolder) holder;
                viewHolder.bindIdeaBook(info, viewType);
            } else if (6 == viewType) {
                DiscoveryInfo info = (DiscoveryInfo) items.get(pos);
                DesignerArticleHolder viewHolder = (DesignerArticleHolder) holder;
                // Passes whether this is the last entry so the holder can hide its trailing
                // spacer; with 4 items, only pos 3 gets true.
                viewHolder.bindDesignerArticle(info, viewType, pos == items.size() - 1);
            }
        }
    }

    /**
     * The trailing "see all" cell, shown at a fixed width of 100dp, with a count and a title.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView mTvNum;
        @BindView(R.id.title)
        TextView mTvTitle;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * num is the adapter's countText. A new listener is set on every bind, replacing the one
         * from the previous bind.
         */
        public void bindBottom(int viewType, String num, HZUserInfo userInfo) {
            itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // Types 2, 1, 5, 3 and 4 first report a click event with the user's uid and then
                // open the matching full list; type 9 opens a list without reporting, and other
                // types do nothing.
                if (2 == viewType) {
                    ServiceLocator.create(ClickTrackEvent.class)
                            .trackUserAction(userInfo.uid, "user_detail_more_photo");
                    RouteNavigator.toUserPhotoList(view.getContext().getClass().getSimpleName(), userInfo, num, 1);
                } else if (1 == viewType) {
                    ServiceLocator.create(ClickTrackEvent.class)
                            .trackUserAction(userInfo.uid, "user_detail_more_article");
                    RouteNavigator.toUserArticleList(view.getContext().getClass().getSimpleName(), userInfo, num, 2, 0, "");
                } else if (5 == viewType) {
                    ServiceLocator.create(ClickTrackEvent.class)
                            .trackUserAction(userInfo.uid, "user_detail_more_blank");
                    RouteNavigator.toUserArticleList(view.getContext().getClass().getSimpleName(), userInfo, num, 1, 1, "");
                } else if (9 == viewType) {
                    RouteNavigator.toUserArticleList(view.getContext().getClass().getSimpleName(), userInfo, num, 1, 9, "");
                } else if (3 == viewType) {
                    ServiceLocator.create(ClickTrackEvent.class)
                            .trackUserAction(userInfo.uid, "user_detail_more_answer");
                    RouteNavigator.toUserAnswerList(view.getContext().getClass().getSimpleName(), userInfo, num, 1);
                } else if (4 == viewType) {
                    ServiceLocator.create(ClickTrackEvent.class)
                            .trackUserAction(userInfo.uid, "user_detail_more_ideabook");
                    // Unlike the other branches, the count passed here comes from
                    // userInfo.counter.ideabook rather than num, and the source name is the
                    // fragment class rather than the current Context's class.
                    RouteNavigator.toUserIdeaBookList(view.getContext(), UserCenterByDesignerProductionFragment.class.getSimpleName(), userInfo.counter.ideabook + "", userInfo);
                }
            });
            int width = DisplayUtils.dip2px(itemView.getContext(), 100);
            // The params were made by the RecyclerView parent at inflation, so the cast holds and
            // the 100dp width is applied on each bind.
            ViewGroup.MarginLayoutParams itemLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            itemLayoutParams.width = width;
            itemView.setLayoutParams(itemLayoutParams);
            // Appends a unit to the count (sheets for photos, pieces for the rest) and sets the
            // "all …" title; types 6, 7, 8 and 10 leave both texts as inflated.
            if (2 == viewType) {
                mTvNum.setText(num + "张");
                mTvTitle.setText("全部图片");
            } else if (1 == viewType || 9 == viewType) {
                mTvNum.setText(num + "篇");
                mTvTitle.setText("全部整屋");
            } else if (5 == viewType) {
                mTvNum.setText(num + "篇");
                mTvTitle.setText("全部文章");
            } else if (3 == viewType) {
                mTvNum.setText(num + "篇");
                mTvTitle.setText("全部回答");
            } else if (4 == viewType) {
                mTvNum.setText(num + "篇");
                mTvTitle.setText("全部收藏夹");
            }
        }
    }

    /**
     * A photo cell in a three-column grid, showing a video cover or picture and an album tag.
     */
    static class PhotoDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;
        @BindView(R.id.iv_album)
        ImageView ivAlbum;

        PhotoDataHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Passes 25dp and 3 columns to the display helper to size the cell, once per holder
            // rather than per bind.
            int size = DisplayUtils.dip2px(itemView.getContext(), 25);
            DisplayUtils.setItemSizeByColumns(itemView, size, 3);
            itemView.setOnClickListener(onClickListener);
        }

        public void bindPhotoData(PhotoListInfo info, int viewType) {
            // The tags carry the entry and type to the shared click listener set in the
            // constructor.
            itemView.setTag(R.id.viewtag_entity, info);
            itemView.setTag(R.id.viewtag_viewtype, viewType);
            // Uses the video cover only when video info exists and has a thumbnail URL; otherwise
            // it picks the pinned picture from the image list.
            if (info.photo_info.video_info != null && !TextUtils.isEmpty(info.photo_info.video_info.thumb_pic_url)) {
                BaseHhzImageLoader.loadImage(mIvPhoto, PicUrlUtils.getVideoCoverUrl(info.photo_info.video_info, 3));
            } else {
                BaseHhzImageLoader.loadImage(mIvPhoto, PicUrlUtils.getPicUrl(info.photo_info.image_list, info.photo_info.pin_pic_id, 3));
            }

            AlbumTagUtils.showAlbumTag(info, ivAlbum);
        }


    }


    /**
     * A collection cell whose cover is a square sized from the screen width.
     */
    static class IdeaBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.hhzImageView)
        HhzImageView hhzImageView;
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.num)
        TextView numView;

        public IdeaBookViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(onClickListener);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hhzImageView.getLayoutParams();
            // Two squares per row: with a 1080px screen where 55dp is 165px, size is (1080 - 165)
            // / 2 = 457px, with integer division dropping the remainder.
            int size = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(view.getContext(), 55)) / 2;
            lp.width = size;
            lp.height = size;
            hhzImageView.setLayoutParams(lp);

            // The container gets the same square size as the image so the two stay aligned.
            ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
            rl.setLayoutParams(layoutParams);
        }

        public void bindIdeaBook(IdeaBookInfo info, int viewType) {
            itemView.setTag(R.id.viewtag_viewtype, viewType);
            itemView.setTag(R.id.viewtag_entity, info);
            // Loads the first cover URL when the list is non-null, non-empty and its first entry
            // is non-null; in every other case it loads an empty URL.
            if (null != info.cover_img) {
                if (info.cover_img.size() > 0 && info.cover_img.get(0) != null) {
                    BaseHhzImageLoader.loadImage(hhzImageView, info.cover_img.get(0));
                } else {
                    BaseHhzImageLoader.loadImage(hhzImageView, "");
                }
            } else {
                BaseHhzImageLoader.loadImage(hhzImageView, "");
            }

            // A null name shows as empty text; the count gets the sheet unit appended.
            titleView.setText(info.name != null ? info.name : "");
            numView.setText(info.count + "张");
        }
    }


    /**
     * A house-article card with an optional badge icon and a spacer after every card but the last.
     */
    static class DesignerArticleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        HhzImageView coverView;
        @BindView(R.id.icon)
        ImageView iconView;
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.describe)
        TextView describeView;
        @BindView(R.id.space)
        View space;

        DesignerArticleHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(onClickListener);
        }

        public void bindDesignerArticle(DiscoveryInfo info, int viewType, boolean isLast) {
            itemView.setTag(R.id.viewtag_entity, info);
            itemView.setTag(R.id.viewtag_viewtype, viewType);
            // Only entries of type 1 that carry article_info update the views; other entries leave
            // the card as it was.
            if (1 == info.type && null != info.article_info) {
                BannerArticleInfo item = info.article_info;
                // An award subtitle takes priority over the example flag; with neither, the icon
                // is removed from layout.
                if (null != info.nice_living_awards &&
                        !TextUtils.isEmpty(info.nice_living_awards.sub_title)) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(2131690234);
                } else if (1 == item.is_example) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(2131690184);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                BaseHhzImageLoader.loadImage(coverView, item.cover_pic_url);
                titleView.setText(item.title);

                // The description comes from the house construction and size through the shared
                // helper.
                String describeText = LogicalProcessing.getHouseDescription(item.house_construction, item.house_size);
                describeView.setText(describeText);
                int spaceVisibility = isLast ? View.GONE : View.VISIBLE;
                space.setVisibility(spaceVisibility);
                // The visibility change is also reported to the tracking agent.
                VdsAgent.onSetViewVisibility(space, spaceVisibility);
            }
        }
    }


    /**
     * An answer card with a topic title, remark text and an optional first image.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.content)
        TextView contentView;
        @BindView(2131363125)
        HhzImageView hhzImageView;


        AnswerViewHolder(View view, View.OnClickListener onClickListener, boolean isFullWidth) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onClickListener);
            ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            // A single answer spans the screen minus 20dp on each side; otherwise each card is two
            // thirds of the screen, such as 720px of 1080px, so the next card shows beside it.
            if (isFullWidth) {
                layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.getContext(), 20) * 2;
            } else {
                layoutParams.width = DisplayUtils.getScreenWidth() * 2 / 3;
            }
            rl.setLayoutParams(layoutParams);
        }


        public void bindAnswer(PhotoListInfo info, int viewType) {
            itemView.setTag(R.id.viewtag_entity, info);
            itemView.setTag(R.id.viewtag_viewtype, viewType);

            // A missing topic gives an empty title rather than keeping a recycled holder's text.
            if (info.photo_info.topic != null) {
                titleView.setText(info.photo_info.topic.title);
            } else {
                titleView.setText("");
            }
            contentView.setText(PhotoInfo.getRemark(info.photo_info));
            List<PicEntity> picEntityList = info.photo_info.image_list;
            // The image view is hidden when there are no pictures; otherwise the first picture is
            // loaded, preferring its thumbnail URL and falling back to new_pic_url when the
            // thumbnail is empty.
            if (null != picEntityList && picEntityList.size() > 0) {
                hhzImageView.setVisibility(View.VISIBLE);
                PicEntity item = info.photo_info.image_list.get(0);
                BaseHhzImageLoader.loadImage(hhzImageView, !TextUtils.isEmpty(item.thumb_pic_url) ? item.thumb_pic_url : item.new_pic_url);
            } else {
                hhzImageView.setVisibility(View.GONE);
            }

        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Counts only the list entries; the base class adds any header, bottom and footer rows.
     */
    @Override
    public int getContentItemCount() {
        return items.size();
    }
}
