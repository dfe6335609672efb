/*
 * Binds the item_waterfull_album_layout views: an icon, album and avatar images, a like counter
 * view, a Lottie animation and two text views under a ConstraintLayout root. The root is also
 * exposed as rlItem. The inflate overloads inflate the layout and delegate to bind. bind checks
 * the seven child lookups in order and returns a binding only when all of them succeed, otherwise
 * it throws naming the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolia.commonui.widget.WaterfallImgNumView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfullAlbumLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as rlItem.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivActivityIcon;
    @NonNull
    public final HhzImageView ivAlbum;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final WaterfallImgNumView ivLike;
    @NonNull
    public final LottieAnimationView priseAnimation;
    /**
     * Not looked up by id: bind passes the cast root in this slot, so rlItem and rootView are one
     * view.
     */
    @NonNull
    public final ConstraintLayout rlItem;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    private ItemWaterfullAlbumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivActivityIcon, @NonNull HhzImageView ivAlbum, @NonNull HhzImageView ivAvatar, @NonNull WaterfallImgNumView ivLike, @NonNull LottieAnimationView priseAnimation, @NonNull ConstraintLayout rlItem, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivActivityIcon = ivActivityIcon;
        this.ivAlbum = ivAlbum;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.priseAnimation = priseAnimation;
        this.rlItem = rlItem;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfullAlbumLayoutBinding bind(@NonNull View rootView) {
        // Lookups run ivActivityIcon, ivAlbum, ivAvatar, ivLike, priseAnimation, tvTitle,
        // tvUserName. id is moved to each one before it is tried, so a layout lacking only ivLike
        // fails with R.id.ivLike.
        int id = R.id.ivActivityIcon;
        AppCompatImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, R.id.ivActivityIcon);
        if (ivActivityIcon != null) {
            id = R.id.ivAlbum;
            HhzImageView ivAlbum = ViewBindings.findChildViewById(rootView, R.id.ivAlbum);
            if (ivAlbum != null) {
                id = R.id.ivAvatar;
                HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
                if (ivAvatar != null) {
                    id = R.id.ivLike;
                    WaterfallImgNumView ivLike = ViewBindings.findChildViewById(rootView, R.id.ivLike);
                    if (ivLike != null) {
                        id = R.id.priseAnimation;
                        LottieAnimationView priseAnimation = ViewBindings.findChildViewById(rootView, R.id.priseAnimation);
                        if (priseAnimation != null) {
                            // The root is cast only once the first five children are found. A
                            // wrong root type therefore surfaces as ClassCastException only if
                            // those lookups succeed, and otherwise the missing-view exception
                            // comes first.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                id = R.id.tvUserName;
                                TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                                if (tvUserName != null) {
                                    // constraintLayout is passed twice, filling both rootView and
                                    // rlItem.
                                    return new ItemWaterfullAlbumLayoutBinding(constraintLayout, ivActivityIcon, ivAlbum, ivAvatar, ivLike, priseAnimation, constraintLayout, tvTitle, tvUserName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfullAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfullAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_waterfull_album_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }
}
