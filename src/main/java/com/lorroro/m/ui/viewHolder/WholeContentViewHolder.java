/*
 * Holds the views of a content row: a photo, text content, a user's icon and name, a count view,
 * an answer area and a selection checkbox. The fields are declared with @BindView ids only, and
 * WholeContentViewHolder$$ViewBinder assigns and clears them. The class itself has no bind method,
 * so callers set the views' content directly.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvolia.commonui.widget.WaterfallImgNumView;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class WholeContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound to the view with id iv_bg, not an id named after the field.
     */
    @BindView(R.id.iv_bg)
    HhzImageView mIvPhoto;
    @BindView(R.id.tv_advance)
    TextView mTvAdvance;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_uIcon)
    HhzImageView mIvUIcon;
    @BindView(R.id.tv_uName)
    UserNameTextView mTvUName;
    @BindView(R.id.tv_prise)
    WaterfallImgNumView mTvPrise;
    @BindView(R.id.baseUserInfo)
    RelativeLayout mBaseUserInfo;
    @BindView(R.id.lin_photo)
    LinearLayout mLinPhoto;
    @BindView(R.id.answer_content)
    TextView mAnswerContentTv;
    @BindView(R.id.iv_answer_bg)
    HhzImageView mIvAnswerBg;
    @BindView(R.id.iv_shadow_bg)
    HhzImageView mIvShadowBg;
    /**
     * Declared as a CheckBox, so callers can read or change its checked state even though the name
     * suggests an image.
     */
    @BindView(R.id.iv_selected)
    CheckBox ivSelected;

    protected WholeContentViewHolder() {
        super(null);
    }
}
