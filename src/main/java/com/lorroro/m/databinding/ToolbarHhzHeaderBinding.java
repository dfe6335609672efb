/*
 * Gives typed access to the views of the toolbar_hhz_header layout, whose root is a
 * RelativeLayout. Both inflate methods build the view tree and pass it to bind. bind walks a fixed
 * chain of id lookups, each nested inside the success of the one before, and only when all succeed
 * does it build the instance through the private constructor. The root is never looked up by id:
 * it is cast to RelativeLayout partway through the chain and stored twice, as the value of getRoot
 * and as the llBg field. The first id that cannot be found ends binding with an exception naming
 * it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolia.commonui.widget.ShareView;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * All fields are final and set once, so an instance stays tied to the tree it was bound to. llBg
 * and getRoot return the same object, so changes made through either affect one view.
 */
public final class ToolbarHhzHeaderBinding implements ViewBinding {
    /**
     * Found under ivCloseShare, the first id bind looks up, so it is the one reported when the
     * root has no children to search.
     */
    @NonNull
    public final ImageView ivCloseShare;
    @NonNull
    public final ImageView ivFriends;
    /**
     * ivIcon and ivIcon1 are both cast to AvatarWithIconView but come from separate ids, iv_icon
     * and iv_icon1, and both must be present.
     */
    @NonNull
    public final AvatarWithIconView ivIcon;
    @NonNull
    public final AvatarWithIconView ivIcon1;
    /**
     * Cast to HhzImageView in bind. A plain ImageView under iv_img would fail that cast, and
     * likewise for iv_img_left and iv_user.
     */
    @NonNull
    public final HhzImageView ivImg;
    @NonNull
    public final HhzImageView ivImgLeft;
    @NonNull
    public final ImageView ivLeft;
    /**
     * Typed as LottieAnimationView, so callers can drive its animation without a cast. ivRight,
     * ivRightCompany and ivRightSecond have the same type, while ivRightFirst is a plain
     * ImageView.
     */
    @NonNull
    public final LottieAnimationView ivOperation;
    @NonNull
    public final ImageView ivOther;
    @NonNull
    public final LottieAnimationView ivRight;
    @NonNull
    public final LottieAnimationView ivRightCompany;
    @NonNull
    public final ImageView ivRightFirst;
    @NonNull
    public final LottieAnimationView ivRightSecond;
    @NonNull
    public final HhzImageView ivUser;
    @NonNull
    public final ImageView ivUserRight;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ImageView ivWeibo;
    /**
     * Not found by id: bind fills it with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout llBg;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llUserCenter;
    @NonNull
    public final RelativeLayout llUserLeft;
    /**
     * The bound root, narrowed to RelativeLayout. It is private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlBg;
    /**
     * Typed ConstraintLayout, so the view under rlShare must be a ConstraintLayout or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlShare;
    @NonNull
    public final RelativeLayout rlShareParent;
    @NonNull
    public final ShareView share;
    /**
     * Typed AppCompatImageView, unlike the other image fields, which use ImageView or
     * HhzImageView. The view under shareFriends must match.
     */
    @NonNull
    public final AppCompatImageView shareFriends;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvJoinCompany;
    @NonNull
    public final UserNameTextView tvName;
    @NonNull
    public final UserNameTextView tvName1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvUser;
    /**
     * vBg, vSettingNotice and viewTop are plain Views. bind does not cast them, so any view type
     * under their ids is accepted.
     */
    @NonNull
    public final View vBg;
    @NonNull
    public final View vSettingNotice;
    @NonNull
    public final View viewTop;

    /**
     * Private, so only bind creates instances, and it supplies a non-null view for every
     * parameter. rootView and llBg are separate parameters, but bind passes the same object to
     * both.
     */
    private ToolbarHhzHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseShare, @NonNull ImageView ivFriends, @NonNull AvatarWithIconView ivIcon, @NonNull AvatarWithIconView ivIcon1, @NonNull HhzImageView ivImg, @NonNull HhzImageView ivImgLeft, @NonNull ImageView ivLeft, @NonNull LottieAnimationView ivOperation, @NonNull ImageView ivOther, @NonNull LottieAnimationView ivRight, @NonNull LottieAnimationView ivRightCompany, @NonNull ImageView ivRightFirst, @NonNull LottieAnimationView ivRightSecond, @NonNull HhzImageView ivUser, @NonNull ImageView ivUserRight, @NonNull ImageView ivWechat, @NonNull ImageView ivWeibo, @NonNull RelativeLayout llBg, @NonNull LinearLayout llUser, @NonNull LinearLayout llUserCenter, @NonNull RelativeLayout llUserLeft, @NonNull RelativeLayout rlBg, @NonNull ConstraintLayout rlShare, @NonNull RelativeLayout rlShareParent, @NonNull ShareView share, @NonNull AppCompatImageView shareFriends, @NonNull TextView shareTv, @NonNull TextView tvJoin, @NonNull TextView tvJoinCompany, @NonNull UserNameTextView tvName, @NonNull UserNameTextView tvName1, @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvUser, @NonNull View vBg, @NonNull View vSettingNotice, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivCloseShare = ivCloseShare;
        this.ivFriends = ivFriends;
        this.ivIcon = ivIcon;
        this.ivIcon1 = ivIcon1;
        this.ivImg = ivImg;
        this.ivImgLeft = ivImgLeft;
        this.ivLeft = ivLeft;
        this.ivOperation = ivOperation;
        this.ivOther = ivOther;
        this.ivRight = ivRight;
        this.ivRightCompany = ivRightCompany;
        this.ivRightFirst = ivRightFirst;
        this.ivRightSecond = ivRightSecond;
        this.ivUser = ivUser;
        this.ivUserRight = ivUserRight;
        this.ivWechat = ivWechat;
        this.ivWeibo = ivWeibo;
        this.llBg = llBg;
        this.llUser = llUser;
        this.llUserCenter = llUserCenter;
        this.llUserLeft = llUserLeft;
        this.rlBg = rlBg;
        this.rlShare = rlShare;
        this.rlShareParent = rlShareParent;
        this.share = share;
        this.shareFriends = shareFriends;
        this.shareTv = shareTv;
        this.tvJoin = tvJoin;
        this.tvJoinCompany = tvJoinCompany;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvUser = tvUser;
        this.vBg = vBg;
        this.vSettingNotice = vSettingNotice;
        this.viewTop = viewTop;
    }

    /**
     * Returns the RelativeLayout type rather than View, so layout-specific calls on the root need
     * no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no LayoutParams from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ToolbarHhzHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so the root gets LayoutParams
     * suited to that parent while attaching stays under this method's control. attachToParent true
     * requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ToolbarHhzHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_hhz_header, parent, false);
        // Attaching happens before binding, so when bind throws, the parent has already received
        // the new root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same tree either way, so its result does not depend on the parent or on
        // attaching.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, through its children's subtrees, and
     * returns null for a rootView that is not a ViewGroup. The ids mix styles, such as
     * ivCloseShare beside iv_icon, and each R.id reference must match its resource name exactly.
     * Because the lookups are nested, any failure skips every later lookup and reaches the throw
     * at the end.
     */
    @NonNull
    public static ToolbarHhzHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id currently looked up so a missing view can be reported by name
        int i = R.id.ivCloseShare;
        // The cast is applied before the null check. A null result passes the cast, but a view of
        // the wrong type throws ClassCastException here.
        ImageView ivCloseShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCloseShare);
        // Example: if ivCloseShare, ivFriends and iv_icon exist but iv_icon1 does not, i holds
        // R.id.iv_icon1 when the chain falls through, so the exception names iv_icon1.
        if (ivCloseShare != null) {
            i = R.id.ivFriends;
            ImageView ivFriends = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFriends);
            if (ivFriends != null) {
                i = R.id.iv_icon;
                AvatarWithIconView ivIcon = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                if (ivIcon != null) {
                    i = R.id.iv_icon1;
                    AvatarWithIconView ivIcon1 = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, R.id.iv_icon1);
                    if (ivIcon1 != null) {
                        i = R.id.iv_img;
                        // The HhzImageView cast requires that class or a subclass under iv_img.
                        // The same applies to iv_img_left below.
                        HhzImageView ivImg = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
                        if (ivImg != null) {
                            i = R.id.iv_img_left;
                            HhzImageView ivImgLeft = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img_left);
                            if (ivImgLeft != null) {
                                i = R.id.iv_left;
                                // Bound as a plain ImageView, so any ImageView subclass under
                                // iv_left is accepted.
                                ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
                                if (ivLeft != null) {
                                    i = R.id.iv_operation;
                                    // The first of four LottieAnimationView casts. A plain
                                    // ImageView under iv_operation fails here, even though the
                                    // field name suggests an image.
                                    LottieAnimationView ivOperation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_operation);
                                    if (ivOperation != null) {
                                        i = R.id.ivOther;
                                        // Looked up under the camel-case id ivOther, unlike the
                                        // snake-case ids around it.
                                        ImageView ivOther = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOther);
                                        if (ivOther != null) {
                                            i = R.id.iv_right;
                                            // iv_right, iv_right_company and iv_right_second are
                                            // cast to LottieAnimationView, while iv_right_first
                                            // between them is a plain ImageView.
                                            LottieAnimationView ivRight = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
                                            if (ivRight != null) {
                                                i = R.id.iv_right_company;
                                                LottieAnimationView ivRightCompany = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_right_company);
                                                if (ivRightCompany != null) {
                                                    i = R.id.iv_right_first;
                                                    // Typed ImageView, so a Lottie view under
                                                    // iv_right_first would also pass this cast, being an
                                                    // ImageView subclass.
                                                    ImageView ivRightFirst = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_first);
                                                    if (ivRightFirst != null) {
                                                        i = R.id.iv_right_second;
                                                        LottieAnimationView ivRightSecond = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_right_second);
                                                        if (ivRightSecond != null) {
                                                            i = R.id.iv_user;
                                                            // Cast to HhzImageView, while iv_user_right just
                                                            // after it is a plain ImageView.
                                                            HhzImageView ivUser = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user);
                                                            if (ivUser != null) {
                                                                i = R.id.iv_user_right;
                                                                ImageView ivUserRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_right);
                                                                if (ivUserRight != null) {
                                                                    i = R.id.ivWechat;
                                                                    // ivWechat and ivWeibo use camel-case ids and are
                                                                    // plain ImageViews.
                                                                    ImageView ivWechat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWechat);
                                                                    if (ivWechat != null) {
                                                                        i = R.id.ivWeibo;
                                                                        ImageView ivWeibo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWeibo);
                                                                        // Only once all 17 lookups so far succeed is the
                                                                        // root cast to RelativeLayout on the next line.
                                                                        if (ivWeibo != null) {
                                                                            // The root view itself is the ll_bg layout
                                                                            RelativeLayout llBg = (RelativeLayout) rootView;
                                                                            // Reached only after the root has passed the
                                                                            // RelativeLayout cast above. A root of another type
                                                                            // throws ClassCastException before this lookup, and
                                                                            // no id check is made on the root itself.
                                                                            i = R.id.ll_user;
                                                                            LinearLayout llUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_user);
                                                                            if (llUser != null) {
                                                                                i = R.id.ll_user_center;
                                                                                // ll_user_center is cast to LinearLayout, while
                                                                                // ll_user_left next is cast to RelativeLayout.
                                                                                LinearLayout llUserCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_user_center);
                                                                                if (llUserCenter != null) {
                                                                                    i = R.id.ll_user_left;
                                                                                    RelativeLayout llUserLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_user_left);
                                                                                    if (llUserLeft != null) {
                                                                                        i = R.id.rl_bg;
                                                                                        // rl_bg is a separate child found by id, distinct
                                                                                        // from the root stored as llBg.
                                                                                        RelativeLayout rlBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_bg);
                                                                                        if (rlBg != null) {
                                                                                            i = R.id.rlShare;
                                                                                            // The ConstraintLayout cast requires that class or a
                                                                                            // subclass under rlShare.
                                                                                            ConstraintLayout rlShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rlShare);
                                                                                            if (rlShare != null) {
                                                                                                i = R.id.rlShareParent;
                                                                                                // rlShareParent is looked up independently of
                                                                                                // rlShare, so each must be present on its own.
                                                                                                RelativeLayout rlShareParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlShareParent);
                                                                                                if (rlShareParent != null) {
                                                                                                    i = R.id.share;
                                                                                                    // Cast to ShareView, so the view under share must be
                                                                                                    // that class or a subclass.
                                                                                                    ShareView share = (ShareView) ViewBindings.findChildViewById(rootView, R.id.share);
                                                                                                    if (share != null) {
                                                                                                        i = R.id.shareFriends;
                                                                                                        // Must be an AppCompatImageView or a subclass. A
                                                                                                        // plain ImageView under shareFriends fails the cast.
                                                                                                        AppCompatImageView shareFriends = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.shareFriends);
                                                                                                        if (shareFriends != null) {
                                                                                                            i = R.id.shareTv;
                                                                                                            TextView shareTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareTv);
                                                                                                            if (shareTv != null) {
                                                                                                                i = R.id.tv_join;
                                                                                                                // tv_join and tv_join_company are both plain
                                                                                                                // TextViews found under separate ids.
                                                                                                                TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_join);
                                                                                                                if (tvJoin != null) {
                                                                                                                    i = R.id.tv_join_company;
                                                                                                                    TextView tvJoinCompany = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_join_company);
                                                                                                                    if (tvJoinCompany != null) {
                                                                                                                        i = R.id.tv_name;
                                                                                                                        // tv_name and tv_name1 are cast to UserNameTextView,
                                                                                                                        // so a plain TextView under either id fails the
                                                                                                                        // cast.
                                                                                                                        UserNameTextView tvName = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                                                                                        if (tvName != null) {
                                                                                                                            i = R.id.tv_name1;
                                                                                                                            UserNameTextView tvName1 = (UserNameTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name1);
                                                                                                                            if (tvName1 != null) {
                                                                                                                                i = R.id.tv_title;
                                                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                                                                if (tvTitle != null) {
                                                                                                                                    i = R.id.tv_title_1;
                                                                                                                                    // The id is tv_title_1 while the field is tvTitle1,
                                                                                                                                    // so searching for the field name will not find the
                                                                                                                                    // id.
                                                                                                                                    TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_1);
                                                                                                                                    if (tvTitle1 != null) {
                                                                                                                                        i = R.id.tv_user;
                                                                                                                                        TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user);
                                                                                                                                        if (tvUser != null) {
                                                                                                                                            i = R.id.v_bg;
                                                                                                                                            // No cast for v_bg, v_setting_notice or view_top, so
                                                                                                                                            // any View is accepted.
                                                                                                                                            View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
                                                                                                                                            if (vBg != null) {
                                                                                                                                                i = R.id.v_setting_notice;
                                                                                                                                                View vSettingNotice = ViewBindings.findChildViewById(rootView, R.id.v_setting_notice);
                                                                                                                                                if (vSettingNotice != null) {
                                                                                                                                                    i = R.id.view_top;
                                                                                                                                                    // The last of the 36 child lookups. If it succeeds,
                                                                                                                                                    // every field has a non-null view.
                                                                                                                                                    View viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
                                                                                                                                                    if (viewTop != null) {
                                                                                                                                                        // llBg fills both the root parameter and the llBg
                                                                                                                                                        // parameter, which is why getRoot and llBg return
                                                                                                                                                        // the same object.
                                                                                                                                                        return new ToolbarHhzHeaderBinding(llBg, ivCloseShare, ivFriends, ivIcon, ivIcon1, ivImg, ivImgLeft, ivLeft, ivOperation, ivOther, ivRight, ivRightCompany, ivRightFirst, ivRightSecond, ivUser, ivUserRight, ivWechat, ivWeibo, llBg, llUser, llUserCenter, llUserLeft, rlBg, rlShare, rlShareParent, share, shareFriends, shareTv, tvJoin, tvJoinCompany, tvName, tvName1, tvTitle, tvTitle1, tvUser, vBg, vSettingNotice, viewTop);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i to the package:id/entry form, so the message ends with the
        // entry, such as id/iv_icon1. NullPointerException is unchecked and reaches callers of
        // both bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
