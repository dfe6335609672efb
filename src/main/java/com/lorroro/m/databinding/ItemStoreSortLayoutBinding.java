/*
 * Holds typed references to the four child views of the item_store_sort_layout layout, so callers
 * reach them without repeated id lookups. Both inflate overloads create the view tree and then
 * pass it to bind. bind looks up each child by id in a fixed order and builds the immutable
 * binding through the private constructor. bind can also wrap a view tree that was inflated
 * elsewhere. If any id is absent, bind throws a NullPointerException naming the first missing
 * view, and no binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreSortLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout mallRankLayout;
    
    @NonNull
    public final TextView commonText;
    
    @NonNull
    public final ImageView lineImage;
    
    @NonNull
    public final TextView timeText;

    private ItemStoreSortLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mallRankLayout,
            @NonNull TextView commonText, @NonNull ImageView lineImage, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.mallRankLayout = mallRankLayout;
        this.commonText = commonText;
        this.lineImage = lineImage;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the addView call below attaches instead;
        // the parent is still passed so the root can get layout params from it. A true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_store_sort_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreSortLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup breaks out of this labeled block straight to the throw, with
        // missingId holding the name set just before it; a root lacking tv_common ends with
        // "Missing required view with ID: tvCommon".
        missingId: {
            missingId = "mallRankLl";
            ConstraintLayout mallRankLayout = rootView.findViewById(R.id.mall_rank_ll);
            if (mallRankLayout == null) {
                break missingId;
            }

            missingId = "tvCommon";
            TextView commonText = rootView.findViewById(R.id.tv_common);
            if (commonText == null) {
                break missingId;
            }

            missingId = "tvLine";
            ImageView lineImage = rootView.findViewById(R.id.tvLine);
            if (lineImage == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView timeText = rootView.findViewById(R.id.tv_time);
            if (timeText == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemStoreSortLayoutBinding((ConstraintLayout) rootView, mallRankLayout, commonText, lineImage,
                    timeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
