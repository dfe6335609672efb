package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemFeedUserInfoBinding;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.UserInfoViewUtils;

public class FeedUserInfoView extends RelativeLayout {
    public ItemFeedUserInfoBinding viewBinding;

    public FeedUserInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FeedUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        viewBinding = ItemFeedUserInfoBinding.inflate(LayoutInflater.from(context), this);

        int padding = DisplayUtils.dipToPx(context, 20f);
        // A left padding of 0, whether it comes from XML or is the default, is replaced by 20dp.
        // The other sides are kept as given.
        setPadding(getPaddingLeft() != 0 ? getPaddingLeft() : padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Maps to avatar, name and attention. Area, triangle and operation get no listener.
     */
    public void setItemClickListener(OnClickListener listener, OnClickListener listener1, OnClickListener listener2) {
        setItemClickListener(listener, listener1, null, listener2, null, null);
    }

    /**
     * Here the third argument goes to attention and the last two go to triangle and operation.
     * Area gets no listener.
     */
    public void setItemClickListener(
            OnClickListener listener, OnClickListener listener1,
            OnClickListener listener2, OnClickListener listener3,
            OnClickListener listener4) {
        setItemClickListener(listener, listener1, null, listener2, listener3, listener4);
    }

    public void setItemClickListener(
            OnClickListener listener, OnClickListener listener1,
            OnClickListener listener2, OnClickListener listener3,
            OnClickListener listener4, OnClickListener listener5) {
        viewBinding.avatarIcon.setOnClickListener(listener);
        viewBinding.uName.setOnClickListener(listener1);
        viewBinding.uArea.setOnClickListener(listener2);
        viewBinding.attention.setOnClickListener(listener3);
        viewBinding.triangle.setOnClickListener(listener4);
        viewBinding.operation.setOnClickListener(listener5);
        // The wider space area stands in for the triangle and the operation button. It passes the
        // real child view so handlers see the same view as a direct click.
        viewBinding.space.setOnClickListener((view) -> handleOperationClick(listener4, listener5, view));
    }

    private void handleOperationClick(OnClickListener listener1, OnClickListener listener2, View v) {
        VdsAgent.lambdaOnClick(v);
        // If both buttons are visible, both listeners fire, triangle first.
        if (viewBinding.triangle.getVisibility() == View.VISIBLE && listener1 != null) {
            listener1.onClick(viewBinding.triangle);
        }
        if (viewBinding.operation.getVisibility() == View.VISIBLE && listener2 != null) {
            listener2.onClick(viewBinding.operation);
        }
    }

    public void setUserInfo(HZUserInfo userInfo, boolean isNeedAttention) {
        setUserInfo(userInfo, true, isNeedAttention);
    }

    public void setUserInfo(HZUserInfo userInfo, boolean showAction, boolean isNeedAttention) {
        UserInfoViewUtils.setUserInfoWithAction(viewBinding.avatarIcon, viewBinding.uName, userInfo, showAction);
        if (isNeedAttention) {
            FollowUtils.bindDesignerConsultView(viewBinding.attention, userInfo);
        } else {
            viewBinding.attention.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.attention, View.GONE);
        }
    }

    public void setUserInfoInFollowFeed(HZUserInfo userInfo) {
        UserInfoViewUtils.setUserInfoWithAction(viewBinding.avatarIcon, viewBinding.uName, userInfo, true);
        FollowUtils.bindConsultView(viewBinding.attention, userInfo);
    }

    /**
     * The triangle is hidden when there is no feedback item. Its tags give the click handler the
     * recommend info, source id, source type and position.
     */
    public void initTriangle(ContentInfo contentInfo, String exposure_source_id, int exposure_source_type, int position) {
        if (contentInfo == null ||
                contentInfo.recommend_info == null ||
                contentInfo.recommend_info.feedback_list == null ||
                contentInfo.recommend_info.feedback_list.size() <= 0) {
            viewBinding.triangle.setVisibility(View.GONE);
        } else {
            viewBinding.triangle.setVisibility(View.VISIBLE);
            viewBinding.triangle.setTag(contentInfo.recommend_info);
            viewBinding.triangle.setTag(R.id.tag_id, exposure_source_id);
            viewBinding.triangle.setTag(R.id.tag_type, exposure_source_type);
            viewBinding.triangle.setTag(R.id.tag_position, position);
        }
    }


    public void showDesc() {
        viewBinding.uArea.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewBinding.uArea, View.VISIBLE);
    }

    public TextView getDesc() {
        return viewBinding.uArea;
    }

    public void setDesc(String desc) {
        viewBinding.uArea.setText(desc);
    }

    public void showDesc(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        viewBinding.uArea.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewBinding.uArea, visibility);
    }

    public void showAttention(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        viewBinding.attention.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewBinding.attention, visibility);
    }

    /**
     * Applies only to avatar, name and attention. Area, triangle and operation keep their own
     * tags.
     */
    public void setChildTag(int key, Object object) {
        viewBinding.avatarIcon.setTag(key, object);
        viewBinding.uName.setTag(key, object);
        viewBinding.attention.setTag(key, object);
    }

    /**
     * For types 0, 1, 2, 5 and 12 the edit button replaces the triangle. For other types the
     * button is hidden and the triangle keeps its state.
     */
    public void initMergeOperation(ContentInfo data, int position) {
        viewBinding.operation.setTag(R.id.tag_position, position);

        if (data != null) {
            if (data.type == 0
                    || data.type == 1
                    || data.type == 5
                    || data.type == 2
                    || data.type == 12) {
                viewBinding.operation.setImageResource(R.mipmap.ich_reply_edit);
                viewBinding.operation.setVisibility(View.VISIBLE);
                viewBinding.triangle.setVisibility(View.GONE);
            } else {
                viewBinding.operation.setVisibility(View.GONE);
            }
        } else {
            viewBinding.operation.setVisibility(View.GONE);
        }
        // Set even when data is null, so a recycled view drops the old item.
        viewBinding.operation.setTag(R.id.tag_item, data);
    }

    public void showTriangle(boolean isCanDelete) {
        viewBinding.triangle.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);
    }

    public void initMoreOperation(ContentInfo data) {
        // For type 0 this assumes photo and photo.user_info are non-null. The icon is not changed
        // here, so the one set earlier stays.
        if (data != null && data.type == 0 && HHZAccountKitKt.isCurrentUser(data.photo.user_info.uid)) {
            viewBinding.operation.setVisibility(View.VISIBLE);
            viewBinding.triangle.setVisibility(View.GONE);
        } else {
            viewBinding.operation.setVisibility(View.GONE);
        }
        viewBinding.operation.setTag(R.id.tag_item, data);
    }
}
