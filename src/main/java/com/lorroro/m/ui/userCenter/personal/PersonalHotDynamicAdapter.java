/*
 * Shows one kind of a user's content (photos, articles, answers, idea books or designer articles)
 * as a RecyclerView list, with a header cell and a "see all" footer cell from the base adapter.
 * The contentType fixed at construction drives everything: getItemViewType reports it for every
 * data cell, onCreateDataViewHolder picks the holder class from it, and onBindViewHolder casts
 * each dataList element to the matching entity class. Data holders tag their itemView with
 * tag_type and tag_item and attach one shared click listener, so that listener reads the tapped
 * item from the view's tags. The footer holder sends the user to the full list for the current
 * type and logs an analytics click first.
 */
package com.lorroro.m.ui.userCenter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleLivingAwards;
import com.entity.BannerArticleInfo;
import com.entity.BlankInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.TopicInfo;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewHolder.ArticleDataViewHolder;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.utils.AlbumIconHelper;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

/**
 * The TYPE_ constants are the values callers pass as contentType, and getItemViewType also returns
 * them as view types, so each must stay distinct from the base adapter's header and footer types.
 */
public class PersonalHotDynamicAdapter extends BaseMultipleItemAdapter {
  public static final int TYPE_PHOTO = 2;
  public static final int TYPE_ARTICLE = 1;
  public static final int TYPE_ANSWER = 3;
  public static final int TYPE_IDEA_BOOK = 4;
  public static final int TYPE_BLANK = 5;
  public static final int TYPE_ARTICLE_CARD = 8;
  public static final int TYPE_ARTICLE_LIST = 9;
  public static final int TYPE_ARTICLE_GRID = 10;
  public static final int TYPE_DESIGNER_ARTICLE = 6;
  public static final int TYPE_ARTICLE_SHARE = 7;
  /**
   * One listener instance is shared by every data holder; it gets no position, only the view,
   * whose tag_item and tag_type tags identify the item.
   */
  private View.OnClickListener itemClickListener;

  /**
   * The element class must match contentType: PhotoListInfo for photo and answer, DiscoveryInfo
   * for article, blank, list, grid and designer article, BlankInfo for share and card,
   * IdeaBookInfo for idea book; any other pairing fails the cast in onBindViewHolder.
   */
  private List<?> dataList;
  /**
   * Shown in the footer with a unit suffix and passed on unchanged to the full-list screens.
   */
  private String countText;
  private int contentType = TYPE_PHOTO;
  private HZUserInfo userInfo;

  public PersonalHotDynamicAdapter(Context context, List<?> dataList, HZUserInfo userInfo, int contentType, String countText, int showMore, View.OnClickListener onClickListener) {
    super(context);
    this.dataList = dataList;
    this.countText = countText;
    this.contentType = contentType;
    // showMore goes into the base adapter's footerCount, which sets how many footer cells follow
    // the items.
    this.footerCount = showMore;
    this.userInfo = userInfo;
    this.itemClickListener = onClickListener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
    // The footer is bound in onBindViewHolder through MoreHeaderHolder.bindHeader, which also
    // fixes its width.
    View footerView = inflater.inflate(R.layout.bottom_hot_dynamic, viewGroup, false);
    return new MoreHeaderHolder(footerView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType) {
    // The holder is chosen from viewType, which getItemViewType sets to contentType for every data
    // cell. Article-like types share one layout and differ only in the last ArticleDataViewHolder
    // argument (3 for article and blank, 2 for card, share and grid, 1 for list). The boolean
    // argument is true when the whole list has at most one element, e.g. a single item gives true.
    if (TYPE_PHOTO == viewType) {
      View photoView = inflater.inflate(R.layout.item_hot_dynamic_photo, viewGroup, false);
      return new PhotoHolder(photoView, itemClickListener);
    } else if (TYPE_ARTICLE == viewType || TYPE_BLANK == viewType) {
      View articleView = inflater.inflate(R.layout.item_usercenter_article, viewGroup, false);
      return new ArticleDataViewHolder(articleView, itemClickListener, dataList.size() <= 1, 3);
    } else if (TYPE_ARTICLE_CARD == viewType || TYPE_ARTICLE_SHARE == viewType || TYPE_ARTICLE_GRID == viewType) {
      View articleView = inflater.inflate(R.layout.item_usercenter_article, viewGroup, false);
      return new ArticleDataViewHolder(articleView, itemClickListener, dataList.size() <= 1, 2);
    }
    if (TYPE_ARTICLE_LIST == viewType) {
      View articleView = inflater.inflate(R.layout.item_usercenter_article, viewGroup, false);
      return new ArticleDataViewHolder(articleView, itemClickListener, dataList.size() <= 1, 1);
    } else if (TYPE_ANSWER == viewType) {
      View answerView = inflater.inflate(R.layout.item_usercenter_answer, viewGroup, false);
      // AnswerHolder gets the same single-item flag and uses it to widen its card.
      return new AnswerHolder(answerView, itemClickListener, dataList.size() <= 1);
    } else if (TYPE_IDEA_BOOK == viewType) {
      View ideaBookView = inflater.inflate(R.layout.item_hot_dynamic_idea_book, viewGroup, false);
      return new IdeaBookHolder(ideaBookView, itemClickListener);
    } else if (TYPE_DESIGNER_ARTICLE == viewType) {
      View articleView = inflater.inflate(R.layout.item_designer_all_house_article, viewGroup, false);
      return new DiscoveryHolder(articleView, itemClickListener);
    } else {
      return null;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
    View headerView = inflater.inflate(R.layout.item_sysmsg_head, viewGroup, false);
    return new SysMsgHeadHolder(headerView);
  }

  @Override
  public int getDataCount() {
    // Counts only dataList elements; the header and footer cells are handled by the base adapter
    // through headerCount and footerCount.
    return dataList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // 9799 marks a content item; report it as this adapter's content type
    if (super.getItemViewType(position) == 9799) {
      return contentType;
    } else {
      return super.getItemViewType(position);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    // The footer and header holders are tested for before any cast, so only data cells reach the
    // contentType branches below.
    if (viewHolder instanceof MoreHeaderHolder) {
      ((MoreHeaderHolder) viewHolder).bindHeader(contentType, countText, userInfo);
    } else if (viewHolder instanceof SysMsgHeadHolder) {
      // The header has nothing to bind
    } else {
      // Converts an adapter position to a dataList index, e.g. with headerCount 1, adapter
      // position 3 reads dataList.get(2).
      int dynamicPosition = position - headerCount;
      // Branches on contentType rather than the holder class; this works because every data cell
      // was created from the same contentType, so the cast holder always matches.
      if (TYPE_PHOTO == contentType) {
        PhotoListInfo photo = (PhotoListInfo) dataList.get(dynamicPosition);
        ((PhotoHolder) viewHolder).bindPhoto(photo, contentType);
      } else if (TYPE_ARTICLE == contentType || TYPE_BLANK == contentType || TYPE_ARTICLE_LIST == contentType || TYPE_ARTICLE_GRID == contentType) {
        DiscoveryInfo discovery = (DiscoveryInfo) dataList.get(dynamicPosition);
        ((ArticleDataViewHolder) viewHolder).bindDiscoveryInfo(discovery, contentType, dynamicPosition);
      } else if (TYPE_ARTICLE_SHARE == contentType || TYPE_ARTICLE_CARD == contentType) {
        BlankInfo blankInfo = (BlankInfo) dataList.get(dynamicPosition);
        ((ArticleDataViewHolder) viewHolder).bindBlankInfo(blankInfo, contentType);
      } else if (TYPE_ANSWER == contentType) {
        PhotoListInfo photo = (PhotoListInfo) dataList.get(dynamicPosition);
        ((AnswerHolder) viewHolder).bindAnswer(photo, contentType);
      } else if (TYPE_IDEA_BOOK == contentType) {
        IdeaBookInfo ideaBookInfo = (IdeaBookInfo) dataList.get(dynamicPosition);
        ((IdeaBookHolder) viewHolder).bindIdeaBook(ideaBookInfo, contentType);
      } else if (TYPE_DESIGNER_ARTICLE == contentType) {
        DiscoveryInfo discoveryInfo = (DiscoveryInfo) dataList.get(dynamicPosition);
        ((DiscoveryHolder) viewHolder).bindDiscovery(discoveryInfo, contentType, dynamicPosition == dataList.size() - 1);
      }
    }
  }

  static class MoreHeaderHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView countView;

    MoreHeaderHolder(@NonNull View itemView) {
      super(itemView);
      titleView = itemView.findViewById(com.lorroro.base.R.id.tv_title);
      countView = itemView.findViewById(R.id.tv_num);
    }

    /**
     * The click handler captures contentType, countText and userInfo from this bind. Article list
     * navigates without an analytics event, and card, share, grid and designer-article footers do
     * nothing on click and get no text set.
     */
    void bindHeader(final int contentType, String countText, HZUserInfo userInfo) {
      itemView.setOnClickListener(v -> {
        VdsAgent.lambdaOnClick(v);
        if (TYPE_PHOTO == contentType) {
          // The simple class name of the hosting Context is passed to the route as the source
          // screen.
          AnalysisProxyFactory.create3(AnalysisAPI.class).clickAuthorType(userInfo.uid, "user_detail_more_photo");
          RouteNavigator.toUserPhotoList(v.getContext().getClass().getSimpleName(), userInfo, countText, 1);
        } else if (TYPE_ARTICLE == contentType) {
          AnalysisProxyFactory.create3(AnalysisAPI.class).clickAuthorType(userInfo.uid, "user_detail_more_article");
          // Article and blank both open the article list but with different numeric arguments (2,
          // 0 versus 1, 1), and article list uses 1, 9.
          RouteNavigator.toUserArticleList(v.getContext().getClass().getSimpleName(), userInfo, countText, 2, 0, "");
        } else if (TYPE_BLANK == contentType) {
          AnalysisProxyFactory.create3(AnalysisAPI.class).clickAuthorType(userInfo.uid, "user_detail_more_blank");
          RouteNavigator.toUserArticleList(v.getContext().getClass().getSimpleName(), userInfo, countText, 1, 1, "");
        } else if (TYPE_ARTICLE_LIST == contentType) {
          RouteNavigator.toUserArticleList(v.getContext().getClass().getSimpleName(), userInfo, countText, 1, 9, "");
        } else if (TYPE_ANSWER == contentType) {
          AnalysisProxyFactory.create3(AnalysisAPI.class).clickAuthorType(userInfo.uid, "user_detail_more_answer");
          RouteNavigator.toUserAnswerList(v.getContext().getClass().getSimpleName(), userInfo, countText, 1);
        } else if (TYPE_IDEA_BOOK == contentType) {
          AnalysisProxyFactory.create3(AnalysisAPI.class).clickAuthorType(userInfo.uid, "user_detail_more_ideabook");
          // The user's idea books open on their first tab.
          RouteNavigator.toPersonIdeaBook(userInfo, 0, new FromAnalysisInfo());
        }
      });

      // The footer is forced to a fixed width of 100dp whatever its layout declares.
      int bottomDataWidth = DisplayUtils.dipToPx(itemView.getContext(), 100);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
      layoutParams.width = bottomDataWidth;
      itemView.setLayoutParams(layoutParams);

      // Photo counts get the suffix 张 and every other type 篇, so countText "12" shows as "12张" for
      // photos.
      if (TYPE_PHOTO == contentType) {
        countView.setText(countText + "张");
        titleView.setText("全部图片");
      } else if (TYPE_ARTICLE == contentType || TYPE_ARTICLE_LIST == contentType) {
        countView.setText(countText + "篇");
        titleView.setText("全部整屋");
      } else if (TYPE_BLANK == contentType) {
        countView.setText(countText + "篇");
        titleView.setText("全部文章");
      } else if (TYPE_ANSWER == contentType) {
        countView.setText(countText + "篇");
        titleView.setText("全部回答");
      } else if (TYPE_IDEA_BOOK == contentType) {
        countView.setText(countText + "篇");
        titleView.setText("全部收藏夹");
      }
    }
  }

  static class SysMsgHeadHolder extends RecyclerView.ViewHolder {
    SysMsgHeadHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  static class IdeaBookHolder extends RecyclerView.ViewHolder {
    /**
     * The cover image and its container are squared to the same side so the cover fills the card.
     */
    RelativeLayout container;
    HhzImageView coverImage;
    TextView titleView;
    TextView countView;

    public IdeaBookHolder(@NonNull View itemView, View.OnClickListener onClickListener) {
      super(itemView);
      container = itemView.findViewById(R.id.rl);
      coverImage = itemView.findViewById(R.id.iv_cover_bg);
      titleView = itemView.findViewById(com.lorroro.base.R.id.tv_title);
      countView = itemView.findViewById(R.id.tv_num);
      itemView.setOnClickListener(onClickListener);
      RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();

      // Two columns fit across the screen after removing 55dp of margins and gap; e.g. a 1080px
      // screen where the 55dp come to 165px gives (1080 - 165) / 2 = 457px per side.
      int width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 20 + 16 + 16 + 3)) / 2;

      layoutParams1.width = width;
      layoutParams1.height = width;
      coverImage.setLayoutParams(layoutParams1);

      ViewGroup.LayoutParams lp = container.getLayoutParams();
      lp.height = width;
      lp.width = width;
      container.setLayoutParams(lp);
    }

    public void bindIdeaBook(IdeaBookInfo ideaBookInfo, int type) {
      itemView.setTag(R.id.tag_type, type);
      itemView.setTag(R.id.tag_item, ideaBookInfo);
      // A null cover list, an empty one, or a null first entry all load the empty string, so a
      // recycled view does not keep the previous book's cover.
      if (ideaBookInfo.cover_img != null) {
        if (ideaBookInfo.cover_img.size() > 0 && ideaBookInfo.cover_img.get(0) != null) {
          BaseHhzImageLoader.loadImage(coverImage, ideaBookInfo.cover_img.get(0));
        } else {
          BaseHhzImageLoader.loadImage(coverImage, "");
        }
      } else {
        BaseHhzImageLoader.loadImage(coverImage, "");
      }
      // A null name is shown as empty text rather than passed to setText.
      titleView.setText(ideaBookInfo.name == null ? "" : ideaBookInfo.name);
      countView.setText(ideaBookInfo.count + "张");
    }
  }

  static class DiscoveryHolder extends RecyclerView.ViewHolder {
    HhzImageView coverImage;
    ImageView iconView;
    TextView titleView;
    TextView describeView;
    View spaceView;

    DiscoveryHolder(@NonNull View itemView, View.OnClickListener listener) {
      super(itemView);
      coverImage = itemView.findViewById(R.id.iv_cover);
      iconView = itemView.findViewById(R.id.tv_icon);
      titleView = itemView.findViewById(com.lorroro.base.R.id.tv_title);
      describeView = itemView.findViewById(R.id.tv_describe);
      spaceView = itemView.findViewById(R.id.space);

      itemView.setOnClickListener(listener);
    }

    void bindDiscovery(DiscoveryInfo discoveryInfo, int type, boolean isLast) {
      itemView.setTag(R.id.tag_item, discoveryInfo);
      itemView.setTag(R.id.tag_type, type);
      // Only discoveries of type 1 are drawn; for other types, and when article_info is null, the
      // tags are still set but the views keep whatever the recycled holder last showed.
      if (1 == discoveryInfo.type) {
        BannerArticleInfo info = discoveryInfo.article_info;
        if (info == null) {
          return;
        }

        // An award with a non-empty sub_title takes precedence over the editor's-choice icon; with
        // neither, the icon is hidden.
        if (discoveryInfo.nice_living_awards != null && !TextUtils.isEmpty(discoveryInfo.nice_living_awards.sub_title)) {
          iconView.setVisibility(View.VISIBLE);
          iconView.setImageResource(R.mipmap.icon_home_award);
        } else {
          if (1 == info.is_example) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.mipmap.icon_editor_choice);
          } else {
            iconView.setVisibility(View.GONE);
          }
        }

        BaseHhzImageLoader.loadImage(coverImage, info.cover_pic_url);
        titleView.setText(info.title);
        // House construction and size are combined into one description line by LogicalProcessing.
        String construction = LogicalProcessing.getHouseDescribe(info.house_construction, info.house_size);
        describeView.setText(construction);

        int spaceVisibility = isLast ? View.GONE : View.VISIBLE;
        spaceView.setVisibility(spaceVisibility);
        // The visibility change is reported to VdsAgent along with the view itself.
        VdsAgent.onSetViewVisibility(spaceView, spaceVisibility);
      }
    }
  }

  static class PhotoHolder extends RecyclerView.ViewHolder {
    HhzImageView photoImage;
    ImageView albumIcon;

    PhotoHolder(@NonNull View itemView, View.OnClickListener listener) {
      super(itemView);
      photoImage = itemView.findViewById(R.id.iv_photo);
      albumIcon = itemView.findViewById(R.id.iv_album);
      // The cell is sized once, at creation, from a 25dp value and 3 columns, so binding never
      // changes its size.
      DisplayUtils.setViewSquareByColumns(itemView, DisplayUtils.dipToPx(itemView.getContext(), 25), 3);
      itemView.setOnClickListener(listener);
    }

    void bindPhoto(PhotoListInfo photoListInfo, int type) {
      itemView.setTag(R.id.tag_item, photoListInfo);
      itemView.setTag(R.id.tag_type, type);
      // A video with a non-empty thumbnail loads the video URL; otherwise the picture matching
      // pin_pic_id is picked from image_list. photo_info must be non-null in both cases.
      if (photoListInfo.photo_info.video_info != null && !TextUtils.isEmpty(photoListInfo.photo_info.video_info.thumb_pic_url)) {
        BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getVideoUrl(photoListInfo.photo_info.video_info, 3));
      } else {
        BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 3));
      }
      // AlbumIconHelper decides from the whole PhotoListInfo whether the album marker shows.
      AlbumIconHelper.showAlbumIcon(photoListInfo, albumIcon);
    }
  }

  static class AnswerHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    TextView titleView;
    TextView contentView;
    HhzImageView imageView;

    AnswerHolder(@NonNull View itemView, View.OnClickListener listener, boolean isSingle) {
      super(itemView);
      container = itemView.findViewById(R.id.rl);
      titleView = itemView.findViewById(com.lorroro.base.R.id.tv_title);
      contentView = itemView.findViewById(R.id.tv_content);
      imageView = itemView.findViewById(R.id.iv_content);

      itemView.setOnClickListener(listener);

      ViewGroup.LayoutParams lp = container.getLayoutParams();
      // A single answer spans the screen minus 20dp on each side, otherwise the card is two thirds
      // of the screen; e.g. on 1080px where 20dp are 60px, 960px versus 720px.
      if (isSingle) {
        lp.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.getContext(), 20) * 2;
      } else {
        lp.width = DisplayUtils.getScreenWidth() * 2 / 3;
      }
      container.setLayoutParams(lp);
    }

    void bindAnswer(PhotoListInfo photoListInfo, int type) {
      itemView.setTag(R.id.tag_item, photoListInfo);
      itemView.setTag(R.id.tag_type, type);
      // Without a topic the title is cleared so a recycled card does not keep the previous
      // answer's title.
      if (photoListInfo.photo_info.topic != null) {
        titleView.setText(photoListInfo.photo_info.topic.title);
      } else {
        titleView.setText("");
      }
      contentView.setText(PhotoInfo.getRemark(photoListInfo.photo_info));

      // Only the first image is shown, and the image view is hidden when there are none.
      if (photoListInfo.photo_info.image_list != null && photoListInfo.photo_info.image_list.size() > 0) {
        imageView.setVisibility(View.VISIBLE);
        PicEntity entity = photoListInfo.photo_info.image_list.get(0);
        // The thumbnail URL is preferred and new_pic_url is the fallback when it is empty or null.
        BaseHhzImageLoader.loadImage(imageView, !TextUtils.isEmpty(entity.thumb_pic_url) ? entity.thumb_pic_url : entity.new_pic_url);
      } else {
        imageView.setVisibility(View.GONE);
      }
    }
  }
}
