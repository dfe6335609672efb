/*
 * A bottom action bar inflated from one layout, with like, collect and comment counters, a comment
 * entry, a comment button and a send button. init, which every constructor runs, looks up the
 * child views into public fields. setBottomActionlistener forwards clicks on send, like, collect
 * and comment to one OnActionListener. Each initRactiveOperation overload copies an item's liked
 * or favorited state and its counts into the counters through InitViewStatusUtil. It also tags the
 * clickable views with the item under R.id.tag_item so click handlers can read it back, and fills
 * the comment hint only while it is empty.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.ArticleDetailsEntity;
import com.lorroro.m.entity.BannerGuide;
import com.lorroro.m.entity.BlankInfo;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.FeedSignetInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.bottom.BottomNumView;
import com.lorroro.m.utils.SingleRandom;

public class HhzBottomActionView extends LinearLayout {

    /**
     * Public so callers can reach the child views directly; all are null until init has run.
     */
    public TextView tvComment;
    public TextView tvSend;
    public BottomNumView imLike;
    public BottomNumView imCollect;
    public BottomNumView imCommentCounter;
    public EditText edComment;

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


    /**
     * Every other method dereferences the fields set here, and findViewById returns null for an id
     * missing from the layout, which would make later calls throw.
     */
    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.info_bottom, this, true);
        edComment = (EditText) findViewById(R.id.et_comment);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        imCollect = (BottomNumView) findViewById(R.id.tv_collect);
        imCommentCounter = (BottomNumView) findViewById(R.id.tv_comment_counter);
        imLike = (BottomNumView) findViewById(R.id.tv_private);
        tvSend = (TextView) findViewById(R.id.tv_send);
    }

    /**
     * listener must be non-null, since each lambda calls it unchecked; edComment and
     * imCommentCounter get no click handler here, and calling again replaces the earlier handlers.
     */
    public void setBottomActionlistener(final OnActionListener listener) {
        tvSend.setOnClickListener(v -> listener.onSend(v));
        imLike.setOnClickListener(v -> listener.onLike(v));
        imCollect.setOnClickListener(v -> listener.onCollect(v));
        tvComment.setOnClickListener(v -> listener.onPComment(v));
    }

    public void initRactiveOperation(PhotoListInfo item) {

        // Like, collect and comment are passed 2, 1 and 3 in every overload; the comment counter
        // has no on/off state, so -1 stands where the other calls pass a flag.
        InitViewStatusUtil.initBottomAction(item.photo_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.photo_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(View.VISIBLE);
        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);

        // Click callbacks receive only the View, so the bound item is read back from this tag;
        // each call overwrites it, so a view refers to the item bound last.
        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);
        imCollect.setTag(R.id.tag_item, item);

        // The hint is set only while empty, so binding a second item keeps the first item's hint;
        // for example, rebinding after the comment count changes does not refresh it.
        if ((tvComment.getHint() == null || tvComment.getHint().length() <= 0)) {
            SingleRandom.setCommentHint(tvComment, item.counter.comments);
        }
    }

    /**
     * Same steps as the PhotoListInfo overload, reading state from article_info.
     */
    public void initRactiveOperation(ArticleDetailsEntity.ArticleDetails item) {

        InitViewStatusUtil.initBottomAction(item.article_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.article_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(View.VISIBLE);
        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);

        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);
        imCollect.setTag(R.id.tag_item, item);

        if ((tvComment.getHint() == null || tvComment.getHint().length() <= 0)) {
            SingleRandom.setCommentHint(tvComment, item.counter.comments);
        }
    }

    /**
     * Same steps as the PhotoListInfo overload, reading state from blank_info.
     */
    public void initRactiveOperation(BlankInfo item) {

        InitViewStatusUtil.initBottomAction(item.blank_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.blank_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(View.VISIBLE);
        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);

        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);
        imCollect.setTag(R.id.tag_item, item);

        if ((tvComment.getHint() == null || tvComment.getHint().length() <= 0)) {
            SingleRandom.setCommentHint(tvComment, item.counter.comments);
        }
    }

    /**
     * Only like and comment count are bound; imCollect is not retagged and keeps whatever item an
     * earlier bind left on it.
     */
    public void initRactiveOperation(FeedSignetInfo item) {
        InitViewStatusUtil.initBottomAction(item.signet_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);
        // Signet items get no collect button. The other overloads that bind it set it back to
        // VISIBLE.
        imCollect.setVisibility(View.GONE);

        imLike.setTag(R.id.tag_item, item);
        tvComment.setTag(R.id.tag_item, item);

        if ((tvComment.getHint() == null || tvComment.getHint().length() <= 0)) {
            SingleRandom.setCommentHint(tvComment, item.counter.comments);
        }
    }

    /**
     * Only the send button is tagged, so onSend can read this CommentInfo back; counters and hint
     * are left as they were.
     */
    public void initRactiveOperation(CommentInfo item) {
        tvSend.setTag(R.id.tag_item, item);
    }

    /**
     * Same steps as the PhotoListInfo overload, reading state from guide_info.
     */
    public void initRactiveOperation(BannerGuide item) {
        InitViewStatusUtil.initBottomAction(item.guide_info.is_liked, item.counter.like, 2, imLike);
        InitViewStatusUtil.initBottomAction(item.guide_info.is_favorited, item.counter.favorite, 1, imCollect);
        imCollect.setVisibility(View.VISIBLE);
        InitViewStatusUtil.initBottomAction(-1, item.counter.comments, 3, imCommentCounter);

        tvComment.setTag(R.id.tag_item, item);
        imLike.setTag(R.id.tag_item, item);
        imCollect.setTag(R.id.tag_item, item);

        if ((tvComment.getHint() == null || tvComment.getHint().length() <= 0)) {
            SingleRandom.setCommentHint(tvComment, item.counter.comments);
        }
    }

    /**
     * One callback per button wired in setBottomActionlistener; each receives the clicked view,
     * whose R.id.tag_item tag holds the last bound item if any.
     */
    public interface OnActionListener {
        void onSend(View v);

        void onLike(View v);

        void onCollect(View v);

        void onPComment(View v);
    }
}
