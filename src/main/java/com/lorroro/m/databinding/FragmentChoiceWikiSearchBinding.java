/*
 * Binds the fragment_choice_wiki_search layout, a ConstraintLayout holding a header and a list.
 * The header is wrapped in its own FragmentArticleBuildHeadBinding rather than kept as a bare
 * view. bind resolves the header first, then the list, and throws with the id of whichever one is
 * missing. inflate creates the layout and then calls bind on its root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentChoiceWikiSearchBinding implements ViewBinding {
    @NonNull
    public final FragmentArticleBuildHeadBinding headerBinding;

    @NonNull
    public final HhzRecyclerView listView;

    @NonNull
    private final ConstraintLayout root;

    private FragmentChoiceWikiSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentArticleBuildHeadBinding clHeader, @NonNull HhzRecyclerView rlList) {
        this.root = rootView;
        this.headerBinding = clHeader;
        this.listView = rlList;
    }

    @NonNull
    public static FragmentChoiceWikiSearchBinding bind(@NonNull View rootView) {
        // Unlike a fixed sequence of assignments, i starts at clHeader and is changed only when
        // the list lookup fails. A missing header therefore reports clHeader, and a missing list
        // reports rlList.
        int i = R.id.clHeader;
        View clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
        if (clHeader != null) {
            // The header is bound before the list is checked, so any error from the nested bind
            // for a view missing inside the header is thrown first.
            FragmentArticleBuildHeadBinding headerBinding2 = FragmentArticleBuildHeadBinding.bind(clHeader);
            HhzRecyclerView rlList = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rlList);
            if (rlList != null) {
                return new FragmentChoiceWikiSearchBinding((ConstraintLayout) rootView, headerBinding2, rlList);
            }
            // Reached only when the header exists but rlList does not.
            i = R.id.rlList;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChoiceWikiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChoiceWikiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_choice_wiki_search, parent, false);
        // When attachToParent is true, parent has to be non-null.
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
