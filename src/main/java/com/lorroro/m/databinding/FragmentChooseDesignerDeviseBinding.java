/*
 * Binds the fragment_choose_designer_devise layout, whose root is a RelativeLayout, to seven
 * required child views. The ids come from two resource classes, so each id must exist in the class
 * it is read from. inflate produces the tree, and bind resolves the ids in a fixed order, throwing
 * a NullPointerException that names the first one missing. The private constructor is reached only
 * from bind, after every lookup has succeeded.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.base.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentChooseDesignerDeviseBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final BetterRecyclerView list;
    @NonNull
    public final FrameLayout llSelect;
    @NonNull
    public final LinearLayout rlFilter;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView vhIvNote;
    /**
     * The same object passed to bind, cast to RelativeLayout. getRoot exposes it with that type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private FragmentChooseDesignerDeviseBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivBack, @NonNull BetterRecyclerView list,
            @NonNull FrameLayout llSelect, @NonNull LinearLayout rlFilter,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
            @NonNull ImageView vhIvNote) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.list = list;
        this.llSelect = llSelect;
        this.rlFilter = rlFilter;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vhIvNote = vhIvNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentChooseDesignerDeviseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseDesignerDeviseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.lorroro.m.R, while the unqualified R in this file is
        // com.lorroro.base.R.
        View root = inflater.inflate(com.lorroro.m.R.layout.fragment_choose_designer_devise, parent, false);
        // Attaching here, instead of passing true to inflate, keeps root as the layout's own root
        // so that bind can cast it. When attachToParent is true, parent must be non-null, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseDesignerDeviseBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            // The unqualified R here is com.lorroro.base.R. So iv_back, list, ll_select, rl_filter,
            // rl_title and tv_title must be ids in that class. Only vh_iv_note below is qualified
            // with com.lorroro.m.R.
            id = R.id.iv_back;
            // At a break the message shows this camelCase name, ivBack, rather than the resource
            // name iv_back.
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // If a view with this id exists but is not a BetterRecyclerView, the generic
            // assignment throws ClassCastException instead of breaking out.
            id = R.id.list;
            missingId = "list";
            BetterRecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll_select;
            missingId = "llSelect";
            FrameLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.rl_filter;
            missingId = "rlFilter";
            LinearLayout rlFilter = rootView.findViewById(id);
            if (rlFilter == null) {
                break missingId;
            }

            id = R.id.rl_title;
            missingId = "rlTitle";
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.lorroro.m.R.id.vh_iv_note;
            missingId = "vhIvNote";
            ImageView vhIvNote = rootView.findViewById(id);
            if (vhIvNote == null) {
                break missingId;
            }

            // ivBack and vhIvNote are both ImageViews, so swapping them here would compile but
            // bind each field to the other's view. The order must follow the constructor.
            return new FragmentChooseDesignerDeviseBinding((RelativeLayout) rootView, ivBack, list,
                    llSelect, rlFilter, rlTitle, tvTitle, vhIvNote);
        }
        // For example, if iv_back and list are found but ll_select is not, the message is "Missing
        // required view with ID: llSelect", and the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
