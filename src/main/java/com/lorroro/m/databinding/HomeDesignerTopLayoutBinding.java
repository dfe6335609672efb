/*
 * Holds typed references to the views of the home_designer_top_layout resource: a ConstraintLayout
 * root with TextViews for a title, a time and a subtitle, plus three LinearLayouts named one, two
 * and three, each paired with an HhzImageView cover and a TextView title. A caller either uses
 * inflate, which builds the view tree and passes it to bind, or calls bind on a tree it already
 * holds. bind looks up all twelve children by ID before it runs the private constructor, so a
 * binding either has every field filled or is never created.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Built only inside bind, so each public field is set once and is non-null for the life of the
 * binding.
 */
public final class HomeDesignerTopLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as a ConstraintLayout rather than a
     * plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView designerTopTime;

    @NonNull
    public final TextView designerTopTitle;

    @NonNull
    public final LinearLayout rightOne;

    @NonNull
    public final HhzImageView rightOneCover;

    @NonNull
    public final TextView rightOneTitle;

    @NonNull
    public final LinearLayout rightThree;

    @NonNull
    public final HhzImageView rightThreeCover;

    @NonNull
    public final TextView rightThreeTitle;

    @NonNull
    public final LinearLayout rightTwo;

    @NonNull
    public final HhzImageView rightTwoCover;

    @NonNull
    public final TextView rightTwoTitle;

    @NonNull
    public final TextView subTitle;

    /**
     * Only called from bind once every argument has been checked against null; it copies each
     * reference into the field of the same name.
     */
    private HomeDesignerTopLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView designerTopTime, @NonNull TextView designerTopTitle,
            @NonNull LinearLayout rightOne, @NonNull HhzImageView rightOneCover,
            @NonNull TextView rightOneTitle, @NonNull LinearLayout rightThree,
            @NonNull HhzImageView rightThreeCover, @NonNull TextView rightThreeTitle,
            @NonNull LinearLayout rightTwo, @NonNull HhzImageView rightTwoCover,
            @NonNull TextView rightTwoTitle, @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.designerTopTime = designerTopTime;
        this.designerTopTitle = designerTopTitle;
        this.rightOne = rightOne;
        this.rightOneCover = rightOneCover;
        this.rightOneTitle = rightOneTitle;
        this.rightThree = rightThree;
        this.rightThreeCover = rightThreeCover;
        this.rightThreeTitle = rightThreeTitle;
        this.rightTwo = rightTwo;
        this.rightTwoCover = rightTwoCover;
        this.rightTwoTitle = rightTwoTitle;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static HomeDesignerTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDesignerTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true: giving the inflater the
        // parent still lets it build layout params for the root, while attaching by hand below
        // keeps the returned view the layout's own root, not the parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.home_designer_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree; the root must be a ConstraintLayout or the cast at the
     * end throws ClassCastException.
     */
    @NonNull
    public static HomeDesignerTopLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // A break leaves this labeled block and skips the return, so the first missing ID ends the
        // lookups. Example: if right_one_cover is absent, designer_top_time, designer_top_title
        // and right_one are found, id is right_one_cover when the break runs, and the eight views
        // after it are never searched.
        missingId: {
            id = R.id.designer_top_time;
            // findChildViewById returns null rather than throwing when no child under rootView has
            // the ID; a view of another class under this ID fails the unchecked cast on assignment
            // with ClassCastException.
            TextView designerTopTime = ViewBindings.findChildViewById(rootView, id);
            if (designerTopTime == null) {
                break missingId;
            }

            id = R.id.designer_top_title;
            TextView designerTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (designerTopTitle == null) {
                break missingId;
            }

            id = R.id.right_one;
            LinearLayout rightOne = ViewBindings.findChildViewById(rootView, id);
            if (rightOne == null) {
                break missingId;
            }

            id = R.id.right_one_cover;
            HhzImageView rightOneCover = ViewBindings.findChildViewById(rootView, id);
            if (rightOneCover == null) {
                break missingId;
            }

            id = R.id.right_one_title;
            TextView rightOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightOneTitle == null) {
                break missingId;
            }

            id = R.id.right_three;
            LinearLayout rightThree = ViewBindings.findChildViewById(rootView, id);
            if (rightThree == null) {
                break missingId;
            }

            id = R.id.right_three_cover;
            HhzImageView rightThreeCover = ViewBindings.findChildViewById(rootView, id);
            if (rightThreeCover == null) {
                break missingId;
            }

            id = R.id.right_three_title;
            TextView rightThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightThreeTitle == null) {
                break missingId;
            }

            id = R.id.right_two;
            LinearLayout rightTwo = ViewBindings.findChildViewById(rootView, id);
            if (rightTwo == null) {
                break missingId;
            }

            id = R.id.right_two_cover;
            HhzImageView rightTwoCover = ViewBindings.findChildViewById(rootView, id);
            if (rightTwoCover == null) {
                break missingId;
            }

            id = R.id.right_two_title;
            TextView rightTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTwoTitle == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            return new HomeDesignerTopLayoutBinding((ConstraintLayout) rootView, designerTopTime,
                    designerTopTitle, rightOne, rightOneCover, rightOneTitle, rightThree,
                    rightThreeCover, rightThreeTitle, rightTwo, rightTwoCover, rightTwoTitle,
                    subTitle);
        }
        // Turns the numeric ID into its resource name, e.g. "com.lorroro.m:id/sub_title", so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
