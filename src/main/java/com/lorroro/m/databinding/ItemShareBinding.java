/*
 * Binds the item_share layout, holding a title, a divider view, the lin_share_board container and
 * the rows lin_qq, lin_sina, lin_wx and lin_wxcircle as final fields next to the root
 * LinearLayout. Both inflate overloads create the tree and pass it to bind, which resolves the
 * seven children one at a time in nested checks. Only a complete set yields a binding; the first
 * absent child ends the search with an exception naming it.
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

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linQq;
    @NonNull
    public final LinearLayout linShareBoard;
    @NonNull
    public final LinearLayout linSina;
    @NonNull
    public final LinearLayout linWx;
    @NonNull
    public final LinearLayout linWxcircle;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;

    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linQq, @NonNull LinearLayout linShareBoard, @NonNull LinearLayout linSina, @NonNull LinearLayout linWx, @NonNull LinearLayout linWxcircle, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.linQq = linQq;
        this.linShareBoard = linShareBoard;
        this.linSina = linSina;
        this.linWx = linWx;
        this.linWxcircle = linWxcircle;
        this.tvTitle = textView;
        this.viewLine = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params on the root;
        // attaching manually afterward means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so when the nesting falls through it still holds the
        // id that was not found; for example, five found children and a missing tv_title leave id
        // as tv_title.
        int id = R.id.lin_qq;
        LinearLayout linQq = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_qq);
        if (linQq != null) {
            id = R.id.lin_share_board;
            LinearLayout linShareBoard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_share_board);
            if (linShareBoard != null) {
                id = R.id.lin_sina;
                LinearLayout linSina = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_sina);
                if (linSina != null) {
                    id = R.id.lin_wx;
                    LinearLayout linWx = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_wx);
                    if (linWx != null) {
                        id = R.id.lin_wxcircle;
                        LinearLayout linWxcircle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_wxcircle);
                        if (linWxcircle != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                id = R.id.view_line;
                                // view_line is taken as a plain View, so any widget type with that
                                // id satisfies it.
                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                if (viewLine != null) {
                                    // rootView itself is cast, not searched; the lookups above
                                    // cover only its descendants.
                                    return new ItemShareBinding((LinearLayout) rootView, linQq, linShareBoard, linSina, linWx, linWxcircle, tvTitle, viewLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
