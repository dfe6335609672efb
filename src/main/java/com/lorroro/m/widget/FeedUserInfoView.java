/*
 * Draws the user header row of a feed item: avatar, name, area text, attention button, a feedback
 * triangle and an operation button. The row is backed by a view binding that is inflated into this
 * RelativeLayout and exposed as a public field. Click listeners are wired through three overloads
 * that all end in the six-listener version. That version also makes the spacer tap forward to
 * whichever of the triangle or operation button is visible. initTriangle, initMergeOperation,
 * initMoreOperation and showTriangle all change the triangle's visibility, so the last one called
 * decides whether it shows.
 */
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
        viewBinding = ItemFeedUserInfoBinding.inflateInto(LayoutInflater.from(context), this);

        int padding = DisplayUtils.dipToPx(context, 20f);
        // The 20dp left padding is only a default: it applies when the left padding is still 0
        // after the superclass constructor has run, and other sides are kept.
        setPadding(getPaddingLeft() != 0 ? getPaddingLeft() : padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Three listeners map to avatar, name and attention; the area, triangle and operation views
     * get null. For example, (a, b, c) becomes (a, b, null, c, null, null).
     */
    public void setItemClickListener(OnClickListener listener, OnClickListener listener1, OnClickListener listener2) {
        setItemClickListener(listener, listener1, null, listener2, null, null);
    }

    /**
     * The five-argument form sets no area listener, and the remaining arguments shift one slot:
     * listener2 goes to attention, listener3 to the triangle, listener4 to the operation button.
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
        viewBinding.ivUIcon.setOnClickListener(listener);
        viewBinding.tvUName.setOnClickListener(listener1);
        viewBinding.tvUArea.setOnClickListener(listener2);
        viewBinding.ivAttention.setOnClickListener(listener3);
        viewBinding.ivTriangle.setOnClickListener(listener4);
        viewBinding.ivOperation.setOnClickListener(listener5);
        // The spacer widens the tap area of the triangle and operation buttons by reusing their
        // listeners.
        viewBinding.space.setOnClickListener((view) -> handleOperationClick(listener4, listener5, view));
    }

    /**
     * Both listeners can fire on one tap if both buttons are visible. Each listener receives its
     * own button rather than the spacer, so it can read the tags set on that button.
     */
    private void handleOperationClick(OnClickListener listener1, OnClickListener listener2, View v) {
        VdsAgent.lambdaOnClick(v);
        if (viewBinding.ivTriangle.getVisibility() == View.VISIBLE && listener1 != null) {
            listener1.onClick(viewBinding.ivTriangle);
        }
        if (viewBinding.ivOperation.getVisibility() == View.VISIBLE && listener2 != null) {
            listener2.onClick(viewBinding.ivOperation);
        }
    }

    public void setUserInfo(HZUserInfo userInfo, boolean isNeedAttention) {
        // Defaults showAction to true.
        setUserInfo(userInfo, true, isNeedAttention);
    }

    public void setUserInfo(HZUserInfo userInfo, boolean showAction, boolean isNeedAttention) {
        UserInfoViewUtils.setUserInfoWithAction(viewBinding.ivUIcon, viewBinding.tvUName, userInfo, showAction);
        if (isNeedAttention) {
            FollowUtils.bindDesignerConsultView(viewBinding.ivAttention, userInfo);
        } else {
            // Hidden with GONE when no attention button is wanted; the VdsAgent SDK is told of the
            // change.
            viewBinding.ivAttention.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.ivAttention, View.GONE);
        }
    }

    public void setUserInfoInFollowFeed(HZUserInfo userInfo) {
        UserInfoViewUtils.setUserInfoWithAction(viewBinding.ivUIcon, viewBinding.tvUName, userInfo, true);
        // The follow feed always uses the consult binding, with actions shown and no option to
        // hide the attention button.
        FollowUtils.bindConsultView(viewBinding.ivAttention, userInfo);
    }

    public void initTriangle(ContentInfo contentInfo, String exposure_source_id, int exposure_source_type, int position) {
        // The triangle is shown only when a non-empty feedback list exists. When it is hidden, its
        // earlier tags stay in place.
        if (contentInfo == null ||
                contentInfo.recommend_info == null ||
                contentInfo.recommend_info.feedback_list == null ||
                contentInfo.recommend_info.feedback_list.size() <= 0) {
            viewBinding.ivTriangle.setVisibility(View.GONE);
        } else {
            viewBinding.ivTriangle.setVisibility(View.VISIBLE);
            // The untagged slot holds the recommend info, and the keyed slots hold the exposure
            // id, type and position for the triangle's click listener.
            viewBinding.ivTriangle.setTag(contentInfo.recommend_info);
            viewBinding.ivTriangle.setTag(R.id.tag_id, exposure_source_id);
            viewBinding.ivTriangle.setTag(R.id.tag_type, exposure_source_type);
            viewBinding.ivTriangle.setTag(R.id.tag_position, position);
        }
    }


    public void showDesc() {
        viewBinding.tvUArea.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewBinding.tvUArea, View.VISIBLE);
    }

    public TextView getDesc() {
        return viewBinding.tvUArea;
    }

    public void setDesc(String desc) {
        viewBinding.tvUArea.setText(desc);
    }

    public void showDesc(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        viewBinding.tvUArea.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewBinding.tvUArea, visibility);
    }

    public void showAttention(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        viewBinding.ivAttention.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewBinding.ivAttention, visibility);
    }

    public void setChildTag(int key, Object object) {
        // The same keyed tag goes to avatar, name and attention, so their listeners read the same
        // object.
        viewBinding.ivUIcon.setTag(key, object);
        viewBinding.tvUName.setTag(key, object);
        viewBinding.ivAttention.setTag(key, object);
    }

    public void initMergeOperation(ContentInfo data, int position) {
        // The position tag is set even when the button ends up hidden.
        viewBinding.ivOperation.setTag(R.id.tag_position, position);

        if (data != null) {
            // Only types 0, 1, 2, 5 and 12 get the edit icon. Showing it hides the triangle,
            // overriding an earlier initTriangle.
            if (data.type == 0
                    || data.type == 1
                    || data.type == 5
                    || data.type == 2
                    || data.type == 12) {
                viewBinding.ivOperation.setImageResource(R.mipmap.ich_reply_edit);
                viewBinding.ivOperation.setVisibility(View.VISIBLE);
                viewBinding.ivTriangle.setVisibility(View.GONE);
            } else {
                viewBinding.ivOperation.setVisibility(View.GONE);
            }
        } else {
            viewBinding.ivOperation.setVisibility(View.GONE);
        }
        // The item is stored even when null, which replaces any earlier item on the recycled view.
        viewBinding.ivOperation.setTag(R.id.tag_item, data);
    }

    public void showTriangle(boolean isCanDelete) {
        // Unlike the other visibility setters here, this one does not notify VdsAgent.
        viewBinding.ivTriangle.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);
    }

    public void initMoreOperation(ContentInfo data) {
        // Shows the operation button only for type 0 content whose photo owner is the current
        // user. No icon is set here, so the button keeps its existing image.
        if (data != null && data.type == 0 && HHZAccountKitKt.isCurrentUser(data.photo.user_info.uid)) {
            viewBinding.ivOperation.setVisibility(View.VISIBLE);
            viewBinding.ivTriangle.setVisibility(View.GONE);
        } else {
            viewBinding.ivOperation.setVisibility(View.GONE);
        }
        viewBinding.ivOperation.setTag(R.id.tag_item, data);
    }
}
