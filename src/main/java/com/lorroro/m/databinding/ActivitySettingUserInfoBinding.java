/*
 * Wraps an inflated activity_setting_user_info layout, whose root is a FrameLayout, and exposes 29
 * views found beneath that root as final public fields, so callers need no lookups of their own.
 * Both inflate overloads end in bind. bind finds each view by id in one fixed order and builds the
 * object through the private constructor only when every lookup succeeds. If a view is absent,
 * bind throws a NullPointerException naming the first id it could not find, so a finished binding
 * never holds a null field. Fields are written once, in the constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot. The constructor is
 * private, so instances come only from inflate or bind.
 */
public final class ActivitySettingUserInfoBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach the root through getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Bound from the id fl_content. It is a view beneath the root, not the root itself, even
     * though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout flContent;
    /**
     * One of two HhzImageView fields, with ivCover. Callers get that type directly and need no
     * cast.
     */
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarGo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final LinearLayout llBaseInfo;
    @NonNull
    public final LinearLayout llBirthday;
    @NonNull
    public final LinearLayout llEditAcceptAddress;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llNick;
    @NonNull
    public final LinearLayout llProfile;
    @NonNull
    public final LinearLayout llSex;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llCover;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvAvatarTitle;
    @NonNull
    public final TextView tvBirthdayText;
    @NonNull
    public final TextView tvCoverText;
    @NonNull
    public final TextView tvCoverTitle;
    @NonNull
    public final TextView tvLocationText;
    @NonNull
    public final TextView tvNickText;
    @NonNull
    public final TextView tvNickTitle;
    @NonNull
    public final TextView tvProfileText;
    @NonNull
    public final TextView tvProfileTitle;
    @NonNull
    public final TextView tvSexText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as plain View rather than a widget type, so callers can use only View methods on it
     * without casting.
     */
    @NonNull
    public final View viewAvatarDot;
    /**
     * Last in the lookup order, so bind checks it only after all 28 other views have been found.
     */
    @NonNull
    public final View viewNickDot;

    /**
     * Only bind calls this, and only after all 29 lookups have returned views. That is what makes
     * the NonNull marks on these parameters hold. Each argument goes into the field of the same
     * name.
     */
    private ActivitySettingUserInfoBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout flContent, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivAvatarGo, @NonNull ImageView ivBack, @NonNull HhzImageView ivCover, @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llEditAcceptAddress, @NonNull LinearLayout llLocation, @NonNull LinearLayout llNick, @NonNull LinearLayout llProfile, @NonNull LinearLayout llSex, @NonNull LinearLayout llUser, @NonNull LinearLayout llCover, @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAvatarTitle, @NonNull TextView tvBirthdayText, @NonNull TextView tvCoverText, @NonNull TextView tvCoverTitle, @NonNull TextView tvLocationText, @NonNull TextView tvNickText, @NonNull TextView tvNickTitle, @NonNull TextView tvProfileText, @NonNull TextView tvProfileTitle, @NonNull TextView tvSexText, @NonNull TextView tvTitle, @NonNull View viewAvatarDot, @NonNull View viewNickDot) {
        this.rootLayout = rootLayout;
        this.flContent = flContent;
        this.ivAvatar = ivAvatar;
        this.ivAvatarGo = ivAvatarGo;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.llBaseInfo = llBaseInfo;
        this.llBirthday = llBirthday;
        this.llEditAcceptAddress = llEditAcceptAddress;
        this.llLocation = llLocation;
        this.llNick = llNick;
        this.llProfile = llProfile;
        this.llSex = llSex;
        this.llUser = llUser;
        this.llCover = llCover;
        this.rlAvatar = rlAvatar;
        this.rlTitleBar = rlTitleBar;
        this.tvAvatarTitle = tvAvatarTitle;
        this.tvBirthdayText = tvBirthdayText;
        this.tvCoverText = tvCoverText;
        this.tvCoverTitle = tvCoverTitle;
        this.tvLocationText = tvLocationText;
        this.tvNickText = tvNickText;
        this.tvNickTitle = tvNickTitle;
        this.tvProfileText = tvProfileText;
        this.tvProfileTitle = tvProfileTitle;
        this.tvSexText = tvSexText;
        this.tvTitle = tvTitle;
        this.viewAvatarDot = viewAvatarDot;
        this.viewNickDot = viewNickDot;
    }

    /**
     * Returns the FrameLayout that bind received. The return type is narrowed from ViewBinding's
     * View, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching. The root's layout_ attributes are then not resolved
        // against any parent, and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only supplies layout params.
        // Attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_setting_user_info, parent, false);
        if (attachToParent) {
            // Runs before bind. If bind then throws, the root stays added to parent.
            parent.addView(root);
        }
        // Both inflate overloads and direct callers of bind share this one set of checks.
        return bind(root);
    }

    /**
     * Works on any already-inflated view. It must be a FrameLayout with all 29 ids somewhere
     * beneath it, and the lookups run in a fixed order.
     */
    @NonNull
    public static ActivitySettingUserInfoBinding bind(@NonNull View rootView) {
        // missingId always holds the id about to be looked up, so when a lookup returns null, the
        // throw at the end reports that id. Lookups stop at the first miss, so any later absent
        // views go unreported.
        int missingId = R.id.fl_content;
        // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
        // and returns null when none has the id. If a view is found but is not a FrameLayout, the
        // cast throws ClassCastException rather than the missing-view exception.
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            missingId = R.id.ivAvatar;
            // The cast requires an HhzImageView. A view of another class under ivAvatar passes the
            // null check's lookup but fails here with ClassCastException.
            HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar != null) {
                missingId = R.id.ivAvatarGo;
                ImageView ivAvatarGo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatarGo);
                if (ivAvatarGo != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivCover;
                        HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
                        if (ivCover != null) {
                            missingId = R.id.llBaseInfo;
                            LinearLayout llBaseInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBaseInfo);
                            if (llBaseInfo != null) {
                                missingId = R.id.llBirthday;
                                LinearLayout llBirthday = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBirthday);
                                if (llBirthday != null) {
                                    missingId = R.id.llEditAcceptAddress;
                                    LinearLayout llEditAcceptAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llEditAcceptAddress);
                                    if (llEditAcceptAddress != null) {
                                        missingId = R.id.llLocation;
                                        LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLocation);
                                        if (llLocation != null) {
                                            missingId = R.id.llNick;
                                            LinearLayout llNick = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNick);
                                            // Traced case: if the layout lacks llNick, missingId
                                            // becomes R.id.llNick, the lookup returns null and
                                            // this if is skipped. Each enclosing if then ends
                                            // without returning, and control reaches the throw
                                            // with llNick reported. llProfile and every later id
                                            // are never looked up. If tvTitle were also missing,
                                            // only llNick would be reported.
                                            if (llNick != null) {
                                                missingId = R.id.llProfile;
                                                LinearLayout llProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llProfile);
                                                if (llProfile != null) {
                                                    missingId = R.id.llSex;
                                                    LinearLayout llSex = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSex);
                                                    if (llSex != null) {
                                                        missingId = R.id.llUser;
                                                        LinearLayout llUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llUser);
                                                        if (llUser != null) {
                                                            // The lookups run in ASCII order of the id names.
                                                            // That is why llcover, with its lower-case c, comes
                                                            // after llUser, and why the id differs in case from
                                                            // the llCover field.
                                                            missingId = R.id.llcover;
                                                            LinearLayout llCover = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llcover);
                                                            if (llCover != null) {
                                                                missingId = R.id.rlAvatar;
                                                                RelativeLayout rlAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAvatar);
                                                                if (rlAvatar != null) {
                                                                    missingId = R.id.rlTitleBar;
                                                                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                                                                    if (rlTitleBar != null) {
                                                                        missingId = R.id.tvAvatarTitle;
                                                                        TextView tvAvatarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAvatarTitle);
                                                                        if (tvAvatarTitle != null) {
                                                                            missingId = R.id.tvBirthdayText;
                                                                            TextView tvBirthdayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBirthdayText);
                                                                            if (tvBirthdayText != null) {
                                                                                missingId = R.id.tvCoverText;
                                                                                TextView tvCoverText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoverText);
                                                                                if (tvCoverText != null) {
                                                                                    missingId = R.id.tvCoverTitle;
                                                                                    TextView tvCoverTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoverTitle);
                                                                                    if (tvCoverTitle != null) {
                                                                                        missingId = R.id.tvLocationText;
                                                                                        TextView tvLocationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLocationText);
                                                                                        if (tvLocationText != null) {
                                                                                            missingId = R.id.tvNickText;
                                                                                            TextView tvNickText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNickText);
                                                                                            if (tvNickText != null) {
                                                                                                missingId = R.id.tvNickTitle;
                                                                                                TextView tvNickTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNickTitle);
                                                                                                if (tvNickTitle != null) {
                                                                                                    missingId = R.id.tvProfileText;
                                                                                                    TextView tvProfileText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProfileText);
                                                                                                    if (tvProfileText != null) {
                                                                                                        missingId = R.id.tvProfileTitle;
                                                                                                        TextView tvProfileTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProfileTitle);
                                                                                                        if (tvProfileTitle != null) {
                                                                                                            missingId = R.id.tvSexText;
                                                                                                            TextView tvSexText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSexText);
                                                                                                            if (tvSexText != null) {
                                                                                                                missingId = R.id.tvTitle;
                                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                                if (tvTitle != null) {
                                                                                                                    missingId = R.id.viewAvatarDot;
                                                                                                                    // No cast here, because the field is a plain View,
                                                                                                                    // so any view class with this id is accepted.
                                                                                                                    View viewAvatarDot = ViewBindings.findChildViewById(rootView, R.id.viewAvatarDot);
                                                                                                                    if (viewAvatarDot != null) {
                                                                                                                        missingId = R.id.viewNickDot;
                                                                                                                        View viewNickDot = ViewBindings.findChildViewById(rootView, R.id.viewNickDot);
                                                                                                                        if (viewNickDot != null) {
                                                                                                                            // Reached only when all 29 lookups succeeded. The
                                                                                                                            // root is cast to FrameLayout only at this point, so
                                                                                                                            // a root of another type passes every lookup and
                                                                                                                            // then fails here with ClassCastException.
                                                                                                                            return new ActivitySettingUserInfoBinding((FrameLayout) rootView, flContent, ivAvatar, ivAvatarGo, ivBack, ivCover, llBaseInfo, llBirthday, llEditAcceptAddress, llLocation, llNick, llProfile, llSex, llUser, llCover, rlAvatar, rlTitleBar, tvAvatarTitle, tvBirthdayText, tvCoverText, tvCoverTitle, tvLocationText, tvNickText, tvNickTitle, tvProfileText, tvProfileTitle, tvSexText, tvTitle, viewAvatarDot, viewNickDot);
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
        // Every failed lookup falls through to here. The message carries the full resource name of
        // missingId, in the form package:id/name, e.g. "com.lorroro.m:id/llNick".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
