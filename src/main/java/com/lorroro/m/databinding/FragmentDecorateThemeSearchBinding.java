/*
 * Binds the fragment_decorate_theme_search layout into one object of typed fields: a search screen
 * with an input field, clear and search icons, cancel and default texts, a swipe-to-refresh list
 * and a loading view. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by ID and throws a NullPointerException naming the first ID it cannot
 * find. Unlike the other views, flContent is not looked up: the root itself fills it, so getRoot
 * and flContent return the same RelativeLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDecorateThemeSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etSearch;
    /**
     * Holds the same object as rootView; bind takes it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final BetterRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout searchLl;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View transView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final RelativeLayout viewHead;

    /**
     * Private and reached only from bind, which passes the root twice, as rootView and as
     * flContent.
     */
    private FragmentDecorateThemeSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etSearch,
            @NonNull RelativeLayout flContent,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivSearch,
            @NonNull HHZLoadingView loadingView,
            @NonNull BetterRecyclerView recyclerView,
            @NonNull RelativeLayout searchLl,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull View transView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDefault,
            @NonNull RelativeLayout viewHead) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flContent = flContent;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.searchLl = searchLl;
        this.swipeRefresh = swipeRefresh;
        this.transView = transView;
        this.tvCancel = tvCancel;
        this.tvDefault = tvDefault;
        this.viewHead = viewHead;
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {

        return this.rootView;
    }


    /**
     * Inflates with a null parent and no attaching, leaving the caller to add the root to a
     * hierarchy.
     */
    @NonNull
    public static FragmentDecorateThemeSearchBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentDecorateThemeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToParent is never passed to the inflater; when it is true, the root is added
        // through addView after inflation and before binding, so the returned binding already sits
        // in parent.
        View root = inflater.inflate(R.layout.fragment_decorate_theme_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentDecorateThemeSearchBinding bind(@NonNull View rootView) {
        // Before each lookup, id names the view being sought, so the code after the block can
        // report which one was missing.
        int id;
        missingId:
        {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
            if (etSearch == null) {
                break missingId;
            }

            // The cast runs right after the etSearch lookup, so a root that is not a
            // RelativeLayout fails with ClassCastException even if every other child exists; no
            // null check is needed because rootView is the argument itself.
            RelativeLayout flContent = (RelativeLayout) rootView;

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // search_ll is found by ID among the root's children, unlike flContent, which is the
            // root.
            id = R.id.search_ll;
            RelativeLayout searchLl = ViewBindings.findChildViewById(rootView, R.id.search_ll);
            if (searchLl == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.trans_view;
            View transView = ViewBindings.findChildViewById(rootView, R.id.trans_view);
            if (transView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, R.id.tvDefault);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.view_head;
            RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, R.id.view_head);
            if (viewHead == null) {
                break missingId;
            }

            // flContent appears twice in the argument list, once for the private root and once for
            // the public field.
            return new FragmentDecorateThemeSearchBinding(flContent, etSearch, flContent, ivClear,
                    ivSearch, loadingView, recyclerView, searchLl, swipeRefresh, transView, tvCancel, tvDefault,
                    viewHead);
        }
        // Only the first missing view is named; for example, a layout lacking both ivClear and
        // tvCancel reports ivClear, since its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
