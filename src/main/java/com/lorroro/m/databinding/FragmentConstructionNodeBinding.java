/*
 * Connects the fragment_construction_node layout, whose root is a ConstraintLayout, to seven typed
 * fields: a plain View, three AppCompatTextView labels, an HHZLoadingView, an HhzRecyclerView and
 * a BLTextView. inflate builds the tree and calls bind. bind searches for each child by ID in
 * declaration order and constructs the binding once all are found. The first absent child ends the
 * search with a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.noober.background.view.BLTextView;

public final class FragmentConstructionNodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts a view of any class under card_line.
     */
    @NonNull
    public final View cardLine;

    @NonNull
    public final AppCompatTextView cardRightMore;

    @NonNull
    public final AppCompatTextView cardSubTitle;

    @NonNull
    public final AppCompatTextView cardTitle;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final HhzRecyclerView rvConstructionNote;

    @NonNull
    public final BLTextView tvMoreBtn;

    private FragmentConstructionNodeBinding(@NonNull ConstraintLayout rootView, @NonNull View cardLine,
            @NonNull AppCompatTextView cardRightMore, @NonNull AppCompatTextView cardSubTitle,
            @NonNull AppCompatTextView cardTitle, @NonNull HHZLoadingView loadingView,
            @NonNull HhzRecyclerView rvConstructionNote, @NonNull BLTextView tvMoreBtn) {
        this.rootView = rootView;
        this.cardLine = cardLine;
        this.cardRightMore = cardRightMore;
        this.cardSubTitle = cardSubTitle;
        this.cardTitle = cardTitle;
        this.loadingView = loadingView;
        this.rvConstructionNote = rvConstructionNote;
        this.tvMoreBtn = tvMoreBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConstructionNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConstructionNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if present, only shapes the root's layout params here; attaching is done
        // separately below, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_construction_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConstructionNodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_line;
            // findChildViewById looks through rootView's children and their descendants, not
            // rootView itself, and returns null when nothing matches or rootView is not a
            // ViewGroup.
            View cardLine = ViewBindings.findChildViewById(rootView, id);
            if (cardLine == null) {
                break missingId;
            }

            id = R.id.card_right_more;
            AppCompatTextView cardRightMore = ViewBindings.findChildViewById(rootView, id);
            if (cardRightMore == null) {
                break missingId;
            }

            id = R.id.card_sub_title;
            AppCompatTextView cardSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardSubTitle == null) {
                break missingId;
            }

            id = R.id.card_title;
            AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The resource name here mixes case (rv_Construction_note), and the lookup must match
            // it exactly; the field uses a camel-case form of it.
            id = R.id.rv_Construction_note;
            HhzRecyclerView rvConstructionNote = ViewBindings.findChildViewById(rootView, id);
            if (rvConstructionNote == null) {
                break missingId;
            }

            id = R.id.tvMoreBtn;
            BLTextView tvMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; it runs only after every
            // lookup has returned a non-null view.
            return new FragmentConstructionNodeBinding((ConstraintLayout) rootView, cardLine, cardRightMore,
                    cardSubTitle, cardTitle, loadingView, rvConstructionNote, tvMoreBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Resources.getResourceName turns the numeric id into a package:type/entry string, so the
        // message names the missing view, for example ending in id/tvMoreBtn if only that one is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
