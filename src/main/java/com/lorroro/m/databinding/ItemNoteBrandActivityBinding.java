/*
 * Binds the item_note_brand_activity layout to typed fields: a ConstraintLayout root, an
 * AppCompatImageView, an HhzImageView, three TextViews and a plain View. Both inflate overloads
 * inflate the layout and then call bind. bind resolves the six children in a fixed order and
 * throws naming the first one missing. The root is stored twice, as rootView and as
 * ctlBrandActivity, so both fields refer to the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNoteBrandActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, so changes made through either field act on one view.
     */
    @NonNull
    public final ConstraintLayout ctlBrandActivity;
    @NonNull
    public final AppCompatImageView ivActivityOver;
    @NonNull
    public final HhzImageView ivActivityPhoto;
    @NonNull
    public final TextView tvActivityDesc;
    @NonNull
    public final TextView tvActivityGo;
    @NonNull
    public final TextView tvActivityTitle;
    @NonNull
    public final View viewActivityCover;

    private ItemNoteBrandActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlBrandActivity, @NonNull AppCompatImageView ivActivityOver, @NonNull HhzImageView ivActivityPhoto, @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityGo, @NonNull TextView tvActivityTitle, @NonNull View viewActivityCover) {
        this.rootView = rootView;
        this.ctlBrandActivity = ctlBrandActivity;
        this.ivActivityOver = ivActivityOver;
        this.ivActivityPhoto = ivActivityPhoto;
        this.tvActivityDesc = tvActivityDesc;
        this.tvActivityGo = tvActivityGo;
        this.tvActivityTitle = tvActivityTitle;
        this.viewActivityCover = viewActivityCover;
    }

    @NonNull
    public static ItemNoteBrandActivityBinding bind(@NonNull View view) {
        // The root layout doubles as the brand activity container
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The root cast above runs before any lookup, so a root of the wrong type throws
        // ClassCastException first. From here, i tracks each child ID so the exception names the
        // first one not found.
        int i = R.id.ivActivityOver;
        AppCompatImageView ivActivityOver = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivActivityOver);
        if (ivActivityOver != null) {
            i = R.id.ivActivityPhoto;
            HhzImageView ivActivityPhoto = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivActivityPhoto);
            if (ivActivityPhoto != null) {
                i = R.id.tvActivityDesc;
                TextView tvActivityDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvActivityDesc);
                if (tvActivityDesc != null) {
                    i = R.id.tvActivityGo;
                    TextView tvActivityGo = (TextView) ViewBindings.findChildViewById(view, R.id.tvActivityGo);
                    if (tvActivityGo != null) {
                        i = R.id.tvActivityTitle;
                        TextView tvActivityTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvActivityTitle);
                        if (tvActivityTitle != null) {
                            i = R.id.viewActivityCover;
                            // viewActivityCover is kept as a plain View, so any widget type under
                            // this ID is accepted without a cast.
                            View viewActivityCover = ViewBindings.findChildViewById(view, R.id.viewActivityCover);
                            if (viewActivityCover != null) {
                                // constraintLayout is passed twice, filling both rootView and
                                // ctlBrandActivity.
                                return new ItemNoteBrandActivityBinding(constraintLayout, constraintLayout, ivActivityOver, ivActivityPhoto, tvActivityDesc, tvActivityGo, tvActivityTitle, viewActivityCover);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five children are found but viewActivityCover is not, i holds
        // R.id.viewActivityCover and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemNoteBrandActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given container-based layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNoteBrandActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. The addView call below does that when attachToParent is
        // true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_note_brand_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
