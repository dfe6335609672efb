/*
 * Binds the item_decoration_company_banner_video layout, a ConstraintLayout root that holds a
 * DecorationCompanyVideoPlayer. bind casts the root, finds the player by id and builds the
 * binding. The inflate methods create the layout and pass its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationCompanyVideoPlayer;

public final class ItemDecorationCompanyBannerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the cast root for both fields.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final DecorationCompanyVideoPlayer player;

    private ItemDecorationCompanyBannerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull DecorationCompanyVideoPlayer player) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.player = player;
    }

    @NonNull
    public static ItemDecorationCompanyBannerVideoBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup and there is no null check. A root of the wrong type
        // therefore fails with ClassCastException before the player is searched for.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        DecorationCompanyVideoPlayer decorationCompanyVideoPlayer = (DecorationCompanyVideoPlayer) ViewBindings.findChildViewById(rootView, R.id.player);
        if (decorationCompanyVideoPlayer != null) {
            return new ItemDecorationCompanyBannerVideoBinding(constraintLayout, constraintLayout, decorationCompanyVideoPlayer);
        }
        // Only the player is looked up, so its id is named directly in the message instead of
        // being tracked in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.player)));
    }

    @NonNull
    public static ItemDecorationCompanyBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, reaches bind. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_decoration_company_banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
