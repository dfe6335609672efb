/*
 * Binds the item_designer_daily_item_layout layout to a holder with typed references to eight
 * child views under a ConstraintLayout root. These include several custom widgets for the comment
 * area, header, media display and interaction row, plus a divider View and text views. inflate
 * builds the tree and calls bind, which resolves the ids in a fixed sequence and throws at the
 * first missing one. A complete set of views is passed positionally to the private constructor,
 * which stores them in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader;
import com.lorroro.m.widget.circleWidget.imageDisplayView.ImageVideoDisplayView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemDesignerDailyItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FeedCommentLayout commentLayout;

    @NonNull
    public final CircleCommonHeader header;

    @NonNull
    public final ImageVideoDisplayView imageVideoDisplayView;

    @NonNull
    public final InterRactiveOperation irOperation;

    /**
     * Declared as a plain View, so any widget type carrying the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    @NonNull
    public final MoreAtUserTextView photoDescribe;

    @NonNull
    public final TextView readMore;

    /**
     * tvPhotoDescribe is stored as photoDescribe and tvReadMore as readMore. The other fields keep
     * their parameter names.
     */
    private ItemDesignerDailyItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull FeedCommentLayout commentLayout, @NonNull CircleCommonHeader header,
                                               @NonNull ImageVideoDisplayView imageVideoDisplayView,
                                               @NonNull InterRactiveOperation irOperation, @NonNull View line,
                                               @NonNull TextView title, @NonNull MoreAtUserTextView tvPhotoDescribe,
                                               @NonNull TextView tvReadMore) {
        this.rootView = rootView;
        this.commentLayout = commentLayout;
        this.header = header;
        this.imageVideoDisplayView = imageVideoDisplayView;
        this.irOperation = irOperation;
        this.line = line;
        this.title = title;
        this.photoDescribe = tvPhotoDescribe;
        this.readMore = tvReadMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerDailyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerDailyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and, if requested, added afterwards. Passing true for
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_designer_daily_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerDailyItemLayoutBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        // The lookups run in this order: commentLayout, header, imageVideoDisplayView,
        // irOperation, line, title, tv_photo_describe, tvReadMore. A failure stops the sequence,
        // so the exception names only the earliest missing id.
        missingId: {
            FeedCommentLayout commentLayout = ViewBindings.findChildViewById(rootView, R.id.commentLayout);
            if (commentLayout == null) {
                id = R.id.commentLayout;
                break missingId;
            }

            CircleCommonHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                id = R.id.header;
                break missingId;
            }

            // A view found under this id but of a different class makes the assignment throw a
            // ClassCastException rather than reporting a missing view.
            ImageVideoDisplayView imageVideoDisplayView = ViewBindings.findChildViewById(rootView, R.id.imageVideoDisplayView);
            if (imageVideoDisplayView == null) {
                id = R.id.imageVideoDisplayView;
                break missingId;
            }

            InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, R.id.irOperation);
            if (irOperation == null) {
                id = R.id.irOperation;
                break missingId;
            }

            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The ids in this layout mix snake_case and camelCase. Renaming an id in the layout
            // also requires changing the matching R.id reference here.
            MoreAtUserTextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_photo_describe);
            if (tvPhotoDescribe == null) {
                id = R.id.tv_photo_describe;
                break missingId;
            }

            TextView tvReadMore = ViewBindings.findChildViewById(rootView, R.id.tvReadMore);
            if (tvReadMore == null) {
                id = R.id.tvReadMore;
                break missingId;
            }

            // title and tvReadMore are both TextViews. Swapping them in this call would compile
            // but bind the wrong views, so the order must follow the constructor.
            return new ItemDesignerDailyItemLayoutBinding((ConstraintLayout) rootView, commentLayout,
                    header, imageVideoDisplayView, irOperation, line, title, tvPhotoDescribe,
                    tvReadMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
