/*
 * Wraps an order-confirmation block whose root is a LinearLayout and exposes nine children: a
 * FrameLayout, two ImageViews, an HhzImageView, a nested LinearLayout and four TextViews. The
 * inflate overloads build R.layout.item_mall_confirm_order_accept_info and pass it to bind. bind
 * walks the nine lookups in a fixed order and throws NullPointerException naming the first child
 * it cannot find. A returned binding therefore has every field set, and callers reach each child
 * through the public final fields and the root through getRoot.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallConfirmOrderAcceptInfoBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout; llAcceptName is a separate LinearLayout
     * found below this root.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAcceptInfo;
    @NonNull
    public final ImageView ivAcceptIcon;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivGo;
    @NonNull
    public final LinearLayout llAcceptName;
    @NonNull
    public final TextView tvAcceptMobile;
    @NonNull
    public final TextView tvAcceptName;
    @NonNull
    public final TextView tvAddAcceptInfo;
    @NonNull
    public final TextView tvAddress;

    /**
     * Parameter order here follows the field order, not the order in which bind looks the views
     * up, so adding a child means updating both.
     */
    private ItemMallConfirmOrderAcceptInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAcceptInfo, @NonNull ImageView ivAcceptIcon, @NonNull HhzImageView ivBanner, @NonNull ImageView ivGo, @NonNull LinearLayout llAcceptName, @NonNull TextView tvAcceptMobile, @NonNull TextView tvAcceptName, @NonNull TextView tvAddAcceptInfo, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.flAcceptInfo = flAcceptInfo;
        this.ivAcceptIcon = ivAcceptIcon;
        this.ivBanner = ivBanner;
        this.ivGo = ivGo;
        this.llAcceptName = llAcceptName;
        this.tvAcceptMobile = tvAcceptMobile;
        this.tvAcceptName = tvAcceptName;
        this.tvAddAcceptInfo = tvAddAcceptInfo;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding bind(@NonNull View view) {
        // Lookups run flAcceptInfo, ivAcceptIcon, ivBanner, ivGo, llAcceptName, tvAcceptMobile,
        // tvAcceptName, tvAddAcceptInfo, tvAddress; a layout lacking ivGo and tvAddress reports
        // only ivGo, because the chain stops at the first null.
        FrameLayout flAcceptInfo = (FrameLayout) view.findViewById(R.id.flAcceptInfo);
        String missingId;
        if (flAcceptInfo != null) {
            ImageView ivAcceptIcon = (ImageView) view.findViewById(R.id.ivAcceptIcon);
            if (ivAcceptIcon != null) {
                // This is the only lookup using a snake_case ID, iv_banner; the other eight IDs
                // match their field names.
                HhzImageView ivBanner = (HhzImageView) view.findViewById(R.id.iv_banner);
                if (ivBanner != null) {
                    ImageView ivGo = (ImageView) view.findViewById(R.id.ivGo);
                    if (ivGo != null) {
                        // Each found view is cast to its field type, so a view under llAcceptName
                        // that is not a LinearLayout throws ClassCastException rather than the
                        // missing-view NullPointerException.
                        LinearLayout llAcceptName = (LinearLayout) view.findViewById(R.id.llAcceptName);
                        if (llAcceptName != null) {
                            TextView tvAcceptMobile = (TextView) view.findViewById(R.id.tvAcceptMobile);
                            if (tvAcceptMobile != null) {
                                TextView tvAcceptName = (TextView) view.findViewById(R.id.tvAcceptName);
                                if (tvAcceptName != null) {
                                    TextView tvAddAcceptInfo = (TextView) view.findViewById(R.id.tvAddAcceptInfo);
                                    if (tvAddAcceptInfo != null) {
                                        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
                                        if (tvAddress != null) {
                                            // Runs only after all nine lookups return non-null;
                                            // the root must also be a LinearLayout for this cast
                                            // to succeed.
                                            return new ItemMallConfirmOrderAcceptInfoBinding((LinearLayout) view, flAcceptInfo, ivAcceptIcon, ivBanner, ivGo, llAcceptName, tvAcceptMobile, tvAcceptName, tvAddAcceptInfo, tvAddress);
                                        }
                                        missingId = "tvAddress";
                                    } else {
                                        missingId = "tvAddAcceptInfo";
                                    }
                                } else {
                                    missingId = "tvAcceptName";
                                }
                            } else {
                                missingId = "tvAcceptMobile";
                            }
                        } else {
                            missingId = "llAcceptName";
                        }
                    } else {
                        missingId = "ivGo";
                    }
                } else {
                    missingId = "ivBanner";
                }
            } else {
                missingId = "ivAcceptIcon";
            }
        } else {
            // Set only when the very first lookup fails, so none of the other eight IDs have been
            // checked yet.
            missingId = "flAcceptInfo";
        }
        // Every failing branch above sets missingId, so the message always names exactly one
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the caller adds the root to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderAcceptInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build the row's layout params. Attaching is left to
        // the attachToParent branch so that bind gets the row.
        View root = layoutInflater.inflate(R.layout.item_mall_confirm_order_accept_info, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, since addView is called on it
            // directly.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given, whether or not it was attached to a
        // parent.
        return this.rootView;
    }
}
