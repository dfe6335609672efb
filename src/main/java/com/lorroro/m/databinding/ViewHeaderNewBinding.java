/*
 * Binds the view_header_new layout: its RelativeLayout root, also exposed as headLayout, plus an
 * aggregation LinearLayout, four TextViews, four ImageViews and one BLTextView. The inflate
 * overloads always create the layout and pass the root to bind. bind checks ten ids in a fixed
 * order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException with the resource name of the first absent id. headLayout and rootView
 * always hold the same view.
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
import com.noober.background.view.BLTextView;

/**
 * A view binding for {@link RelativeLayout} for the view_header_new.xml file
 */
public final class ViewHeaderNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout aggregationLayout;

    @NonNull
    public final TextView ruleText;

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
    public final BLTextView rightButton;

    @NonNull
    public final TextView headTitleText;

    @NonNull
    public final RelativeLayout headLayout;

    /**
     * Private so that instances only come from bind, where all twelve arguments are non-null and
     * rootView and headLayout are the same object.
     */
    private ViewHeaderNewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout aggregationLayout, @NonNull TextView ruleText,
            @NonNull TextView smallTitleText, @NonNull TextView mainTitleText,
            @NonNull ImageView backIcon, @NonNull ImageView noteIcon, @NonNull ImageView rightIcon,
            @NonNull ImageView shareIcon, @NonNull BLTextView rightButton,
            @NonNull TextView headTitleText, @NonNull RelativeLayout headLayout) {
        this.rootView = rootView;
        this.aggregationLayout = aggregationLayout;
        this.ruleText = ruleText;
        this.smallTitleText = smallTitleText;
        this.mainTitleText = mainTitleText;
        this.backIcon = backIcon;
        this.noteIcon = noteIcon;
        this.rightIcon = rightIcon;
        this.shareIcon = shareIcon;
        this.rightButton = rightButton;
        this.headTitleText = headTitleText;
        this.headLayout = headLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderNewBinding bind(@NonNull View rootView) {
        // The first child view that is not found is reported by its resource name.
        int id;
        // id is updated before every lookup, so a break reports the view that was absent. With
        // tv_rule absent, the message names tv_rule and none of the later eight ids are searched.
        missingId: {
            id = R.id.ll_aggreagtion;
            LinearLayout aggregationLayout = ViewBindings.findChildViewById(rootView, id);
            if (aggregationLayout == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView ruleText = ViewBindings.findChildViewById(rootView, id);
            if (ruleText == null) {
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
            // vh_tv_right is read as a BLTextView, and the generic lookup takes its type from this
            // variable. If the view with that id is of another class, the assignment throws
            // ClassCastException rather than breaking out.
            BLTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView headTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headTitleText == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so absent children are reported before a
            // wrong root type throws ClassCastException.
            RelativeLayout headLayout = (RelativeLayout) rootView;

            return new ViewHeaderNewBinding((RelativeLayout) rootView, aggregationLayout, ruleText,
                    smallTitleText, mainTitleText, backIcon, noteIcon, rightIcon, shareIcon,
                    rightButton, headTitleText, headLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
