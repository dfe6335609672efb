/*
 * Binds the item_accept_info layout, whose root is a SwipeLayout, to typed fields. inflate
 * produces the view tree, and bind resolves eleven children by id and then builds the instance.
 * The root is passed twice, once as the private root and once as swipeAccept, so both fields refer
 * to the same SwipeLayout. Any missing child aborts bind with a NullPointerException naming its
 * resource id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;

public final class ItemAcceptInfoBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout rootView;
    @NonNull
    public final FrameLayout flSelect;
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final ImageView ivDeleteAddress;
    @NonNull
    public final ImageView ivEditAddress;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llAcceptInfo;
    /**
     * Same object as rootView. bind does not look it up by id but reuses the cast root, so this
     * field gives public access to the root without calling getRoot.
     */
    @NonNull
    public final SwipeLayout swipeAccept;
    @NonNull
    public final TextView tvAddressDetail;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSetDefault;
    @NonNull
    public final TextView tvTel;

    private ItemAcceptInfoBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout flSelect, @NonNull ImageView ivDefault, @NonNull ImageView ivDeleteAddress, @NonNull ImageView ivEditAddress, @NonNull ImageView ivSelect, @NonNull LinearLayout llAcceptInfo, @NonNull SwipeLayout swipeAccept, @NonNull TextView tvAddressDetail, @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvSetDefault, @NonNull TextView tvTel) {
        this.rootView = rootView;
        this.flSelect = flSelect;
        this.ivDefault = ivDefault;
        this.ivDeleteAddress = ivDeleteAddress;
        this.ivEditAddress = ivEditAddress;
        this.ivSelect = ivSelect;
        this.llAcceptInfo = llAcceptInfo;
        this.swipeAccept = swipeAccept;
        this.tvAddressDetail = tvAddressDetail;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvSetDefault = tvSetDefault;
        this.tvTel = tvTel;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAcceptInfoBinding bind(@NonNull View rootView) {
        // Checks run in this order, and id always holds the most recent one tried. If ivSelect is
        // absent after flSelect through ivEditAddress are found, the throw below names ivSelect.
        int id = R.id.flSelect;
        FrameLayout flSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flSelect != null) {
            id = R.id.ivDefault;
            ImageView ivDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDefault != null) {
                id = R.id.ivDeleteAddress;
                ImageView ivDeleteAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDeleteAddress != null) {
                    id = R.id.ivEditAddress;
                    ImageView ivEditAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivEditAddress != null) {
                        id = R.id.ivSelect;
                        ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivSelect != null) {
                            id = R.id.llAcceptInfo;
                            LinearLayout llAcceptInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llAcceptInfo != null) {
                                // findChildViewById looks only among rootView's children, so the
                                // root is obtained by cast rather than by lookup. A root that is
                                // not a SwipeLayout throws ClassCastException at this line, before
                                // the remaining lookups run.
                                SwipeLayout swipeLayout = (SwipeLayout) rootView;
                                id = R.id.tvAddressDetail;
                                TextView tvAddressDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAddressDetail != null) {
                                    id = R.id.tvEdit;
                                    TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvEdit != null) {
                                        id = R.id.tvName;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvName != null) {
                                            id = R.id.tvSetDefault;
                                            TextView tvSetDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvSetDefault != null) {
                                                id = R.id.tvTel;
                                                TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTel != null) {
                                                    // swipeLayout fills both the root slot and the
                                                    // swipeAccept slot, which is why the two fields are
                                                    // identical.
                                                    return new ItemAcceptInfoBinding(swipeLayout, flSelect, ivDefault, ivDeleteAddress, ivEditAddress, ivSelect, llAcceptInfo, swipeLayout, tvAddressDetail, tvEdit, tvName, tvSetDefault, tvTel);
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
        // Reports the id held at the first failed check, converted to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAcceptInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the SwipeLayout root that bind
     * casts. parent must be non-null if attachToParent is true.
     */
    @NonNull
    public static ItemAcceptInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_accept_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
