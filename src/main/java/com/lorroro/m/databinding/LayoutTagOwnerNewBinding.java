/*
 * Holds typed references to eleven named child views of layout_tag_owner_new, under a FrameLayout
 * root, among them two flow layouts and a recycler list. inflate only inflates and optionally
 * attaches, leaving every lookup to bind. bind walks the ids in a fixed order, reusing one id
 * variable, and throws on the first absent child, so a holder exists only when all eleven were
 * found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutTagOwnerNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * From id flHistorySearch. hotWordFlow is a second Flow2Layout, from searchHotFlow, so the two
     * flows are told apart only by id; swapping the ids in the layout would swap the fields with
     * no error.
     */
    @NonNull
    public final Flow2Layout historySearchFlow;

    @NonNull
    public final AppCompatImageView refreshIcon;

    /**
     * Read from id linSearchHistory, whose view must be a RelativeLayout. searchHistoryList reads
     * lin_search_history_list and must be a LinearLayout. The id spellings mix styles, so copy ids
     * exactly when editing.
     */
    @NonNull
    public final RelativeLayout searchHistoryLayout;

    @NonNull
    public final LinearLayout searchHistoryList;

    @NonNull
    public final ConstraintLayout recommendSearchLayout;

    @NonNull
    public final HhzRecyclerView searchMatchList;

    @NonNull
    public final Flow2Layout hotWordFlow;

    @NonNull
    public final TextView historySearchText;

    @NonNull
    public final TextView recommendSearchText;

    @NonNull
    public final TextView refreshHotWordText;

    /**
     * Read from id tv_remove but typed ImageView, so the layout must place an ImageView or a
     * subclass under that id.
     */
    @NonNull
    public final ImageView removeIcon;

    private LayoutTagOwnerNewBinding(@NonNull FrameLayout rootView, @NonNull Flow2Layout historySearchFlow,
            @NonNull AppCompatImageView refreshIcon, @NonNull RelativeLayout searchHistoryLayout,
            @NonNull LinearLayout searchHistoryList, @NonNull ConstraintLayout recommendSearchLayout,
            @NonNull HhzRecyclerView searchMatchList, @NonNull Flow2Layout hotWordFlow,
            @NonNull TextView historySearchText, @NonNull TextView recommendSearchText,
            @NonNull TextView refreshHotWordText, @NonNull ImageView removeIcon) {
        this.rootView = rootView;
        this.historySearchFlow = historySearchFlow;
        this.refreshIcon = refreshIcon;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchHistoryList = searchHistoryList;
        this.recommendSearchLayout = recommendSearchLayout;
        this.searchMatchList = searchMatchList;
        this.hotWordFlow = hotWordFlow;
        this.historySearchText = historySearchText;
        this.recommendSearchText = recommendSearchText;
        this.refreshHotWordText = refreshHotWordText;
        this.removeIcon = removeIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTagOwnerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTagOwnerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. With attachToParent true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_tag_owner_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTagOwnerNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.flHistorySearch;
            // findChildViewById is generic, so the assignment narrows to Flow2Layout. A view of
            // another class under this id surfaces as ClassCastException here, not as the
            // missing-view exception.
            Flow2Layout historySearchFlow = ViewBindings.findChildViewById(rootView, id);
            if (historySearchFlow == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.linSearchHistory;
            RelativeLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryLayout == null) {
                break missingId;
            }

            // Order matters for the message: if several ids are absent, the exception names the
            // earliest one in this sequence. For example, with both lin_search_history_list and
            // tv_remove missing, only lin_search_history_list is reported.
            id = R.id.lin_search_history_list;
            LinearLayout searchHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryList == null) {
                break missingId;
            }

            id = R.id.ll_RecommendSearch;
            ConstraintLayout recommendSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendSearchLayout == null) {
                break missingId;
            }

            id = R.id.rvSearchMatch;
            HhzRecyclerView searchMatchList = ViewBindings.findChildViewById(rootView, id);
            if (searchMatchList == null) {
                break missingId;
            }

            id = R.id.searchHotFlow;
            Flow2Layout hotWordFlow = ViewBindings.findChildViewById(rootView, id);
            if (hotWordFlow == null) {
                break missingId;
            }

            id = R.id.tvHistorySearch;
            TextView historySearchText = ViewBindings.findChildViewById(rootView, id);
            if (historySearchText == null) {
                break missingId;
            }

            id = R.id.tvRecommendSearch;
            TextView recommendSearchText = ViewBindings.findChildViewById(rootView, id);
            if (recommendSearchText == null) {
                break missingId;
            }

            id = R.id.tvRefreshHotWord;
            TextView refreshHotWordText = ViewBindings.findChildViewById(rootView, id);
            if (refreshHotWordText == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast needs a FrameLayout root,
            // and the arguments must follow the constructor's order, because several share a type,
            // such as the three TextViews.
            return new LayoutTagOwnerNewBinding((FrameLayout) rootView, historySearchFlow, refreshIcon,
                    searchHistoryLayout, searchHistoryList, recommendSearchLayout, searchMatchList, hotWordFlow,
                    historySearchText, recommendSearchText, refreshHotWordText, removeIcon);
        }
        // Leaving the block by break skips the return, so control falls here with id equal to the
        // failed lookup; getResourceName gives a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
