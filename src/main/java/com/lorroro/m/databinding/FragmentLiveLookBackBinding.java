/*
 * Holds typed references to the views of the fragment_live_look_back layout; inflate builds the
 * tree and always ends in bind, which looks up each required child by id and hands them to the
 * private constructor. The children with ids questionStub and tipStub are not stored as raw views;
 * each is wrapped by ItemLiveUserChatBinding.bind, so this binding holds two nested ones. The root
 * must be a ConstraintLayout and is stored twice, as rootView for getRoot and as the public
 * mainLayout. A missing id stops bind with an exception naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.live.view.LookBackVideoPlayer;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentLiveLookBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView commentRv;

    /**
     * Guideline is a View subclass, so each of the three guidelines is looked up and required like
     * any other child.
     */
    @NonNull
    public final Guideline guidelineH;

    @NonNull
    public final Guideline guidelineW;

    @NonNull
    public final Guideline guidelineW2;

    @NonNull
    public final AvatarWithIconView ivAnchorAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final HhzImageView ivBanner;

    @NonNull
    public final HhzImageView ivLevel;

    @NonNull
    public final ConstraintLayout liveAnchorLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * The same object as rootView; bind takes it from the root by cast instead of looking it up by
     * id.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * A nested binding built over the view with id questionStub, not that view itself; tipStub is
     * held the same way.
     */
    @NonNull
    public final ItemLiveUserChatBinding questionStub;

    @NonNull
    public final ItemLiveUserChatBinding tipStub;

    @NonNull
    public final TextView tvAnchorAttention;

    @NonNull
    public final TextView tvAnchorDesc;

    @NonNull
    public final TextView tvAnchorName;

    @NonNull
    public final LookBackVideoPlayer videoView;

    /**
     * Private, so instances come only from bind or inflate; every argument is one bind has already
     * found or wrapped.
     */
    private FragmentLiveLookBackBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView commentRv,
            @NonNull Guideline guidelineH, @NonNull Guideline guidelineW, @NonNull Guideline guidelineW2,
            @NonNull AvatarWithIconView ivAnchorAvatar, @NonNull ImageView ivBack, @NonNull HhzImageView ivBanner,
            @NonNull HhzImageView ivLevel, @NonNull ConstraintLayout liveAnchorLayout,
            @NonNull HHZLoadingView loadingView, @NonNull ConstraintLayout mainLayout,
            @NonNull ItemLiveUserChatBinding questionStub, @NonNull ItemLiveUserChatBinding tipStub,
            @NonNull TextView tvAnchorAttention, @NonNull TextView tvAnchorDesc, @NonNull TextView tvAnchorName,
            @NonNull LookBackVideoPlayer videoView) {
        this.rootView = rootView;
        this.commentRv = commentRv;
        this.guidelineH = guidelineH;
        this.guidelineW = guidelineW;
        this.guidelineW2 = guidelineW2;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivLevel = ivLevel;
        this.liveAnchorLayout = liveAnchorLayout;
        this.loadingView = loadingView;
        this.mainLayout = mainLayout;
        this.questionStub = questionStub;
        this.tipStub = tipStub;
        this.tvAnchorAttention = tvAnchorAttention;
        this.tvAnchorDesc = tvAnchorDesc;
        this.tvAnchorName = tvAnchorName;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveLookBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveLookBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.fragment_live_look_back, parent, false);
        // A true attachToParent needs a non-null parent, else addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveLookBackBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the id of the first missing one is reported.
        int id;
        // A null lookup breaks out of this block, so the code after it runs only with id set to
        // the failing lookup.
        missingId: {
            id = R.id.commentRv;
            RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
            if (commentRv == null) {
                break missingId;
            }

            id = R.id.guideline_h;
            Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH == null) {
                break missingId;
            }

            id = R.id.guideline_w;
            Guideline guidelineW = ViewBindings.findChildViewById(rootView, id);
            if (guidelineW == null) {
                break missingId;
            }

            id = R.id.guideline_w2;
            Guideline guidelineW2 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineW2 == null) {
                break missingId;
            }

            id = R.id.ivAnchorAvatar;
            AvatarWithIconView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            HhzImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.liveAnchorLayout;
            ConstraintLayout liveAnchorLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveAnchorLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is taken by cast; a root
            // that is not a ConstraintLayout throws a ClassCastException here.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.questionStub;
            View questionStub = ViewBindings.findChildViewById(rootView, id);
            if (questionStub == null) {
                break missingId;
            }
            // Only the item's root is checked for presence here; its contents are left to
            // ItemLiveUserChatBinding.bind, which is called before the remaining ids are looked
            // up.
            ItemLiveUserChatBinding binding_questionStub = ItemLiveUserChatBinding.bind(questionStub);

            id = R.id.tipStub;
            View tipStub = ViewBindings.findChildViewById(rootView, id);
            if (tipStub == null) {
                break missingId;
            }
            // Wrapped the same way as questionStub, giving the two items separate binding objects.
            ItemLiveUserChatBinding binding_tipStub = ItemLiveUserChatBinding.bind(tipStub);

            id = R.id.tvAnchorAttention;
            TextView tvAnchorAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorAttention == null) {
                break missingId;
            }

            id = R.id.tvAnchorDesc;
            TextView tvAnchorDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorDesc == null) {
                break missingId;
            }

            id = R.id.tvAnchorName;
            TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorName == null) {
                break missingId;
            }

            id = R.id.videoView;
            LookBackVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast a second time here and is passed as both rootView and mainLayout.
            return new FragmentLiveLookBackBinding((ConstraintLayout) rootView, commentRv, guidelineH, guidelineW,
                    guidelineW2, ivAnchorAvatar, ivBack, ivBanner, ivLevel, liveAnchorLayout, loadingView, mainLayout,
                    binding_questionStub, binding_tipStub, tvAnchorAttention, tvAnchorDesc, tvAnchorName, videoView);
        }
        // Reached only after a break. If ivBack is missing, for example, commentRv through
        // ivAnchorAvatar were found, id holds the ivBack id, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
