/*
 * Assembles a top bar from a fixed layout and restyles it for many screen kinds: user pages, idea
 * books, H5 and full-screen web pages, shop and goods pages, designers, signets and topics. The
 * constructors inflate the layout and cache its child views in public fields. Screen code then
 * calls one init method to set up the screen and a matching overload as the page scrolls, swapping
 * icon backgrounds, title text and visibility. Each visibility change on a TextView or
 * non-ImageView child is also passed to VdsAgent.onSetViewVisibility. Clicks reach an
 * OnToolBarListener through small static relay methods.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.entity.FeedSignetInfo;
import com.entity.FullScreenWebConfig;
import com.entity.HZUserInfo;
import com.entity.InjoyActivity;
import com.entity.MallGoodsInfo;
import com.entity.TopicListInfo;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.ShareView;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.UserInfoViewUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * Every child view is a public field, so screen code may change views directly as well as through
 * the init methods. Each init method only sets the views it names and leaves the others as earlier
 * calls left them, so the order of calls decides the final look.
 */
public class HhzToolbarLayout extends RelativeLayout {
    /**
     * All view fields are assigned once by initViews, which each constructor calls right after
     * super, so they are ready as soon as construction returns.
     */
    public View mTransView;
    public AutofitTextView mTvTitle;
    public HhzImageView mIvIcon;
    public TextView mTvFollow;
    public TextView mTvFollowNew;
    public ImageView mBack;
    public ImageView mMore;
    public ImageView mHome;
    public ImageView mIvGender;
    public TextView mTvSmallTitle;
    public AttentionView ivTopAttention;
    public TabLayout mTabLayout;
    public RelativeLayout mBase;
    public View line;
    public ShareView mShare;
    /**
     * llTitle holds the title row and llSearch the search box; initShop shows one of the two and
     * hides the other.
     */
    public LinearLayout llTitle, llSearch;
    public TextView tvSearch;
    public ImageView ivSearch;

    private boolean shouldShowTitle = false;

    public String tpye = "TOOLBAR_TYPE";

    public int TYPE_USER = 1;
    public int TYPE_TOPIC = 2;
    public int TYPE_TALK = 3;
    public int TYPR_ANSWER = 4;
    public int TYPE_IDEA_BOOK = 5;
    /**
     * These two views are filled and shown only by initDesigner(HZUserInfo, boolean).
     */
    public AvatarWithIconView avatar;
    public UserNameTextView tvName;

    public HhzToolbarLayout(Context context) {
        super(context);
        initViews(context);
    }

    public HhzToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HhzToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * The layout is inflated with this view as its parent, so its children sit directly under this
     * RelativeLayout. Each cast assumes the layout's view type for that id; a different type
     * throws ClassCastException at construction. Only mHome is null-checked later, in
     * setHomeClickListener; the other fields are used as if present.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.toolbar_hhz_0, this);

        mTransView = findViewById(R.id.view);
        mTvTitle = (AutofitTextView) findViewById(R.id.tv_title);
        mIvIcon = (HhzImageView) findViewById(R.id.iv_icon_user);
        mTvFollow = (TextView) findViewById(R.id.tv_follow);
        mTvFollowNew = (TextView) findViewById(R.id.tv_follow_new);
        ivTopAttention = (AttentionView) findViewById(R.id.iv_top_attent);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mMore = (ImageView) findViewById(R.id.iv_more);
        mHome = (ImageView) findViewById(R.id.iv_home);
        mIvGender = (ImageView) findViewById(R.id.iv_gender);
        mTvSmallTitle = (TextView) findViewById(R.id.tv_small_title);
        mTabLayout = (TabLayout) findViewById(R.id.head_tabLayout);
        mBase = (RelativeLayout) findViewById(R.id.rl_base);
        line = findViewById(R.id.line);
        mShare = findViewById(R.id.share);
        llTitle = findViewById(R.id.ll_title_base);
        llSearch = findViewById(R.id.l_search);
        tvSearch = findViewById(R.id.tv_search);
        ivSearch = findViewById(R.id.iv_search);
        avatar = findViewById(R.id.iv_icon1);
        tvName = findViewById(R.id.tv_name1);

    }

    /**
     * Sets the title's left margin from the title row's on-screen position. Example: screen width
     * 1080, llTitle measured width 400, window x 100 gives 1080 - 400 - 2*100 = 480. The title is
     * then made visible. The result is only right after layout: before that, the measured width
     * and location are 0, and the margin becomes the full screen width.
     */
    private void adjustTitleMargin() {
        int[] location = new int[2];
        llTitle.getLocationInWindow(location);
        LayoutParams params = (LayoutParams) mTvTitle.getLayoutParams();
        params.leftMargin = DisplayUtils.getScreenWidth() - llTitle.getMeasuredWidth() - location[0] * 2;
        mTvTitle.setLayoutParams(params);
        mTvTitle.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, VISIBLE);
    }

    /**
     * Hands the url to BaseHhzImageLoader to load into the small icon view.
     */
    private void setmIvIcon(String url) {
        BaseHhzImageLoader.loadImage(mIvIcon, url);
    }

    /**
     * Home clicks are wired only here and not by setToolBarClickListener. The null check leaves
     * the call harmless if mHome was not found.
     */
    public void setHomeClickListener(View.OnClickListener onClickListener) {
        if (mHome != null) {
            mHome.setOnClickListener(onClickListener);
        }
    }

    /**
     * Wires eight views to one listener and replaces any click listeners set on them before. The
     * listener is not checked for null, so a null listener fails on the first click rather than
     * here. Both the share view and the more icon report through onMoreClick. The follow text and
     * the attention view both report through onFollowClick.
     */
    public void setToolBarClickListener(OnToolBarListener listener) {
        mBack.setOnClickListener(v -> notifyBack(listener, v));
        mMore.setOnClickListener(v -> notifyMoreClick(listener, v));
        mShare.setOnClickListener(v -> notifyShareClick(listener, v));
        mTvFollow.setOnClickListener(v -> notifyFollowClick(listener, v));
        ivTopAttention.setOnClickListener(v -> notifyAttentionClick(listener, v));
        mIvIcon.setOnClickListener(v -> notifyIconClick(listener, v));
        llSearch.setOnClickListener(v -> notifySearchClick(listener, v));
        mTvTitle.setOnClickListener(v -> notifyTitleClick(listener, v));
    }

    /**
     * Starts the share view's animation on demand; the collapsed branch of
     * initTypeUser(HZUserInfo, boolean) also does this.
     */
    public void showShareAnimator(){
        mShare.startAnimator();
    }

    /**
     * The relays are static, so each click lambda captures only the listener and no toolbar state.
     * Each relay calls VdsAgent.lambdaOnClick with the clicked view before it calls the listener.
     */
    private static void notifyBack(OnToolBarListener listener, View v) {
        VdsAgent.lambdaOnClick(v);
        listener.onBack(v);
    }
    private static void notifyMoreClick(OnToolBarListener listener, View v) {
        VdsAgent.lambdaOnClick(v);
        listener.onMoreClick(v);
    }
    /**
     * Routed to onMoreClick, so a listener tells share apart from more only by the View it
     * receives.
     */
    private static void notifyShareClick(OnToolBarListener listener, View v) {
        VdsAgent.lambdaOnClick(v);
        listener.onMoreClick(v);
    }
    private static void notifyFollowClick(OnToolBarListener listener, View v) {
        VdsAgent.lambdaOnClick(v);
        listener.onFollowClick(v);
    }
    /**
     * Routed to onFollowClick, like the follow text, so both follow controls share one callback.
     */
    private static void notifyAttentionClick(OnToolBarListener listener, View v) {
        VdsAgent.lambdaOnClick(v);
        listener.onFollowClick(v);
    }
    private static void notifyIconClick(OnToolBarListener listener, View v) { VdsAgent.lambdaOnClick(v); listener.onIconClick(v); }
    private static void notifySearchClick(OnToolBarListener listener, View v) { VdsAgent.lambdaOnClick(v); listener.onSearchClick(v); }
    private static void notifyTitleClick(OnToolBarListener listener, View v) { VdsAgent.lambdaOnClick(v); listener.onTitleClick(v); }

    /**
     * The follow text is shown only when the user is not the signed-in account and FollowUtils
     * reports no follow. The account check runs first, so FollowUtils is not asked about the
     * signed-in user. userInfo must not be null, because its uid is read at once.
     */
    public void initUserZan(HZUserInfo userInfo) {
        boolean isShowAttentionBtn = !HHZAccountKitKt.isCurrentUser(userInfo.uid);
        if (isShowAttentionBtn) {
            isShowAttentionBtn = !FollowUtils.isFollowing(userInfo);
        }

        if (isShowAttentionBtn) {
            mTvFollow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvFollow, View.VISIBLE);
        } else {
            mTvFollow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
        }

    }

    /**
     * isChange true gives the collapsed look: the share view replaces the more icon and starts
     * animating, and the icon and title become visible. false gives the expanded look with a
     * share-style more icon, and the icon and title are hidden. This method sets no avatar or
     * name; call initTypeUser(HZUserInfo) first to fill them. With null userInfo, the icon, title
     * and more icon are hidden and the back icon is picked the other way round from the non-null
     * branch.
     */
    public void initTypeUser(HZUserInfo userInfo, boolean isChange) {
        if (userInfo != null) {
            mMore.setVisibility(View.VISIBLE);
            mTvFollow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
            if (isChange) {
                mMore.setVisibility(View.GONE);
                mShare.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mShare, View.VISIBLE);
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
                mIvIcon.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
                mShare.startAnimator();
            } else {
                mMore.setVisibility(View.VISIBLE);
                mShare.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mShare, View.GONE);
                mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
                mMore.setBackgroundResource(R.mipmap.ich_share_w_bg);
                mIvIcon.setVisibility(View.INVISIBLE);
                mTvTitle.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            }
        } else {
            mIvIcon.setVisibility(View.INVISIBLE);
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            mMore.setVisibility(View.INVISIBLE);
            if (isChange) {
                mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
            } else {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
            }
        }
    }

    /**
     * Loads the avatar and nick into the icon and title but leaves both INVISIBLE. The later
     * isChange call can then reveal them already filled. userInfo must not be null. The share view
     * gets the LIGHT style, which suits the expanded look.
     */
    public void initTypeUser(HZUserInfo userInfo) {
        BaseHhzImageLoader.loadImage(mIvIcon, userInfo.avatar);
        mTvTitle.setText(userInfo.nick);
        mIvIcon.setVisibility(View.INVISIBLE);
        mTvTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        mTvFollow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);

        mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
        mMore.setBackgroundResource(R.mipmap.ich_share_w_bg);
        mShare.setInitStyle(ShareView.LIGHT);
    }

    /**
     * activityInfo is read only when isShowTitle is true, so a null may be passed while the title
     * is hidden.
     */
    public void initActivity(boolean isShowTitle, InjoyActivity activityInfo) {
        if (isShowTitle) {
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
            mTvTitle.setText(activityInfo.title);
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
        } else {
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
        }
    }

    /**
     * Sets up the activity bar without an icon; the title is then driven by initActivity(boolean,
     * InjoyActivity).
     */
    public void initActivity() {
        mIvIcon.setVisibility(View.GONE);
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
    }

    /**
     * Puts the title text in place but keeps it GONE; initIdeaBookTitle later shows it through
     * adjustTitleMargin. Auto-fit sizing is turned off so the black title keeps its set size. The
     * share view gets a dark share image as background together with the dark back and more icons.
     */
    public void initIdeaBook(String title,HZUserInfo userInfo) {
        mTvTitle.setText(title);
        mTvTitle.setSizeToFit(false);
        mTvTitle.setTextColor(getResources().getColor(R.color.black));
        mIvIcon.setVisibility(View.GONE);
        mTvTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvTitle, GONE);
        mMore.setVisibility(VISIBLE);
        mBack.setBackgroundResource(R.mipmap.ic_back);
        mMore.setBackgroundResource(R.mipmap.ich_more_b);
        mShare.setBackgroundResource(R.mipmap.ich_share_b);
    }

    /**
     * Fixes the title at 16dip in medium sans-serif. In edit mode the title is one fixed label,
     * the more icon becomes INVISIBLE so it keeps its space, and the back view is hidden after its
     * close icon is set. Otherwise the passed title is shown, and the attention view is made
     * visible for other users' books. It is not hidden for the owner's book here;
     * initIdeaBookTitle handles that.
     */
    public void initIdeaBook(String title, boolean isEdit, boolean isME) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        if (isEdit) {
            mTvTitle.setText("管理");
            mBack.setBackgroundResource(R.mipmap.icon_close);
            mMore.setVisibility(INVISIBLE);
            mBack.setVisibility(GONE);
        } else {
            mBack.setVisibility(VISIBLE);
            mTvTitle.setText(title);
            mBack.setBackgroundResource(R.mipmap.ic_back);
            mMore.setBackgroundResource(R.mipmap.ich_more_b);
            mMore.setVisibility(VISIBLE);
            if (!isME) {
                ivTopAttention.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(ivTopAttention, VISIBLE);
            }
        }
    }

    /**
     * followStatus 0 shows the attention view unless the book is the viewer's own; any other value
     * hides it. The title margin is computed in a Runnable posted to ivTopAttention, so it runs
     * after the visibility change above has been laid out and llTitle has a measured width and
     * window position.
     */
    public void initIdeaBookTitle(boolean isShowTitle, boolean isME, int followStatus) {
        mMore.setBackgroundResource(R.mipmap.ich_more_b);
        if(followStatus == 0) {
            int visibility = isME ? GONE : VISIBLE;
            ivTopAttention.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(ivTopAttention, visibility);
        } else {
            ivTopAttention.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(ivTopAttention, GONE);
        }

        if (isShowTitle) {
            ivTopAttention.post(() -> {
                adjustTitleMargin();
            });
        } else {
            mTvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.GONE);
        }
    }

    /**
     * Sets the attention view's own selected or unselected state and leaves its visibility alone.
     */
    public void initInspriationAttention(boolean isAttention) {
        if (isAttention) {
            ivTopAttention.setSelect();
        } else {
            ivTopAttention.setUnSelect();
        }
    }

    /**
     * Puts the page title in place while the title stays INVISIBLE, and hides the icon, follow
     * text and more icon. initH5(boolean) later only toggles the title.
     */
    public void initH5(String title) {
        mTvTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        mIvIcon.setVisibility(View.GONE);
        mTvFollow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
        mTvTitle.setText(title);
        mMore.setVisibility(View.GONE);
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mMore.setBackgroundResource(R.mipmap.ich_share_w);
    }

    /**
     * isShowTitle true hides the title and false shows it. Both branches set the same white back
     * and share icons, so only the title visibility differs.
     */
    public void initH5(boolean isShowTitle) {
        if (isShowTitle) {
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
        }
    }

    /**
     * Shows the title with a white back icon and sets no title text;
     * initFullScreenMutiActionWeb(FullScreenWebConfig) fills it.
     */
    public void initFullScreenMutiActionWeb() {
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mTvTitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
    }


    /**
     * Both branches set the same icons, so isShowTitle has no visible effect here.
     */
    public void initFullScreenMutiActionWeb(boolean isShowTitle) {
        if (isShowTitle) {
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
        } else {
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
        }
    }

    /**
     * A null config changes nothing. With a config, appearance is read without a null check. The
     * color is parsed with a "#" added in front, so it must be hex digits without the prefix:
     * "333333" becomes "#333333". An empty title skips both the text and the color. The more icon
     * is shown only when share data is present, and it is never hidden here.
     */
    public void initFullScreenMutiActionWeb(FullScreenWebConfig webConfigInfo) {
        if (webConfigInfo != null) {
            if (!TextUtils.isEmpty(webConfigInfo.appearance.header_title)) {
                mTvTitle.setText(webConfigInfo.appearance.header_title);
                try {
                    mTvTitle.setTextColor(Color.parseColor("#" + webConfigInfo.appearance.header_title_color));
                } catch (IllegalArgumentException e) {
                    // An invalid color leaves the title's current color in place.
                }
            }
            if (webConfigInfo.share != null) {
                mMore.setVisibility(View.VISIBLE);
                mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
            }
        }
    }

    /**
     * Prepares a user center bar: only the back view stays visible and the title is INVISIBLE in
     * bold black, waiting for a later call to show it. isTab chooses the tab-style icon over the
     * back arrow in the back view's slot.
     */
    public void initUserCenter(boolean isShowTitle, boolean isTab) {
        mIvIcon.setVisibility(View.GONE);
        mTvFollow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
        mTvTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.black));
        mTvTitle.getPaint().setFakeBoldText(true);
        mIvGender.setVisibility(View.GONE);
        mMore.setVisibility(View.GONE);
        if (isTab) {
            mBack.setBackgroundResource(R.mipmap.ic_me_more_white);
        } else {
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
        }
        mMore.setBackgroundResource(R.mipmap.ich_share_w_bg);
    }

    /**
     * Like initTypeUser(HZUserInfo, boolean), but both isChange branches use the same white icons
     * and differ only in whether the icon and title are visible. The follow text is hidden in
     * every non-null case. With null info, both back icon branches are the same.
     */
    public void initBrandZoneTypeUser(HZUserInfo hzUserInfo, boolean isChange) {
        if (hzUserInfo != null) {
            mMore.setVisibility(View.VISIBLE);
            mTvFollow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
            if (isChange) {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
                mMore.setBackgroundResource(R.mipmap.ich_share_w);
                mIvIcon.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
            } else {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
                mMore.setBackgroundResource(R.mipmap.ich_share_w);
                mIvIcon.setVisibility(View.INVISIBLE);
                mTvTitle.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            }
            mTvFollow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
        } else {
            mIvIcon.setVisibility(View.INVISIBLE);
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            mMore.setVisibility(View.INVISIBLE);
            if (isChange) {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
            } else {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
            }
        }
    }

    /**
     * Same staging as initH5(String), but with the back and share backgrounds used for the special
     * page.
     */
    public void initSpecialH5(String title) {
        mTvTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        mIvIcon.setVisibility(View.GONE);
        mTvFollow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvFollow, View.GONE);
        mTvTitle.setText(title);
        mMore.setVisibility(View.GONE);
        mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
        mMore.setBackgroundResource(R.mipmap.ich_share_w_bg);
    }

    /**
     * isShowTitle true hides the title and keeps the bg icon set. false shows the title with plain
     * white back and share icons. isFilter is not read.
     */
    public void initSpecialH5(boolean isShowTitle, boolean isFilter) {
        if (isShowTitle) {
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
            mMore.setBackgroundResource(R.mipmap.ich_share_w_bg);
            mBack.setBackgroundResource(R.mipmap.ic_arrow_back_bg);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
        }
    }

    /**
     * type 1 shows the title row with a black title; any other value, 0 included, shows the search
     * box and hides the title and the title row. The back icon is the same for both.
     */
    public void initShop(int type) {
        mBack.setBackgroundResource(R.mipmap.ic_back);
        if (type == 1) {
            llSearch.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llSearch, View.GONE);
            llTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llTitle, View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
            mTvTitle.setTextColor(getResources().getColor(R.color.black));
        } else {
            llSearch.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llSearch, View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.GONE);
            llTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llTitle, View.GONE);
        }

    }

    /**
     * Sets the title only when isShowTitle is true and the title is not empty; in every other
     * case, null included, the title is cleared. Visibility is left as earlier calls set it.
     */
    public void initShop(String title, boolean isShowTitle, boolean isFollow, int follow) {
        if (isShowTitle) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            } else {
                mTvTitle.setText("");
            }
        } else {
            mTvTitle.setText("");
        }
    }

    /**
     * With goods info, isShowTitle true gives a solid bar (mBase visible, black titles, dark
     * icons, divider line shown). false hides mBase and the line, clears the title and switches to
     * white and shadow icons. With null info, both titles are cleared and only the back icon and
     * line are reset. CartNum is not read.
     */
    public void initSpu(MallGoodsInfo mallGoodsInfo, boolean isShowTitle, int CartNum) {
        if (mallGoodsInfo != null) {
            if (isShowTitle) {
                mBase.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBase, View.VISIBLE);
                mTvTitle.setTextColor(getResources().getColor(R.color.black));
                mTvSmallTitle.setTextColor(getResources().getColor(R.color.black));
                mTvTitle.setText(mallGoodsInfo.title);
                mBack.setBackgroundResource(R.mipmap.ic_back);
                mMore.setBackgroundResource(R.mipmap.ich_share_b);
                mHome.setBackgroundResource(R.mipmap.ic_mall_black);
                line.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(line, VISIBLE);
            } else {
                mBase.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBase, View.GONE);
                mTvTitle.setText("");
                mHome.setBackgroundResource(R.mipmap.ic_mall_white);
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
                mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
                line.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(line, GONE);
            }
        } else {
            mTvTitle.setText("");
            mTvSmallTitle.setText("");
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            line.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(line, GONE);
        }
    }

    /**
     * Shows home, title and more with white icons and an empty title, ready for
     * initSpu(MallGoodsInfo, boolean, int) to fill as the page scrolls.
     */
    public void initSpu() {
        mHome.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        mHome.setBackgroundResource(R.mipmap.ic_mall_white);
        mMore.setVisibility(View.VISIBLE);
        mTvTitle.setText("");
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mMore.setBackgroundResource(R.mipmap.ich_share_w);
    }

    /**
     * Prepares the designer bar with white icons, an empty visible title and the attention view
     * shown.
     */
    public void initDesigner() {
        mTvTitle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
        mTvTitle.setText("");
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mMore.setBackgroundResource(R.mipmap.ich_share_w);
        ivTopAttention.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(ivTopAttention, VISIBLE);
    }

    /**
     * The new-style follow button and the more icon are made visible even when userInfo is null.
     * Avatar and name are filled by UserInfoViewUtils, and isShowTitle decides whether they show
     * with dark icons and the line, or hide with white icons. is_follow_new 1 or 11 gives the
     * attention_n label, and 2 or 12 the mutual label, both grey on a framed background. Any other
     * value, such as 0, gives the attention label in white on blue.
     */
    public void initDesigner(HZUserInfo userInfo, boolean isShowTitle) {
        mMore.setVisibility(View.VISIBLE);
        mTvFollowNew.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvFollowNew, View.VISIBLE);
        if (userInfo != null) {
            UserInfoViewUtils.setUserInfoWithLevel(avatar, tvName, userInfo, true);
            if (isShowTitle) {
                avatar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(avatar, View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvName, View.VISIBLE);
                mTvSmallTitle.setTextColor(getResources().getColor(R.color.black));
                mBack.setBackgroundResource(R.mipmap.ic_back);
                mMore.setBackgroundResource(R.mipmap.ich_share_b);
                line.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(line, VISIBLE);

            } else {
                avatar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(avatar, View.GONE);
                tvName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvName, View.GONE);
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
                mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
                line.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(line, GONE);

            }

            switch (userInfo.is_follow_new) {
                case 1:
                case 11:
                    mTvFollowNew.setText(R.string.attention_n);
                    mTvFollowNew.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_e5);
                    mTvFollowNew.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                case 2:
                case 12:
                    mTvFollowNew.setText(R.string.attention_mutual);
                    mTvFollowNew.setBackgroundResource(R.drawable.bg_transparent_corner_90_frame_e5);
                    mTvFollowNew.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                default:
                    mTvFollowNew.setText(R.string.attention);
                    mTvFollowNew.setBackgroundResource(R.drawable.bg_blue_corner_90);
                    mTvFollowNew.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            mTvTitle.setText("");
            mTvSmallTitle.setText("");
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            line.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(line, GONE);

        }
    }

    /**
     * Only the owner sees the more icon; for others it is GONE. The icon backgrounds are the same
     * either way.
     */
    public void initSigent(boolean isMe) {
        mIvIcon.setVisibility(View.GONE);
        if (isMe) {
            mMore.setVisibility(View.VISIBLE);
        } else {
            mMore.setVisibility(View.GONE);
        }
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mMore.setBackgroundResource(R.mipmap.ich_share_w);
    }

    /**
     * Only the title text differs between the branches; the icons are the same in both. signetInfo
     * is read only when isShowTitle is true.
     */
    public void initSigent(FeedSignetInfo signetInfo, boolean isShowTitle) {
        if (isShowTitle) {
            mTvTitle.setText(signetInfo.signet_info.nav_name);
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
        } else {
            mTvTitle.setText("");
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
        }
    }

    /**
     * Hides the icon and stages the topic title as INVISIBLE with a "#" prefix, so topic title
     * "Kitchen" becomes "#Kitchen". talkDetails and its topic_info must not be null.
     */
    public void initTalk(TopicListInfo talkDetails) {
        mIvIcon.setVisibility(View.GONE);
        mBack.setBackgroundResource(R.mipmap.icon_white_back);
        mMore.setVisibility(View.VISIBLE);
        mMore.setBackgroundResource(R.mipmap.icon_shadow_share);
        mTvTitle.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        mTvTitle.setSizeToFit(false);
        mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.all_cont_color));
        mTvTitle.setText("#" + talkDetails.topic_info.title);
    }

    /**
     * isShowTitle true hides the title with white icons, and false shows it with dark icons.
     * is_followed 0 gives one fixed follow label and any other value the other;
     * talkDetails.topic_info must not be null.
     */
    public void initTalk(boolean isShowTitle, TopicListInfo talkDetails) {
        if (isShowTitle) {
            mBack.setBackgroundResource(R.mipmap.icon_white_back);
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
            mTvTitle.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.INVISIBLE);
        } else {
            mBack.setBackgroundResource(R.mipmap.ic_back);
            mMore.setBackgroundResource(R.mipmap.ich_share_b);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }

        if (talkDetails.topic_info.is_followed == 0) {
            mTvFollow.setText("关注");
        } else {
            mTvFollow.setText("已关注");
        }
    }

    /**
     * Sets only the follow text's label and leaves its visibility and click handling unchanged.
     */
    public void initTalkAttention(boolean isAttention) {
        if (isAttention) {
            mTvFollow.setText("已关注");
        } else {
            mTvFollow.setText("关注");
        }
    }

    /**
     * The title uses the brand nick only when type is "1" and the brand has a non-empty nick;
     * otherwise it uses the user's nick. hzUserInfo must not be null. isShowTitle picks dark icons
     * with a visible title or white icons with the title GONE, and isTab swaps the back arrow for
     * the tab-style icon in each case.
     */
    public void initChangeUserCenter(HZUserInfo hzUserInfo, boolean isShowTitle, boolean isMe, boolean isTab) {
        mMore.setVisibility(VISIBLE);
        mIvIcon.setVisibility(GONE);
        if (TextUtils.equals(hzUserInfo.type, "1") && hzUserInfo.brand != null && !TextUtils.isEmpty(hzUserInfo.brand.nick)) {
            mTvTitle.setText(hzUserInfo.brand.nick);
        } else {
            mTvTitle.setText(hzUserInfo.nick);
        }

        mIvGender.setVisibility(GONE);
        if (isShowTitle) {
            mTvTitle.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, VISIBLE);

            if (isTab) {
                mBack.setBackgroundResource(R.mipmap.ic_me_more);
            } else {
                mBack.setBackgroundResource(R.mipmap.ic_back);
            }
            mMore.setBackgroundResource(R.mipmap.ich_share_b);
        } else {
            mTvTitle.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTvTitle, GONE);
            if (isTab) {
                mBack.setBackgroundResource(R.mipmap.ic_me_more_white);
            } else {
                mBack.setBackgroundResource(R.mipmap.icon_white_back);
            }
            mMore.setBackgroundResource(R.mipmap.ich_share_w);
        }
    }

    /**
     * Over an expanded header the bar is see-through and leaves the title to the header; once the
     * header collapses the bar turns solid and shows the title.
     */
    public void setExpandedStyle(boolean expanded) {
        // Changes only the base background and title visibility and leaves icons to the init
        // methods. Unlike the init methods, it does not report the visibility change to VdsAgent.
        mBase.setBackgroundColor(expanded ? Color.TRANSPARENT : Color.WHITE);
        mTvTitle.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Receives the relayed clicks from setToolBarClickListener. onMoreClick also fires for the
     * share view, and onFollowClick for both follow controls. Home clicks are not part of this
     * interface.
     */
    public interface OnToolBarListener {
        void onFollowClick(View v);

        void onMoreClick(View v);

        void onBack(View v);

        void onIconClick(View v);

        void onSearchClick(View v);

        void onTitleClick(View v);
    }
}
