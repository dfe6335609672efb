/*
 * Binds the item_designer_daily_layout layout to a holder with a RecyclerView, a LinearLayout
 * title row and three TextViews under a ConstraintLayout root. inflate produces the view tree, and
 * bind resolves each child by id in a fixed order. bind either returns a fully populated holder or
 * throws at the first id it cannot find. The holder only keeps references; filling the list and
 * texts is left to callers.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerDailyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView bottomMore;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView title;

    /**
     * tvBottomMore, tvMore and tvTitle are stored as bottomMore, more and title. All three are
     * TextViews, so their order in the call in bind must match this list exactly.
     */
    private ItemDesignerDailyLayoutBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleLayout,
                                           @NonNull TextView tvBottomMore, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.bottomMore = tvBottomMore;
        this.more = tvMore;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params without being attached. addView then attaches the
        // view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_designer_daily_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerDailyLayoutBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        missingId: {
            // Each lookup searches only under rootView, so an id such as tvTitle that also appears
            // in other layouts resolves to this layout's own view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (titleLayout == null) {
                id = R.id.title_layout;
                break missingId;
            }

            TextView tvBottomMore = ViewBindings.findChildViewById(rootView, R.id.tvBottomMore);
            if (tvBottomMore == null) {
                id = R.id.tvBottomMore;
                break missingId;
            }

            TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tvMore);
            if (tvMore == null) {
                id = R.id.tvMore;
                break missingId;
            }

            // This is reached only after the four earlier views have all been found. If tvMore and
            // tvTitle are both missing, only tvMore is reported.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            return new ItemDesignerDailyLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    titleLayout, tvBottomMore, tvMore, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. Only
        // ids that failed a lookup get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
