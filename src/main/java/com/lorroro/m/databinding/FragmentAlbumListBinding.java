/*
 * Holds the album-list layout's views in typed fields: a RelativeLayout root with an empty-state
 * ConstraintLayout, an icon, a text and an album recycler list. bind finds the children by the ids
 * clEmpty, ivEmpty, rlAlbum and tvEmtpy. It stores them as emptyContainer, emptyIcon, albumList
 * and emptyText, so the error message uses id names that differ from the fields. inflate creates
 * the root and passes it to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentAlbumListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found under the id clEmpty. The icon and text are fields of their own, looked up from the
     * root rather than from this container.
     */
    @NonNull
    public final ConstraintLayout emptyContainer;
    @NonNull
    public final AppCompatImageView emptyIcon;
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final TextView emptyText;

    /**
     * Maps clEmpty to emptyContainer, ivEmpty to emptyIcon, rlAlbum to albumList and tvEmtpy to
     * emptyText, in the same order bind finds them.
     */
    private FragmentAlbumListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView ivEmpty, @NonNull RecyclerView rlAlbum, @NonNull TextView tvEmtpy) {
        this.rootView = rootView;
        this.emptyContainer = clEmpty;
        this.emptyIcon = ivEmpty;
        this.albumList = rlAlbum;
        this.emptyText = tvEmtpy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches only when asked. A true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumListBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in constructor-argument order. If clEmpty exists but ivEmpty does not, the
        // chain stops there with id set to R.id.ivEmpty.
        int id = R.id.clEmpty;
        ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clEmpty);
        if (clEmpty != null) {
            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
            if (ivEmpty != null) {
                id = R.id.rlAlbum;
                RecyclerView rlAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rlAlbum);
                if (rlAlbum != null) {
                    id = R.id.tvEmtpy;
                    TextView tvEmtpy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmtpy);
                    if (tvEmtpy != null) {
                        // The root cast to RelativeLayout is unchecked, so a layout rooted in
                        // another type throws ClassCastException.
                        return new FragmentAlbumListBinding((RelativeLayout) rootView, clEmpty, ivEmpty, rlAlbum, tvEmtpy);
                    }
                }
            }
        }
        // Reached on any null lookup; the message carries the full resource name of that id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
