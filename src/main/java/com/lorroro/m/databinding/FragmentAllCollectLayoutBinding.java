/*
 * Holds the collection layout's views in typed fields. The ConstraintLayout root combines a
 * SmartRefreshLayout with its RefreshHeadV65 header, two recycler lists, a NestedScrollableHost, a
 * loading view and an edit-mode bar. The edit-mode bar comes with three text views for adding to
 * another idea book, deleting, and showing a selected-photo count. bind walks ten ids in a fixed
 * sequence, with each lookup nested inside the success of the one before. It builds the holder
 * only when all ten resolve. inflate creates the layout and forwards the root to bind. A missing
 * id raises a NullPointerException whose message names that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.smartRefreshLayout.RefreshHeadV65;
import com.lorroro.lib.widget.NestedScrollableHost;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAllCollectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Like every other field, the header is looked up by id from the root, not from rlRefresh, so
     * it is found wherever it sits under the root.
     */
    @NonNull
    public final RefreshHeadV65 chHeader;
    @NonNull
    public final HHZLoadingView loading;
    @NonNull
    public final NestedScrollableHost nsvClazz;
    @NonNull
    public final RelativeLayout rlEditMode;
    /**
     * The layout id is rl_refresh while the field is rlRefresh. Renaming the id without changing
     * the lookup in bind makes every bind call throw.
     */
    @NonNull
    public final SmartRefreshLayout rlRefresh;
    /**
     * rvClazz and rvContent share the RecyclerView type, so their order in the constructor call
     * can be swapped without a compile error; each field would then hold the other list.
     */
    @NonNull
    public final RecyclerView rvClazz;
    @NonNull
    public final RecyclerView rvContent;
    /**
     * The three edit-mode text views also share one type, so the same ordering rule applies to
     * tvAddToOtherIdeabook, tvDelete and tvSelectPhotoCount.
     */
    @NonNull
    public final TextView tvAddToOtherIdeabook;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSelectPhotoCount;

    /**
     * Takes the ten views in the same order bind finds them. Keep the call in bind matching this
     * order when adding or removing a view.
     */
    private FragmentAllCollectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshHeadV65 chHeader, @NonNull HHZLoadingView loading, @NonNull NestedScrollableHost nsvClazz, @NonNull RelativeLayout rlEditMode, @NonNull SmartRefreshLayout rlRefresh, @NonNull RecyclerView rvClazz, @NonNull RecyclerView rvContent, @NonNull TextView tvAddToOtherIdeabook, @NonNull TextView tvDelete, @NonNull TextView tvSelectPhotoCount) {
        this.rootView = rootView;
        this.chHeader = chHeader;
        this.loading = loading;
        this.nsvClazz = nsvClazz;
        this.rlEditMode = rlEditMode;
        this.rlRefresh = rlRefresh;
        this.rvClazz = rvClazz;
        this.rvContent = rvContent;
        this.tvAddToOtherIdeabook = tvAddToOtherIdeabook;
        this.tvDelete = tvDelete;
        this.tvSelectPhotoCount = tvSelectPhotoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAllCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is left to the addView below, which
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_all_collect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllCollectLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // id is updated before every lookup. For example, if the first four ids resolve and
        // rl_refresh does not, id is R.id.rl_refresh when the nesting unwinds.
        int id = R.id.chHeader;
        RefreshHeadV65 chHeader = (RefreshHeadV65) ViewBindings.findChildViewById(rootView, R.id.chHeader);
        if (chHeader != null) {
            id = R.id.loading;
            HHZLoadingView loading = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading != null) {
                id = R.id.nsvClazz;
                NestedScrollableHost nsvClazz = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, R.id.nsvClazz);
                if (nsvClazz != null) {
                    id = R.id.rlEditMode;
                    RelativeLayout rlEditMode = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlEditMode);
                    if (rlEditMode != null) {
                        // This id uses underscores, unlike its neighbours, and is the one place
                        // where the id and the field name differ.
                        id = R.id.rl_refresh;
                        SmartRefreshLayout rlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.rl_refresh);
                        if (rlRefresh != null) {
                            id = R.id.rvClazz;
                            RecyclerView rvClazz = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvClazz);
                            if (rvClazz != null) {
                                id = R.id.rvContent;
                                RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvContent);
                                if (rvContent != null) {
                                    id = R.id.tvAddToOtherIdeabook;
                                    TextView tvAddToOtherIdeabook = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddToOtherIdeabook);
                                    if (tvAddToOtherIdeabook != null) {
                                        id = R.id.tvDelete;
                                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                                        if (tvDelete != null) {
                                            id = R.id.tvSelectPhotoCount;
                                            TextView tvSelectPhotoCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectPhotoCount);
                                            if (tvSelectPhotoCount != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The root is cast to ConstraintLayout
                                                // without a check.
                                                return new FragmentAllCollectLayoutBinding((ConstraintLayout) rootView, chHeader, loading, nsvClazz, rlEditMode, rlRefresh, rvClazz, rvContent, tvAddToOtherIdeabook, tvDelete, tvSelectPhotoCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the int id into its full package:type/entry resource name for the exception
        // message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
