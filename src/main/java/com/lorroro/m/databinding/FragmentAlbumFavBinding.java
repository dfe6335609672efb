/*
 * Holds the album-favourites layout's views in typed fields: a RelativeLayout root with a loading
 * container, an empty-state icon and text, and an album recycler list. bind looks up the four
 * children under the ids clload, ivEmpty, rlAlbum and tvEmtpy. It stores them under different
 * field names, so callers use loadContainer, emptyIcon, albumList and emptyText. inflate creates
 * the layout and delegates to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentAlbumFavBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout loadContainer;
    @NonNull
    public final AppCompatImageView emptyIcon;
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final TextView emptyText;

    /**
     * Arguments arrive in id order and map clload to loadContainer, ivEmpty to emptyIcon, rlAlbum
     * to albumList and tvEmtpy to emptyText.
     */
    private FragmentAlbumFavBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clload, @NonNull AppCompatImageView ivEmpty, @NonNull RecyclerView rlAlbum, @NonNull TextView tvEmtpy) {
        this.rootView = rootView;
        this.loadContainer = clload;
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
    public static FragmentAlbumFavBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller attaches getRoot() wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind works on the bare root. The parent, if any, only supplies
        // layout params until the optional addView.
        View root = inflater.inflate(R.layout.fragment_album_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumFavBinding bind(@NonNull View rootView) {
        String missingId;
        // The ids differ from the field names, so when bind fails the message shows the id, for
        // example tvEmtpy rather than emptyText.
        int id = R.id.clload;
        LinearLayout clload = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.clload);
        if (clload != null) {
            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
            if (ivEmpty != null) {
                id = R.id.rlAlbum;
                RecyclerView rlAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rlAlbum);
                if (rlAlbum != null) {
                    id = R.id.tvEmtpy;
                    TextView tvEmtpy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmtpy);
                    if (tvEmtpy != null) {
                        // Built only when all four lookups returned non-null. The root is cast to
                        // RelativeLayout without a check.
                        return new FragmentAlbumFavBinding((RelativeLayout) rootView, clload, ivEmpty, rlAlbum, tvEmtpy);
                    }
                }
            }
        }
        // id holds the first id whose lookup came back null.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
