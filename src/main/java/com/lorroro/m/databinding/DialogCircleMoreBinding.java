/*
 * Wraps the inflated dialog_circle_more layout, a LinearLayout root holding nine TextViews and
 * eight plain Views, in one object with a typed field for each. The two inflate methods inflate
 * the layout and then pass its root to bind. bind finds every child by ID in a fixed order and
 * calls the private constructor only when all seventeen are present. Otherwise it throws with the
 * name of the first ID it could not find. Instances are immutable once built, and getRoot returns
 * the same LinearLayout that bind received.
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

/**
 * All fields are final and set only by the private constructor, so the only way to get an instance
 * is through bind or one of the inflate methods.
 */
public final class DialogCircleMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView tvHide;
    @NonNull
    public final TextView tvJubao;
    @NonNull
    public final TextView tvMarkGood;
    @NonNull
    public final TextView tvNoRelease;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvShield;
    /**
     * Declared as plain View, so any widget class carrying this ID satisfies the lookup; callers
     * get only the View API for it.
     */
    @NonNull
    public final View vDelete;
    @NonNull
    public final View vHide;
    @NonNull
    public final View viewFavorite;
    @NonNull
    public final View viewJubao;
    @NonNull
    public final View viewMarkGood;
    @NonNull
    public final View viewNoRelease;
    @NonNull
    public final View viewShare;
    @NonNull
    public final View viewShield;

    /**
     * Does no null checks of its own; non-null arguments come from bind, which reaches this call
     * only after every lookup has succeeded.
     */
    private DialogCircleMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvFavorite, @NonNull TextView tvHide, @NonNull TextView tvJubao, @NonNull TextView tvMarkGood, @NonNull TextView tvNoRelease, @NonNull TextView tvShare, @NonNull TextView tvShield, @NonNull View vDelete, @NonNull View vHide, @NonNull View viewFavorite, @NonNull View viewJubao, @NonNull View viewMarkGood, @NonNull View viewNoRelease, @NonNull View viewShare, @NonNull View viewShield) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvFavorite = tvFavorite;
        this.tvHide = tvHide;
        this.tvJubao = tvJubao;
        this.tvMarkGood = tvMarkGood;
        this.tvNoRelease = tvNoRelease;
        this.tvShare = tvShare;
        this.tvShield = tvShield;
        this.vDelete = vDelete;
        this.vHide = vHide;
        this.viewFavorite = viewFavorite;
        this.viewJubao = viewJubao;
        this.viewMarkGood = viewMarkGood;
        this.viewNoRelease = viewNoRelease;
        this.viewShare = viewShare;
        this.viewShield = viewShield;
    }

    @NonNull
    public static DialogCircleMoreBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after the break, it still holds the ID of
        // the lookup that just returned null.
        int id;
        // The only exit from this block other than the return is the break below, so reaching the
        // code after it always means some required child was missing.
        missingId: {
            id = R.id.tv_cancel;
            // The result type is taken from the assignment target, so a view of another class with
            // this ID fails with ClassCastException rather than with the missing-view error.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_delete;
                TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                if (tvDelete != null) {
                    id = R.id.tv_favorite;
                    TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
                    if (tvFavorite != null) {
                        id = R.id.tv_hide;
                        TextView tvHide = ViewBindings.findChildViewById(rootView, id);
                        if (tvHide != null) {
                            id = R.id.tv_jubao;
                            TextView tvJubao = ViewBindings.findChildViewById(rootView, id);
                            if (tvJubao != null) {
                                id = R.id.tv_mark_good;
                                TextView tvMarkGood = ViewBindings.findChildViewById(rootView, id);
                                if (tvMarkGood != null) {
                                    id = R.id.tvNoRelease;
                                    TextView tvNoRelease = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNoRelease != null) {
                                        id = R.id.tv_share;
                                        TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                                        if (tvShare != null) {
                                            id = R.id.tv_shield;
                                            TextView tvShield = ViewBindings.findChildViewById(rootView, id);
                                            if (tvShield != null) {
                                                id = R.id.vDelete;
                                                View vDelete = ViewBindings.findChildViewById(rootView, id);
                                                if (vDelete != null) {
                                                    id = R.id.vHide;
                                                    View vHide = ViewBindings.findChildViewById(rootView, id);
                                                    if (vHide != null) {
                                                        id = R.id.view_favorite;
                                                        View viewFavorite = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewFavorite != null) {
                                                            id = R.id.view_jubao;
                                                            View viewJubao = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewJubao != null) {
                                                                id = R.id.view_mark_good;
                                                                View viewMarkGood = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewMarkGood != null) {
                                                                    id = R.id.viewNoRelease;
                                                                    View viewNoRelease = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewNoRelease != null) {
                                                                        id = R.id.view_share;
                                                                        View viewShare = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewShare != null) {
                                                                            id = R.id.view_shield;
                                                                            View viewShield = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewShield != null) {
                                                                                // rootView is cast to LinearLayout only here, after
                                                                                // all seventeen children were found; a root of
                                                                                // another class throws ClassCastException at this
                                                                                // point.
                                                                                return new DialogCircleMoreBinding((LinearLayout) rootView, tvCancel, tvDelete, tvFavorite, tvHide, tvJubao, tvMarkGood, tvNoRelease, tvShare, tvShield, vDelete, vHide, viewFavorite, viewJubao, viewMarkGood, viewNoRelease, viewShare, viewShield);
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
            // Any null lookup ends its if chain and falls through to here, leaving id set to the
            // ID that failed.
            break missingId;
        }
        // For example, if tv_cancel is found but tv_delete is not, id still holds R.id.tv_delete,
        // and the resource name comes back in the form package:id/tv_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // Always thrown as a NullPointerException, so callers cannot tell it apart by type from
        // other null errors and have to read the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCircleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not turned into
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, not a copy.
        return this.rootView;
    }

    @NonNull
    public static DialogCircleMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root's layout params are built for it. Attaching
        // here would make inflate return the parent instead of the layout root, and bind must
        // receive the root.
        View root = inflater.inflate(R.layout.dialog_circle_more, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        // Any missing child is reported by bind only after the root has already been added to the
        // parent.
        return bind(root);
    }
}
