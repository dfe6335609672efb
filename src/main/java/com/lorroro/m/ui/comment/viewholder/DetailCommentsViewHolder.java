/*
 * Shows a comment section inside a list row: the current user's avatar, a comment count, a nested
 * list of comments and a "more" footer. The constructor binds the views. bindComments then fills
 * them and wires the edit and more clicks to an optional CommentActionListener. The click lambdas
 * read the listener field when the click happens, so setCommentListener works before or after
 * binding. refreshComment and appendComment act only on the adapter built by the last bindComments
 * call with a non-null list.
 */
package com.lorroro.m.ui.comment.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CommentInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.comment.adapter.DetailCommentsAdapter;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailCommentsViewHolder extends ViewHolder {
    @BindView(R.id.ivUIcon)
    HhzImageView ivUIcon;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.clEditComment)
    ConstraintLayout clEditComment;
    @BindView(R.id.rvComment)
    HhzRecyclerView rvComment;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.linCommentContainer)
    ConstraintLayout linCommentContainer;
    @BindView(R.id.llMore)
    ConstraintLayout llMore;
    @BindView(R.id.view_line)
    public View view_line;


    /**
     * Read when a click fires, not when the click is wired; while it is null, clicks only run the
     * tracking calls.
     */
    private CommentActionListener listener;
    private DetailCommentsAdapter commentAdapter;
    /**
     * Count shown in the footer text. bindComments sets it and appendComment raises it, so it can
     * differ from the number of rows in the adapter.
     */
    private int commentCount;

    public DetailCommentsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindComments(List<CommentInfo> commentInfo, int modelCount, int commentCount) {
        this.commentCount = commentCount;
        // A modelCount of exactly 1 hides the footer. Any other value, including 0, shows it with
        // commentCount filled into all_comment; for example, a count of 12 inserts "12".
        if (modelCount == 1) {
            llMore.setVisibility(View.GONE);
        } else {
            llMore.setVisibility(View.VISIBLE);
            tvMore.setText(tvMore.getContext().getString(R.string.all_comment, "" + commentCount));
        }


        if (commentInfo != null) {
            rvComment.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every non-null bind; its rows handle their own clicks.
            commentAdapter = new DetailCommentsAdapter(rvComment.getContext(), commentInfo);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rvComment.getContext());
            // Auto-measure lets the nested list take its height from its rows inside the parent
            // row.
            layoutManager.setAutoMeasureEnabled(true);
            rvComment.setLayoutManager(layoutManager);
            rvComment.setAdapter(commentAdapter);
        } else {
            // A null list only hides the view; the previous adapter stays in commentAdapter, so
            // later refresh and append calls still reach it.
            rvComment.setVisibility(View.GONE);
        }


        // The avatar comes from the app-wide current-user cache, not from the comments, and is
        // requested at 30 by 30.
        BaseHhzImageLoader.loadImageSized(ivUIcon, JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar(), 30, 30);
        InitViewStatusUtil.initNum(tvComment, commentCount);


        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does
        // not stack click handlers.
        clEditComment.setOnClickListener(view -> {
            // VdsAgent records the click first, and the finally block hands the join point to the
            // click aspect even if the listener throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                if (listener != null) {
                    // Passes null rather than a comment.
                    listener.onCommentEdit(null);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        tvMore.setOnClickListener(view -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                if (listener != null) {
                    listener.onMoreClick();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });

    }

    /**
     * Forwards a like-state change for uid to the current adapter; before any bind with a non-null
     * list this does nothing.
     */
    public void refreshComment(String uid, boolean isChecked) {
        if (commentAdapter != null) {
            commentAdapter.updateLikeState(uid, isChecked);
        }
    }

    /**
     * Null input and a missing adapter both return early, so commentCount grows only when a row is
     * actually added.
     */
    public void appendComment(CommentInfo commentInfo) {
        if (commentInfo == null) {
            return;
        }
        if (commentAdapter == null) {
            return;
        }
        commentAdapter.addComment(commentInfo);
        commentCount++;
        // Here the footer depends on the count rather than on modelCount. Appending to 5 comments
        // gives 6, which shows the footer; appending to 4 gives 5, which keeps it hidden.
        if (commentCount <= 5) {
            llMore.setVisibility(View.GONE);
        } else {
            llMore.setVisibility(View.VISIBLE);
            tvMore.setText(tvMore.getContext().getString(R.string.all_comment, "" + commentCount));
        }
    }

    // AspectJ join points for the two click lambdas
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Filled once at class load with method-execution signatures, then passed to Factory.makeJP on
     * each matching click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Must run before any click builds a join point; the static block guarantees this by calling
     * it when the class loads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DetailCommentsViewHolder.java", DetailCommentsViewHolder.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initCommentInfo$1", "com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initCommentInfo$0", "com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * This class calls only onMoreClick and onCommentEdit; it calls none of the other four
     * methods.
     */
    public interface CommentActionListener {

        void onMoreClick();

        void onCommentOpen(CommentInfo model);

        void onCommentReply(CommentInfo model, String commentId);

        void onCommentLike(CommentInfo model);

        void onCommentShare(CommentInfo shareInfo);

        void onCommentEdit(CommentInfo model);
    }

    /**
     * Passing null turns off both click callbacks without unwiring the views.
     */
    public void setCommentListener(CommentActionListener listener) {
        this.listener = listener;
    }
}
