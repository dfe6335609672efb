/*
 * Gives typed access to the diary_menu_bottom_sheet_dialog layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. The two inflate overloads share one path: inflate without
 * attaching, optionally call addView, then call bind. bind resolves iv_close, rv_menu, view_close
 * and view_line in that order. It returns a binding only when all four are found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DiaryMenuBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final AppCompatTextView viewClose;
    @NonNull
    public final View viewLine;

    private DiaryMenuBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvMenu, @NonNull AppCompatTextView viewClose, @NonNull View viewLine) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.rvMenu = rvMenu;
        this.viewClose = viewClose;
        this.viewLine = viewLine;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, typed narrower than the View that
     * ViewBinding declares.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DiaryMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. When attachToParent is true, parent must be non-null
        // for the addView call that follows.
        View root = inflater.inflate(R.layout.diary_menu_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.rv_menu;
            RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_menu);
            if (rvMenu != null) {
                id = R.id.view_close;
                // view_close is cast to AppCompatTextView; a view that is not an AppCompatTextView
                // under that ID throws ClassCastException, not the missing-view exception.
                AppCompatTextView viewClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.view_close);
                if (viewClose != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                        return new DiaryMenuBottomSheetDialogBinding((LinearLayout) rootView, ivClose, rvMenu, viewClose, viewLine);
                    }
                }
            }
        }
        // For example, if rv_menu is absent, the throw runs with id set to R.id.rv_menu, and
        // view_close and view_line are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
