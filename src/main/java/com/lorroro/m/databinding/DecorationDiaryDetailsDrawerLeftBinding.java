/*
 * Wraps the drawer layout, whose root is a LinearLayout holding one RecyclerView, so callers get
 * that list as a typed field instead of looking it up. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds the list and throws if it is absent, and it can
 * also be called on a view that was inflated elsewhere.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DecorationDiaryDetailsDrawerLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView categoryDiaryList;
    /**
     * Private, so instances come only from bind, which has already checked that both views are
     * non-null.
     */
    private DecorationDiaryDetailsDrawerLeftBinding(@NonNull LinearLayout rootView2, @NonNull RecyclerView categoryDiaryList2) {
        this.rootView = rootView2;
        this.categoryDiaryList = categoryDiaryList2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DecorationDiaryDetailsDrawerLeftBinding bind(@NonNull View rootView2) {
        RecyclerView categoryDiaryList2 = (RecyclerView) rootView2.findViewById(R.id.rv_category_diary);
        // The list is the only required child. Once it is found, rootView2 is cast to
        // LinearLayout, so a root of any other type throws ClassCastException here instead of the
        // missing-view error.
        if (categoryDiaryList2 != null) {
            return new DecorationDiaryDetailsDrawerLeftBinding((LinearLayout) rootView2, categoryDiaryList2);
        }
        // The message gives the camelCase name rvCategoryDiary, not the resource name
        // rv_category_diary.
        throw new NullPointerException("Missing required view with ID: ".concat("rvCategoryDiary"));
    }

    @NonNull
    public static DecorationDiaryDetailsDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DecorationDiaryDetailsDrawerLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. The false flag makes
        // inflate return the layout root rather than the parent, so bind receives the view it
        // expects.
        View root = inflater.inflate(R.layout.decoration_diary_details_drawer_left, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly; the
        // one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
