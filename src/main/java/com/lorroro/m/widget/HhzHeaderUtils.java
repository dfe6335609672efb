/*
 * Sets up one shared header view, HhzHeaderLayout, for several screens and changes it as the page
 * scrolls. Each bind method sets icons, background and visibility on the layout's public child
 * views. It then sends each child's clicks to one method of a listener interface declared here.
 * Share-row controls store an integer in the view's R.id.tag tag before calling the listener, so
 * one callback can tell them apart. The scroll methods compare a scroll offset with a threshold
 * and switch icons, alpha and share-row visibility; they are meant to run repeatedly after the
 * matching bind method. All of this touches views, so calls belong on the Android UI thread.
 */
package com.lorroro.m.widget;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.CountDownHelper;
import com.lorroro.mobile.utils.UserInfoViewUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * Holds only static helpers; all state lives in the HhzHeaderLayout passed in. Because
 * View.setOnClickListener keeps a single listener, a later bind call replaces the click handlers
 * an earlier one set on the same views.
 */
public class HhzHeaderUtils {

    /**
     * Callbacks for bindCompanyHeader: onRightAction comes from iv_right_company, onJoinAction
     * from tv_join_company and onBack from ivLeft.
     */
    public interface DecorationCompanyListener {
        void onRightAction(View v);

        void onJoinAction(View v);

        void onBack(View v);
    }

    /**
     * Callbacks for bindLiveGuideHeader; onPrimaryAction receives ivRight and every share-row tap,
     * with the number written to the R.id.tag tag.
     */
    public interface onLiveGuideListener {
        void onPrimaryAction(View v);

        void onBack(View v);
    }

    /**
     * Callbacks used by bindBlankHeader and bindMoreShareHeader; both the back arrow and the close
     * view report onBack.
     */
    public interface onBlankListener {
        void onBack(View v);

        void onSecondaryAction(View v);

        // userinfo
        void onUserAction(View v);

        // share targets, the target is passed in the R.id.tag tag
        void onTagAction(View v);
    }

    /**
     * Callbacks for bindSpecialHeader; onSpecialTap gets ivRight and the share row with a tag set,
     * while onPrivateAction gets ivRight2 with no tag written.
     */
    public interface onSpecialListener {
        void onBack(View v);

        // 分享
        void onSpecialTap(View v);

        // 私密状态
        void onPrivateAction(View v);
    }

    /**
     * Shared by the photo, badge, user-title and user-center binders; which view triggers which
     * method differs per binder, so read the binder rather than trust the method name.
     */
    public interface OnPhotoDetailListener {
        void onBack(View v);

        void onPhotoShareAction(View v);

        void onPhotoUserAction(View v);

        void onPhotoTagAction(View v);
    }
    public interface OnTalkDeatilListener {
        void onBack(View v);

        void onTalkAction(View v);

        void onTalkUserAction(View v);
    }

    /**
     * Fills the user block from hzUserInfo and wires every header control, but sets no images, so
     * the layout keeps whatever icons it already shows. Share controls report onTagAction with tag
     * 0 for shareView, shareFriends, ivOther and ivRight2, 1 for ivPend, 2 for ivWechat and 3 for
     * ivWeibo.
     */
    public static void bindBlankHeader(final HhzHeaderLayout headerLayout, HZUserInfo hzUserInfo, final onBlankListener listener) {
        headerLayout.setUserInfo(hzUserInfo);

        headerLayout.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack(v);
            }
        });
        headerLayout.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack(v);
            }
        });
        headerLayout.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserAction(v);
            }
        });
        headerLayout.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondaryAction(v);
            }
        });

        headerLayout.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is written on each click before the callback, so a listener reading
                // v.getTag(R.id.tag) always sees the value for this tap, never one left by another
                // binder.
                v.setTag(R.id.tag, 0);
                listener.onTagAction(v);
            }
        });
        headerLayout.shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 0);
                listener.onTagAction(v);
            }
        });
        headerLayout.ivPend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 1);
                listener.onTagAction(v);
            }
        });
        headerLayout.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 2);
                listener.onTagAction(v);
            }
        });
        headerLayout.ivWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 3);
                listener.onTagAction(v);
            }
        });
        headerLayout.ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 0);
                listener.onTagAction(v);
            }
        });
        headerLayout.ivRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.tag, 0);
                listener.onTagAction(v);
            }
        });
        // This binder passes share view type 2, where every other binder here that sets it passes
        // 0.
        headerLayout.setShareViewType(2);
    }

    /**
     * Sets back, more and share images, fills the user info and wires the same routes as
     * bindBlankHeader. ivPend, ivWechat, ivWeibo and ivOther get no listeners here, so any
     * handlers an earlier bind put on them stay in place.
     */
    public static void bindMoreShareHeader(final HhzHeaderLayout headerLayout, HZUserInfo userInfo, final onBlankListener listener) {
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setIvRight(R.mipmap.ich_more_b);
        headerLayout.setIvRight2(R.mipmap.ich_share_b);
        headerLayout.setUserInfo(userInfo);

        headerLayout.ivLeft.setOnClickListener(v -> listener.onBack(v));
        headerLayout.ivClose.setOnClickListener(v -> listener.onBack(v));
        headerLayout.llUser.setOnClickListener(v -> listener.onUserAction(v));
        headerLayout.ivRight.setOnClickListener(v -> listener.onSecondaryAction(v));
        headerLayout.shareView.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            listener.onTagAction(v);
        });
        headerLayout.shareFriends.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            listener.onTagAction(v);
        });
        // ivRight2 must be a LottieAnimationView, or the cast below throws ClassCastException on
        // the first tap.
        headerLayout.ivRight2.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            // Before reporting, this clears enableToStartShareAnimation, stops the Lottie
            // animation and rewinds it to progress 0. It also clears any view animation and
            // cancels CountDownHelper's current timer, so the share icon is still by the time the
            // listener runs.
            headerLayout.enableToStartShareAnimation = false;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) v;
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0);
            v.clearAnimation();
            CountDownHelper.cancelCurrentTimer();
            listener.onTagAction(v);
        });
        headerLayout.setShareViewType(0);
    }

    /**
     * authorInfo must be non-null here, because its uid is read without a check, unlike the
     * null-checked binders further down. The left user block and ivOperation are shown in place of
     * ivImg.
     */
    public static void bindOwnerPhotoHeader(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, final OnPhotoDetailListener photo) {
        headerLayout.setBg(R.color.white);
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.ivImg.setVisibility(View.GONE);
        headerLayout.ivOperation.setVisibility(View.VISIBLE);
        headerLayout.ll_user_left.setVisibility(View.VISIBLE);

        // The right image depends on HHZAccountKitKt.isCurrentUser for the author's uid: the more
        // image for the signed-in owner, the share image for anyone else.
        if (HHZAccountKitKt.isCurrentUser(authorInfo.uid)) {
            headerLayout.setIvRightNew(R.mipmap.ich_more_b);
        } else {
            headerLayout.setIvRightNew(R.mipmap.ich_share_b);
        }

        UserInfoViewUtils.setUserInfoWithLevel(headerLayout.iv_icon1, headerLayout.tv_name1, authorInfo, true);


        // Passing false makes setPhotoTitleOrHide hide the title through setTitleGoneNew; the
        // empty string is not used on that path.
        setPhotoTitleOrHide(headerLayout, false, "");
        headerLayout.ll_user_left.setOnClickListener(v -> photo.onPhotoUserAction(v));

        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivClose.setOnClickListener(v -> photo.onBack(v));

        // Same Lottie and timer reset as in bindMoreShareHeader, here on ivOperation, done before
        // onPhotoTagAction.
        headerLayout.ivOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerLayout.enableToStartShareAnimation = false;
                LottieAnimationView lottieAnimationView = (LottieAnimationView)v;
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setProgress(0);
                v.clearAnimation();
                CountDownHelper.cancelCurrentTimer();
                photo.onPhotoTagAction(v);
            }
        });
        // tv_join taps report onPhotoShareAction, while ivOperation reports onPhotoTagAction.
        headerLayout.tv_join.setOnClickListener(v -> photo.onPhotoShareAction(v));

    }

    /**
     * Like bindOwnerPhotoHeader, but it shows photoTitle instead of hiding the title; authorInfo
     * must again be non-null because its uid is read directly.
     */
    public static void bindPhotoHeaderWithTitle(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, String photoTitle, final OnPhotoDetailListener photo) {
        headerLayout.setBg(R.color.white);
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.ivImg.setVisibility(View.GONE);
        headerLayout.ivOperation.setVisibility(View.VISIBLE);
        headerLayout.ll_user_left.setVisibility(View.VISIBLE);
        headerLayout.setPhotoTitle(photoTitle);

        if (HHZAccountKitKt.isCurrentUser(authorInfo.uid)) {
            headerLayout.setIvRightNew(R.mipmap.ich_more_b);
        } else {
            headerLayout.setIvRightNew(R.mipmap.ich_share_b);
        }

        UserInfoViewUtils.setUserInfoWithLevel(headerLayout.iv_icon1, headerLayout.tv_name1, authorInfo, true);

        headerLayout.ll_user_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onPhotoUserAction(v);
            }
        });
        headerLayout.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onBack(v);
            }
        });
        headerLayout.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onBack(v);
            }
        });
        // ivOperation must be a LottieAnimationView; its animation flag, progress and the current
        // CountDownHelper timer are reset before onPhotoTagAction.
        headerLayout.ivOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerLayout.enableToStartShareAnimation = false;
                LottieAnimationView lottieAnimationView = (LottieAnimationView)v;
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setProgress(0);
                CountDownHelper.cancelCurrentTimer();
                photo.onPhotoTagAction(v);
            }
        });
        headerLayout.tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onPhotoShareAction(v);
            }
        });
    }

    /**
     * Badge-style header with the white back image and the badge-manage image on a white
     * background. ivRight reports onPhotoShareAction; ivLeft and ivClose report onBack.
     */
    public static void bindPhotoHeaderIcons(final HhzHeaderLayout headerLayout, final OnPhotoDetailListener photo) {
        headerLayout.setIvLeft(R.mipmap.icon_white_back);
        headerLayout.setIvRight(R.mipmap.icon_badge_manage_normal);
        headerLayout.setBg(R.color.white);

        headerLayout.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onBack(v);
            }
        });
        headerLayout.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onBack(v);
            }
        });
        headerLayout.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onPhotoShareAction(v);
            }
        });
    }

    /**
     * Shows a fixed title string in black beside a back arrow; only ivLeft gets a listener, so
     * other controls keep earlier handlers.
     */
    public static void bindSimpleHeaderWithText(final HhzHeaderLayout headerLayout, final OnPhotoDetailListener photo) {
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setBg(R.color.white);
        headerLayout.setText("全部徽章");
        headerLayout.tvTitle.setTextColor(headerLayout.getResources().getColor(R.color.black));

        headerLayout.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo.onBack(v);
            }
        });

    }

    /**
     * Shows tvTitle with the author's nickname when authorInfo is non-null; a null author leaves
     * the old text. vBg starts INVISIBLE and tvTitle VISIBLE, and updateTitleBarOnScroll reads
     * tvTitle's visibility to decide whether to switch states.
     */
    public static void bindUserTitleHeader(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, boolean isMyself,boolean isFromTab, final OnPhotoDetailListener photo) {
        headerLayout.tvTitle.setVisibility(View.VISIBLE);
        headerLayout.ivLeft.setVisibility(View.VISIBLE);
        headerLayout.ivRight.setVisibility(View.VISIBLE);
        headerLayout.vBg.setVisibility(View.INVISIBLE);
        headerLayout.setBg(R.color.white);

        if (authorInfo != null) {
            headerLayout.tvTitle.setText(authorInfo.nick);
        }
        headerLayout.tvTitle.setTextColor(headerLayout.tvTitle.getResources().getColor(R.color.black));
        headerLayout.tvTitle.getPaint().setFakeBoldText(true);

        // From a tab, the left slot gets the more image and ivRight1 shows a settings image that
        // reports onPhotoTagAction. Otherwise the left slot shows a white back arrow and ivRight1
        // is hidden, but any listener already on ivRight1 is not removed.
        if (isFromTab) {
            headerLayout.ivLeft.setBackgroundResource(R.mipmap.ic_me_more_white);
            headerLayout.ivRight1.setVisibility(View.VISIBLE);
            headerLayout.ivRight1.setBackgroundResource(R.mipmap.icon_setting);
            headerLayout.ivRight1.setOnClickListener(v -> photo.onPhotoTagAction(v));
        } else {
            headerLayout.ivLeft.setBackgroundResource(R.mipmap.icon_white_back);
            headerLayout.ivRight1.setVisibility(View.GONE);
        }

        // ivRight always gets the white share image and reports onPhotoShareAction; ivLeft reports
        // onBack whichever image it shows.
        headerLayout.ivRight.setBackgroundResource(R.mipmap.ich_share_w);

        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivRight.setOnClickListener(v -> photo.onPhotoShareAction(v));
    }

    /**
     * In this avatar variant tvTitle is hidden, and tv_title_1 with iv_img_left carry the nickname
     * and avatar. updateTitleBarOnScrollUser later toggles those two views, using tv_title_1's
     * visibility as its state.
     */
    public static void bindUserTitleHeaderWithAvatar(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, boolean isMyself,boolean isFromTab, final OnPhotoDetailListener photo) {
        headerLayout.tvTitle.setVisibility(View.INVISIBLE);
        headerLayout.tv_title_1.setVisibility(View.VISIBLE);
        headerLayout.iv_img_left.setVisibility(View.VISIBLE);
        headerLayout.ivLeft.setVisibility(View.VISIBLE);
        headerLayout.ivRight.setVisibility(View.VISIBLE);
        headerLayout.vBg.setVisibility(View.INVISIBLE);
        headerLayout.setBg(R.color.white);

        // A null author skips both the nickname and the avatar load, leaving whatever the views
        // held before.
        if (authorInfo != null) {
            headerLayout.tv_title_1.setText(authorInfo.nick);
            BaseHhzImageLoader.loadImage(headerLayout.iv_img_left, authorInfo.avatar);
        }
        headerLayout.tv_title_1.setTextColor(headerLayout.tv_title_1.getResources().getColor(R.color.black));
        headerLayout.tv_title_1.getPaint().setFakeBoldText(true);

        if (isFromTab) {
            headerLayout.ivLeft.setBackgroundResource(R.mipmap.ic_me_more_white);
            headerLayout.ivRight1.setVisibility(View.VISIBLE);
            headerLayout.ivRight1.setBackgroundResource(R.mipmap.icon_setting);
            headerLayout.ivRight1.setOnClickListener(v -> photo.onPhotoTagAction(v));
        } else {
            headerLayout.ivLeft.setBackgroundResource(R.mipmap.icon_white_back);
            headerLayout.ivRight1.setVisibility(View.GONE);
        }

        headerLayout.ivRight.setBackgroundResource(R.mipmap.ich_share_w);

        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivRight.setOnClickListener(v -> photo.onPhotoShareAction(v));
    }
    /**
     * Shows the center user block with a 26 by 26 avatar, plus share and more images. ivRight,
     * which gets the more image, reports onPhotoShareAction. ivRight2 and the share row report
     * onPhotoTagAction with tag 0, except 1 for ivPend, 2 for ivWechat and 3 for ivWeibo.
     */
    public static void bindUserCenterHeader(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, final OnPhotoDetailListener photo) {
        headerLayout.setBg(R.color.white);
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setIvRight2(R.mipmap.ich_share_b);
        headerLayout.setIvRight(R.mipmap.ich_more_b);
        headerLayout.ivImg.setVisibility(View.GONE);

        headerLayout.ll_user_center.setVisibility(View.VISIBLE);

        if (authorInfo != null) {
            // The avatar and name are filled only when authorInfo is non-null; the click routes
            // are wired either way.
            headerLayout.iv_icon.setAvatar(authorInfo.avatar,26,26);
            headerLayout.tv_name.setUser(authorInfo, true);
        }


        headerLayout.ll_user_center.setOnClickListener(v -> photo.onPhotoUserAction(v));

        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivClose.setOnClickListener(v -> photo.onBack(v));

        headerLayout.ivRight.setOnClickListener(v -> photo.onPhotoShareAction(v));

        headerLayout.ivRight2.setOnClickListener(v -> {
            v.setTag(R.id.tag,0);
            photo.onPhotoTagAction(v);
        });
        headerLayout.shareView.setOnClickListener(v -> {
            v.setTag(R.id.tag,0);
            photo.onPhotoTagAction(v);
        });
        headerLayout.shareFriends.setOnClickListener(v -> {
            v.setTag(R.id.tag,0);
            photo.onPhotoTagAction(v);
        });
        headerLayout.ivPend.setOnClickListener(v -> {
            v.setTag(R.id.tag,1);
            photo.onPhotoTagAction(v);
        });
        headerLayout.ivWechat.setOnClickListener(v -> {
            v.setTag(R.id.tag,2);
            photo.onPhotoTagAction(v);
        });
        headerLayout.ivWeibo.setOnClickListener(v -> {
            v.setTag(R.id.tag,3);
            photo.onPhotoTagAction(v);
        });
        headerLayout.ivOther.setOnClickListener(v -> {
            v.setTag(R.id.tag,0);
            photo.onPhotoTagAction(v);
        });

        headerLayout.setShareViewType(0);
    }

    /**
     * Shows the left user block, but its icon and name only when isme is true; tv_join and
     * ivRight2 are hidden and tv_join_company shown. authorInfo goes to setCompanyFollow before
     * the null check below, so that call also gets null when there is no author.
     */
    public static void bindCompanyHeader(final HhzHeaderLayout headerLayout, HZUserInfo authorInfo, boolean isme, final DecorationCompanyListener photo) {
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setBg(R.color.white);

        headerLayout.ll_user_left.setVisibility(View.VISIBLE);
        headerLayout.tv_join.setVisibility(View.GONE);
        headerLayout.ivRight2.setVisibility(View.GONE);
        headerLayout.iv_icon1.setVisibility(isme ? View.VISIBLE : View.GONE);
        headerLayout.tv_name1.setVisibility(isme ? View.VISIBLE : View.GONE);
        headerLayout.tv_join_company.setVisibility(View.VISIBLE);
        headerLayout.setIvRightCompany(R.mipmap.ich_share_b);
        headerLayout.setCompanyFollow(authorInfo);


        if (authorInfo != null) {
            headerLayout.tv_name1.setText(authorInfo.nick);
            // Loads a 24 by 24 icon, passing null as the second argument to setUser.
            headerLayout.iv_icon1.setUser(authorInfo, null, 24, 24);

        }


        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.iv_right_company.setOnClickListener(v -> photo.onRightAction(v));
        headerLayout.tv_join_company.setOnClickListener(v -> photo.onJoinAction(v));
    }

    /**
     * type becomes the title text. ivRight2 holds the private-state image and reports
     * onPrivateAction without a tag. ivRight and the share row report onSpecialTap with the same
     * tag numbers as bindBlankHeader.
     */
    public static void bindSpecialHeader(final HhzHeaderLayout headerLayout, String type, final onSpecialListener photo) {
        headerLayout.setIvRight2(R.mipmap.icon_private_white);
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setIvRight(R.mipmap.ich_share_b);
        headerLayout.setText(type);


        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivClose.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivRight.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onSpecialTap(v);
        });
        headerLayout.shareView.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onSpecialTap(v);
        });
        headerLayout.shareFriends.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onSpecialTap(v);
        });
        headerLayout.ivRight2.setOnClickListener(v -> photo.onPrivateAction(v));
        headerLayout.ivPend.setOnClickListener(v -> {
            v.setTag(R.id.tag, 1);
            photo.onSpecialTap(v);
        });
        headerLayout.ivWechat.setOnClickListener(v -> {
            v.setTag(R.id.tag, 2);
            photo.onSpecialTap(v);
        });
        headerLayout.ivWeibo.setOnClickListener(v -> {
            v.setTag(R.id.tag, 3);
            photo.onSpecialTap(v);
        });
        headerLayout.ivOther.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onSpecialTap(v);
        });

        headerLayout.setShareViewType(0);
    }

    /**
     * showIcon sets the visibility of the whole header layout, not a single icon, so false also
     * hides the back arrow and the title.
     */
    public static void bindLiveGuideHeader(final HhzHeaderLayout headerLayout, String type,boolean showIcon, final onLiveGuideListener photo) {
        headerLayout.setIvLeft(R.mipmap.ic_back);
        headerLayout.setIvRight(R.mipmap.ich_share_b);
        headerLayout.setText(type);
        headerLayout.setVisibility(showIcon?View.VISIBLE:View.GONE);

        headerLayout.ivLeft.setOnClickListener(v -> photo.onBack(v));
        headerLayout.ivClose.setOnClickListener(v -> photo.onBack(v));
        // ivRight must be a LottieAnimationView; its animation flag, progress, view animation and
        // the current timer are reset, as in bindMoreShareHeader, before onPrimaryAction.
        headerLayout.ivRight.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            headerLayout.enableToStartShareAnimation = false;
            LottieAnimationView lottieAnimationView = (LottieAnimationView)v;
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0);
            v.clearAnimation();
            CountDownHelper.cancelCurrentTimer();
            photo.onPrimaryAction(v);
        });
        headerLayout.shareView.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onPrimaryAction(v);
        });
        headerLayout.shareFriends.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onPrimaryAction(v);
        });
        headerLayout.ivPend.setOnClickListener(v -> {
            v.setTag(R.id.tag, 1);
            photo.onPrimaryAction(v);
        });
        headerLayout.ivWechat.setOnClickListener(v -> {
            v.setTag(R.id.tag, 2);
            photo.onPrimaryAction(v);
        });
        headerLayout.ivWeibo.setOnClickListener(v -> {
            v.setTag(R.id.tag, 3);
            photo.onPrimaryAction(v);
        });
        headerLayout.ivOther.setOnClickListener(v -> {
            v.setTag(R.id.tag, 0);
            photo.onPrimaryAction(v);
        });

        headerLayout.setShareViewType(0);
    }

    /**
     * Shows or hides llUser; GONE frees its space rather than leaving a gap. The user info is
     * refreshed in both cases.
     */
    public static void setUserBlockVisible(final HhzHeaderLayout headerLayout, final HZUserInfo authorInfo, boolean isvisiable) {
        headerLayout.llUser.setVisibility(isvisiable ? View.VISIBLE : View.GONE);
        headerLayout.setUserInfo(authorInfo);
    }

    /**
     * Toggles only iv_icon1 and tv_name1, and always both together.
     */
    public static void setUserIconAndNameVisible(final HhzHeaderLayout headerLayout, final HZUserInfo authorInfo, boolean isandVisiable, boolean isFromTab) {
        headerLayout.iv_icon1.setVisibility(isandVisiable ? View.VISIBLE : View.GONE);
        headerLayout.tv_name1.setVisibility(isandVisiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Fades the header background in and swaps the back and badge icons while scrolling.
     */
    public static void applyScrollAlphaToBackground(final HhzHeaderLayout v, float height, float scroll) {
        // The background and top views fade in step with the scroll: with height 200 and scroll
        // 50, alpha is 50 / 200 = 0.25. At or past height they stay fully opaque. With height 0
        // and a non-negative scroll only the opaque branch runs, so nothing is divided by zero.
        if (scroll < height) {
            v.vBg.setAlpha(scroll / height);
            v.vtop.setAlpha(scroll / height);
        } else {
            v.vBg.setAlpha(1f);
            v.vtop.setAlpha(1f);
        }

        // Icons fade out over the first half of height, then return with the dark images over the
        // second half. With height 200, scroll 50 gives 1 - 100 / 200 = 0.5, and scroll 150 gives
        // (150 - 100) * 2 / 200 = 0.5. Past height the icon alpha stays as it was last set.
        if (scroll < height) {
            if (scroll <= height / 2) {
                v.setIvLeft(R.mipmap.icon_white_back);
                v.setIvRight(R.mipmap.icon_badge_manage_normal);
                v.ivLeft.setAlpha(1 - scroll * 2 / height);
                v.ivRight.setAlpha(1 - scroll * 2 / height);
            } else {
                v.setIvLeft(R.mipmap.ic_back);
                v.setIvRight(R.mipmap.icon_badge_manage);
                v.ivLeft.setAlpha((scroll - height / 2) * 2 / height);
                v.ivRight.setAlpha((scroll - height / 2) * 2 / height);
            }

        }
    }

    /**
     * Uses the same fade as applyScrollAlphaToBackground, also applied to ivImg.
     */
    public static void applyScrollAlphaToImage(final HhzHeaderLayout v, float height, float scroll) {
        if (scroll < height) {
            v.ivImg.setAlpha(scroll / height);
            v.vBg.setAlpha(scroll / height);
            v.vtop.setAlpha(scroll / height);
        } else {
            v.ivImg.setAlpha(1f);
            v.vBg.setAlpha(1f);
            v.vtop.setAlpha(1f);
        }

        // In the first half the single share icon ivRight shows and the share row is hidden. In
        // the second half they swap, and the share row fades in with the same ramp as the back
        // arrow. ivRight's alpha is not set in the second half because it is GONE then.
        if (scroll < height) {
            if (scroll <= height / 2) {
                v.ivRight.setVisibility(View.VISIBLE);
                v.setShareViewVisible(View.GONE);
                v.setIvLeft(R.mipmap.icon_white_back);
                v.setIvRight(R.mipmap.icon_shadow_share);
                v.ivLeft.setAlpha(1 - scroll * 2 / height);
                v.ivRight.setAlpha(1 - scroll * 2 / height);
            } else {
                v.ivRight.setVisibility(View.GONE);
                v.setShareViewVisible(View.VISIBLE);
                v.setIvLeft(R.mipmap.ic_back);
                v.ivLeft.setAlpha((scroll - height / 2) * 2 / height);
                v.setShareViewAlpha((scroll - height / 2) * 2 / height);
            }

        }

        // Past 1.4 times height, for example 280 for height 200, this calls
        // shareView.startAnimator on every scroll event past that point.
        if (scroll > height * 1.4) {
            v.shareView.startAnimator();
        }

    }

    /**
     * Each call resets the back image, the background and the user block, and sets the more and
     * share images unless is_pre. Above half height ivRight and ivRight2 hide and the share row
     * fades in. At or below half they show, and the share row is hidden at alpha 0.
     */
    public static void applyScrollFadeIcons(final HhzHeaderLayout v, float height, float scroll,boolean is_pre) {
        v.setIvLeft(R.mipmap.ic_back);
        v.setBg(R.color.white);
        v.setUser(!is_pre);
        if(!is_pre) {
            v.setIvRight(R.mipmap.ich_more_b);
            v.setIvRight2(R.mipmap.ich_share_b);
        }

        if (scroll < height) {
            if (scroll > height / 2) {
                v.ivRight.setVisibility(View.GONE);
                v.ivRight2.setVisibility(View.GONE);
                v.ivLeft.setAlpha((scroll - height / 2) * 2 / height);
                v.setShareViewVisible(View.VISIBLE);
                v.setShareViewAlpha((scroll - height / 2) * 2 / height);
            } else {
                v.ivRight2.setVisibility(View.VISIBLE);
                v.ivRight.setVisibility(View.VISIBLE);
                // Only ivRight's alpha follows the ramp here; ivRight2 keeps whatever alpha it
                // had.
                v.ivLeft.setAlpha(1 - scroll * 2 / height);
                v.ivRight.setAlpha(1 - scroll * 2 / height);
                v.setShareViewVisible(View.GONE);
                v.setShareViewAlpha(0);
            }

        }

        // Past 1.4 times height this calls the layout's showShareAnimator instead of
        // shareView.startAnimator.
        if (scroll > height * 1.4) {
            v.showShareAnimator();
        }
    }


    /**
     * A step switch rather than a fade, with the cut-over at 300 dp converted to pixels by
     * DisplayUtils.dipToPx for this view's context. Beyond it the two right icons hide and the
     * share row shows, and the user block shows unless is_pre.
     */
    public static void updateShareHeaderOnScroll(final HhzHeaderLayout v, int lastY,boolean is_pre) {
        v.setIvLeft(R.mipmap.ic_back);
        v.setIvRight(R.mipmap.ich_more_b);
        v.setIvRight2(R.mipmap.ich_share_b);
        v.setBg(R.color.white);
        // The user block is set hidden on every call first; the branch below then sets its final
        // state.
        v.setUser(false);

        if (lastY > DisplayUtils.dipToPx(v.getContext(),300)) {
            v.ivRight.setVisibility(View.GONE);
            v.ivRight2.setVisibility(View.GONE);
            v.setShareViewVisible(View.VISIBLE);
            v.setUser(!is_pre);
        } else {
            v.ivRight.setVisibility(View.VISIBLE);
            v.ivRight2.setVisibility(View.VISIBLE);
            v.setShareViewVisible(View.GONE);
            v.setUser(false);
        }

        // The share animator starts only past 600 dp, and again on every call past that point.
        if (lastY > DisplayUtils.dipToPx(v.getContext(),600)) {
            v.shareView.startAnimator();
        }
    }

    /**
     * Single-icon version: ivRight holds the share image and gives way to the share row at full
     * alpha past 300 dp. Below that, the row is hidden with its alpha reset to 0.
     */
    public static void updateShareHeaderOnScrollOriginal(final HhzHeaderLayout v, int lastY) {
        v.setBg(R.color.white);
        v.setIvLeft(R.mipmap.ic_back);
        v.setIvRight(R.mipmap.ich_share_b);
        if (lastY > DisplayUtils.dipToPx(v.getContext(),300)) {
            v.ivRight.setVisibility(View.GONE);
            v.setShareViewVisible(View.VISIBLE);
            v.setShareViewAlpha(1);
        } else {
            v.ivRight.setVisibility(View.VISIBLE);
            v.setShareViewVisible(View.GONE);
            v.setShareViewAlpha(0);
        }

        if (lastY > DisplayUtils.dipToPx(v.getContext(),600)) {
            v.shareView.startAnimator();
        }
    }

    /**
     * Switches the title bar between two states by comparing lastY with ITEM_CALL_HEADER_HEIGHT,
     * in the same unit. Below it the bar is transparent with white icons and a hidden title; at or
     * above it the bar is white with dark icons and a visible title. tvTitle's visibility acts as
     * the state flag, so each switch runs once and later calls in the same state return early; a
     * null layout is ignored.
     */
    public static void updateTitleBarOnScroll(final HhzHeaderLayout v, HZUserInfo authorInfo, boolean isSelf,boolean isFromTab, int lastY, int ITEM_CALL_HEADER_HEIGHT) {
        if (v == null) return;
        if (lastY < ITEM_CALL_HEADER_HEIGHT) {
            // Because of this early return, icons changed elsewhere while the bar stays in one
            // state are not set again until lastY crosses the threshold.
            if (v.tvTitle.getVisibility() == View.INVISIBLE) return;
            v.tvTitle.setVisibility(View.INVISIBLE);
            // The isFromTab choice matches bindUserTitleHeader, with white images over the
            // transparent bar.
            if (isFromTab) {
                v.setIvLeft(R.mipmap.ic_me_more_white);
                v.ivRight1.setVisibility(View.VISIBLE);
                v.ivRight1.setBackgroundResource(R.mipmap.icon_setting);
            } else {
                v.setIvLeft(R.mipmap.icon_white_back);
                v.ivRight1.setVisibility(View.GONE);
            }

            v.setIvRight(R.mipmap.ich_share_w);
            v.vBg.setVisibility(View.INVISIBLE);
            v.setBg(R.color.transparent);
        } else {
            if (v.tvTitle.getVisibility() == View.VISIBLE) return;
            v.tvTitle.setVisibility(View.VISIBLE);
            // Over the white bar the tab variant uses the dark more and settings images.
            if (isFromTab) {
                v.setIvLeft(R.mipmap.ic_me_more);
                v.ivRight1.setVisibility(View.VISIBLE);
                v.ivRight1.setBackgroundResource(R.mipmap.icon_setting_black);
            } else {
                v.setIvLeft(R.mipmap.ic_back);
                v.ivRight1.setVisibility(View.GONE);
            }
            v.setIvRight(R.mipmap.ich_share_b);
            v.vBg.setVisibility(View.VISIBLE);
            v.setBg(R.color.white);
        }
    }

    /**
     * Same two-state switch as updateTitleBarOnScroll, but keyed on tv_title_1 and also toggling
     * the avatar iv_img_left. It pairs with bindUserTitleHeaderWithAvatar, which starts tv_title_1
     * VISIBLE.
     */
    public static void updateTitleBarOnScrollUser(final HhzHeaderLayout v, HZUserInfo authorInfo, boolean isSelf,boolean isFromTab, int lastY, int ITEM_CALL_HEADER_HEIGHT) {
        if (v == null) return;
        if (lastY < ITEM_CALL_HEADER_HEIGHT) {
            if (v.tv_title_1.getVisibility() == View.INVISIBLE) return;
            v.tv_title_1.setVisibility(View.INVISIBLE);
            v.iv_img_left.setVisibility(View.INVISIBLE);
            if (isFromTab) {
                v.setIvLeft(R.mipmap.ic_me_more_white);
                v.ivRight1.setVisibility(View.VISIBLE);
                v.ivRight1.setBackgroundResource(R.mipmap.icon_setting);
            } else {
                v.setIvLeft(R.mipmap.icon_white_back);
                v.ivRight1.setVisibility(View.GONE);
                // Outside the tab case the red dot is hidden along with ivRight1, in both states.
                v.redDotView.setVisibility(View.GONE);
            }

            v.setIvRight(R.mipmap.ich_share_w);
            v.vBg.setVisibility(View.INVISIBLE);
            v.setBg(R.color.transparent);
        } else {
            if (v.tv_title_1.getVisibility() == View.VISIBLE) return;
            v.tv_title_1.setVisibility(View.VISIBLE);
            v.iv_img_left.setVisibility(View.VISIBLE);
            if (isFromTab) {
                v.setIvLeft(R.mipmap.ic_me_more);
                v.ivRight1.setVisibility(View.VISIBLE);
                v.ivRight1.setBackgroundResource(R.mipmap.icon_setting_black);

            } else {
                v.setIvLeft(R.mipmap.ic_back);
                v.ivRight1.setVisibility(View.GONE);
                v.redDotView.setVisibility(View.GONE);
            }
            v.setIvRight(R.mipmap.ich_share_b);
            v.vBg.setVisibility(View.VISIBLE);
            v.setBg(R.color.white);
        }
    }

    /**
     * The ivRight2 image depends only on isflow and is chosen the same way in both branches. Past
     * 300 dp ivRight gives way to the share row at alpha 1; below it the row is hidden at alpha 0.
     */
    public static void updatePrivateIconOnScroll(final HhzHeaderLayout v, boolean isflow, int lastY) {
        v.setBg(R.color.white);
        if (lastY > DisplayUtils.dipToPx(v.getContext(),300)) {
            if (isflow)
                v.setIvRight2(R.mipmap.icon_private_private);
            else
                v.setIvRight2(R.mipmap.icon_private_black);
            v.ivRight.setVisibility(View.GONE);
            v.setShareViewVisible(View.VISIBLE);
            v.setShareViewAlpha(1);
        } else {
            if (isflow)
                v.setIvRight2(R.mipmap.icon_private_private);
            else
                v.setIvRight2(R.mipmap.icon_private_black);
            v.ivRight.setVisibility(View.VISIBLE);
            v.setShareViewVisible(View.GONE);
            v.setShareViewAlpha(0);
        }

        // The animator threshold is 302 dp, just past the 300 dp switch, and the animator starts
        // again on every call beyond it.
        if (lastY > DisplayUtils.dipToPx(v.getContext(),302)) {
            v.shareView.startAnimator();
        }

    }


    /**
     * Works one way only: once scroll reaches height, the left user block is made visible and
     * fully opaque, and nothing here hides it again when scrolling back.
     */
    public static void showUserLeftOnScroll(final HhzHeaderLayout v, float height, float scroll) {
        if (!(scroll < height)) {
            v.ll_user_left.setAlpha(1);
            v.ll_user_left.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isUrl is a boxed Boolean, so null throws NullPointerException when it is unboxed. false
     * hides the title via setTitleGoneNew and leaves photo_title unused, while true shows it; a
     * null layout is skipped.
     */
    public static void setPhotoTitleOrHide(final HhzHeaderLayout v, Boolean isUrl, String photo_title) {
        if (v != null) {
            if (!isUrl)
                v.setTitleGoneNew();
            else
                v.setPhotoTitle(photo_title);
        }
    }
}
