/*
 * Gives typed access to a layout whose only view is a RecyclerView. Every inflate path ends in
 * bind, which casts the root and builds the holder, so getRoot and rlSearchPop always return one
 * and the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class SearchAllScreenPopLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView rlSearchPop;

    private SearchAllScreenPopLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rlSearchPop) {
        this.root = rootView;
        this.rlSearchPop = rlSearchPop;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static SearchAllScreenPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAllScreenPopLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and attachment is left to the
        // explicit addView. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.search_all_screen_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAllScreenPopLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Nothing is looked up because the RecyclerView is the root itself. A root of any other
        // type throws ClassCastException here.
        RecyclerView rlSearchPop = (RecyclerView) rootView;

        return new SearchAllScreenPopLayoutBinding((RecyclerView) rootView, rlSearchPop);
    }
}
