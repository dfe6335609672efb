/*
 * Binds the simple_card_allhouse_new card, whose root is a SwipeLayout, to typed fields for nine
 * child views. inflate inflates the layout, attaches it if asked, and hands the root to bind. bind
 * resolves the children by id one at a time and stops at the first that is absent, and the private
 * constructor only stores what bind found. A holder therefore exists only when all nine lookups
 * succeed, and the root is exposed twice, as getRoot and as swlArticleOrDraft.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class SimpleCardAllhouseNewBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;

    @NonNull
    public final HhzImageView ivAllHousePic;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final LinearLayout llArticle;

    /**
     * This is the same SwipeLayout object as root, under its own name. bind takes it by casting
     * the root, not by an id lookup.
     */
    @NonNull
    public final SwipeLayout swlArticleOrDraft;

    @NonNull
    public final TextView tvAllHouseSubTitle;

    @NonNull
    public final TextView tvAllHouseTitle;

    @NonNull
    public final ImageView tvHouseIcon;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final UserNameTextView tvUserName;

    @NonNull
    public final ImageView viewShadow;

    /**
     * The argument order must match bind's call. Several parameters share a type (three TextViews,
     * two ImageViews, two HhzImageViews), so swapping two of them would still compile and would
     * bind the wrong views to fields.
     */
    private SimpleCardAllhouseNewBinding(@NonNull SwipeLayout rootView, @NonNull HhzImageView ivAllHousePic,
        @NonNull HhzImageView ivAvatar, @NonNull LinearLayout llArticle, @NonNull SwipeLayout swlArticleOrDraft,
        @NonNull TextView tvAllHouseSubTitle, @NonNull TextView tvAllHouseTitle, @NonNull ImageView tvHouseIcon,
        @NonNull TextView tvTag, @NonNull UserNameTextView tvUserName, @NonNull ImageView viewShadow) {
        this.root = rootView;
        this.ivAllHousePic = ivAllHousePic;
        this.ivAvatar = ivAvatar;
        this.llArticle = llArticle;
        this.swlArticleOrDraft = swlArticleOrDraft;
        this.tvAllHouseSubTitle = tvAllHouseSubTitle;
        this.tvAllHouseTitle = tvAllHouseTitle;
        this.tvHouseIcon = tvHouseIcon;
        this.tvTag = tvTag;
        this.tvUserName = tvUserName;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleCardAllhouseNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root's
        // layout_ attributes are not applied until a parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleCardAllhouseNewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false keeps the return value as the card root itself, which bind expects. A null
        // parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.simple_card_allhouse_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleCardAllhouseNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order the fields are declared, and the first null breaks out. For
        // example, if tvAllHouseTitle is absent, the first four lookups succeed, id is left as
        // R.id.tvAllHouseTitle, and tvHouseIcon through viewShadow are never searched.
        missingId: {
            id = R.id.ivAllHousePic;
            HhzImageView ivAllHousePic = ViewBindings.findChildViewById(rootView, id);
            if (ivAllHousePic == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.llArticle;
            LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
            if (llArticle == null) {
                break missingId;
            }

            // The swipe container is the root itself, so it is cast rather than found by id. This
            // step sets no id, so it never changes which id a failure reports. A non-SwipeLayout
            // root throws ClassCastException here.
            SwipeLayout swlArticleOrDraft = (SwipeLayout) rootView;

            id = R.id.tvAllHouseSubTitle;
            TextView tvAllHouseSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAllHouseSubTitle == null) {
                break missingId;
            }

            id = R.id.tvAllHouseTitle;
            TextView tvAllHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAllHouseTitle == null) {
                break missingId;
            }

            id = R.id.tvHouseIcon;
            ImageView tvHouseIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseIcon == null) {
                break missingId;
            }

            // The resource is named tv_tag while the field is tvTag. An error message would
            // therefore show tv_tag.
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            // The found view must be a UserNameTextView. If a plain TextView carries this id, the
            // typed assignment throws ClassCastException rather than the missing-view error.
            UserNameTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewShadow;
            ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // rootView is passed twice, once as root and once as swlArticleOrDraft, so both fields
            // point to the same object.
            return new SimpleCardAllhouseNewBinding((SwipeLayout) rootView, ivAllHousePic, ivAvatar, llArticle,
                swlArticleOrDraft, tvAllHouseSubTitle, tvAllHouseTitle, tvHouseIcon, tvTag, tvUserName, viewShadow);
        }
        // For example, a missing viewShadow produces "Missing required view with ID:
        // <package>:id/viewShadow".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
