/*
 * Binds the item_share_house_filter_type layout, giving typed access to fifteen views: three
 * images, two linear layouts, two relative layouts, six text views and two plain views. Both
 * inflate overloads hand the new tree to bind, which resolves fourteen of them by id in a fixed
 * nested order. llOrderFilter is not looked up; bind passes the root LinearLayout for it, so it
 * and getRoot return the same view. A binding is built only if every lookup finds a view;
 * otherwise the id that was not found is reported in an exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemShareHouseFilterTypeBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llAddress;
    /**
     * Set to the root in bind rather than to a looked-up child, so it is the same LinearLayout
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout llOrderFilter;
    @NonNull
    public final RelativeLayout rlAuthorType;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvDesigner;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvHouseHost;
    @NonNull
    public final TextView tvSelect;
    /**
     * viewBlank and viewLine are typed as plain View, so the lookup accepts any widget with those
     * ids.
     */
    @NonNull
    public final View viewBlank;
    @NonNull
    public final View viewLine;

    /**
     * Private; instances come only from bind, which supplies every argument after its null checks.
     */
    private ItemShareHouseFilterTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress, @NonNull ImageView ivFilter, @NonNull ImageView ivSelect, @NonNull LinearLayout llAddress, @NonNull LinearLayout llOrderFilter, @NonNull RelativeLayout rlAuthorType, @NonNull RelativeLayout rlSelect, @NonNull TextView tvAddress, @NonNull TextView tvDefault, @NonNull TextView tvDesigner, @NonNull TextView tvHot, @NonNull TextView tvHouseHost, @NonNull TextView tvSelect, @NonNull View viewBlank, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivAddress = ivAddress;
        this.ivFilter = ivFilter;
        this.ivSelect = ivSelect;
        this.llAddress = llAddress;
        this.llOrderFilter = llOrderFilter;
        this.rlAuthorType = rlAuthorType;
        this.rlSelect = rlSelect;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvDesigner = tvDesigner;
        this.tvHot = tvHot;
        this.tvHouseHost = tvHouseHost;
        this.tvSelect = tvSelect;
        this.viewBlank = viewBlank;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShareHouseFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so layout params from the root's XML are not
        // generated from a parent and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareHouseFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout attributes resolve against it; the manual
        // addView keeps attaching optional, and a true flag then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_share_house_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareHouseFilterTypeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw at the end can report which one failed;
        // the ids mix camelCase (ivAddress, ivFilter) and snake_case (iv_select onward), and each
        // must match the layout exactly.
        int id = R.id.ivAddress;
        ImageView ivAddress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddress);
        if (ivAddress != null) {
            id = R.id.ivFilter;
            ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivFilter);
            if (ivFilter != null) {
                id = R.id.iv_select;
                ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select);
                if (ivSelect != null) {
                    id = R.id.ll_address;
                    // Example: if the first three images resolve but ll_address is missing, id is
                    // ll_address when the nesting falls through, and the exception names it.
                    LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_address);
                    if (llAddress != null) {
                        id = R.id.rl_author_type;
                        RelativeLayout rlAuthorType = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_author_type);
                        if (rlAuthorType != null) {
                            id = R.id.rl_select;
                            RelativeLayout rlSelect = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_select);
                            if (rlSelect != null) {
                                id = R.id.tv_address;
                                TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_address);
                                if (tvAddress != null) {
                                    id = R.id.tv_default;
                                    TextView tvDefault = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_default);
                                    if (tvDefault != null) {
                                        id = R.id.tv_designer;
                                        TextView tvDesigner = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_designer);
                                        if (tvDesigner != null) {
                                            id = R.id.tv_hot;
                                            TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hot);
                                            if (tvHot != null) {
                                                id = R.id.tv_house_host;
                                                TextView tvHouseHost = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_house_host);
                                                if (tvHouseHost != null) {
                                                    id = R.id.tv_select;
                                                    TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select);
                                                    if (tvSelect != null) {
                                                        id = R.id.view_blank;
                                                        // A null return at any level skips every later
                                                        // lookup, so only the first missing id is reported
                                                        // even when several are absent.
                                                        View viewBlank = ViewBindings.findChildViewById(rootView, R.id.view_blank);
                                                        if (viewBlank != null) {
                                                            id = R.id.view_line;
                                                            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                            if (viewLine != null) {
                                                                // rootView appears twice, as the root and, in the
                                                                // sixth position, as llOrderFilter; the casts assume
                                                                // a LinearLayout root and throw ClassCastException
                                                                // otherwise.
                                                                return new ItemShareHouseFilterTypeBinding((LinearLayout) rootView, ivAddress, ivFilter, ivSelect, llAddress, (LinearLayout) rootView, rlAuthorType, rlSelect, tvAddress, tvDefault, tvDesigner, tvHot, tvHouseHost, tvSelect, viewBlank, viewLine);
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
        // Reached from any failed lookup; getResourceName expands the stored id into a full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
