/*
 * Binds the item_head_guide layout: a LinearLayout root with sixteen required child views. bind
 * looks these up one after another and casts each to its declared type. The first null result
 * stops the search and leads to a NullPointerException that names that ID. Two distinct IDs,
 * tvTitle and tv_title, both resolve to TextViews and end up in titleText and titleLabelText
 * respectively. Both inflate overloads finish in bind, and the binding keeps only the references
 * it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHeadGuideBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; unlike the sixteen public fields, it is not found by
     * ID but taken by casting the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addCoverText;

    /**
     * Comes from flCover, the first ID checked; if it is missing, no other lookup runs.
     */
    @NonNull
    public final FrameLayout coverFrame;

    /**
     * HhzImageView found at ivCover; bind fails with ClassCastException if the view at that ID is
     * of an incompatible type.
     */
    @NonNull
    public final HhzImageView coverImage;

    @NonNull
    public final LinearLayout editCoverLayout;

    @NonNull
    public final TextView guideText;

    /**
     * Stored from ivPreSayGo; the field name differs from the ID, so look for that ID when editing
     * the layout.
     */
    @NonNull
    public final ImageView preSayArrow;

    @NonNull
    public final RelativeLayout preSayLayout;

    @NonNull
    public final TextView noticeSpaceText;

    @NonNull
    public final TextView noticeTitleText;

    @NonNull
    public final TextView preSayText;

    @NonNull
    public final TextView preSayContentText;

    /**
     * Stored from ivTitleGo.
     */
    @NonNull
    public final ImageView titleArrow;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Comes from R.id.tv_title, not R.id.tvTitle; the two IDs differ only in spelling and map to
     * separate fields.
     */
    @NonNull
    public final TextView titleLabelText;

    /**
     * Comes from R.id.tvTitle; see titleLabelText for the similarly spelled ID.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleContentText;

    /**
     * Seventeen parameters in ID order, nine of them consecutive TextViews; an argument out of
     * order in bind still compiles but fills the wrong fields, so the call and this list must
     * change together.
     */
    private ItemHeadGuideBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCover,
            @NonNull HhzImageView ivCover, @NonNull ImageView ivPreSayGo, @NonNull ImageView ivTitleGo,
            @NonNull LinearLayout llEditCover, @NonNull RelativeLayout rlPreSay, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvAddCover, @NonNull TextView tvGuide, @NonNull TextView tvNoticeSpace,
            @NonNull TextView tvNoticeTitle, @NonNull TextView tvPreSay,
            @NonNull TextView tvPreSayContent, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitleContent) {
        this.rootView = rootView;
        this.coverFrame = flCover;
        this.coverImage = ivCover;
        this.preSayArrow = ivPreSayGo;
        this.titleArrow = ivTitleGo;
        this.editCoverLayout = llEditCover;
        this.preSayLayout = rlPreSay;
        this.titleLayout = rlTitle;
        this.addCoverText = tvAddCover;
        this.guideText = tvGuide;
        this.noticeSpaceText = tvNoticeSpace;
        this.noticeTitleText = tvNoticeTitle;
        this.preSayText = tvPreSay;
        this.preSayContentText = tvPreSayContent;
        this.titleText = tvTitle;
        // tvTitle1 holds the view found at tv_title.
        this.titleLabelText = tvTitle1;
        this.titleContentText = tvTitleContent;
    }

    @NonNull
    public static ItemHeadGuideBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the sixteen lookups, so when the chain falls through it
        // holds the ID that was not found.
        int id = R.id.flCover;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            // Each cast relies on the layout declaring that ID with a compatible type; a mismatch
            // throws ClassCastException here instead of producing the missing-view message.
            FrameLayout flCover = (FrameLayout) findChildViewById;
            id = R.id.ivCover;
            findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                HhzImageView ivCover = (HhzImageView) findChildViewById;
                id = R.id.ivPreSayGo;
                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                if (findChildViewById != null) {
                    ImageView ivPreSayGo = (ImageView) findChildViewById;
                    id = R.id.ivTitleGo;
                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById != null) {
                        ImageView ivTitleGo = (ImageView) findChildViewById;
                        id = R.id.llEditCover;
                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                        if (findChildViewById != null) {
                            LinearLayout llEditCover = (LinearLayout) findChildViewById;
                            id = R.id.rlPreSay;
                            findChildViewById = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById != null) {
                                RelativeLayout rlPreSay = (RelativeLayout) findChildViewById;
                                id = R.id.rlTitle;
                                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                if (findChildViewById != null) {
                                    RelativeLayout rlTitle = (RelativeLayout) findChildViewById;
                                    id = R.id.tvAddCover;
                                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                    if (findChildViewById != null) {
                                        TextView tvAddCover = (TextView) findChildViewById;
                                        // This ID uses underscores, unlike its neighbours, and the
                                        // generated constant follows that spelling.
                                        id = R.id.tv_guide;
                                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                        if (findChildViewById != null) {
                                            TextView tvGuide = (TextView) findChildViewById;
                                            id = R.id.tvNoticeSpace;
                                            findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                            if (findChildViewById != null) {
                                                TextView tvNoticeSpace = (TextView) findChildViewById;
                                                id = R.id.tvNoticeTitle;
                                                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                if (findChildViewById != null) {
                                                    TextView tvNoticeTitle = (TextView) findChildViewById;
                                                    id = R.id.tvPreSay;
                                                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                    if (findChildViewById != null) {
                                                        TextView tvPreSay = (TextView) findChildViewById;
                                                        id = R.id.tvPreSayContent;
                                                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                        if (findChildViewById != null) {
                                                            TextView tvPreSayContent = (TextView) findChildViewById;
                                                            id = R.id.tvTitle;
                                                            findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                            if (findChildViewById != null) {
                                                                TextView tvTitle = (TextView) findChildViewById;
                                                                // A separate resource from R.id.tvTitle, which was
                                                                // looked up just above; both must exist, and a
                                                                // layout with only one of them fails naming the
                                                                // absent one.
                                                                id = R.id.tv_title;
                                                                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                                if (findChildViewById != null) {
                                                                    TextView tvTitle1 = (TextView) findChildViewById;
                                                                    id = R.id.tvTitleContent;
                                                                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                                                    if (findChildViewById != null) {
                                                                        // Argument order follows the constructor, not the
                                                                        // fields; the last TextView, from tvTitleContent, is
                                                                        // cast inline.
                                                                        return new ItemHeadGuideBinding((LinearLayout) rootView, flCover, ivCover, ivPreSayGo, ivTitleGo, llEditCover, rlPreSay, rlTitle, tvAddCover, tvGuide, tvNoticeSpace, tvNoticeTitle, tvPreSay, tvPreSayContent, tvTitle, tvTitle1, (TextView) findChildViewById);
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
        // Example: a layout lacking tvNoticeTitle passes the first ten lookups and stops at the
        // eleventh with id equal to R.id.tvNoticeTitle, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHeadGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the cast root, the same view that was passed to bind.
        return this.rootView;
    }

    @NonNull
    public static ItemHeadGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the attach flag is false here, and addView below
        // does the attaching when asked.
        View root = layoutInflater.inflate(R.layout.item_head_guide, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
