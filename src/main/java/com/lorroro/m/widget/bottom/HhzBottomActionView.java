/*
 * A bottom action bar with a comment entry, like, collect and comment-count counters, and a send
 * button. init inflates the layout into this view and binds the public fields, and every other
 * method relies on those fields. Each initRactiveOperation overload fills the counters from one
 * content type. It also tags the views with the item under R.id.tag_item, so the handlers set
 * through setBottomActionlistener can read the item back from the clicked view. Binding a new item
 * overwrites the earlier tags.
 */
package com.lorroro.m.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.ArticleDetailsEntity;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.CommentInfo;
import com.entity.FeedSignetInfo;
import com.entity.PhotoListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.mobile.utils.ViewStateHelper;

public class HhzBottomActionView extends LinearLayout {

    /**
     * Each callback receives the clicked view. If that view's R.id.tag_item tag has been set, it
     * holds the item from the last initRactiveOperation call that tagged it.
     */
    public interface OnActionListener {


        void onSendClick(View view);

        void onCollectClick(View view);

        void onLikeClick(View view);

        void onCommentClick(View view);
    }

    public EditText edComment;
    public TextView tvComment;
    public BottomNumView imCollect;
    public BottomNumView imCommentCounter;
    public BottomNumView imLike;
    public TextView tvSend;

    public HhzBottomActionView(Context context) {
        super(context);
        init(context);
    }

    public HhzBottomActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HhzBottomActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    void init(Context context) {

        // Inflating with this view as the root attaches the layout's children to it directly, so
        // the findViewById calls below search inside this bar.
        View.inflate(context, R.layout.info_bottom, this);

        edComment = (EditText) findViewById(R.id.et_comment);
        tvComment = (TextView) findViewById(R.id.tv_comment);

        imCollect = (BottomNumView) findViewById(R.id.tv_collect);
        imCommentCounter = (BottomNumView) findViewById(R.id.tv_comment_counter);
        imLike = (BottomNumView) findViewById(R.id.tv_private);
        tvSend = (TextView) findViewById(R.id.tv_send);



    }


    /**
     * Binds a photo item. The comment count is written into tvComment only when is_count is true
     * and the field has no hint.
     */
    public void initRactiveOperation(PhotoListInfo item, boolean is_count) {

        // The third argument is 2 for the like view, 1 for collect and 3 for the comment counter
        // in every overload. The comment counter gets -1 where the other views get a liked or
        // favorited flag.
        InitViewStatusUtil.initBottomAction(item.photo_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.photo_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(VISIBLE);


        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);


        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);

        imCollect.setTag(R.id.tag_item, item);

        // When tvComment has a non-empty hint, the method stops here and leaves the field's text
        // untouched.
        if (tvComment.getHint() != null && tvComment.getHint().length() > 0) return;

        if (is_count) ViewStateHelper.setFormattedCount(tvComment, item.counter.comments);


    }

    public void setBottomActionlistener(OnActionListener onActionListener) {

        // Each click is first reported to VdsAgent and then forwarded. The listener is
        // dereferenced on every click, so it must not be null. Calling this method again replaces
        // all four handlers.
        tvComment.setOnClickListener((v)->{VdsAgent.lambdaOnClick(v); onActionListener.onCommentClick(v);});

        imLike.setOnClickListener((v)->{VdsAgent.lambdaOnClick(v); onActionListener.onLikeClick(v);});

        imCollect.setOnClickListener((v)->{VdsAgent.lambdaOnClick(v); onActionListener.onCollectClick(v);});

        tvSend.setOnClickListener((v)->{VdsAgent.lambdaOnClick(v); onActionListener.onSendClick(v); });


    }


    /**
     * Binds an article the same way as the photo overload, but the comment count is always written
     * when no hint is present.
     */
    public void initRactiveOperation(ArticleDetailsEntity.ArticleDetails item) {

        InitViewStatusUtil.initBottomAction(item.article_info.is_liked,
                item.counter.like,
                2,
                imLike);
        InitViewStatusUtil.initBottomAction(item.article_info.is_favorited,
                item.counter.favorite,
                1,
                imCollect);
        imCollect.setVisibility(VISIBLE);
        InitViewStatusUtil.initBottomAction(-1,
                item.counter.comments,
                3,
                imCommentCounter);

        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);

        imCollect.setTag(R.id.tag_item, item);

        if (tvComment.getHint() != null && tvComment.getHint().length() > 0) return;

        ViewStateHelper.setFormattedCount(tvComment, item.counter.comments);

    }

    /**
     * Binds a blank item's like, collect and comment counters the same way as the article
     * overload.
     */
    public void initRactiveOperation(BlankInfo item) {


        InitViewStatusUtil.initBottomAction(item.blank_info.is_liked,
                item.counter.like,
                2,
                imLike);
        InitViewStatusUtil.initBottomAction(item.blank_info.is_favorited,
                item.counter.favorite,
                1,
                imCollect);
        imCollect.setVisibility(VISIBLE);
        InitViewStatusUtil.initBottomAction(-1,
                item.counter.comments,
                3,
                imCommentCounter);


        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);

        imCollect.setTag(R.id.tag_item, item);

        if (tvComment.getHint() != null && tvComment.getHint().length() > 0) return;

        ViewStateHelper.setFormattedCount(tvComment, item.counter.comments);


    }

    /**
     * Signet items have no collect action. The collect view is hidden, the change is reported to
     * VdsAgent, and imCollect keeps any tag an earlier call left on it.
     */
    public void initRactiveOperation(FeedSignetInfo item) {


        InitViewStatusUtil.initBottomAction(item.signet_info.is_liked,
                item.counter.like,
                2,
                imLike);
        InitViewStatusUtil.initBottomAction(-1,
                item.counter.comments,
                3,
                imCommentCounter);
        imCollect.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(imCollect, GONE);

        imLike.setTag(R.id.tag_item, item);


        tvComment.setTag(R.id.tag_item, item);

        if (tvComment.getHint() != null && tvComment.getHint().length() > 0) return;

        ViewStateHelper.setFormattedCount(tvComment, item.counter.comments);


    }

    /**
     * Comment items only tag the send button. The counters and the comment field keep their
     * earlier state.
     */
    public void initRactiveOperation(CommentInfo item) {


        tvSend.setTag(R.id.tag_item, item);

    }


    /**
     * Binds a banner guide the same way as the article overload, reading its flags from
     * guide_info.
     */
    public void initRactiveOperation(BannerGuide item) {

        InitViewStatusUtil.initBottomAction(item.guide_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.guide_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(VISIBLE);

        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);


        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);

        imCollect.setTag(R.id.tag_item, item);

        if (tvComment.getHint() != null && tvComment.getHint().length() > 0) return;

        ViewStateHelper.setFormattedCount(tvComment, item.counter.comments);


    }


}
