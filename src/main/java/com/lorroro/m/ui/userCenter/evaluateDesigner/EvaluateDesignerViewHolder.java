/*
 * Fills one evaluation row in a RecyclerView: the reviewer's avatar, name, area, star rating and
 * time, then a collapsible text, a three-column photo grid, an optional whole-house case card and
 * an optional reply. The constructor binds the widget fields, sets up the grid and attaches the
 * click listeners once. bindData is then called for every item the recycled row shows. bindData
 * stores the EvaluateDesignerInfo as a tag on mAllView, so the expand click can set showAllText on
 * that same object. Later binds read showAllText back, so an expanded item stays expanded after
 * its row is recycled.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.EvaluateDesignerInfo;
import com.entity.PicEntity;
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration;
import com.alvolia.commonui.widget.textview.MoreTextView;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import java.util.ArrayList;

@Deprecated
public class EvaluateDesignerViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131363143)
    HhzImageView mAvatarView;
    @BindView(2131365791)
    TextView mNameView;
    @BindView(2131365572)
    TextView mAreaView;
    @BindView(2131363949)
    StarView mRatingBar;
    @BindView(2131365920)
    TextView mTimeView;
    @BindView(2131365678)
    MoreTextView mEvaluateView;
    @BindView(2131365566)
    TextView mAllView;
    @BindView(2131363955)
    HhzRecyclerView mRecyclerView;
    @BindView(2131363991)
    RelativeLayout mRelaHouseView;
    @BindView(2131363173)
    HhzImageView mCoverView;
    @BindView(2131365733)
    TextView mHouseDescView;

    @BindView(2131363706)
    LinearLayout mReplyLayout;

    /**
     * Only used to choose the reply title, through ReplyViewHolder.bindData.
     */
    private boolean isDecorationCompany;

    /**
     * One adapter per holder, created in the constructor and reused on every bind; only its data
     * changes per item.
     */
    private Adapter photoAdapter;
    /**
     * Kept so each ReplyViewHolder built in bindData gets the photo click listener for reply
     * images.
     */
    private View.OnClickListener replyPhotoListener;

    /**
     * Must run before bindData, because bindData relies on the fields, layout manager and adapter
     * set up here. The listeners are attached once and stay for every item this row later shows.
     */
    public EvaluateDesignerViewHolder(View itemView, boolean isDecorationCompany, View.OnClickListener listener, View.OnClickListener avatarListener, View.OnClickListener photoListener, View.OnClickListener houseListener, View.OnClickListener replyPhotoListener) {
        super(itemView);
        // Binding must come first; every line below dereferences the bound fields and would throw
        // NullPointerException without it.
        ButterKnife.bind(this, itemView);
        this.isDecorationCompany = isDecorationCompany;
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
        // The span count of 3 matches the GridLayoutManager above, and 5dp is converted to pixels
        // for the current screen density.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, DensityUtil.dip2px(itemView.getContext(), 5F), GridSpacingItemDecoration.EdgeType.NONE, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(decoration);

        photoAdapter = new Adapter(itemView.getContext(), photoListener);
        this.replyPhotoListener = replyPhotoListener;
        mRecyclerView.setAdapter(photoAdapter);

        // mAllView is shown only while the callback reports isMore as true and is hidden
        // otherwise, so the expand control appears only when the callback says there is more text.
        mEvaluateView.setMaxLinesCallback((view, isMore) -> {
            if(isMore) {
                mAllView.setVisibility(View.VISIBLE);
            }else {
                mAllView.setVisibility(View.GONE);
            }
        });
        mAllView.setOnClickListener(view -> {
            // This reads the object that bindData stored under the same tag key, so it is always
            // the item currently bound to this row.
            EvaluateDesignerInfo info = (EvaluateDesignerInfo) view.getTag(2131364573);
            if(!TextUtils.isEmpty(info.content)) {
                mAllView.setVisibility(View.GONE);
                mEvaluateView.showAllText(info.content);
                // Setting the flag on the data object, not on the view, lets bindData restore the
                // expanded state when this item is bound again.
                info.showAllText = true;
            }

        });
        itemView.setOnClickListener(listener);
        mAvatarView.setOnClickListener(avatarListener);
        mRelaHouseView.setOnClickListener(houseListener);

    }
    /**
     * Assumes user_info is non-null and point parses as a float: Float.parseFloat throws on null
     * or non-numeric text, while "4.5" gives 4.5f. Tags are set first so the listeners attached in
     * the constructor see this item's values.
     */
    public void bindData(EvaluateDesignerInfo evaluateDesignerInfo, int areaTag) {
        bindTags(evaluateDesignerInfo);
        HhzImageLoader.loadImageUrlTo(mAvatarView, evaluateDesignerInfo.user_info.avatar);
        mNameView.setText(evaluateDesignerInfo.user_info.nick);
        mAreaView.setText(evaluateDesignerInfo.user_info.area);
        mRatingBar.setRating(Float.parseFloat(evaluateDesignerInfo.point));
        mTimeView.setText(evaluateDesignerInfo.publish_time);

        //展开 收起
        mAllView.setTag(2131364573, evaluateDesignerInfo);
        // An item expanded earlier shows its full text with the expand control hidden. An item
        // with empty content always takes the collapsed path, even if showAllText is set.
        if(evaluateDesignerInfo.showAllText && !TextUtils.isEmpty(evaluateDesignerInfo.content)) {
            mAllView.setVisibility(View.GONE);
            mEvaluateView.showAllText(evaluateDesignerInfo.content);
        }else {
            // The collapsed path makes mAllView visible here; the max-lines callback in the
            // constructor may hide it again.
            mEvaluateView.showText(evaluateDesignerInfo.content, 3);
            mAllView.setVisibility(View.VISIBLE);
        }

        ArrayList<PicEntity> list = evaluateDesignerInfo.images;
        // A null or empty image list hides the grid. The adapter only receives new data when there
        // is at least one picture.
        if(list != null && list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            photoAdapter.setDataWithType(evaluateDesignerInfo.images, areaTag);
        }else {
            mRecyclerView.setVisibility(View.GONE);
        }

        EvaluateDesignerInfo.WholeHouse wholeHouse = evaluateDesignerInfo.whole_house_case;
        // The card appears only when there is a cover URL; a case with a title but no cover stays
        // hidden.
        if(wholeHouse != null && !TextUtils.isEmpty(wholeHouse.cover_pic_url)) {
            mRelaHouseView.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(mCoverView, evaluateDesignerInfo.whole_house_case.cover_pic_url);
            mHouseDescView.setText(evaluateDesignerInfo.whole_house_case.title);
        }else {
            mRelaHouseView.setVisibility(View.GONE);
        }

        // A recycled row that showed a reply before is hidden again when this item has none.
        if (evaluateDesignerInfo.replyInfo != null) {
            mReplyLayout.setVisibility(View.VISIBLE);
            // The cast requires mReplyLayout's layout params to be LinearLayout.LayoutParams;
            // otherwise it throws ClassCastException. Only the bottom margin changes, to 15dp in
            // pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mReplyLayout.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DensityUtil.dip2px(itemView.getContext(), 15F));
            mReplyLayout.setLayoutParams(params);
            // A new ReplyViewHolder is built over mReplyLayout on every bind. It shows the
            // triangle, hides the more view and passes no more-click listener.
            ReplyViewHolder replyViewHolder = new ReplyViewHolder(mReplyLayout, true, false, null, replyPhotoListener);
            // Passes collapse as true and showTime as false, so the reply text is limited to three
            // lines and its time is hidden.
            replyViewHolder.bindData(evaluateDesignerInfo.replyInfo, true, false, isDecorationCompany, areaTag);

        } else {
            mReplyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Puts the evaluation id, the user info and the case article id on the views whose click
     * listeners come from the caller, all under one tag key.
     */
    private void bindTags(EvaluateDesignerInfo evaluateDesignerInfo) {
        itemView.setTag(2131364573, evaluateDesignerInfo.evaluation_id);
        mAvatarView.setTag(2131364573, evaluateDesignerInfo.user_info);
        EvaluateDesignerInfo.WholeHouse wholeHouse = evaluateDesignerInfo.whole_house_case;
        // When article_id is empty, the tag on mRelaHouseView is cleared.
        if(wholeHouse != null && !TextUtils.isEmpty(wholeHouse.article_id)) {
            mRelaHouseView.setTag(2131364573, evaluateDesignerInfo.whole_house_case.article_id);
        } else {
            mRelaHouseView.setTag(2131364573, null);
        }
    }
}
