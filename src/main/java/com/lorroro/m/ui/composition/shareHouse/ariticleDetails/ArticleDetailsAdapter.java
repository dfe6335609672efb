/*
 * Builds the article detail list as header rows, then one content row per picture, then bottom
 * rows, using the header and bottom type lists and counts held by BaseMultipleItemAdapter.
 * setArticleData flattens the photo groups and chooses the header and bottom rows, while
 * setRecommendList stores the recommendation blocks. Whichever of the two runs second calls
 * rebuildItems, which appends the recommendation rows, so the two calls may arrive in either
 * order. onBindViewHolder dispatches on the holder class and reads the shared article, comment and
 * recommendation state, and clearData returns everything to empty before a reload. addComment and
 * updateCommentLike edit the held comment list and refresh the comments row in place.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ApiList;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendItemInfo;
import com.entity.ArticleDetailsRecommendList;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionDesignerViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionUserViewHolder;
import com.lorroro.m.ui.viewHolder.ItemCopyRightViewHolder;
import com.lorroro.m.ui.viewHolder.ItemQAViewHolder;
import com.lorroro.m.ui.viewHolder.ItemShareViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsAdapter extends BaseMultipleItemAdapter {

   /**
    * Passed to the share, recommendation and relative holders. It ends as the value set by the
    * last bottom row appended: 2 after comments, then 4, 6, 5 or 3 in rebuildItems. For example,
    * user and area blocks with no relative items end at 6.
    */
   private int recommendPosition = 0;
   /**
    * Bottom row types, resolved by createTypedViewHolder.
    */
   private int typeQa = 0;

   private int typeAttentionDesigner = 1;
   private int typeCopyRight = 2;
   private int typeAttentionUser = 3;
   private int typeShare = 4;
   private int typeComments = 5;
   private int typeUserRecommend = 6;
   private int typeAreaRecommend = 7;
   private int typeHouseTypeRecommend = 9;
   private int typeRelative = 10;
   /**
    * Header row types, resolved by createInfoViewHolder; they reuse the numbers 0 and 1 of typeQa
    * and typeAttentionDesigner.
    */
   private int typeHead = 0;
   private int typeDesc = 1;

   private String articleId;

   private View.OnClickListener userClickListener;
   private View.OnClickListener contentClickListener;

   private View.OnClickListener attentionClickListener;
   private View.OnClickListener headerClickListener;
   private ArticleDetailsEntity.ArticleDetails articleDetails;
   private boolean hideInteractions;
   public List<ArticleDetailsRecommendItemInfo> recommendBlocks;
   public List<ArticleDetailsRecommendList.RelativeItem> relativeItems;
   private ApiList<CommentInfo> comments;
   private DetailCommentsViewHolder.CommentActionListener commentsListener;
   /**
    * Each is 1 or 0 as returned by hasRecommendList, and is filled in rebuildItems.
    */
   private int hasAreaArticleMore;
   private int hasHouseTypeArticleMore;
   private int hasUserArticleMore;
   /**
    * Set by setArticleData and setRecommendList; whichever call finds the other flag already set
    * runs rebuildItems.
    */
   private boolean detailReady;
   private boolean recommendReady;
   // the first photo group with more than one image is shown expanded
   private boolean firstLargeImagePending = true;
   /**
    * Adapter position of the comments row, captured on bind; it stays 0 until that row has been
    * bound.
    */
   private int commentsPosition = 0;
   /**
    * Content index of the expanded photo group; 8888 marks that no group has been chosen yet.
    */
   int largeImagePosition = 8888;

   /**
    * Every picture of every group in order, each stamped with its group name and a_p_id.
    */
   private List<PicEntity> photos = new ArrayList<>();


   public void setCommentsListener(DetailCommentsViewHolder.CommentActionListener listener) {
      this.commentsListener = listener;
   }

   public ArticleDetailsAdapter(Context context, boolean hideInteractions, View.OnClickListener attentionClickListener,
                                View.OnClickListener userClickListener, String articleId, View.OnClickListener contentClickListener,
                                View.OnClickListener articleHeaderClickListener, FromAnalysisInfo fromAna) {
      super(context);
      this.userClickListener = userClickListener;
      this.contentClickListener = contentClickListener;
      this.attentionClickListener = attentionClickListener;
      this.headerClickListener = articleHeaderClickListener;
      this.hideInteractions = hideInteractions;
      this.articleId = articleId;
   }

   @Override
   public int getContentItemCount() {
      // Content rows are counted one per picture, not one per group.
      return photos.size();
   }

   @Override
   public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {

      return new ArticleDetailsContentViewHolder(inflater.inflate(R.layout
            .item_article_content, parent, false), hideInteractions, contentClickListener, articleId);
   }

   /**
    * Must run before a second setArticleData, which only appends to the type lists. It also
    * restores the 8888 sentinel and the pending flag, so the expanded group is picked again for
    * the new data.
    */
   public void clearData() {
      articleDetails = null;
      comments = null;
      recommendBlocks = null;
      relativeItems = null;
      headerCount = bottomCount = 0;
      detailReady = recommendReady = false;
      firstLargeImagePending = true;
      largeImagePosition = 8888;
      photos.clear();
      bottomTypes.clear();
      headerTypes.clear();
      hasUserArticleMore = 0;
      hasHouseTypeArticleMore = 0;
      hasAreaArticleMore = 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Nothing binds until article details exist, so holders bound earlier are left as inflated.
      if (articleDetails == null) {
         return;
      } else if (holder instanceof ArticleDetailsHeadViewHolder) {
         ((ArticleDetailsHeadViewHolder) holder).bindData(articleDetails, photos != null ? photos.size() : 0, hideInteractions);
      } else if (holder instanceof ArticleDetailsContentViewHolder) {
         // Content positions are offset by the header rows: with 2 headers, adapter position 3
         // binds photos[1].
         position -= headerCount;
         boolean showTitle = false;
         // A title shows at the first picture and wherever the group name is empty or differs from
         // the previous one. Names Living, Living, Kitchen show titles at 0 and 2.
         if (position == 0) showTitle = true;
         else {
            String name = photos.get(position).name;
            String previous = photos.get(position - 1).name;
            if (TextUtils.isEmpty(name) || !name.equals(previous)) {
               showTitle = true;
            }
         }

         // Claims the first bound picture whose image_list has more than one image. When rows bind
         // top-down this is the first such picture, and any later bind of that index is also shown
         // expanded.
         if (firstLargeImagePending && photos.get(position).image_list != null && photos.get(position).image_list
               .size() > 1) {
            firstLargeImagePending = false;
            largeImagePosition = position;
         }

         ((ArticleDetailsContentViewHolder) holder).bindContent(photos.get(position), showTitle,
               articleDetails.user_info, position == largeImagePosition);
      } else if (holder instanceof ArticleDetailsRecommendViewHolder) {
         // A user_info.type of "2" selects the DesignerArticle labels; any other type selects the
         // UserArticle labels.
         Pair<String, String> more = TextUtils.equals(articleDetails.user_info.type, "2") ? new Pair<>
               ("DesignerArticle", "designer_article_more") : new Pair<>("UserArticle", "user_article_more");
         ((ArticleDetailsRecommendViewHolder) holder).bindDataAtPosition(findRecommendBlock("user_type_article_more"), articleDetails,
            more, recommendPosition);
      } else if (holder instanceof ArticleDetailsRecommendViewHolder2) {
         // This holder is created for typeHouseTypeRecommend, which rebuildItems adds when an
         // area_article_more block has items; it binds that block with HouseTypeArticle labels.
         Pair<String, String> areaMore = new Pair<>("HouseTypeArticle", "house_type_article_more");
         ((ArticleDetailsRecommendViewHolder2) holder).bindDataAtPosition(findRecommendBlock("area_article_more"), articleDetails,
             areaMore, recommendPosition);
      } else if (holder instanceof ArticleDetailsRecommendViewHolder3) {
         // This holder is created for typeAreaRecommend, which rebuildItems adds when a
         // house_type_article_more block has items; it binds that block with AreaArticle labels.
         Pair<String, String> htMore = new Pair<>("AreaArticle", "area_article_more");
         ((ArticleDetailsRecommendViewHolder3) holder).bindDataAtPosition(findRecommendBlock("house_type_article_more"), articleDetails,
             htMore, recommendPosition);
      } else if (holder instanceof ArticleDetailsRelativeViewHolder) {
         ((ArticleDetailsRelativeViewHolder) holder).bindData(relativeItems, articleDetails, recommendPosition);
      } else if (holder instanceof ItemAttentionUserViewHolder) {
         // A fresh analysis object on each bind tags the follow action with this screen and the
         // article id.
         FromAnalysisInfo fromAna = new FromAnalysisInfo();
         fromAna.act_from = "ArticleDetail";
         fromAna.act_params.put("aid", articleId);
         ((ItemAttentionUserViewHolder) holder).bindUser(articleDetails.user_info, "", fromAna);
      } else if (holder instanceof ItemAttentionDesignerViewHolder) {
         FromAnalysisInfo fromAna = new FromAnalysisInfo();
         fromAna.act_from = "ArticleDetail";
         fromAna.act_params.put("aid", articleId);
         ((ItemAttentionDesignerViewHolder) holder).bindDesigner(articleDetails.designer_info, hideInteractions, fromAna);
      } else if (holder instanceof ItemCopyRightViewHolder) {
         ((ItemCopyRightViewHolder) holder).bindArticle(articleDetails);
      } else if (holder instanceof ItemQAViewHolder) {
         ((ItemQAViewHolder) holder).bindQuestions(articleDetails);
      } else if (holder instanceof ItemShareViewHolder) {
         ((ItemShareViewHolder) holder).bindShareInfo(articleDetails.share_info, articleId, null, recommendPosition);
      } else if (holder instanceof DetailCommentsViewHolder) {
         // Recorded so addComment and updateCommentLike can refresh just this row.
         commentsPosition = position;
         ((DetailCommentsViewHolder)holder).view_line.setVisibility(View.VISIBLE);
         VdsAgent.onSetViewVisibility(((DetailCommentsViewHolder) holder).view_line, View.VISIBLE);
         if (commentsListener != null) {
            ((DetailCommentsViewHolder) holder).setCommentActionListener(commentsListener);
         }
         ((DetailCommentsViewHolder) holder).bindComments(comments.list, comments.is_over, articleDetails.counter.comments);
      }else if(holder instanceof ArticleDetailsDescViewHolder){
         ((ArticleDetailsDescViewHolder)holder).bindDetails(articleDetails);
      }
   }

   public void setRecommendList(ArticleDetailsRecommendList data) {
      // Locked on the adapter, as in setArticleData, so the two setters cannot interleave their
      // flag checks and both append recommendation rows.
      synchronized (this) {
         recommendBlocks = data.recommend_block_list;
         relativeItems=data.relative_sitem_list;
         recommendReady = true;
         if (detailReady) rebuildItems();
      }
   }

   @Override
   public RecyclerView.ViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
      // Reached for bottom rows; a type not listed here returns null.
      if (viewType == typeQa) {
         return new ItemQAViewHolder(inflater.inflate(R.layout.item_qa, parent, false));
      } else if (viewType == typeAttentionDesigner) {
         return new ItemAttentionDesignerViewHolder(inflater.inflate(R.layout
               .item_attention_designer, parent, false), attentionClickListener);
      } else if (viewType == typeCopyRight) {
         return new ItemCopyRightViewHolder(inflater.inflate(R.layout
               .item_article_copy_rights, parent, false), hideInteractions);
      } else if (viewType == typeAttentionUser) {
         return new ItemAttentionUserViewHolder(inflater.inflate(R.layout.item_attention_user, parent,
               false), userClickListener, attentionClickListener);
      } else if (viewType == typeShare) {
         return new ItemShareViewHolder(inflater.inflate(R.layout.item_share, parent, false));
      } else if (viewType == typeComments) {
         return new DetailCommentsViewHolder(inflater.inflate(
               R.layout.item_detail_comments, parent, false));
      } else if (viewType == typeUserRecommend) {
         return new ArticleDetailsRecommendViewHolder(inflater.inflate(
               R.layout.item_article_recommend_user_type_article, parent, false), articleId);
      } else if (viewType == typeHouseTypeRecommend) {
         return new ArticleDetailsRecommendViewHolder2(inflater.inflate(
               R.layout.item_article_recommend_house_type_article, parent, false), articleId);
      } else if (viewType == typeAreaRecommend) {
           return new ArticleDetailsRecommendViewHolder3(inflater.inflate(
                   R.layout.item_article_recommend_area_article, parent, false), articleId);
      }else if (viewType == typeRelative){
         return new ArticleDetailsRelativeViewHolder(inflater.inflate(
                 R.layout.item_article_recommend_relative, parent, false));
      }
      return null;
   }

   public void setArticleData(ArticleDetailsEntity.ArticleDetails data, ApiList<CommentInfo> comments) {
      synchronized (this) {
         articleDetails = data;
         // A new list replaces the old one instead of clearing it.
         photos = new ArrayList<>();
         for (ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto photo : data.article_info
               .show_photo_info) {
            // Groups with null show_pics add no content rows.
            if (photo.show_pics == null) continue;
            for (int i = 0; i < photo.show_pics.size(); i++) {
               PicEntity p = photo.show_pics.get(i);
               p.name = photo.name;
               p.a_p_id = photo.a_p_id;
               photos.add(p);
            }
         }
         this.comments = comments;
         // The counts restart at zero, but headerTypes and bottomTypes are only appended to, so
         // they must already be empty (see clearData).
         bottomCount = headerCount = 0;
         if (data != null) {
            // The head row needs house_info, and the description row needs a non-empty head
            // description.
            if (data.article_info.house_info != null) {
               headerTypes.add(typeHead);
               headerCount++;
            }
            if (!TextUtils.isEmpty(data.article_info.head_info.description)) {
               headerTypes.add(typeDesc);
               headerCount++;
            }
         }
         if (data != null) {
            if (data.article_info.question_info != null && data.article_info.question_info.question_list.size() != 0) {
               bottomTypes.add(typeQa);
               bottomCount++;
            }
            if (data.designer_info != null && !TextUtils.isEmpty(data.designer_info.uid)) {
               bottomTypes.add(typeAttentionDesigner);
               bottomCount++;
            }
            bottomTypes.add(typeCopyRight);
            bottomCount++;
            // The follow, share and comments rows appear only when interactions are shown, and
            // recommendPosition ends at 2 here.
            if (!hideInteractions) {
               bottomTypes.add(typeAttentionUser);
               bottomCount++;
               bottomTypes.add(typeShare);
               bottomCount++;
               recommendPosition = 1;
               bottomTypes.add(typeComments);
               recommendPosition = 2;
               bottomCount++;
            }
         }
         detailReady = true;
         // If recommendations arrived first they are appended now; otherwise a plain refresh runs
         // and setRecommendList appends them later.
         if (recommendReady) rebuildItems();
         else notifyDataSetChanged();
      }
   }

   @Override
   public RecyclerView.ViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
      // Reached for header rows: typeHead builds the head holder through its factory, typeDesc the
      // description holder.
      if (viewType == typeHead) {
         return ArticleDetailsHeadViewHolder.create(parent, userClickListener, attentionClickListener,
               headerClickListener);
      }else if (viewType == typeDesc){
         return new ArticleDetailsDescViewHolder(inflater.inflate(R.layout.item_article_detail_desc, parent, false));
      }
      return null;
   }

   private void rebuildItems() {
      // Reads recommendBlocks, so this runs only after setRecommendList has stored them.
      hasAreaArticleMore = hasRecommendList("area_article_more");
      hasHouseTypeArticleMore = hasRecommendList("house_type_article_more");
      hasUserArticleMore = hasRecommendList("user_type_article_more");

      // Recommendation rows follow the comments only when interactions are shown, in the order
      // user, area, house-type, relative.
      if (!hideInteractions) {
         if (hasUserArticleMore == 1) {
            bottomTypes.add(typeUserRecommend);
            bottomCount++;
            recommendPosition = 4;
         }
         if (hasAreaArticleMore == 1) {
            // The area block is added as typeHouseTypeRecommend, whose holder binds
            // area_article_more in onBindViewHolder.
            bottomTypes.add(typeHouseTypeRecommend);
            bottomCount++;
            recommendPosition = 6;
         }
         if (hasHouseTypeArticleMore == 1) {
            // The house-type block is added as typeAreaRecommend, whose holder binds
            // house_type_article_more in onBindViewHolder.
            bottomTypes.add(typeAreaRecommend);
            bottomCount++;
            recommendPosition = 5;
         }

         // The relative row needs a non-null, non-empty relativeItems list.
         if(null!= relativeItems && relativeItems.size()!=0){
            bottomTypes.add(typeRelative);
            bottomCount++;
            recommendPosition = 3;
         }

      }
      notifyDataSetChanged();
   }

   private int hasRecommendList(String type) {
      // Returns 1 when a block with that stat_name has items. The user type instead matches any
      // block that is neither area nor house-type and has items. For example, blocks [area with 3
      // items, other with 2] give 1 for user and area, and 0 for house-type.
      if (!"user_type_article_more".equals(type)) {
         for (ArticleDetailsRecommendItemInfo info : recommendBlocks) {
            if (TextUtils.equals(type, info.stat_name) && info.list.size() > 0) {
               return 1;
            }
         }
         return 0;
      } else {
         for (ArticleDetailsRecommendItemInfo info : recommendBlocks) {
            if (TextUtils.equals("house_type_article_more", info.stat_name) || TextUtils.equals("area_article_more",
               info.stat_name))
               continue;
            if (info.list.size() > 0) {
               return 1;
            }
         }
         return 0;
      }
   }

   /**
    * Uses the same matching as hasRecommendList but returns the first matching block, or null when
    * none matches.
    */
   private ArticleDetailsRecommendItemInfo findRecommendBlock(String type) {
      if (!"user_type_article_more".equals(type)) {
         for (ArticleDetailsRecommendItemInfo info : recommendBlocks) {
            if (TextUtils.equals(type, info.stat_name) && info.list.size() > 0) {
               return info;
            }
         }
      } else {
         for (ArticleDetailsRecommendItemInfo info : recommendBlocks) {
            if (TextUtils.equals("house_type_article_more", info.stat_name) || TextUtils.equals("area_article_more",
               info.stat_name))
               continue;
            if (info.list.size() > 0) {
               return info;
            }
         }
      }
      return null;
   }

   void addComment(CommentInfo newComment) {
      // This is the comment list passed to setArticleData. Replies attach under their parent,
      // while top-level comments go first.
      ArrayList<CommentInfo> commentInfos = comments.list;
      if (newComment.replay_info != null) {
         for (CommentInfo comment : commentInfos) {
            // A reply goes to the head of its parent's children, creating a child list with count
            // 1 when there is none; if no parent id matches, the list is left unchanged.
            if (TextUtils.equals(comment.comment.id, newComment.replay_info.comment.id)) {
               if (comment.child != null) {
                  comment.child.list.add(0, newComment);
               } else {
                  ArrayList<CommentInfo> cs = new ArrayList<>();
                  cs.add(newComment);
                  comment.child = new CommentInfo.ChildCommentInfo(cs, 1);
               }
               break;
            }
         }
      } else {
         commentInfos.add(0, newComment);
         // Keeps five shown: with five comments, adding one makes six and the last is removed.
         // Only one comment is removed per call.
         if (commentInfos.size() > 5) {
            commentInfos.remove(commentInfos.size() - 1);
         }
      }
      notifyItemChanged(commentsPosition);
   }

   void updateCommentLike(String id, boolean is_like) {
      // Sets is_like to 1 or 0 and moves like_num one step that way, so 10 becomes 11 on a like
      // and 9 on an unlike.
      for (CommentInfo comment : comments.list) {
         if (TextUtils.equals(comment.comment.id, id)) {
            comment.comment.is_like = is_like ? 1 : 0;
            comment.comment.like_num = is_like ? comment.comment.like_num + 1 : comment.comment.like_num - 1;
            notifyItemChanged(commentsPosition);
            break;
         }
      }
      // The comments row is refreshed here even when no id matched.
      notifyItemChanged(commentsPosition);
   }
}
