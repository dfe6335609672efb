/*
 * Binds the item_water_fall_idea layout, which needs the same eleven child ids and view types as
 * the other waterfall card bindings. inflate creates the tree from that layout resource and passes
 * the root to bind. bind resolves each child by id into public final fields and throws on the
 * first id it cannot find. A returned instance therefore always holds a non-null reference for
 * every field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterFallIdeaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final HhzImageView ivPhoto1;

    @NonNull
    public final HhzImageView ivPhoto2;

    @NonNull
    public final TextView ivTagLeftTop;

    @NonNull
    public final ConstraintLayout linNum;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UserNameTextView tvUserName;

    private ItemWaterFallIdeaBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivPhoto,
            @NonNull HhzImageView ivPhoto1, @NonNull HhzImageView ivPhoto2,
            @NonNull TextView ivTagLeftTop, @NonNull ConstraintLayout linNum,
            @NonNull LinearLayout llUser, @NonNull TextView tvDesc, @NonNull TextView tvNum,
            @NonNull TextView tvTitle, @NonNull UserNameTextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivPhoto = ivPhoto;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivTagLeftTop = ivTagLeftTop;
        this.linNum = linNum;
        this.llUser = llUser;
        this.tvDesc = tvDesc;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the inflated root itself, cast to ConstraintLayout in bind, and is the view to
        // add to a container.
        return rootView;
    }

    @NonNull
    public static ItemWaterFallIdeaBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so attributes on the root that depend on a parent's LayoutParams are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterFallIdeaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, because inflating with true
        // returns the parent instead of the item root that bind must receive.
        View root = inflater.inflate(R.layout.item_water_fall_idea, parent, false);
        // attachToParent set to true with a null parent throws at addView, so a parent is required
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed before any binding is built, so a partial binding never escapes
     * this method.
     */
    @NonNull
    public static ItemWaterFallIdeaBinding bind(@NonNull View rootView) {
        // Tracks the id of the first missing view so it can be named in the error.
        int id;
        // A break from this block skips the constructor call and lands on the throw. The id
        // variable then holds the last id assigned, for example R.id.tvNum if tvDesc was found but
        // tvNum was not.
        missingId: {
            id = R.id.ivAvatar;
            // Views with the matching id are matched only among rootView's descendants, and the
            // result is cast to the field's declared type on assignment.
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivPhoto1;
            HhzImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto1 == null) {
                break missingId;
            }

            id = R.id.ivPhoto2;
            HhzImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto2 == null) {
                break missingId;
            }

            id = R.id.ivTagLeftTop;
            TextView ivTagLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTagLeftTop == null) {
                break missingId;
            }

            id = R.id.linNum;
            ConstraintLayout linNum = ViewBindings.findChildViewById(rootView, id);
            if (linNum == null) {
                break missingId;
            }

            id = R.id.llUser;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            UserNameTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // All eleven children were found. The root must itself be a ConstraintLayout, or this
            // cast throws ClassCastException.
            return new ItemWaterFallIdeaBinding((ConstraintLayout) rootView, ivAvatar, ivPhoto,
                    ivPhoto1, ivPhoto2, ivTagLeftTop, linNum, llUser, tvDesc, tvNum, tvTitle,
                    tvUserName);
        }
        // getResourceName expands the failing numeric id into its resource name so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
