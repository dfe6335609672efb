/*
 * Holds the RelativeLayout root of the view_header layout and nine views inside it: an aggregation
 * LinearLayout, four ImageViews and four TextViews. Creation always ends in bind, which searches
 * for each id in a fixed order. It either builds the binding with every view present or throws a
 * NullPointerException carrying the resource name of the first absent one. Two separate title
 * TextViews are kept, mainTitleText from tvTitle and headTitleText from vh_tv_title, so callers
 * must pick the one they mean.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * A view binding for {@link RelativeLayout} for the view_header.xml file
 */
public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout aggregationLayout;

    @NonNull
    public final TextView smallTitleText;

    @NonNull
    public final TextView mainTitleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView noteIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView headTitleText;

    /**
     * Private, so every instance comes from bind and all ten arguments are non-null.
     */
    private ViewHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout aggregationLayout, @NonNull TextView smallTitleText,
            @NonNull TextView mainTitleText, @NonNull ImageView backIcon,
            @NonNull ImageView noteIcon, @NonNull ImageView rightIcon, @NonNull ImageView shareIcon,
            @NonNull TextView rightText, @NonNull TextView headTitleText) {
        this.rootView = rootView;
        this.aggregationLayout = aggregationLayout;
        this.smallTitleText = smallTitleText;
        this.mainTitleText = mainTitleText;
        this.backIcon = backIcon;
        this.noteIcon = noteIcon;
        this.rightIcon = rightIcon;
        this.shareIcon = shareIcon;
        this.rightText = rightText;
        this.headTitleText = headTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. When attachToParent is true it is added with
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        // id is set just before each lookup and not changed after a success, so a break always
        // leaves it at the failed id. For instance, if vh_iv_note and vh_iv_share are both absent,
        // the message names vh_iv_note because it is checked first.
        missingId: {
            id = R.id.ll_aggreagtion;
            LinearLayout aggregationLayout = ViewBindings.findChildViewById(rootView, id);
            if (aggregationLayout == null) {
                break missingId;
            }

            id = R.id.tv_small_title;
            TextView smallTitleText = ViewBindings.findChildViewById(rootView, id);
            if (smallTitleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleText == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.vh_iv_note;
            ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteIcon == null) {
                break missingId;
            }

            id = R.id.vh_iv_right;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.vh_iv_share;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.vh_tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView headTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headTitleText == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so an absent child is reported
            // before a wrong root type, which would throw ClassCastException.
            return new ViewHeaderBinding((RelativeLayout) rootView, aggregationLayout, smallTitleText,
                    mainTitleText, backIcon, noteIcon, rightIcon, shareIcon, rightText,
                    headTitleText);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
