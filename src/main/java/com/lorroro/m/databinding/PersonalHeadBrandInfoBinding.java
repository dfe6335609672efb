/*
 * Binds the personal_head_brand_info layout, turning eleven child lookups into typed final fields
 * that hold two HhzImageViews, a star container, a RatingBar, a RelativeLayout, four text views
 * (one an AutofitTextView) and two plain Views. Both inflate overloads build the view tree and
 * pass its root to bind, which is the only path to the private constructor. Callers holding an
 * already inflated view can call bind directly. getRoot returns the LinearLayout to attach or
 * return from a fragment or adapter. Every field is set once and never reassigned, so a binding
 * stays tied to the one tree it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class PersonalHeadBrandInfoBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final HhzImageView ivSign;
    @NonNull
    public final LinearLayout llStar;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout rlUse;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final AutofitTextView tvName;
    @NonNull
    public final TextView tvRating;
    /**
     * Typed only as View, so callers needing layout-specific methods must cast it themselves.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View viewLine;
    @NonNull
    private final LinearLayout root;

    /**
     * Reachable only through bind, so a non-null field set is guaranteed by the lookups there.
     */
    private PersonalHeadBrandInfoBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon, @NonNull HhzImageView ivSign, @NonNull LinearLayout llStar, @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlUse, @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull AutofitTextView tvName, @NonNull TextView tvRating, @NonNull View view, @NonNull View viewLine) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.ivSign = ivSign;
        this.llStar = llStar;
        this.ratingBar = ratingBar;
        this.rlUse = rlUse;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvRating = tvRating;
        this.view = view;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PersonalHeadBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root with no parent layout params. The caller is responsible
        // for adding getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalHeadBrandInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed unconditionally so inflate returns the layout's own root instead of the
        // parent. A non-null parent still contributes layout params. Attaching happens afterwards
        // only when asked, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.personal_head_brand_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalHeadBrandInfoBinding bind(@NonNull View rootView) {
        // Holds the field name of the first lookup that fails, so the exception names exactly one
        // missing view even if several are absent.
        String missingId;
        // Lookups run in declaration order and each one happens only after the previous succeeded.
        // For example, a layout with iv_icon and iv_sign but no ll_star fails with "Missing
        // required view with ID: llStar", and ratingBar through view_line are never searched.
        HhzImageView ivIcon = (HhzImageView)rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            HhzImageView ivSign = (HhzImageView)rootView.findViewById(R.id.iv_sign);
            if (ivSign != null) {
                LinearLayout llStar = (LinearLayout)rootView.findViewById(R.id.ll_star);
                if (llStar != null) {
                    RatingBar ratingBar = (RatingBar)rootView.findViewById(R.id.ratingBar);
                    if (ratingBar != null) {
                        RelativeLayout rlUse = (RelativeLayout)rootView.findViewById(R.id.rl_use);
                        if (rlUse != null) {
                            TextView tvFans = (TextView)rootView.findViewById(R.id.tv_fans);
                            if (tvFans != null) {
                                TextView tvFollow = (TextView)rootView.findViewById(R.id.tv_follow);
                                if (tvFollow != null) {
                                    // The cast requires the tv_name view to be an AutofitTextView.
                                    // A plain TextView under that ID would throw
                                    // ClassCastException rather than the missing-view error.
                                    AutofitTextView tvName = (AutofitTextView)rootView.findViewById(R.id.tv_name);
                                    if (tvName != null) {
                                        TextView tvRating = (TextView)rootView.findViewById(R.id.tv_rating);
                                        if (tvRating != null) {
                                            View view = rootView.findViewById(R.id.view);
                                            if (view != null) {
                                                View viewLine = rootView.findViewById(R.id.view_line);
                                                if (viewLine != null) {
                                                    // The cast requires the layout's top view to be a
                                                    // LinearLayout, matching the root field's type.
                                                    return new PersonalHeadBrandInfoBinding((LinearLayout)rootView, ivIcon, ivSign, llStar, ratingBar, rlUse, tvFans, tvFollow, tvName, tvRating, view, viewLine);
                                                }
                                                missingId = "viewLine";
                                            } else {
                                                missingId = "view";
                                            }
                                        } else {
                                            missingId = "tvRating";
                                        }
                                    } else {
                                        missingId = "tvName";
                                    }
                                } else {
                                    missingId = "tvFollow";
                                }
                            } else {
                                missingId = "tvFans";
                            }
                        } else {
                            missingId = "rlUse";
                        }
                    } else {
                        missingId = "ratingBar";
                    }
                } else {
                    missingId = "llStar";
                }
            } else {
                missingId = "ivSign";
            }
        } else {
            missingId = "ivIcon";
        }
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
