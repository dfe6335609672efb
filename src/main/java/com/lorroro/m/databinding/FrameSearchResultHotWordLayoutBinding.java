/*
 * Wraps the frame_search_result_hot_word_layout layout, whose root is itself a recycler view. The
 * inflate overloads produce that root and pass it to bind. bind makes no id lookups, so the
 * binding never reports a missing view. The root and hotWordRecyclerView are the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.Objects;

public final class FrameSearchResultHotWordLayoutBinding implements ViewBinding {
    @NonNull
    private final BetterRecyclerView rootView;

    /**
     * This is the same instance that getRoot() returns.
     */
    @NonNull
    public final BetterRecyclerView hotWordRecyclerView;

    private FrameSearchResultHotWordLayoutBinding(@NonNull BetterRecyclerView rootView,
                                                  @NonNull BetterRecyclerView hotWordRecyclerView) {
        this.rootView = rootView;
        this.hotWordRecyclerView = hotWordRecyclerView;
    }

    @Override
    @NonNull
    public BetterRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameSearchResultHotWordLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the recycler view is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameSearchResultHotWordLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the recycler view itself comes back. attachToParent with a
        // null parent would fail at addView.
        View root = inflater.inflate(R.layout.frame_search_result_hot_word_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameSearchResultHotWordLayoutBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException carrying the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a BetterRecyclerView fails with ClassCastException. This is the only
        // way bind can reject a non-null view.
        BetterRecyclerView hotWordRecyclerView = (BetterRecyclerView) rootView;

        return new FrameSearchResultHotWordLayoutBinding((BetterRecyclerView) rootView,
                hotWordRecyclerView );
    }
}
