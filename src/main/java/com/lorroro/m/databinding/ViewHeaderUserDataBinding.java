/*
 * Wraps the header layout R.layout.view_header_user_data and exposes each of its required child
 * views as a public final field. Callers get an instance from inflate, which creates the layout,
 * or from bind, which works on a root view that already exists; both paths end in bind. bind looks
 * up every required id under the root in a fixed order and stops at the first id it cannot find,
 * throwing a NullPointerException that names it. The root must be a ConstraintLayout, and it is
 * stored twice: once as rootView for getRoot and once as the public clHeader field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.UserLvIcon;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewHeaderUserDataBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as clHeader, because bind passes the cast root
     * for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this is set once in the constructor from a lookup in bind and
     * is non-null afterwards, so the layout must contain each of these ids.
     */
    @NonNull
    public final View badgeNotice;

    /**
     * This field is not looked up by id. bind casts the root itself into it, so anything done to
     * clHeader acts on the whole layout root.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final FrameLayout ffLevelIcon;

    @NonNull
    public final FrameLayout flBadgeClick;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final LinearLayout llBadge;

    @NonNull
    public final LinearLayout llMainPage;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvFanCount;

    @NonNull
    public final TextView tvFanCount1;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView tvFollowCount1;

    @NonNull
    public final TextView tvHistoryCount;

    @NonNull
    public final TextView tvHistoryCount1;

    @NonNull
    public final TextView tvLikeCollectCount;

    @NonNull
    public final TextView tvLikeCollectCount1;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final UserLvIcon userLv;

    @NonNull
    public final View vGap;

    @NonNull
    public final View viewEmptyClick;

    /**
     * Only bind calls this, and only after every lookup has succeeded. The constructor stores the
     * views and does no checks of its own.
     */
    private ViewHeaderUserDataBinding(@NonNull ConstraintLayout rootView, @NonNull View badgeNotice,
            @NonNull ConstraintLayout clHeader, @NonNull FrameLayout ffLevelIcon,
            @NonNull FrameLayout flBadgeClick, @NonNull HhzImageView ivAvatar,
            @NonNull LinearLayout llBadge, @NonNull LinearLayout llMainPage,
            @NonNull TextView tvBadge, @NonNull TextView tvFanCount,
            @NonNull TextView tvFanCount1, @NonNull TextView tvFollowCount,
            @NonNull TextView tvFollowCount1, @NonNull TextView tvHistoryCount,
            @NonNull TextView tvHistoryCount1, @NonNull TextView tvLikeCollectCount,
            @NonNull TextView tvLikeCollectCount1, @NonNull TextView tvNick, @NonNull UserLvIcon userLv,
            @NonNull View vGap, @NonNull View viewEmptyClick) {
        this.rootView = rootView;
        this.badgeNotice = badgeNotice;
        this.clHeader = clHeader;
        this.ffLevelIcon = ffLevelIcon;
        this.flBadgeClick = flBadgeClick;
        this.ivAvatar = ivAvatar;
        this.llBadge = llBadge;
        this.llMainPage = llMainPage;
        this.tvBadge = tvBadge;
        this.tvFanCount = tvFanCount;
        this.tvFanCount1 = tvFanCount1;
        this.tvFollowCount = tvFollowCount;
        this.tvFollowCount1 = tvFollowCount1;
        this.tvHistoryCount = tvHistoryCount;
        this.tvHistoryCount1 = tvHistoryCount1;
        this.tvLikeCollectCount = tvLikeCollectCount;
        this.tvLikeCollectCount1 = tvLikeCollectCount1;
        this.tvNick = tvNick;
        this.userLv = userLv;
        this.vGap = vGap;
        this.viewEmptyClick = viewEmptyClick;
    }

    /**
     * Declared with the ConstraintLayout type rather than plain View, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until someone adds it to one.
     */
    @NonNull
    public static ViewHeaderUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ViewHeaderUserDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, inflate returns the layout's own root even when a parent
        // is given. The parent then only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.view_header_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a lookup in bind fails after attachToParent was true, the root has already been added
        // to parent, and the exception leaves it there.
        return bind(root);
    }

    @NonNull
    public static ViewHeaderUserDataBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it identifies the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, which skips the return and falls through to
        // the throw at the end. For example, a missing tv_nick leaves id equal to R.id.tv_nick.
        missingId: {
            id = R.id.badge_notice;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view that has the right id but a different class throws
            // ClassCastException instead of taking the missing-view path.
            View badgeNotice = ViewBindings.findChildViewById(rootView, id);
            if (badgeNotice == null) {
                break missingId;
            }

            // This cast comes after the first lookup, so a root that is not a ConstraintLayout
            // fails only once badge_notice has been found. It then fails with ClassCastException,
            // not with the missing-view message.
            ConstraintLayout clHeader = (ConstraintLayout) rootView;

            id = R.id.ff_level_icon;
            FrameLayout ffLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ffLevelIcon == null) {
                break missingId;
            }

            id = R.id.fl_badge_click;
            FrameLayout flBadgeClick = ViewBindings.findChildViewById(rootView, id);
            if (flBadgeClick == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_badge;
            LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
            if (llBadge == null) {
                break missingId;
            }

            id = R.id.ll_main_page;
            LinearLayout llMainPage = ViewBindings.findChildViewById(rootView, id);
            if (llMainPage == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tv_fan_count;
            TextView tvFanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFanCount == null) {
                break missingId;
            }

            id = R.id.tv_fan_count1;
            TextView tvFanCount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFanCount1 == null) {
                break missingId;
            }

            id = R.id.tv_follow_count;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_follow_count1;
            TextView tvFollowCount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount1 == null) {
                break missingId;
            }

            id = R.id.tv_history_count;
            TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryCount == null) {
                break missingId;
            }

            id = R.id.tv_history_count1;
            TextView tvHistoryCount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryCount1 == null) {
                break missingId;
            }

            id = R.id.tv_like_collect_count;
            TextView tvLikeCollectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCollectCount == null) {
                break missingId;
            }

            id = R.id.tv_like_collect_count1;
            TextView tvLikeCollectCount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCollectCount1 == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.user_lv;
            UserLvIcon userLv = ViewBindings.findChildViewById(rootView, id);
            if (userLv == null) {
                break missingId;
            }

            id = R.id.vGap;
            View vGap = ViewBindings.findChildViewById(rootView, id);
            if (vGap == null) {
                break missingId;
            }

            id = R.id.view_empty_click;
            View viewEmptyClick = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyClick == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all fields are non-null as their
            // annotations state.
            return new ViewHeaderUserDataBinding((ConstraintLayout) rootView, badgeNotice, clHeader,
                    ffLevelIcon, flBadgeClick, ivAvatar, llBadge, llMainPage, tvBadge, tvFanCount,
                    tvFanCount1, tvFollowCount, tvFollowCount1, tvHistoryCount, tvHistoryCount1,
                    tvLikeCollectCount, tvLikeCollectCount1, tvNick, userLv, vGap,
                    viewEmptyClick);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // message shows which id entry was missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
