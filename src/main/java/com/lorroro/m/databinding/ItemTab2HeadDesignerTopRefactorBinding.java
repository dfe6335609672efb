/*
 * Gives typed access to the background image, inner layout, horizontal list and two text views of
 * the item_tab2_head_designer_top_refactor layout. The inflate overloads create the tree and hand
 * it to bind. bind resolves each view by id in declaration order and passes all of them, with the
 * root, to the private constructor. Every field is final and set once, so a binding always
 * reflects the tree it was built from. The first id that cannot be found stops binding with a
 * NullPointerException naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTab2HeadDesignerTopRefactorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final HhzImageView bgImage;
    
    @NonNull
    public final ConstraintLayout parentLayout;
    
    /**
     * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView secondaryList;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final TextView titleText;

    private ItemTab2HeadDesignerTopRefactorBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView bgImage, @NonNull ConstraintLayout parentLayout,
            @NonNull RecyclerView secondaryList, @NonNull TextView descText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.parentLayout = parentLayout;
        this.secondaryList = secondaryList;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab2HeadDesignerTopRefactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab2HeadDesignerTopRefactorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument leaves attachment to the addView call below, while parent still
        // supplies layout params. Passing true for attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_tab2_head_designer_top_refactor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab2HeadDesignerTopRefactorBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookups run in a fixed order and stop at the first failure. If both tvDesc and
        // tv_title are absent, the message names only "tvDesc", because the break happens before
        // missingId is set to "tvTitle".
        missingId: {
            missingId = "bgItem";
            HhzImageView bgImage = rootView.findViewById(R.id.bg_item);
            if (bgImage == null) {
                break missingId;
            }

            missingId = "parentLayout";
            ConstraintLayout parentLayout = rootView.findViewById(R.id.parent_layout);
            if (parentLayout == null) {
                break missingId;
            }

            missingId = "secondaryHorizontalList";
            // The id resource name differs from the field name; the thrown message uses
            // "secondaryHorizontalList".
            RecyclerView secondaryList = rootView.findViewById(R.id.secondary_horizontal_list);
            if (secondaryList == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView descText = rootView.findViewById(R.id.tvDesc);
            if (descText == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // tv_title is resolved from the com.lorroro.base R class, while the other ids come from
            // this module's R.
            TextView titleText = rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root is cast to
            // ConstraintLayout, which throws ClassCastException for any other root class.
            return new ItemTab2HeadDesignerTopRefactorBinding((ConstraintLayout) rootView, bgImage,
                    parentLayout, secondaryList, descText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
