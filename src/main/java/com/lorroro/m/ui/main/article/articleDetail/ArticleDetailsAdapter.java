package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ApiList;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRecommendList;
import com.entity.ArticleDetailsRelaRecommendList;
import com.entity.BannerArticle;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PicEntity;
import com.lorroro.base.adapter.BaseMultipleItemArticleAdapter;
import com.lorroro.m.R;
import com.lorroro.m.event.CommentSubmitEvent;
import com.lorroro.m.event.CommentType;
import com.lorroro.m.ui.comment.viewholder.ArticleDetailCommentsViewHolder;
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionDesignerViewHolder;
import com.lorroro.m.ui.viewHolder.ItemAttentionUserArticleViewHolder;
import com.lorroro.m.ui.viewHolder.ItemCopyRightViewHolder;
import com.lorroro.m.ui.viewHolder.ItemDecorationPackageInfoViewHolder;
import com.lorroro.m.ui.viewHolder.ItemQAViewHolder;
import com.lorroro.m.ui.viewHolder.ItemRecommendTitleViewHolder;
import com.lorroro.m.ui.viewHolder.ItemShareViewHolder;
import com.lorroro.m.ui.viewHolder.WholeHouseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Header types are compared only in onCreateHeaderViewHolder and footer types only in
 * onCreateFooterViewHolder, so the two sets reuse the same small ints.
 */
public class ArticleDetailsAdapter extends BaseMultipleItemArticleAdapter {

    /**
     * Only stores listeners and flags; no rows exist until setArticleData runs. isPreview later
     * drops the share, comments and recommend rows, and articleId goes to the picture, recommend
     * and share holders and into each FromAnalysisInfo.
     */
    public ArticleDetailsAdapter(Context context, boolean isPreview, View.OnClickListener mailListener, View.OnClickListener openAttentionClickListener, String articleId,
                                 View.OnClickListener openTagSearchClickListener, View.OnClickListener openBackListener, View.OnClickListener openMagListener, View.OnClickListener collectListener, View.OnClickListener goodsLinkListener,
                                 ItemAttentionDesignerViewHolder.OnChatClickListener onChatClickListener,
                                 String stat_sign) {
        super(context);
        this.attentionListener = openAttentionClickListener;
        this.openTagSearchListener = openTagSearchClickListener;
        this.mailListener = mailListener;
        this.chatClickListener = onChatClickListener;

        this.lookBackListener = openBackListener;
        this.checkItemListener = openMagListener;
        this.collectListener = collectListener;
        this.goodsItemListener = goodsLinkListener;
        this.isPreview = isPreview;
        this.statSign = stat_sign;
        this.articleId = articleId;
    }

    private View.OnClickListener attentionListener;
    private View.OnClickListener mailListener;
    private ItemAttentionDesignerViewHolder.OnChatClickListener chatClickListener;
    private View.OnClickListener lookBackListener;
    private View.OnClickListener checkItemListener;
    private View.OnClickListener collectListener;
    private View.OnClickListener goodsItemListener;
    /**
     * Passed unchanged to the head and banner binders.
     */
    private String statSign = "";
    private boolean isPreview;
    /**
     * 1 when the recommend list has at least one designer last photo, else 0; recomputed at the
     * start of every rebuildItemTypes.
     */
    private int designerPhotoFlag;
    /**
     * 0 until article data; a non-preview detail leaves it at 2, because the 1 is overwritten at
     * once. rebuildItemTypes may then set 4, then 3. The share, recommend-house and relative
     * binders receive it.
     */
    private int sectionState = 0;
    private String articleId;
    private ArticleDetailsEntity.ArticleDetails articleDetails;
    /**
     * Waterfall items; entry i is shown at position headerCount + getDataCount() + recommendCount
     * + i.
     */
    private ArrayList<ContentInfo> contentList = new ArrayList<>();
    public List<ArticleDetailsRecommendList.RelativeItem> relativeItems;
    private ArticleDetailsRelaRecommendList.RecommendMoreList recommendMoreList;
    /**
     * hasDetailData and hasRecommendData let whichever load finishes second trigger
     * rebuildItemTypes.
     */
    private boolean hasDetailData;
    private boolean hasRecommendData;
    /**
     * Pictures from every photo group flattened into one list, one data row each.
     */
    private List<PicEntity> picEntities = new ArrayList<>();
    /**
     * Null after clearData; refreshComments and updateCommentLike read its list directly.
     */
    private ApiList<CommentInfo> commentInfoList;
    private View.OnClickListener openTagSearchListener;
    private ArticleDetailCommentsViewHolder.OnCommentsClickListener commentsClickListener;

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_DESC = 2;

    public static final int TYPE_USER_ARTICLE = 3;

    /**
     * Footer type of the share row; it holds the same value, 4, as TYPE_SHARE_ITEM.
     */
    public static final int TYPE_SHARE = 4;

    public static final int TYPE_RECOMMEND_HOUSE3 = 7;

    public static final int TYPE_RECOMMEND_HOUSE_EXTRA = 8;

    private final int TYPE_QA = 0;

    private final int TYPE_ATTENTION_DESIGNER = 1;

    private final int TYPE_COPYRIGHT = TYPE_ATTENTION_DESIGNER + 1;

    private final int TYPE_ATTENTION_USER = TYPE_COPYRIGHT + 1;

    private final int TYPE_SHARE_ITEM = TYPE_ATTENTION_USER + 1;

    private final int TYPE_COMMENTS = TYPE_SHARE_ITEM + 1;

    private final int TYPE_RECOMMEND_HOUSE = TYPE_COMMENTS + 1;

    private final int TYPE_RECOMMEND_HOUSE2 = TYPE_RECOMMEND_HOUSE + 1;

    /**
     * The +2 skips 8, the value of TYPE_RECOMMEND_HOUSE_EXTRA, so this is 9.
     */
    private final int TYPE_RECOMMEND_HOUSE_ALT = TYPE_RECOMMEND_HOUSE2 + 2;

    private final int TYPE_RELATIVE = TYPE_RECOMMEND_HOUSE_ALT + 1;

    private final int TYPE_RECOMMEND_TITLE = TYPE_RELATIVE + 1;

    /**
     * No branch in onCreateFooterViewHolder compares against 12, so content rows fall through to
     * its last line and get a WholeHouseViewHolder.
     */
    private final int TYPE_CONTENT = TYPE_RECOMMEND_TITLE + 1;

    private final int TYPE_PACKAGE = TYPE_CONTENT + 1;

    /**
     * Header values are banner 0, head 1, desc 2.
     */
    private final int HEADER_BANNER = 0;

    private final int HEADER_HEAD = HEADER_BANNER + 1;

    private final int HEADER_DESC = HEADER_HEAD + 1;

    /**
     * Cleared by the first picture with more than one image that gets bound, which is the lowest
     * such index only when rows bind from the top down.
     */
    private boolean firstMultiImage = true;
    /**
     * Set when the comments row is bound, so later notifications reach that row.
     */
    int commentsPosition = 0;
    /**
     * Holds its initial value until a multi-image picture is bound; clearData restores the same
     * value.
     */
    int multiImageIndex = 8888;


    /**
     * Returns the position of the recommend title row, the last row before the waterfall. With 3
     * headers, 20 pictures and recommendCount 7 it returns 3 + 20 + 7 - 1 = 29, and the first
     * waterfall item sits at 30. Returns 0 when no title row was added.
     */
    public int getLastContentPosition() {
        if (recommendCount == 0) {
            return 0;
        }
        return headerCount + getDataCount() + recommendCount - 1;

    }

    /**
     * Goes out as a payload, so only the comments holder's updateComments runs and the row is not
     * fully rebound. commentsPosition is 0 until the comments row has been bound once, so a new
     * comment also goes into commentInfoList, which a row bound later lists.
     */
    void refreshComments(CommentSubmitEvent commentsEvent) {
        // Only an added comment with no replay_info is put at the head of the list; other events
        // change nothing here and reach the holder only through the payload.
        if (commentsEvent.getType() == CommentType.Add && commentsEvent.getInfo().replay_info == null) {
            commentInfoList.list.add(0, commentsEvent.getInfo());
        }
        notifyItemChanged(commentsPosition, commentsEvent);
    }

    /**
     * Finds the first comment with the given id, sets is_like to 1 or 0 and moves like_num by one
     * per call whatever the current is_like; like_num 5 with isLike true becomes 6. Returns false
     * without notifying when no id matches.
     */
    boolean updateCommentLike(String commentId, boolean isLike) {
        for (CommentInfo ele : commentInfoList.list) {
            if (TextUtils.equals(ele.comment.id, commentId)) {
                ele.comment.is_like = isLike ? 1 : 0;
                ele.comment.like_num += isLike ? +1 : -1;
                // No payload here, so the comments row is fully rebound from commentInfoList.
                notifyItemChanged(commentsPosition);
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the first waterfall item whose aid matches id as liked or not and refreshes only that
     * row; nothing changes when no item matches.
     */
    void updateArticleCollect(String id,boolean isCollect){
        int position = 0;
        for (int i = 0; i < contentList.size(); i++) {
            // Entries without an article are skipped, since only article entries carry an aid.
            if(contentList.get(i).article!=null){
                if(contentList.get(i).article.article_info.aid.equals(id)){
                    position = i;
                    if(isCollect){
                        contentList.get(i).article.article_info.is_liked = 1;
                    }else {
                        contentList.get(i).article.article_info.is_liked = 0;
                    }

                    // Maps the contentList index to its adapter position; with 3 headers, 20
                    // pictures, recommendCount 7 and i 2 this is 32.
                    notifyItemChanged(headerCount + getDataCount()+recommendCount+position);
                    break;
                }
            }

        }

    }


    /**
     * Resets the load flags so the detail and recommend handshake starts over. It notifies
     * nothing; the next setArticleData or rebuildItemTypes does.
     */
    public void clearData() {
        articleDetails = null;
        commentInfoList = null;
        relativeItems = null;
        recommendMoreList = null;
        headerCount = 0;
        footerCount = 0;
        recommendCount = 0;
        hasDetailData = hasRecommendData = false;
        firstMultiImage = true;
        multiImageIndex = 8888;
        picEntities.clear();
        contentList.clear();
        footerViewTypes.clear();
        headerViewTypes.clear();
        designerPhotoFlag = 0;
    }

    public void setCommentsClickListener(ArticleDetailCommentsViewHolder.OnCommentsClickListener commentsClickListener) {
        this.commentsClickListener = commentsClickListener;
    }

    /**
     * An empty contentList is taken as the first page: relative and recommend-more data are stored
     * and the waterfall is seeded. Otherwise the page goes to appendRecommendBlock, which takes
     * the same monitor again; Java monitors are reentrant.
     */
    public void loadRecommendList(ArticleDetailsRelaRecommendList articleRecommendList) {
        synchronized (this) {
            if (contentList.size() == 0) {
                relativeItems = articleRecommendList.getRelative_sitem_list();
                recommendMoreList = articleRecommendList.getRecommend_more_list();
                contentList.clear();
                contentList.addAll(articleRecommendList.getRecommend_block_list().getContent());
                hasRecommendData = true;
                // Without detail data the rows cannot be laid out yet; setArticleData will see
                // hasRecommendData and rebuild.
                if (hasDetailData) {
                    rebuildItemTypes();
                }
            } else {
                appendRecommendBlock(articleRecommendList);
            }
        }
    }

    /**
     * Flattens the pictures, then appends header types and the detail footers in display order. If
     * the recommend list is already here it rebuilds the recommendation footers, otherwise it only
     * refreshes.
     */
    public void setArticleData(ArticleDetailsEntity.ArticleDetails data, ApiList<CommentInfo> commentInfoList) {
        synchronized (this) {
            articleDetails = data;
            // A new list rather than clear(), so any earlier list object is left untouched.
            picEntities = new ArrayList<>();
            for (ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto item : data.article_info.show_photo_info) {
                if (item.show_pics == null) continue;
                for (int i = 0; i < item.show_pics.size(); i++) {
                    PicEntity picEntity = item.show_pics.get(i);
                    // Each picture takes its group's name and a_p_id; the content binder compares
                    // names of neighbouring pictures to decide whether to show a title.
                    picEntity.name = item.name;
                    picEntity.a_p_id = item.a_p_id;
                    picEntities.add(picEntity);
                }
            }
            this.commentInfoList = commentInfoList;

            // Counts restart at zero, but the type lists are only appended to here; clearData is
            // what empties them.
            footerCount = 0;
            headerCount = 0;

            // house_info adds two headers, banner then head; with a description too, headerCount
            // is 3.
            if (data.article_info.house_info != null) {
                headerViewTypes.add(HEADER_BANNER);

                headerCount++;

                headerViewTypes.add(HEADER_HEAD);
                headerCount++;
            }
            if (!TextUtils.isEmpty(data.article_info.head_info.description)) {
                headerViewTypes.add(HEADER_DESC);
                headerCount++;
            }
            // Requires question_list to be non-empty; a null question_info adds no row.
            if (data.article_info.question_info != null && data.article_info.question_info.question_list.size() != 0) {
                footerViewTypes.add(TYPE_QA);
                footerCount++;
            }
            if (data.designer_info != null && !TextUtils.isEmpty(data.designer_info.uid)) {
                footerViewTypes.add(TYPE_ATTENTION_DESIGNER);
                footerCount++;
            }
            if (data.enterprise_package_info != null) {
                footerViewTypes.add(TYPE_PACKAGE);
                footerCount++;
            }
            footerViewTypes.add(TYPE_COPYRIGHT);
            footerCount++;

            // Preview drops share and comments, leaving sectionState at 0.
            if (!isPreview) {
                footerViewTypes.add(TYPE_SHARE);
                footerCount++;
                sectionState = 1;
                footerViewTypes.add(TYPE_COMMENTS);
                footerCount++;
                sectionState = 2;
            }
            hasDetailData = true;
            if (hasRecommendData) {
                rebuildItemTypes();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getDataCount() {
        // One data row per flattened picture; footers start at headerCount plus this count.
        return picEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload comes only from refreshComments, so the first entry is cast to
        // CommentSubmitEvent. Other holders receiving a payload do nothing.
        if (!payloads.isEmpty()) {
            if (holder instanceof ArticleDetailCommentsViewHolder) {
                ((ArticleDetailCommentsViewHolder) holder).handleCommentEvent(((CommentSubmitEvent) payloads.get(0)));
            }
        } else {
            // A failure in a full bind is printed and the row keeps its previous contents.
            try {
                onBindViewHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Values here are footer types only; anything not matched, including TYPE_CONTENT, falls
        // to the waterfall holder at the end.
        if (viewType == TYPE_QA) {
            return new ItemQAViewHolder(inflater.inflate(R.layout.item_qa, parent, false));
        } else if (viewType == TYPE_ATTENTION_DESIGNER) {
            return new ItemAttentionDesignerViewHolder(inflater.inflate(R.layout.item_attention_designer, parent, false)
                    , chatClickListener);
        } else if (viewType == TYPE_COPYRIGHT) {
            return new ItemCopyRightViewHolder(inflater.inflate(R.layout.item_copyright, parent, false), isPreview);
        } else if (viewType == TYPE_ATTENTION_USER) {
            return new ItemAttentionUserArticleViewHolder(inflater.inflate(R.layout.item_attention_user, parent, false), attentionListener, mailListener);
        } else if (viewType == TYPE_SHARE) {
            return new ItemShareViewHolder(inflater.inflate(R.layout.item_share, parent, false));
        } else if (viewType == TYPE_COMMENTS) {
            return new ArticleDetailCommentsViewHolder(inflater.inflate(R.layout.item_note_detail_simple_comment, parent, false));
        } else if (viewType == TYPE_RECOMMEND_HOUSE) {
            return new ArticleDetailsRecommendViewHolder4(parent,inflater.inflate(R.layout.item_recommend_house, parent, false), articleId);
        }else if (viewType == TYPE_RECOMMEND_HOUSE_ALT) {
            return new ArticleDetailsRecommendViewHolder2(inflater.inflate(R.layout.item_recommend_house2, parent, false), articleId);
        }
        else if (viewType == TYPE_RECOMMEND_HOUSE2) {
            return new ArticleDetailsRecommendViewHolder3(inflater.inflate(R.layout.item_recommend_house3, parent, false), articleId);
        } else if (viewType == TYPE_RELATIVE) {
            return new ArticleDetailsRelativeViewHolder(inflater.inflate(R.layout.item_relative_special_topic, parent, false));
        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            return new ItemRecommendTitleViewHolder(inflater.inflate(R.layout.item_whole_house_recommend_title, parent, false));
        } else if (viewType == TYPE_PACKAGE) {
            return new ItemDecorationPackageInfoViewHolder(inflater.inflate(R.layout.item_whole_house_decoration_company_package, parent, false));
        }
        // Creates the holder for every waterfall item, passing the item-check and collect
        // listeners.
        return WholeHouseViewHolder.create(parent, checkItemListener, collectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {


        // Every picture row uses the same holder and layout, whatever viewType is.
        return new ArticleDetailsContentViewHolder(inflater.inflate(R.layout.item_space_photo, parent, false),
                isPreview, openTagSearchListener, goodsItemListener, articleId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_HEAD) {
            return ArticleDetailsHeadViewHolder.create(parent, attentionListener, mailListener);
        } else if (viewType == HEADER_DESC) {
            return new ArticleDetailsDescViewHolder(inflater.inflate(R.layout.item_articles_details_desc, parent, false));
        } else if (viewType == HEADER_BANNER) {
            return ArticleDetailsHeadBannerHolder.Companion.create(parent, lookBackListener);
        }
        // Null is returned for any type other than the three header values.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        int item = holder.getAdapterPosition();
        // Nothing is bound until setArticleData has stored the details.
        if (articleDetails != null) {
            if (holder instanceof ArticleDetailsHeadViewHolder) {
                ((ArticleDetailsHeadViewHolder) holder).bind(articleDetails, (picEntities != null ? picEntities.size() : 0), isPreview, statSign);
            } else if (holder instanceof ArticleDetailsHeadBannerHolder) {
                ((ArticleDetailsHeadBannerHolder) holder).bind(articleDetails, isPreview, statSign);

            } else if (holder instanceof ArticleDetailsContentViewHolder) {
                // Picture index inside picEntities; the first picture row has realPos 0.
                int realPos = item - headerCount;
                boolean showTitle;
                if(realPos == 0){
                    showTitle = true;
                }else {
                    String mName = picEntities.get(realPos).name;
                    String tName = picEntities.get(realPos - 1).name;
                    // Title is hidden only when the name is non-empty and equals the previous
                    // picture's. Names "Kitchen", "Kitchen", "" give true, false, true.
                    showTitle = !(!TextUtils.isEmpty(mName) && mName.equals(tName));
                }
                // Only the first picture bound with more than one image is recorded; from then on
                // just that realPos gets true.
                if(firstMultiImage && picEntities.get(realPos).image_list!=null && picEntities.get(realPos).image_list.size() > 1){
                    firstMultiImage = false;
                    multiImageIndex = realPos;
                }
                ((ArticleDetailsContentViewHolder) holder).bind(picEntities.get(realPos), showTitle, articleDetails.user_info, realPos == multiImageIndex  ? true : false);
            }  else if (holder instanceof ArticleDetailsRecommendViewHolder4) {
                Pair<String, String> pair;
                // Author type "2" selects the designer pair, any other type the user pair.
                if (TextUtils.equals(articleDetails.user_info.type, "2")) {
                    pair = new Pair<>("DesignerArticle", "designer_article_more");
                } else {
                    pair = new Pair<>("UserArticle", "user_article_more");
                }
                ((ArticleDetailsRecommendViewHolder4) holder).bindWithIndex(recommendMoreList, articleDetails,pair, sectionState);
            } else if (holder instanceof ArticleDetailsRelativeViewHolder) {
                ((ArticleDetailsRelativeViewHolder) holder).setDataWithIndex(relativeItems, articleDetails, sectionState);
            } else if (holder instanceof ItemAttentionUserArticleViewHolder) {
                // A fresh FromAnalysisInfo per bind, tagged with act_from and the article id.
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "ArticleDetail";
                fromAnalysisInfo.act_params.put("aid", articleId);
                ((ItemAttentionUserArticleViewHolder) holder).bindUser(articleDetails.user_info, "", fromAnalysisInfo);
            } else if (holder instanceof ItemAttentionDesignerViewHolder) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "ArticleDetail";
                // The third argument is true when the article's author uid equals the designer's
                // uid.
                fromAnalysisInfo.act_params.put("aid", articleId);
                ((ItemAttentionDesignerViewHolder) holder).bindUserInfo(articleDetails.designer_info, isPreview, TextUtils.equals(articleDetails.user_info.uid, articleDetails.designer_info.uid), fromAnalysisInfo);
            } else if (holder instanceof ItemDecorationPackageInfoViewHolder) {
                ((ItemDecorationPackageInfoViewHolder) holder).bindPackage(articleDetails.enterprise_package_info);
            } else if (holder instanceof ItemCopyRightViewHolder) {
                ((ItemCopyRightViewHolder) holder).bindCopyRight(articleDetails);
            } else if (holder instanceof ItemQAViewHolder) {
                ((ItemQAViewHolder) holder).bindQuestions(articleDetails);
            } else if (holder instanceof ItemShareViewHolder) {
                ((ItemShareViewHolder) holder).bindShareItem(articleDetails.share_info, articleId, null,sectionState);
            } else if (holder instanceof ArticleDetailCommentsViewHolder) {
                // Recorded before binding so refreshComments and updateCommentLike notify this
                // row.
                commentsPosition = item;
                ((ArticleDetailCommentsViewHolder) holder).hideViewLine();
                if (commentsClickListener != null) {
                    ((ArticleDetailCommentsViewHolder) holder).setOnCommentsClickListener(commentsClickListener);
                }
                ((ArticleDetailCommentsViewHolder) holder).bindComments(commentInfoList.list, commentInfoList.is_over, articleDetails.counter.comments);

            } else if (holder instanceof ArticleDetailsDescViewHolder) {
                ((ArticleDetailsDescViewHolder) holder).bind(articleDetails);
            } else if (holder instanceof BaseWaterFallViewHolder) {
                // 减去瀑布流之前的条目数
                int realPos = item;
                // Removes headers, pictures and footers up to the title; position 30 with 3
                // headers, 20 pictures and recommendCount 7 gives item 0.
                realPos = realPos - headerCount - getDataCount() - recommendCount;
                ((BaseWaterFallViewHolder) holder).bindContent(contentList.get(realPos), headerCount, realPos, true);
            }
        }

    }

    /**
     * Waterfall items are always kept; rows for them are added only once detail data exists, since
     * rebuildItemTypes adds rows for the whole list later.
     */
    public void appendRecommendBlock(ArticleDetailsRelaRecommendList recommendList) {
        synchronized (this) {
            contentList.addAll(recommendList.getRecommend_block_list().getContent());
            hasRecommendData = true;
            if (hasDetailData) {
                appendContentItems(recommendList.getRecommend_block_list().getContent());
            }
        }
    }

    /**
     * Footers up to and including the title row; 0 until a title row is added, which
     * getLastContentPosition uses as its signal.
     */
    private int recommendCount = 0;

    /**
     * Appends after the detail footers. In preview no recommend rows are added. When relative
     * items exist, sectionState ends at 3, overriding 4. recommendCount counts every footer up to
     * and including the title row. It runs again for a page that follows an empty first page, so
     * the recommend-house and relative rows are added only once.
     */
    private void rebuildItemTypes() {
        // Computed from recommendMoreList, so it reflects the most recent first-page recommend
        // list.
        designerPhotoFlag = computeDesignerPhotoFlag();
        if (!isPreview) {
            // The contains checks stop a second rebuild from adding the recommend-house and
            // relative rows again.
            if (designerPhotoFlag == 1 && !footerViewTypes.contains(TYPE_RECOMMEND_HOUSE)) {
                footerViewTypes.add(TYPE_RECOMMEND_HOUSE);
                footerCount++;
                sectionState = 4;
            }
            if (relativeItems != null && relativeItems.size() != 0 && !footerViewTypes.contains(TYPE_RELATIVE)) {
                footerViewTypes.add(TYPE_RELATIVE);
                footerCount++;
                sectionState = 3;
            }
            // The title is added only with at least one waterfall item; recommendCount is taken
            // right after it, so the waterfall starts at the next footer.
            if (contentList != null && contentList.size() != 0) {
                footerViewTypes.add(TYPE_RECOMMEND_TITLE);
                footerCount++;
                recommendCount = footerCount;
                for (int i = 0; i < contentList.size(); i++) {
                    footerViewTypes.add(TYPE_CONTENT);
                }
                // One TYPE_CONTENT footer per waterfall item, for example 7 footers plus 10 items
                // give footerCount 17.
                footerCount += contentList.size();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds one TYPE_CONTENT footer per new item and refreshes the whole list even when the page is
     * null or empty.
     */
    private void appendContentItems(List<ContentInfo> content) {
        if (content != null&&content.size() != 0) {
            for (int i = 0; i < content.size(); i++) {
                footerViewTypes.add(TYPE_CONTENT);
                footerCount++;
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Returns 1 only when the recommend list has a designer with at least one last photo, else 0.
     */
    private int computeDesignerPhotoFlag() {
        if (recommendMoreList == null || recommendMoreList.getDesigner() == null
                || recommendMoreList.getDesigner().getLast_photos() == null
                || recommendMoreList.getDesigner().getLast_photos().size() == 0) {
            return 0;
        }
        return 1;
    }

}
