/*
 * Binds the R.layout.item_image_details_comm layout: a LinearLayout root with a CommentView, two
 * LinearLayout rows, a plain View under rlLine and two TextViews. The inflate overloads load the
 * layout and hand its root to bind, which can also take a view inflated elsewhere. bind resolves
 * the six children by id in field order and builds the binding only when each is present; the
 * first missing one ends binding with a NullPointerException carrying its resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.comment.widget.CommentView;

public final class ItemImageDetailsCommBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommentView commentView;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llType;
    /**
     * Because rlLine is declared as a plain View, any view type under R.id.rlLine binds, but only
     * View methods are available without a cast.
     */
    @NonNull
    public final View rlLine;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvType;

    private ItemImageDetailsCommBinding(@NonNull LinearLayout rootView, @NonNull CommentView commentView,
            @NonNull LinearLayout llMore, @NonNull LinearLayout llType, @NonNull View rlLine,
            @NonNull TextView tvMore, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.llMore = llMore;
        this.llType = llType;
        this.rlLine = rlLine;
        this.tvMore = tvMore;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageDetailsCommBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached, with no parent to turn its root's layout attributes
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageDetailsCommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, and addView then attaches the row on request.
        // A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_image_details_comm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageDetailsCommBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The ids mix two naming styles, comment_view, ll_more and tv_more beside llType, rlLine
        // and tvType, while the fields are camel case throughout. A layout change must keep the
        // R.id names shown here, not the field names.
        missingId: {
            id = R.id.comment_view;
            CommentView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.llType;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.rlLine;
            View rlLine = ViewBindings.findChildViewById(rootView, id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemImageDetailsCommBinding((LinearLayout) rootView, commentView, llMore, llType, rlLine,
                    tvMore, tvType);
        }
        // The failed lookup's id becomes a resource name so the exception identifies which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
