/*
 * Inflates a toolbar layout into this RelativeLayout, looks up its child views once, and offers
 * setters that switch between title, image and user-info modes and change the right-hand icons and
 * the background. The right-hand icon setters share one flag that decides whether
 * startShareAnimation starts a countdown on a Lottie view. The share area depends on
 * shareViewType: setShareViewVisible and setShareViewAlpha pick which child to change from it, so
 * setShareViewType should be called before them. For type 1 the visibility is also posted to a
 * LiveData, whose observer spins the friends share icon when it turns visible and stops the spin
 * otherwise.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.ShareView;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.CountDownHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class HhzHeaderLayout extends RelativeLayout {

    public static final int TYPE_DEFUALT = 0;
    public static final int TYPE_NEW_0 = 1;
    public static final int TYPE_NEW_1 = 2;

    ImageView ivLeft;
    public LottieAnimationView ivRight;//分享
    public LottieAnimationView ivRight2;
    ImageView ivRight1;
    public LottieAnimationView ivOperation;

    public LottieAnimationView iv_right_company;

    HhzImageView ivImg;
    HhzImageView iv_img_left;
    LinearLayout llBg;
    RelativeLayout rlBg;
    View vBg;
    View vtop;
    TextView tvTitle;
    TextView tv_title_1;

    HhzImageView ivUser;
    TextView tvUser;
    ImageView ivUserRight;

    LinearLayout llUser;

    ShareView shareView;
    ImageView shareFriends;

    RelativeLayout rlShareParent;

    ImageView ivClose;
    ImageView ivPend;
    ImageView ivWechat;
    ImageView ivWeibo;
    ImageView ivOther;
    public View redDotView;//可以显示的小红点

    /**
     * Selects which share child setShareViewVisible and setShareViewAlpha touch; any value other
     * than 0, 1 and 2 makes setShareViewVisible update the parent panel and the standard share
     * view, and makes setShareViewAlpha do nothing.
     */
    private int shareViewType = 0;// 标准类型为0，朋友圈分享为1，为2时只控制分享父布局
    /**
     * Starts true and becomes false once the close button is tapped; from then on type 2 never
     * changes the parent panel's visibility.
     */
    private boolean shareParentDismissed = true;

    /**
     * Receives visibility values that setShareViewVisible posts for type 1; postValue delivers
     * them on the main thread, and several posts made before delivery collapse into the last one.
     */
    private MutableLiveData<Integer> shareFriendsState = new MutableLiveData<>();
    /**
     * Starts at -1, which matches no visibility, so the first posted state is never a repeat.
     */
    private int lastShareFriendsState = -1;
    LinearLayout ll_user_center;
    //头像和姓名
    AvatarWithIconView iv_icon;
    UserNameTextView tv_name;
    //左边的用户信息
    RelativeLayout ll_user_left;
    AvatarWithIconView iv_icon1;
    UserNameTextView tv_name1;
    TextView tv_join;
    TextView tv_join_company;
    /**
     * Counts how many times the rotate animation has ended since it was last started;
     * startRotateAnimation resets it to 0.
     */
    private int animationCount = 0;

    public interface ChangePhotoListener {
        void onPhotoChanged(String value, String data, int index);
    }

    public TextView getLefUserAttentionView() {
        return tv_join;
    }

    public HhzHeaderLayout(Context context) {
        super(context);
        initView(context);
    }

    public HhzHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HhzHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated views are attached directly to this layout, so each findViewById below
        // searches that tree and depends on the id existing in it.
        LayoutInflater.from(context).inflate(R.layout.toolbar_hhz_header, this, true);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (LottieAnimationView) findViewById(R.id.iv_right);
        ivRight2 = (LottieAnimationView) findViewById(R.id.iv_right_second);
        ivRight1 = (ImageView) findViewById(R.id.iv_right_first);
        ivImg = (HhzImageView) findViewById(R.id.iv_img);
        iv_img_left = (HhzImageView) findViewById(R.id.iv_img_left);
        rlBg = (RelativeLayout) findViewById(R.id.rl_bg);
        vBg = findViewById(R.id.v_bg);
        vtop = findViewById(R.id.view_top);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_title_1 = (TextView) findViewById(R.id.tv_title_1);
        ivUser = (HhzImageView) findViewById(R.id.iv_user);
        tvUser = (TextView) findViewById(R.id.tv_user);
        ivUserRight = (ImageView) findViewById(R.id.iv_user_right);
        llUser = (LinearLayout) findViewById(R.id.ll_user);
        shareView = (ShareView) findViewById(R.id.share);
        shareFriends = (ImageView) findViewById(R.id.shareFriends);
        rlShareParent = (RelativeLayout) findViewById(R.id.rlShareParent);
        ivClose = (ImageView) findViewById(R.id.ivCloseShare);
        ivPend = (ImageView) findViewById(R.id.ivFriends);
        ivWechat = (ImageView) findViewById(R.id.ivWechat);
        ivWeibo = (ImageView) findViewById(R.id.ivWeibo);
        ivOther = (ImageView) findViewById(R.id.ivOther);

        ll_user_center= (LinearLayout) findViewById(R.id.ll_user_center);
        iv_icon= (AvatarWithIconView) findViewById(R.id.iv_icon);
        tv_name= (UserNameTextView) findViewById(R.id.tv_name);
        ll_user_left= (RelativeLayout) findViewById(R.id.ll_user_left);
        iv_icon1= (AvatarWithIconView) findViewById(R.id.iv_icon1);
        tv_name1= (UserNameTextView) findViewById(R.id.tv_name1);
        tv_join=findViewById(R.id.tv_join);
        ivOperation =findViewById(R.id.iv_operation);
        redDotView = findViewById(R.id.v_setting_notice);
        tv_join_company =findViewById(R.id.tv_join_company);
        iv_right_company =findViewById(R.id.iv_right_company);

        // Closing hides the panel and clears shareParentDismissed, which stops type-2 calls of
        // setShareViewVisible from showing it again.
        ivClose.setOnClickListener(view -> {
            shareParentDismissed = false;
            rlShareParent.setVisibility(View.GONE);
        });

        rlShareParent.setOnClickListener(view -> {
            // 仅拦截点击
        });

        // Registered without a lifecycle owner, so updates arrive whether or not any screen is
        // started; the LiveData belongs to this view alone.
        shareFriendsState.observeForever(this::onShareFriendsStateChanged);
    }

    private void onShareFriendsStateChanged(Integer state) {
        // Skips null and any value equal to the last one handled, so posting VISIBLE twice does
        // not restart the spin.
        if (state == null || lastShareFriendsState == state) {
            return;
        }
        lastShareFriendsState = state;
        // VISIBLE only starts the spin, leaving the visibility to the direct set in
        // setShareViewVisible; other values stop the spin and apply the visibility themselves.
        if (state == View.VISIBLE) {
            startRotateAnimation(shareFriends);
        } else {
            shareFriends.clearAnimation();
            shareFriends.setVisibility(state);
        }
    }

    private void startRotateAnimation(View view) {
        // Resetting the counter makes every start play the animation twice, as traced below.
        animationCount = 0;
        Animation rotate = AnimationUtils.loadAnimation(view.getContext(), R.anim.animation_rotate_new);
        view.startAnimation(rotate);

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first end sees 0 and restarts the same animation, and the second end sees 1
                // and stops, so each start plays it exactly twice.
                if (animationCount == 0) {
                    view.startAnimation(rotate);
                }
                animationCount++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public View getView() {
        return vtop;
    }
    public void setCompanyFollow(HZUserInfo info){
        // Only a value of 1 counts as followed; any other value shows the unfollowed text and
        // clears the selected state.
        if(info.is_follow_new==1){
            tv_join_company.setText("已关注");
            tv_join_company.setSelected(true);
        }else{
            tv_join_company.setText("关注");
            tv_join_company.setSelected(false);
        }
    }

    public void setBg(int resid) {
        // Applies the resource to both the background view and the top spacer view that getView
        // returns, so the two match.
        vBg.setBackgroundResource(resid);
        vtop.setBackgroundResource(resid);
    }

    public void setLeftUserInfoVisible() {
        ll_user_left.setVisibility(VISIBLE);
    }

    public void setIvImg(String photo) {
        BaseHhzImageLoader.loadImage(ivImg, photo);
    }

    public void setIvImgAlpha(float alpha) {
        ivImg.setAlpha(alpha);
    }

    public void setIvLeft(int resid) {
        ivLeft.setBackgroundResource(resid);

    }

    public boolean enableToStartShareAnimation = true;

    public void setIvRight(int resid) {

        // Only the share icon is replaced by the click-to-share Lottie animation and enables
        // startShareAnimation; any other resource is shown as a static image and disables it. The
        // flag is shared with setIvRight2 and setIvRightNew, so the last of these calls decides
        // it.
        if (resid == R.mipmap.ich_share_b) {
            enableToStartShareAnimation = true;
            ivRight.setAnimation(R.raw.click_to_share_animation);
        } else {
            enableToStartShareAnimation = false;
            ivRight.setImageResource(resid);
        }
    }

    public void setIvRight2(int resid) {

        if (resid == R.mipmap.ich_share_b) {
            enableToStartShareAnimation = true;
            ivRight2.setAnimation(R.raw.click_to_share_animation);
        } else {
            enableToStartShareAnimation = false;
            ivRight2.setImageResource(resid);
        }
    }
    public  void setIvRightCompany(int resid){
           iv_right_company.setVisibility(VISIBLE);
           iv_right_company.setImageResource(resid);
    }
    public void setIvRightNew(int resid) {

        if (resid == R.mipmap.ich_share_b) {
            enableToStartShareAnimation = true;
            ivOperation.setAnimation((R.raw.click_to_share_animation));
        } else {
            enableToStartShareAnimation = false;
            ivOperation.setImageResource(resid);
        }
    }

    /**
     * Shows the text title and hides the image, which keeps its space because it is INVISIBLE,
     * along with the left user block.
     */
    public void setPhotoTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.INVISIBLE);
        ll_user_left.setVisibility(View.GONE);
        tvTitle.setText(title);
    }

    public void setShareViewAlpha(float alpha) {
        // Types other than 0 and 1 leave the alpha of both views unchanged.
        if (shareViewType == 0) {
            shareView.setAlpha(alpha);
        } else if (shareViewType == 1) {
            shareFriends.setAlpha(alpha);
        }
    }

    public void setShareViewType(int shareViewType) {
        this.shareViewType = shareViewType;
    }

    /**
     * The parent panel takes the new visibility first, except for type 2, which updates it only
     * while not dismissed. The branches below then update the child that matches the type.
     */
    public void setShareViewVisible(int visible) {

        if (shareViewType != 2) {
            rlShareParent.setVisibility(visible);
        }

        if (shareViewType == 0) {
            shareView.setVisibility(visible);
            return;
        } else if (shareViewType == 1) {
            shareFriends.setVisibility(visible);
            // The direct set above applies the visibility at once; the posted value then starts or
            // stops the spin, and for hidden states it sets the same visibility again once
            // delivered.
            shareFriendsState.postValue(visible);
            return;
        } else if (shareViewType == 2) {
            if (shareParentDismissed) {
                rlShareParent.setVisibility(visible);
            }
            return;
        }
        // Reached only for types other than 0, 1 and 2, which show or hide the standard share view
        // the same way type 0 does.
        shareView.setVisibility(visible);
    }

    public void setText(String title) {
        // A null or empty title keeps the current text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Differs from setTitleGoneNew by keeping the image visible and showing the centred user block
     * instead of the left one.
     */
    public void setTitleGone() {
        tvTitle.setVisibility(View.GONE);
        ivImg.setVisibility(View.VISIBLE);
        shareFriends.setVisibility(View.GONE);
        ll_user_center.setVisibility(View.VISIBLE);
    }
    /**
     * The image stays INVISIBLE, so it keeps its space, and the left user block appears.
     */
    public void setTitleGoneNew() {
        tvTitle.setVisibility(View.GONE);
        ivImg.setVisibility(View.INVISIBLE);
        shareFriends.setVisibility(View.GONE);
        ll_user_left.setVisibility(View.VISIBLE);
    }
    public void setTopViewHeight(boolean is_need_top) {
        // Sizes the spacer to the status-bar height; passing false leaves its height and
        // visibility as they were.
        if (is_need_top) {
            vtop.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
            vtop.setVisibility(View.VISIBLE);
        }
    }

    public void setUser(boolean isShow) {
        if (isShow) {
            llUser.setVisibility(View.VISIBLE);
        } else {
            llUser.setVisibility(View.GONE);
        }
    }

    public void setUserClick(View.OnClickListener listener) {
        llUser.setOnClickListener(listener);
    }

    public void setUserInfo(HZUserInfo info) {
        // A null info is ignored, and an empty nick keeps the current name, while the avatar is
        // loaded whatever its value.
        if (info != null) {
            if (!TextUtils.isEmpty(info.nick)) {
                tvUser.setText(info.nick);
            }
            BaseHhzImageLoader.loadImage(ivUser, info.avatar);
        }
    }

    public void setUserInfoJustTitle(HZUserInfo info) {
        if (info == null) return;
        if (!TextUtils.isEmpty(info.nick)) {
            tvUser.setText(info.nick);
        }
    }

    public void showRight(boolean isShow) {
        // Both icons always get the same visibility: VISIBLE when isShow is true and GONE
        // otherwise.
        ivRight.setVisibility((isShow) ? View.VISIBLE : View.GONE);
        ivRight2.setVisibility(!(isShow) ? View.GONE : View.VISIBLE);
    }

    public void showShareAnimator() {
        shareView.startAnimator();
    }

    public void startShareAnimation(Lifecycle owner,LottieAnimationView lottieView) {
        // Runs only when the last right-icon setter chose the share animation; the flag starts
        // true, so it also runs if none of them was called.
        if (enableToStartShareAnimation) {
            CountDownHelper.startCountDown(owner, lottieView);
        }
    }
}
