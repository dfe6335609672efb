/*
 * Holds the views of the item_decoration_company_book_list layout: a title area wrapped in its own
 * nested binding, a JellyLayout, a RecyclerView, a divider view and a booking text. inflate
 * creates the layout without attaching it, optionally adds it to parent, and passes the root to
 * bind. bind looks the children up in a fixed order and throws on the first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;

public final class ItemDecorationCompanyBookListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Built by ItemDecorationCompanyTitleBinding.bind from the clTitle child; the raw view is not
     * kept.
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    @NonNull
    public final JellyLayout jellyLayout;
    /**
     * Looked up under the id rl_list, so an error message for this view names rl_list, not rlList.
     */
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvBooking;

    private ItemDecorationCompanyBookListBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull JellyLayout jellyLayout, @NonNull RecyclerView rlList, @NonNull View split, @NonNull TextView tvBooking) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.jellyLayout = jellyLayout;
        this.rlList = rlList;
        this.split = split;
        this.tvBooking = tvBooking;
    }

    @NonNull
    public static ItemDecorationCompanyBookListBinding bind(@NonNull View rootView) {
        // id of the view being looked up, named in the error if it is missing
        int id = R.id.clTitle;
        // A lookup runs only after the ones before it succeeded. If rl_list is missing, id is
        // R.id.rl_list at the throw, and split and tvBooking are never searched.
        View clTitleView = ViewBindings.findChildViewById(rootView, R.id.clTitle);
        if (clTitleView != null) {
            ItemDecorationCompanyTitleBinding clTitleBinding = ItemDecorationCompanyTitleBinding.bind(clTitleView);
            id = R.id.jellyLayout;
            JellyLayout jellyLayout = (JellyLayout) ViewBindings.findChildViewById(rootView, R.id.jellyLayout);
            if (jellyLayout != null) {
                id = R.id.rl_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rl_list);
                if (recyclerView != null) {
                    id = R.id.split;
                    View split = ViewBindings.findChildViewById(rootView, R.id.split);
                    if (split != null) {
                        id = R.id.tvBooking;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBooking);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout only here, after all five
                            // children were found.
                            return new ItemDecorationCompanyBookListBinding((ConstraintLayout) rootView, clTitleBinding, jellyLayout, recyclerView, split, textView);
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, and getResourceName gives its full name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDecorationCompanyBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind expects. With
        // attachToParent true, parent must be non-null, and the root is added before bind checks
        // its children.
        View root = inflater.inflate(R.layout.item_decoration_company_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
