/*
 * Drives a home feed RecyclerView that mixes photo, article, question and answer entries with
 * banners and a footer. mergeList is the single backing list. The mergeList method copies the feed
 * entries into it and splices each banner in at its own index, and positions are mapped back to it
 * by subtracting headerCount. getItemViewType turns an entry's type field, or BANNER for a
 * non-feed object, into the key that onCreateContentView uses to pick a holder class and layout.
 * onBindViewHolder then dispatches on the holder's class to an init method that fills the views
 * and stores the entry, or its user_info, as the R.id.tag_item tag that the shared click listeners
 * receive with the tapped view.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import com.lorroro.m.router.RouterBase;
import com.lorroro.m.router.ModuleSwticher;
import com.lorroro.m.utils.InitViewStatusUtil;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DynamicPhotoDataInfo;
import com.lorroro.m.entity.FeedNewInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.PhotoHomeInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.NewDetialImage;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.FeedAnswerInfo;
import com.lorroro.m.ui.bean.FeedQuestionInfo;
import com.lorroro.m.ui.utils.PriceUtils;
import com.lorroro.m.ui.view.OnDoubleClick;
import com.lorroro.m.ui.view.SearchTag;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AnimUtils;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.ImgNumView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FeedsAdapter extends BaseMultipleItemAdapter {

    /**
     * This is the view type for any mergeList entry that is not a FeedNewInfo. It is distinct from
     * the feed types 11, 21, 41 and 44 that onCreateContentView handles.
     */
    public static final int BANNER = -1;

      /**
       * This is the caller's list, stored by reference, so changes to it are only displayed after
       * the next mergeList call.
       */
      private List<FeedNewInfo> feedsList;
      /**
       * Holds the rows actually displayed: FeedNewInfo entries and PhotoHomeInfo banners, in
       * display order. Every position lookup reads this list, never feedsList.
       */
      private List<Object> mergeList;

      /**
       * These listeners are only stored here and passed to holders in onCreateContentView, so each
       * holder keeps the listeners it was created with.
       */
      private View.OnClickListener addAttentionClickListener;
      private View.OnClickListener collectToIdeaBookClickListener;
      private View.OnClickListener likePhotoClickListener;
      private View.OnClickListener openPhotoDetailClickListener;
      private View.OnClickListener userClickListener;
      private View.OnClickListener shareClickListener;
      private View.OnClickListener openArticleDetailClickListener;
      private View.OnLongClickListener descLongClickListener;
      private View.OnClickListener bannerClickListener;
      private NewDetialImage.OnLikePhotoListener onLikePhotoListener;
    private View.OnClickListener lableClickListener;
    /**
     * Selects the footer text in onBindViewHolder: zero shows the END marker and any other value
     * shows the second message.
     */
    private int is_over;

    /**
     * The new value takes effect on the next footer bind, because this setter does not notify the
     * adapter.
     */
    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }


    /**
     * Stores both lists by reference and starts with an empty mergeList, so nothing is shown until
     * mergeList is called. photoHomeInfoList must be non-null by then, because mergeList sorts it.
     */
    public FeedsAdapter(Context context,
                        ArrayList<FeedNewInfo> feedsList,
                        ArrayList<PhotoHomeInfo> photoHomeInfoList,
                        View.OnClickListener addAttentionClickListener,
                        View.OnClickListener collectToIdeaBookClickListener,
                        View.OnClickListener likePhotoClickListener,
                        View.OnClickListener openPhotoDetailClickListener,
                        View.OnClickListener userClickListener,
                        View.OnClickListener shareClickListener,
                        View.OnClickListener openArticleDetailClickListener,
                        View.OnClickListener bannerClickListener,
                        View.OnClickListener lableClickListener,
                        NewDetialImage.OnLikePhotoListener onLikePhotoListener,
                        View.OnLongClickListener descLongClickListener) {
        super(context);
        this.feedsList = feedsList;
        this.photoHomeInfoList = photoHomeInfoList;
        this.mergeList = new ArrayList<>();
        this.addAttentionClickListener = addAttentionClickListener;
        this.collectToIdeaBookClickListener = collectToIdeaBookClickListener;
        this.likePhotoClickListener = likePhotoClickListener;
        this.openPhotoDetailClickListener = openPhotoDetailClickListener;
        this.userClickListener = userClickListener;
        this.shareClickListener = shareClickListener;
        this.openArticleDetailClickListener = openArticleDetailClickListener;
        this.descLongClickListener = descLongClickListener;
        this.bannerClickListener = bannerClickListener;
        this.lableClickListener = lableClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
    }

    /**
     * Holds the banners to splice into the feed, each carrying its target index. mergeList sorts
     * this list in place, which also reorders the caller's list.
     */
    private ArrayList<PhotoHomeInfo> photoHomeInfoList;

    /**
     * Rebuilds or extends mergeList and then redraws everything. With clear true, the list is
     * emptied first. With false, the whole current feedsList is appended after the existing rows,
     * not only the entries added since the last call.
     */
    public void mergeList(boolean clear) {
        //首页信息流合并
        if (clear != true) {
        } else {
            mergeList.clear();
        }
        mergeList.addAll(feedsList);
        // Sorting by ascending index makes the earlier insertions happen first, and each insertion
        // shifts the later rows down by one. For example, feed rows A to F with banners at 2 and 5
        // give A B b2 C D E F, then A B b2 C D b5 E F, so each banner ends at its own index.
        Collections.sort(photoHomeInfoList, new Comparator<PhotoHomeInfo>() {
            @Override
            public int compare(PhotoHomeInfo o1, PhotoHomeInfo o2) {
                int m = o1.index - o2.index;
                return m == 0 ? -1 : m;
            }
        });

        // banners are inserted at their own index within the feed
        for (PhotoHomeInfo e : photoHomeInfoList) {
            // A banner is placed only if its index lies strictly inside the current list, so index
            // 6 on a 6-row list is skipped. contains, which compares with equals, skips a banner
            // that is already present from an earlier call with clear false.
            if (mergeList.size() > e.index && !mergeList.contains(e)) {
                mergeList.add(e.index, e);
            }
        }
        // This is a full refresh with no range notifications, so RecyclerView does not animate the
        // inserted rows.
        notifyDataSetChanged();
    }

    /**
     * Returns no holder, so no header row can be shown. Positions still subtract the base class's
     * headerCount throughout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {


        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // The keys come from getItemViewType: BANNER for banner rows, otherwise the entry's own
        // type field.
        if (viewtype == BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_banner_view, parent, false));

        } else if (viewtype == 11) {
            return new FeedsImageViewHolder(inflater.inflate(R.layout.item_feed_dynamic, parent, false),
                    addAttentionClickListener, collectToIdeaBookClickListener, likePhotoClickListener,
                    openPhotoDetailClickListener, userClickListener, shareClickListener, lableClickListener, onLikePhotoListener, descLongClickListener);
        } else if (viewtype == 21) {
            return new FeedsArticleViewHolder(inflater.inflate(R.layout.item_index_live_example, parent, false),
                    userClickListener, openArticleDetailClickListener, lableClickListener);
        } else if (viewtype == 41) {
            return new QuestionViewHolder(inflater.inflate(R.layout.item_feed_question, parent, false), userClickListener);
        } else if (viewtype == 44) {
            return new AnswerViewHolder(inflater.inflate(R.layout.item_feed_answer, parent, false), userClickListener);
        }
        // Any other content type falls through to a footer-style holder. onBindViewHolder then
        // fills it with footer text instead of entry data.
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }


    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // This is the real footer row, which getItemCount counts only when mergeList is not empty.
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Banners and feed entries are counted together, since both live in mergeList.
        return mergeList == null ? 0 : mergeList.size();
    }

    /**
     * The footer is counted only when content exists, so an empty feed shows no rows at all. This
     * also stores footerCount as a side effect, and other readers see the value from the last
     * call.
     */
    @Override
    public int getItemCount() {
        if (getContentItemCount() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        // With headerCount 0 and 10 merged rows, this returns 0 + 10 + 1 = 11; with no rows, it
        // returns 0.
        return headerCount + getContentItemCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // A base type of 9799 (content) is treated as a content row. Any other type is passed through
        // unchanged.
        int type = super.getItemViewType(position);
        if (type == 9799) {
            // An entry that is a FeedNewInfo reports its own type field, which selects the holder
            // in onCreateContentView.
            if (mergeList.get(position) instanceof FeedNewInfo) {
                return ((FeedNewInfo) mergeList.get(position - getHeaderCount())).type;
            }
            // Every other object in mergeList, which mergeList fills only with PhotoHomeInfo
            // banners, maps to BANNER.
            return BANNER;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by view type. A content type that produced a
        // BottomViewHolder is therefore bound as a footer.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = ((BannerViewHolder) holder);

            // Adapter positions are offset by headerCount to index mergeList. The banner is sized
            // from the width and height BitmapUtils reads from its URL.
            String url = ((PhotoHomeInfo) mergeList.get(position - headerCount)).banner;
            int oldwidth = BitmapUtils.getWidth(url);
            int oldHeight = BitmapUtils.getHeight(url);

            DensityUtil.fitViewForDisplayPart(bannerViewHolder.simpleDraweeView, oldwidth, oldHeight, 1);
            bannerViewHolder.simpleDraweeView.setImageURI(url);
            // The lambda captures position at bind time and reads the PhotoHomeInfo at that index
            // when tapped. It passes the banner id, the slot number position + 1 and the
            // feed_banner key to bannerStatic, then hands the banner's link to ModuleSwticher.
            bannerViewHolder.simpleDraweeView.setOnClickListener(view -> {
                NetRequestUtil.bannerStatic(((PhotoHomeInfo) mergeList.get(position)).id, position + 1, "feed_banner");

                ModuleSwticher.actionAction(
                        bannerViewHolder.simpleDraweeView.getContext(),
                        ((PhotoHomeInfo) mergeList.get(position)).link);
            });

        } else if (holder instanceof FeedsImageViewHolder) { //首页feed
            initFeedImageInfo((FeedsImageViewHolder) holder, (FeedNewInfo) mergeList.get(position - headerCount));
        } else if (holder instanceof FeedsArticleViewHolder) { //首页feed
            initFeedArticleInfo((FeedsArticleViewHolder) holder, (FeedNewInfo) mergeList.get(position - headerCount));
        } else if (holder instanceof QuestionViewHolder) {
            initFeedQuestion((QuestionViewHolder) holder, ((FeedNewInfo) mergeList.get(position - headerCount)));
        } else if (holder instanceof AnswerViewHolder) {
            initFeedAnswer((AnswerViewHolder) holder, ((FeedNewInfo) mergeList.get(position - headerCount)));
        } else if (holder instanceof BottomViewHolder) {
            // The footer text is reset on every bind, so a later setIs_over shows up once the
            // footer is rebound.
            if(is_over == 0){
                ((BottomViewHolder) holder).normalTime.setText("— · END · —");
            }else{
                ((BottomViewHolder) holder).normalTime.setText("没有更多了~");
            }
        }
    }

    /**
     * 初始化feedImage数据.
     *
     * @param photoDataInfo
     */
    private void initFeedImageInfo(FeedsImageViewHolder holder, FeedNewInfo photoDataInfo) {
        // photo_data must be present, with photo_info holding at least one image. The first image
        // alone sets the box size and the picture.
        final RowsInfo info = photoDataInfo.photo_data;

        // A like state stored in the application overrides the entry's is_liked and moves the like
        // counter by one: up for 1, down otherwise. The state is then removed, so a rebind does
        // not apply it twice. For example, a counter of 10 with a stored 1 becomes liked at 11,
        // and the next bind finds no stored state and keeps 11.
        Integer liked = JApplication.getInstance().getPhotoLikedStatus().get(info.id);
        if (liked != null) {
            info.photo_info.is_liked = liked;
            if (liked == 1) {
                info.counter.like++;
            } else {
                info.counter.like--;
            }
            JApplication.getInstance().getPhotoLikedStatus().remove(info.id);
        }
        // The tag animation is started only when the photo has remark tags and is stopped
        // otherwise, because a recycled holder may still be animating from a previous photo.
        if (info.photo_info.remark_tags.size() != 0) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.startAni(holder.tag.getContext());
        } else {
            holder.tag.setVisibility(View.GONE);
            holder.tag.stopAni();
        }

        // Both branches below give rlBase the full display width; only the height differs.
        int width = JApplication.displayWidth;
        int oldwidth = BitmapUtils.getWidth(info.photo_info.image_list.get(0).new_pic_url);
        int oldHeight = BitmapUtils.getHeight(info.photo_info.image_list.get(0).new_pic_url);

        // Photos taller than wide (1000x1500 gives 1.5) get a 4:5 box: at 1080 wide, 1080/4*5 = 1350.
        if ((float) oldHeight / oldwidth > 1) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width / 4 * 5);
            holder.rlBase.setLayoutParams(layoutParams);

            DensityUtil.fitViewForDisplayPart(holder.ivPhoto, oldwidth, oldHeight, 1);
            holder.ivPhoto.setImageURI(Uri.parse(info.photo_info.image_list.get(0).new_pic_url));
        } else {
            // Here the image keeps its own ratio, and the multiplication comes before the integer
            // division. For example, a 1600x900 photo at width 1080 gets 900 * 1080 / 1600 = 607.
            // A square photo also takes this branch, because its ratio is exactly 1.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, oldHeight * width / oldwidth);
            holder.rlBase.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(holder.ivPhoto, oldwidth, oldHeight, 1);
            holder.ivPhoto.setImageURI(Uri.parse(info.photo_info.image_list.get(0).new_pic_url));
        }


        // Only rows with user_info get a name, user sign and avatar set.
        if (info.user_info != null) {
            holder.tvUName.setText(info.user_info.nick);
            DialogUtil.initUserSign(holder.tvUName, info.user_info.type);
            holder.ivUIcon.setImageURI(Uri.parse(info.user_info.avatar));
        }
        // An entry whose label contains 来自你订阅的 shows a fixed text instead of the relative posting
        // time.
        if (!TextUtils.isEmpty(photoDataInfo.label) && photoDataInfo.label.contains("来自你订阅的")) {
            holder.tvUArea.setText("较早前发布");
        } else {
            holder.tvUArea.setText(TimeUtils.formatRelativeTime(info.photo_info.addtime) + " 发布");
        }

        // Setting the movement method is needed for the clickable parts built by addClickablePart
        // to react to taps.
        holder.tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(holder.tvPhotoDescribe.getContext(), info.photo_info.remark);

        // A non-null activity_id shows the activity title, with the collecting prefix when
        // isActivityCollect returns true; otherwise the view is hidden. info.activity itself must
        // not be null.
        if (info.activity.activity_id != null) {
            boolean isDoing = NetRequestUtil.isActivityCollect(info.activity.activity_id);
            holder.tvActivityName.setVisibility(View.VISIBLE);
            if (isDoing)
                holder.tvActivityName.setText("正在征集 | " + info.activity.title);
            else
                holder.tvActivityName.setText(info.activity.title);
        } else {
            holder.tvActivityName.setVisibility(View.GONE);
        }

        // The remark goes into the view's plain tag, which is separate from R.id.tag_item. With a
        // null remark, the condition fails, so the description stays empty and keeps its previous
        // visibility. Otherwise, the spans are shown and the view is hidden only for an empty
        // remark.
        holder.tvPhotoDescribe.setText("");
        holder.tvPhotoDescribe.setTag(info.photo_info.remark);
        if (holder.tvPhotoDescribe.getTag() != null && holder.tvPhotoDescribe.getTag().equals(info.photo_info.remark)) {
            holder.tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
            if (TextUtils.isEmpty(info.photo_info.remark)) {
                holder.tvPhotoDescribe.setVisibility(View.GONE);
            } else {
                holder.tvPhotoDescribe.setVisibility(View.VISIBLE);
            }
        }

        // A row without a label hides the whole label container, not just the text.
        if (TextUtils.isEmpty(photoDataInfo.label)) {
            holder.rlFeedLable.setVisibility(View.GONE);
        } else {
            holder.rlFeedLable.setVisibility(View.VISIBLE);
            holder.tvFeedLable.setText(photoDataInfo.label);
        }

        // tvPrivateNum is driven by the favorite state and count, and tvCollectNum by the like
        // state and the count adjusted above. Comments pass no state, and share passes zero for
        // both state and count.
        InitViewStatusUtil.initPhotoImgNum(holder.tvPrivateNum.getContext(), info.photo_info.is_favorited, info.counter.favorite, 1, holder.tvPrivateNum);
        InitViewStatusUtil.initPhotoImgNum(holder.tvCollectNum.getContext(), info.photo_info.is_liked, info.counter.like, 2, holder.tvCollectNum);
        InitViewStatusUtil.initPhotoImgNum(holder.tvCommNum.getContext(), 0, info.counter.comments, 3, holder.tvCommNum);
        InitViewStatusUtil.initPhotoImgNum(holder.tvShareNum.getContext(), 0, 0, 4, holder.tvShareNum);
        // The follow button is hidden when there is no user or the post is the viewer's own.
        // Otherwise an entry in the application's follow map takes precedence over the row's
        // is_follow_new. follow_from_other hides the button, follow_from_feed shows it through
        // initAttention with 1 and writes 1 back, and any other value shows it with 0 and writes
        // 0. Without a map entry, a user with is_follow_new 1 hides the button.
        if (info.user_info == null || TextUtils.equals(JApplication.uid, info.user_info.uid)) {
            holder.ivAttention.setVisibility(View.GONE);
        } else if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) != null) {
            if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) == UserOperationViewModel.FollowFrom.follow_from_other) {
                holder.ivAttention.setVisibility(View.GONE);
            } else if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) == UserOperationViewModel.FollowFrom.follow_from_feed) {
                info.user_info.is_follow_new = 1;
                holder.ivAttention.setVisibility(View.VISIBLE);
                DialogUtil.initAttention(1, holder.ivAttention);
            } else {
                info.user_info.is_follow_new = 0;
                holder.ivAttention.setVisibility(View.VISIBLE);
                DialogUtil.initAttention(0, holder.ivAttention);
            }
        } else {
            if (info.user_info.is_follow_new == 1) {
                holder.ivAttention.setVisibility(View.GONE);
            } else {
                holder.ivAttention.setVisibility(View.VISIBLE);
                DialogUtil.initAttention(0, holder.ivAttention);
            }
        }


        // These tags are what the shared click listeners get from the tapped view. Counter,
        // attention, item, share and activity views carry the RowsInfo, avatar and name carry
        // user_info, and the label carries the whole FeedNewInfo. All of them are rewritten on
        // every bind, so a recycled holder reports the row it now shows.
        holder.ivAttention.setTag(R.id.tag_item, info);
        holder.tvPrivateNum.setTag(R.id.tag_item, info);
        holder.tvCollectNum.setTag(R.id.tag_item, info);
        holder.tvCommNum.setTag(R.id.tag_item, info);
        holder.itemView.setTag(R.id.tag_item, info);
        holder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        holder.tvUName.setTag(R.id.tag_item, info.user_info);
        holder.tvShareNum.setTag(R.id.tag_item, info);
        holder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
        holder.tvActivityName.setTag(R.id.tag_item, info);
    }

    /**
     * article_data must be present with user_info and article_info. house_size must parse as a
     * float, otherwise parseFloat throws NumberFormatException, or NullPointerException when it is
     * null.
     */
    private void initFeedArticleInfo(FeedsArticleViewHolder holder, FeedNewInfo photoDataInfo) {
        DynamicPhotoDataInfo info = photoDataInfo.article_data;
        holder.ivUIcon.setImageURI(Uri.parse(info.user_info.avatar));
        holder.tvUName.setText(info.user_info.nick);
        DialogUtil.initUserSign(holder.tvUName, info.user_info.type);
        holder.tvUArea.setText(TimeUtils.formatRelativeTime(info.article_info.addtime) + " 发布了整屋案例");

        if (TextUtils.isEmpty(photoDataInfo.label)) {
            holder.rlFeedLable.setVisibility(View.GONE);
        } else {
            holder.rlFeedLable.setVisibility(View.VISIBLE);
            holder.tvFeedLable.setText(photoDataInfo.label);
        }
        holder.tvArticleTitle.setText(info.article_info.title);
        float handle_per_price = Float.parseFloat(info.article_info.house_size);
        // Fills the feed_article_content format with the area text, the formatted size and the
        // photo count, in that order.
        holder.tvArticleContent.setText(holder.tvArticleContent.getContext().getString(R.string.feed_article_content,
                AreaUtil.getArea(info.article_info.area),
                PriceUtils.getPriceOrSize(handle_per_price),
                info.article_info.photo_count + ""));
        // The cover prefers cover_pic_2_0_url, falls back to cover_pic_url, and uses an empty
        // string when both are empty.
        holder.ivArticleCover.setImageURI(Uri.parse(TextUtils.isEmpty(info.article_info.cover_pic_2_0_url) ?
                (TextUtils.isEmpty(info.article_info.cover_pic_url) ? "" : info.article_info.cover_pic_url) :
                info.article_info.cover_pic_2_0_url));

        // Unlike photo rows, the item view here carries the whole FeedNewInfo, which is what
        // openArticleDetailClickListener receives with the tapped item.
        holder.itemView.setTag(R.id.tag_item, photoDataInfo);
        holder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
        holder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        holder.tvUName.setTag(R.id.tag_item, info.user_info);
    }

    private void initFeedQuestion(QuestionViewHolder questionViewHolder, FeedNewInfo feedNewInfo) {
        FeedQuestionInfo questionInfo = feedNewInfo.question_data;
        questionViewHolder.ivUIcon.setImageURI(Uri.parse(questionInfo.user_info.avatar));
        // The counts are turned into strings with + "" because setText with an int would treat the
        // number as a string resource id.
        questionViewHolder.tvAnswerNum.setText(questionInfo.counter.reply + "");
        questionViewHolder.tvFocusNum.setText(questionInfo.counter.follow + "");
        questionViewHolder.tvQuestion.setText(questionInfo.question_info.title);
        questionViewHolder.tvUName.setText(questionInfo.user_info.nick);
        DialogUtil.initUserSign(questionViewHolder.tvUName, questionInfo.user_info.type);
        // The item click is set on every bind, so the lambda captures this row's question_id and
        // replaces the one from the previous row. The router receives the simple class name of the
        // view's context as its first argument.
        questionViewHolder.itemView.setOnClickListener(view -> {
            RouterBase.toTalkDetail(view.getContext().getClass().getSimpleName(), feedNewInfo.question_id, null, null);
        });
        questionViewHolder.tvFeedType.setText(questionViewHolder.tvFeedType.getContext().getResources().getString(R.string.published_a_topic));

        questionViewHolder.ivUIcon.setTag(R.id.tag_item, questionInfo.user_info);
        questionViewHolder.tvUName.setTag(R.id.tag_item, questionInfo.user_info);
    }

    private void initFeedAnswer(AnswerViewHolder answerViewHolder, FeedNewInfo feedNewInfo) {
        FeedAnswerInfo answerInfo = feedNewInfo.answer_data;
        answerViewHolder.ivUIcon.setImageURI(Uri.parse(answerInfo.user_info.avatar));
        answerViewHolder.tvCommentNum.setText(answerInfo.counter.comments + "");
        answerViewHolder.tvLikeNum.setText(answerInfo.counter.like + "");
        answerViewHolder.tvQuestion.setText(answerInfo.question_info.title);

        InitViewStatusUtil.insertPicIconToAnswer(answerViewHolder.tvAnswer, answerInfo.answer_info.content, answerInfo.answer_info.photo_num);
        answerViewHolder.tvUName.setText(answerInfo.user_info.nick);
        DialogUtil.initUserSign(answerViewHolder.tvUName, answerInfo.user_info.type);
        answerViewHolder.tvUTime.setText(TimeUtils.formatRelativeTime(answerInfo.answer_info.addtime) + " 发布");
        // The lambda is replaced on each bind and captures this row's answer_id, passed with the
        // fixed feed source.
        answerViewHolder.itemView.setOnClickListener(view -> {
            RouterBase.toAnswerDetail("feed", answerInfo.answer_info.answer_id, false, null, null, null);
        });
        answerViewHolder.tvFeedType.setText(answerViewHolder.tvFeedType.getContext().getResources().getString(R.string.answered_a_topic));

        // An empty pic_url hides the photo and sets an empty URI, so a recycled holder drops the
        // previous image.
        if (TextUtils.isEmpty(answerInfo.answer_info.pic_url)) {
            answerViewHolder.ivAnswerPhoto.setVisibility(View.GONE);
            answerViewHolder.ivAnswerPhoto.setImageURI("");
        } else {
            answerViewHolder.ivAnswerPhoto.setVisibility(View.VISIBLE);
            answerViewHolder.ivAnswerPhoto.setImageURI(answerInfo.answer_info.pic_url);
        }

        answerViewHolder.ivUIcon.setTag(R.id.tag_item, answerInfo.user_info);
        answerViewHolder.tvUName.setTag(R.id.tag_item, answerInfo.user_info);
    }

    /**
     * Unlike the other holders this class is not static, so each instance keeps a reference to the
     * adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout relativeLayout;
        @BindView(R.id.ivPhoto)
        SimpleDraweeView simpleDraweeView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static
    class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.ivAnswerPhoto)
        SimpleDraweeView ivAnswerPhoto;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tvLikeNum)
        TextView tvLikeNum;
        @BindView(R.id.tvCommentNum)
        TextView tvCommentNum;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tv_u_time)
        TextView tvUTime;
        @BindView(R.id.tvFeedType)
        TextView tvFeedType;

        /**
         * User clicks are wired once here. initFeedAnswer sets the user_info tags these listeners
         * receive.
         */
        AnswerViewHolder(View view, View.OnClickListener userClick) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClick);
            tvUName.setOnClickListener(userClick);
        }
    }

    static
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvFocusNum)
        TextView tvFocusNum;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvFeedType)
        TextView tvFeedType;

        QuestionViewHolder(View view, View.OnClickListener userClick) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClick);
            tvUName.setOnClickListener(userClick);
        }
    }

    /**
     * This holder serves both the real footer and any content type that onCreateContentView does
     * not recognise.
     */
    static
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static
    class FeedsArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.ivArticleCover)
        SimpleDraweeView ivArticleCover;
        @BindView(R.id.tvArticleTitle)
        TextView tvArticleTitle;
        @BindView(R.id.tvArticleContent)
        TextView tvArticleContent;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;


        /**
         * The cover is sized once for a 720 by 360 source, so every article cover gets the same
         * 2:1 box. The attention icon is hidden here, and initFeedArticleInfo never shows it
         * again.
         */
        FeedsArticleViewHolder(View itemView, View.OnClickListener userClickListener, View.OnClickListener openArticleDetailClickListener, View.OnClickListener lableClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            DensityUtil.fitViewForDisplayPart(ivArticleCover, 720, 360, 1);
            itemView.setOnClickListener(openArticleDetailClickListener);
            ivAttention.setVisibility(View.GONE);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
            tvFeedLable.setOnClickListener(lableClickListener);
        }
    }

    static
    class FeedsImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLikeAnim)
        ImageView ivLikeAnim;
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.iv_photo)
        SimpleDraweeView ivPhoto;
        @BindView(R.id.rl_base)
        RelativeLayout rlBase;
        @BindView(R.id.tag)
        SearchTag tag;
        @BindView(R.id.tv_photo_type)
        TextView tvPhotoType;
        @BindView(R.id.tv_photo_describe)
        TextView tvPhotoDescribe;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.lin_bott)
        LinearLayout linBott;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;

        /**
         * This is the double-tap like animation on ivLikeAnim, created once per holder and started
         * again for each double tap.
         */
        ValueAnimator mAnimator;

        /**
         * The counter listeners are crossed relative to the field names: tvPrivateNum gets the
         * collect listener and tvCollectNum the like listener. This matches initFeedImageInfo,
         * which gives them the favorite and like state.
         */
        FeedsImageViewHolder(View itemView,
                             View.OnClickListener addAttentionClickListener,
                             View.OnClickListener collectToIdeaBookClickListener,
                             View.OnClickListener likePhotoClickListener,
                             View.OnClickListener openPhotoDetailClickListener,
                             View.OnClickListener userClickListener,
                             View.OnClickListener shareClickListener,
                             View.OnClickListener lableClickListener,
                             NewDetialImage.OnLikePhotoListener onLikePhotoListener,
                             View.OnLongClickListener descLongClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivAttention.setOnClickListener(addAttentionClickListener);
            tvPrivateNum.setOnClickListener(collectToIdeaBookClickListener);
            tvCollectNum.setOnClickListener(likePhotoClickListener);
            tvCommNum.setOnClickListener(openPhotoDetailClickListener);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
            tvShareNum.setOnClickListener(shareClickListener);
            tvFeedLable.setOnClickListener(lableClickListener);
            tvPhotoDescribe.setOnLongClickListener(descLongClickListener);
            // Reads the RowsInfo tag set in initFeedImageInfo and launches the activity screen
            // with its activity. The view is visible only when activity_id is set.
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(), info);
                }
            });
            mAnimator = AnimUtils.initDoubleTapLikeAnimator(ivLikeAnim);
            // single tap opens the photo, double tap likes it
            OnDoubleClick itemViewOnDoubleClick = new OnDoubleClick(new OnDoubleClick.OnSingleAndDoubleClickListener() {
                @Override
                public void onSingleClick() {
                    // The item view is passed as the clicked view, so the listener sees the
                    // RowsInfo stored on it as tag_item.
                    openPhotoDetailClickListener.onClick(FeedsImageViewHolder.this.itemView);
                }

                @Override
                public void onDoubleClick() {
                    mAnimator.start();
                    // The animation starts before the listener is told, so it plays whatever the
                    // listener then does with the like.
                    onLikePhotoListener.onLike(itemView);
                }
            });
            // Touches go to the GestureDetector, and its result decides whether onTouch consumes
            // the event; the item view is also made clickable.
            GestureDetector itemViewGestureDetector = new GestureDetector(itemView.getContext(), itemViewOnDoubleClick);
            itemView.setClickable(true);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemViewGestureDetector.onTouchEvent(event);
                }
            });
        }
    }

}
