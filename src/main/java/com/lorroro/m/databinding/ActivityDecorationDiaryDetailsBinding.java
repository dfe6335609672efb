/*
 * Holds direct references to the views with ids in the activity_decoration_diary_details layout,
 * so callers skip repeated id lookups. An instance is built either through inflate, which inflates
 * the layout and hands its root to bind, or by calling bind directly on an already inflated root.
 * bind looks each required child up in a fixed order, wraps the two included sub-layouts in their
 * own binding classes, and passes everything to the private constructor. If any lookup fails it
 * throws rather than return a partial binding, so a built instance always has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Through ViewBinding, generic code can reach the layout via getRoot alone. Each public field is
 * assigned once in the constructor and is never null, because bind does not construct the object
 * when a lookup fails.
 */
public final class ActivityDecorationDiaryDetailsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Not a View but the binding of the included bottom action layout, built from the view with id
     * bottomVG. Its children are reached through that object's own fields.
     */
    @NonNull
    public final LayoutDecorationBottomActionViewBinding bottomActionView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView dotIcon;
    @NonNull
    public final HhzImageView headAvatar;
    @NonNull
    public final TextView headTitleText;
    @NonNull
    public final TextView headJoinText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout stickerLayout;
    /**
     * Also a nested binding, built from the view with id header.
     */
    @NonNull
    public final LayoutDiaryBookDetailsHeaderBinding diaryBookHeader;
    @NonNull
    public final TextView progressTitleText;
    @NonNull
    public final View diaryLine;
    @NonNull
    public final RecyclerView diaryList;
    @NonNull
    public final View titleBottomLine;
    @NonNull
    public final View paddingView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Bound from the id ll_menu but cast to ImageView, so the layout must declare an ImageView
     * under that id or bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Bound from id view_line, which is a different view from diaryLine (view_diary_line) and
     * titleBottomLine (view_title_bottom_line).
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Parameters follow the alphabetical order of the layout ids, not field order, and bind passes
     * them positionally. When adding or removing a view, keep this list and the call in bind in
     * step. Neighbouring parameters of the same type, such as the ImageViews or the plain Views,
     * would otherwise be swapped without any compile error.
     */
    private ActivityDecorationDiaryDetailsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LayoutDecorationBottomActionViewBinding bottomVG, @NonNull RelativeLayout clHead,
            @NonNull ConstraintLayout clSticker, @NonNull ConstraintLayout clTitle,
            @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull LayoutDiaryBookDetailsHeaderBinding header,
            @NonNull ImageView ivBack, @NonNull ImageView ivDot, @NonNull HhzImageView ivHeadAvatar,
            @NonNull ImageView ivShare, @NonNull ImageView llMenu, @NonNull HHZLoadingView loadingView,
            @NonNull RecyclerView rvDiary, @NonNull Toolbar toolbar, @NonNull TextView tvHeadJoin,
            @NonNull TextView tvHeadTitle, @NonNull TextView tvProgressTitle, @NonNull View viewDiaryLine,
            @NonNull View viewLine, @NonNull View viewPadding, @NonNull View viewTitleBottomLine) {
        this.root = rootView;
        this.appBar = appbar;
        this.bottomActionView = bottomVG;
        this.headLayout = clHead;
        this.stickerLayout = clSticker;
        this.titleLayout = clTitle;
        this.collapsingToolbar = collapsingLayout;
        this.diaryBookHeader = header;
        this.backButton = ivBack;
        this.dotIcon = ivDot;
        this.headAvatar = ivHeadAvatar;
        this.shareIcon = ivShare;
        this.menuIcon = llMenu;
        this.loadingView = loadingView;
        this.diaryList = rvDiary;
        this.toolbar = toolbar;
        this.headJoinText = tvHeadJoin;
        this.headTitleText = tvHeadTitle;
        this.progressTitleText = tvProgressTitle;
        this.diaryLine = viewDiaryLine;
        this.dividerLine = viewLine;
        this.paddingView = viewPadding;
        this.titleBottomLine = viewTitleBottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, unchanged.
        return this.root;
    }

    @NonNull
    public static ActivityDecorationDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is never attached; the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated layout rather than the
        // parent, which bind needs as its root. A non-null parent still supplies layout params to
        // the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_decoration_diary_details, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated copy of this layout. rootView must be a RelativeLayout,
     * because it is cast to one when the binding is built.
     */
    @NonNull
    public static ActivityDecorationDiaryDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int i = R.id.appbar;
        // Every lookup below follows one pattern: update i, search rootView's descendants for the
        // id, and go one level deeper only on success. The first null result falls through each
        // enclosing if straight to the throw at the end.
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            i = R.id.bottomVG;
            View bottomVGView = ViewBindings.findChildViewById(rootView, R.id.bottomVG);
            if (bottomVGView != null) {
                // The included layout's root is handed to its own binding class, so any checks on
                // its children run there, before the remaining lookups here.
                LayoutDecorationBottomActionViewBinding bottomVG = LayoutDecorationBottomActionViewBinding.bind(bottomVGView);
                i = R.id.cl_head;
                RelativeLayout clHead = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cl_head);
                if (clHead != null) {
                    i = R.id.cl_sticker;
                    ConstraintLayout clSticker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_sticker);
                    if (clSticker != null) {
                        i = R.id.cl_title;
                        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_title);
                        if (clTitle != null) {
                            i = R.id.collapsing_layout;
                            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
                            if (collapsingLayout != null) {
                                i = R.id.header;
                                View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
                                if (headerView != null) {
                                    // As with bottomVG, the header view is wrapped in its own
                                    // binding before lookups continue.
                                    LayoutDiaryBookDetailsHeaderBinding header = LayoutDiaryBookDetailsHeaderBinding.bind(headerView);
                                    i = R.id.ivBack;
                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                    if (ivBack != null) {
                                        i = R.id.iv_dot;
                                        ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dot);
                                        if (ivDot != null) {
                                            i = R.id.iv_head_avatar;
                                            HhzImageView ivHeadAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_head_avatar);
                                            if (ivHeadAvatar != null) {
                                                i = R.id.iv_share;
                                                ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share);
                                                if (ivShare != null) {
                                                    i = R.id.ll_menu;
                                                    // A typed lookup whose id names a view of another
                                                    // class throws ClassCastException here instead of
                                                    // reaching the throw at the end of this method.
                                                    ImageView llMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ll_menu);
                                                    if (llMenu != null) {
                                                        i = R.id.loadingView;
                                                        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                        if (loadingView != null) {
                                                            i = R.id.rv_diary;
                                                            RecyclerView rvDiary = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_diary);
                                                            if (rvDiary != null) {
                                                                i = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    i = R.id.tv_head_join;
                                                                    TextView tvHeadJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head_join);
                                                                    if (tvHeadJoin != null) {
                                                                        i = R.id.tv_head_title;
                                                                        TextView tvHeadTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head_title);
                                                                        if (tvHeadTitle != null) {
                                                                            i = R.id.tv_progress_title;
                                                                            TextView tvProgressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress_title);
                                                                            if (tvProgressTitle != null) {
                                                                                i = R.id.view_diary_line;
                                                                                // The plain View lookups take no cast, so any view
                                                                                // class is accepted for these ids.
                                                                                View viewDiaryLine = ViewBindings.findChildViewById(rootView, R.id.view_diary_line);
                                                                                if (viewDiaryLine != null) {
                                                                                    i = R.id.view_line;
                                                                                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                                                    if (viewLine != null) {
                                                                                        i = R.id.view_padding;
                                                                                        View viewPadding = ViewBindings.findChildViewById(rootView, R.id.view_padding);
                                                                                        if (viewPadding != null) {
                                                                                            i = R.id.view_title_bottom_line;
                                                                                            View viewTitleBottomLine = ViewBindings.findChildViewById(rootView, R.id.view_title_bottom_line);
                                                                                            if (viewTitleBottomLine != null) {
                                                                                                // Reached only when all lookups succeeded. The cast
                                                                                                // of rootView happens here, after the children were
                                                                                                // found, so a root of the wrong type surfaces only
                                                                                                // at this point.
                                                                                                return new ActivityDecorationDiaryDetailsBinding((RelativeLayout) rootView, appbar, bottomVG, clHead, clSticker, clTitle, collapsingLayout, header, ivBack, ivDot, ivHeadAvatar, ivShare, llMenu, loadingView, rvDiary, toolbar, tvHeadJoin, tvHeadTitle, tvProgressTitle, viewDiaryLine, viewLine, viewPadding, viewTitleBottomLine);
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
            }
        }
        // Reached when any lookup returned null. Example: if appbar and bottomVG are found but
        // cl_head is not, i was set to R.id.cl_head just before that lookup, so getResourceName
        // turns it into the full package:type/entry name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
