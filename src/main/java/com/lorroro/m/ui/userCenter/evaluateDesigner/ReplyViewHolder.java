/*
 * Fills a reply block inside an evaluation row: a title chosen by the company flag, the reply
 * text, an optional publish time and a three-column photo grid. The constructor fixes whether the
 * triangle and more views are visible, attaches the more-click listener, and sets up the grid and
 * a fresh adapter. bindData then fills one reply. EvaluateDesignerViewHolder builds a new instance
 * over the same reply layout on every bind, so the constructor can run many times on one view.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.EvaluateDesignerInfo;
import com.entity.PicEntity;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

@Deprecated
public class ReplyViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131363110)
    ImageView mTriangle;
    @BindView(2131362993)
    ImageView mMoreView;
    @BindView(2131364934)
    TextView mContentView;
    @BindView(2131365460)
    TextView mTimeView;

    @BindView(2131364319)
    HhzRecyclerView mReplyPhotoRv;

    @BindView(2131365472)
    TextView mTvTitle;

    /**
     * Replaced by a fresh adapter each time a holder is constructed over the view.
     */
    private Adapter photoAdapter;

    public ReplyViewHolder(View itemView, boolean showTriangle, boolean showMoreView,
                           View.OnClickListener moreListener, View.OnClickListener photoListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // These two visibilities are only set here; bindData never changes them.
        mTriangle.setVisibility(showTriangle ? View.VISIBLE : View.GONE);
        mMoreView.setVisibility(showMoreView ? View.VISIBLE : View.GONE);

        mMoreView.setOnClickListener(moreListener);

        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
        mReplyPhotoRv.setLayoutManager(manager);
        // Without this check, rebuilding the holder over the same view, as
        // EvaluateDesignerViewHolder does on each bind, would stack one more decoration per
        // rebuild. The layout manager and adapter are simply replaced.
        if (mReplyPhotoRv.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, DensityUtil.dip2px(itemView.getContext(), 15F), GridSpacingItemDecoration.EdgeType.NONE, false);
            mReplyPhotoRv.addItemDecoration(decoration);
        }
        photoAdapter = new Adapter(itemView.getContext(), photoListener);
        mReplyPhotoRv.setAdapter(photoAdapter);
    }

    /**
     * collapse limits the text to three lines. showTime shows or hides the publish time.
     * isDecorationCompany picks the title. areaTag goes to the photo adapter.
     */
    public void bindData(EvaluateDesignerInfo.ReplyInfo replyInfo, boolean collapse, boolean showTime, boolean isDecorationCompany, int areaTag) {
        // The title is set before the null check, so it appears even for a reply without
        // evaluation_info.
        if (isDecorationCompany) {
            mTvTitle.setText("装修公司回复:");
        } else {
            mTvTitle.setText("设计师回复:");
        }
        // On early return the content, time and photos keep whatever an earlier bind left in them.
        if (replyInfo == null || replyInfo.evaluation_info == null) {
            return;
        }
        // With collapse false, the max lines and ellipsize settings are left as they were.
        if (collapse) {
            mContentView.setMaxLines(3);
            mContentView.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (showTime) {
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setText(replyInfo.evaluation_info.publish_time);
        } else {
            mTimeView.setVisibility(View.GONE);
        }

        ArrayList<PicEntity> list = replyInfo.evaluation_info.images;
        // A null or empty list hides the grid; the adapter only gets data when there is at least
        // one picture.
        if (list != null && list.size() > 0) {
            mReplyPhotoRv.setVisibility(View.VISIBLE);
            photoAdapter.setDataWithType(list, areaTag);
        } else {
            mReplyPhotoRv.setVisibility(View.GONE);
        }

        mContentView.setText(replyInfo.evaluation_info.content);
    }
}
