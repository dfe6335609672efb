/*
 * Binds a ConstraintLayout item to typed fields: an image LinearLayout, a description, a lock
 * label, a title and a notify view. inflate builds it from R.layout.item_favorites_layout and
 * passes it to bind. bind resolves the five children in a fixed order and returns a binding only
 * if all are found; otherwise it throws naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemFavoritesLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final AppCompatTextView tvLock;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewNotify;

    /**
     * tvLock and tvTitle are both AppCompatTextView, so only argument position decides which field
     * gets which view. bind passes tvLock first.
     */
    private ItemFavoritesLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view) {
        this.root = constraintLayout;
        this.llImage = linearLayout;
        this.tvDesc = textView;
        this.tvLock = appCompatTextView;
        this.tvTitle = appCompatTextView2;
        this.viewNotify = view;
    }

    @NonNull
    public static ItemFavoritesLayoutBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so the exception after the nested checks
        // reports the failing one. For example, a layout lacking tvLock passes two checks, stops
        // at the third with i equal to R.id.tvLock, and throws with that name.
        int i = R.id.llImage;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llImage);
        if (linearLayout != null) {
            i = R.id.tvDesc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
            if (textView != null) {
                i = R.id.tvLock;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvLock);
                if (appCompatTextView != null) {
                    i = R.id.tvTitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (appCompatTextView2 != null) {
                        i = R.id.viewNotify;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewNotify);
                        if (findChildViewById != null) {
                            // The root is cast only here, after every child was found. A wrong
                            // root type therefore surfaces as ClassCastException only when the
                            // layout already has all five children.
                            return new ItemFavoritesLayoutBinding((ConstraintLayout) view, linearLayout, textView, appCompatTextView, appCompatTextView2, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the view is added once
        // with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_favorites_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
