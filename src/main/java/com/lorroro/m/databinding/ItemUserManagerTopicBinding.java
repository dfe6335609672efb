/*
 * Holds references to the item_user_manager_topic layout: two HhzImageViews, a RelativeLayout
 * rlTitle and three TextViews, all inside a RelativeLayout root. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and pass it to bind, or by calling bind on an
 * existing tree. bind looks each child up by id in a fixed order and throws as soon as one is
 * absent, so a built object always has all of its fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserManagerTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final HhzImageView ivTag;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlUserLevel;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    private ItemUserManagerTopicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivAvatar,
            @NonNull HhzImageView ivTag, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUserLevel,
            @NonNull TextView tvAction, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivTag = ivTag;
        this.rlTitle = rlTitle;
        this.rlUserLevel = rlUserLevel;
        this.tvAction = tvAction;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemUserManagerTopicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivTag;
            HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // rlUserLevel is not looked up by id; it is the root itself, so it is the same object
            // getRoot() returns. A root that is not a RelativeLayout throws ClassCastException
            // here, before the text views are checked.
            RelativeLayout rlUserLevel = (RelativeLayout) rootView;

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and rlUserLevel end up as
            // two fields pointing at one view.
            return new ItemUserManagerTopicBinding((RelativeLayout) rootView, ivAvatar, ivTag, rlTitle,
                    rlUserLevel, tvAction, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if ivAvatar and ivTag are found but rlTitle is not, id still holds
        // R.id.rlTitle, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserManagerTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and it is not
        // attached anywhere; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserManagerTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params, and the
        // view is then added by hand when asked. This order means bind always sees a tree that is
        // fully built.
        View root = inflater.inflate(R.layout.item_user_manager_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
