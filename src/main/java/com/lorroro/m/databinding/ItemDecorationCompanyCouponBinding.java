/*
 * Gives typed access to the nine required children of the item_decoration_company_coupon layout,
 * whose root is a ConstraintLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child in a fixed order, recording the current ID, and builds the object
 * only when all nine are found. Otherwise it throws, naming the first missing ID.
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
import com.noober.background.view.BLTextView;

public final class ItemDecorationCompanyCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by the layout ID constraint_content.
     */
    @NonNull
    public final ConstraintLayout constraintContent;
    /**
     * Found by the layout ID constraint_receive.
     */
    @NonNull
    public final ConstraintLayout constraintReceive;
    /**
     * Held as a BLTextView, not an ImageView; the cast in bind requires that type.
     */
    @NonNull
    public final BLTextView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDetail;
    /**
     * Both tvReceive and tvReceived are required and held at once. Nothing here decides which of
     * them is shown.
     */
    @NonNull
    public final BLTextView tvReceive;
    @NonNull
    public final BLTextView tvReceived;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBg;

    private ItemDecorationCompanyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintContent, @NonNull ConstraintLayout constraintReceive, @NonNull BLTextView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull BLTextView tvReceive, @NonNull BLTextView tvReceived, @NonNull TextView tvTitle, @NonNull View vBg) {
        this.rootView = rootView;
        this.constraintContent = constraintContent;
        this.constraintReceive = constraintReceive;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvReceive = tvReceive;
        this.tvReceived = tvReceived;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root is created without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachToRoot is false so that the returned view
        // is the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_decoration_company_coupon, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyCouponBinding bind(@NonNull View rootView) {
        // Order of lookups: constraint_content, constraint_receive, ivIcon, tvContent, tv_detail,
        // tvReceive, tvReceived, tvTitle, vBg.
        int id = R.id.constraint_content;
        ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_content);
        if (constraintContent != null) {
            id = R.id.constraint_receive;
            ConstraintLayout constraintReceive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_receive);
            if (constraintReceive != null) {
                id = R.id.ivIcon;
                BLTextView ivIcon = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                if (ivIcon != null) {
                    id = R.id.tvContent;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                    if (tvContent != null) {
                        // The layout ID tv_detail maps to the tvDetail field.
                        id = R.id.tv_detail;
                        // For example, if tv_detail is absent, this returns null and id is already
                        // R.id.tv_detail. Every enclosing check then falls through to the throw,
                        // and tvReceive, tvReceived, tvTitle and vBg are never looked up.
                        TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
                        if (tvDetail != null) {
                            id = R.id.tvReceive;
                            BLTextView tvReceive = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvReceive);
                            if (tvReceive != null) {
                                id = R.id.tvReceived;
                                BLTextView tvReceived = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvReceived);
                                if (tvReceived != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        id = R.id.vBg;
                                        View vBg = ViewBindings.findChildViewById(rootView, R.id.vBg);
                                        if (vBg != null) {
                                            // The root cast fails with ClassCastException if the
                                            // root is not a ConstraintLayout.
                                            return new ItemDecorationCompanyCouponBinding((ConstraintLayout) rootView, constraintContent, constraintReceive, ivIcon, tvContent, tvDetail, tvReceive, tvReceived, tvTitle, vBg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
