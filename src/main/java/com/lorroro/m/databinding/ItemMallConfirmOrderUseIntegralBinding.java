/*
 * Binds the item_mall_confirm_order_use_integral layout, holding its root LinearLayout and
 * fourteen child views: one ImageView, four LinearLayouts, two kyleduo SwitchButtons, four
 * TextViews and three plain Views. inflate creates the tree from the layout and hands it to bind.
 * bind resolves every id in a fixed nested order and builds the binding only when all fourteen are
 * present. Callers then reach the rows, switches and split lines as typed, non-null fields instead
 * of calling findViewById themselves.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ItemMallConfirmOrderUseIntegralBinding implements ViewBinding {
    /**
     * Names such as ivIntergalTip keep the layout's spelling of the id, and bind's error string
     * uses that same spelling.
     */
    @NonNull
    public final ImageView ivIntergalTip;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llIntergal;
    @NonNull
    public final LinearLayout llRedPacket;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Both switch fields are com.kyleduo.switchbutton.SwitchButton, so the layout must declare
     * that class or a subclass under these ids for the casts in bind to pass.
     */
    @NonNull
    public final SwitchButton sbIntergalUse;
    @NonNull
    public final SwitchButton sbRedPacketUse;
    @NonNull
    public final TextView tvCouponContent;
    @NonNull
    public final TextView tvCouponTitle;
    @NonNull
    public final TextView tvIntergalContent;
    @NonNull
    public final TextView tvRedPacketContent;
    /**
     * The three split-line fields are typed as plain View, so bind casts nothing for them and any
     * view class under those ids is accepted.
     */
    @NonNull
    public final View viewRedPacketSplitLine;
    @NonNull
    public final View viewSplitLine;
    @NonNull
    public final View viewTopSplit;

    /**
     * Parameter order mirrors the constructor call in bind. Most parameters share a type with
     * another (four LinearLayouts, four TextViews, three Views, two SwitchButtons), so a
     * reordering would still compile but bind the wrong views.
     */
    private ItemMallConfirmOrderUseIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntergalTip, @NonNull LinearLayout llAmount, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llIntergal, @NonNull LinearLayout llRedPacket, @NonNull SwitchButton sbIntergalUse, @NonNull SwitchButton sbRedPacketUse, @NonNull TextView tvCouponContent, @NonNull TextView tvCouponTitle, @NonNull TextView tvIntergalContent, @NonNull TextView tvRedPacketContent, @NonNull View viewRedPacketSplitLine, @NonNull View viewSplitLine, @NonNull View viewTopSplit) {
        this.rootView = rootView;
        this.ivIntergalTip = ivIntergalTip;
        this.llAmount = llAmount;
        this.llCoupon = llCoupon;
        this.llIntergal = llIntergal;
        this.llRedPacket = llRedPacket;
        this.sbIntergalUse = sbIntergalUse;
        this.sbRedPacketUse = sbRedPacketUse;
        this.tvCouponContent = tvCouponContent;
        this.tvCouponTitle = tvCouponTitle;
        this.tvIntergalContent = tvIntergalContent;
        this.tvRedPacketContent = tvRedPacketContent;
        this.viewRedPacketSplitLine = viewRedPacketSplitLine;
        this.viewSplitLine = viewSplitLine;
        this.viewTopSplit = viewTopSplit;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfirmOrderUseIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_* attributes on the layout's root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderUseIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked for, happens only through the
        // addView call below.
        View root = inflater.inflate(R.layout.item_mall_confirm_order_use_integral, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallConfirmOrderUseIntegralBinding bind(@NonNull View rootView) {
        // missingId is assigned on exactly one path before the throw, so it needs no initial
        // value.
        String missingId;
        // The fourteen lookups run in the same order as the fields are declared, each nested
        // inside the previous success, so the first null skips all later searches.
        ImageView ivIntergalTip = (ImageView) rootView.findViewById(R.id.ivIntergalTip);
        if (ivIntergalTip == null) {
            missingId = "ivIntergalTip";
        } else {
            LinearLayout llAmount = (LinearLayout) rootView.findViewById(R.id.llAmount);
            if (llAmount == null) {
                missingId = "llAmount";
            } else {
                LinearLayout llCoupon = (LinearLayout) rootView.findViewById(R.id.llCoupon);
                if (llCoupon == null) {
                    missingId = "llCoupon";
                } else {
                    LinearLayout llIntergal = (LinearLayout) rootView.findViewById(R.id.llIntergal);
                    if (llIntergal == null) {
                        missingId = "llIntergal";
                    } else {
                        LinearLayout llRedPacket = (LinearLayout) rootView.findViewById(R.id.llRedPacket);
                        if (llRedPacket == null) {
                            missingId = "llRedPacket";
                        } else {
                            // A view under this id whose class is not a SwitchButton makes the
                            // cast throw ClassCastException, which bind does not catch.
                            SwitchButton sbIntergalUse = (SwitchButton) rootView.findViewById(R.id.sbIntergalUse);
                            if (sbIntergalUse == null) {
                                missingId = "sbIntergalUse";
                            } else {
                                SwitchButton sbRedPacketUse = (SwitchButton) rootView.findViewById(R.id.sbRedPacketUse);
                                if (sbRedPacketUse == null) {
                                    missingId = "sbRedPacketUse";
                                } else {
                                    TextView tvCouponContent = (TextView) rootView.findViewById(R.id.tvCouponContent);
                                    if (tvCouponContent == null) {
                                        missingId = "tvCouponContent";
                                    } else {
                                        TextView tvCouponTitle = (TextView) rootView.findViewById(R.id.tvCouponTitle);
                                        if (tvCouponTitle == null) {
                                            missingId = "tvCouponTitle";
                                        } else {
                                            TextView tvIntergalContent = (TextView) rootView.findViewById(R.id.tvIntergalContent);
                                            if (tvIntergalContent == null) {
                                                missingId = "tvIntergalContent";
                                            } else {
                                                TextView tvRedPacketContent = (TextView) rootView.findViewById(R.id.tvRedPacketContent);
                                                if (tvRedPacketContent == null) {
                                                    missingId = "tvRedPacketContent";
                                                } else {
                                                    View viewRedPacketSplitLine = rootView.findViewById(R.id.viewRedPacketSplitLine);
                                                    if (viewRedPacketSplitLine == null) {
                                                        missingId = "viewRedPacketSplitLine";
                                                    } else {
                                                        View viewSplitLine = rootView.findViewById(R.id.viewSplitLine);
                                                        if (viewSplitLine == null) {
                                                            missingId = "viewSplitLine";
                                                        } else {
                                                            View viewTopSplit = rootView.findViewById(R.id.viewTopSplit);
                                                            if (viewTopSplit != null) {
                                                                // rootView is cast to LinearLayout only here, after
                                                                // the child lookups, so a tree with another root
                                                                // type fails only once all fourteen children have
                                                                // been found.
                                                                return new ItemMallConfirmOrderUseIntegralBinding((LinearLayout) rootView, ivIntergalTip, llAmount, llCoupon, llIntergal, llRedPacket, sbIntergalUse, sbRedPacketUse, tvCouponContent, tvCouponTitle, tvIntergalContent, tvRedPacketContent, viewRedPacketSplitLine, viewSplitLine, viewTopSplit);
                                                            }
                                                            missingId = "viewTopSplit";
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
        // Only the first missing view is named: for a tree missing both llRedPacket and
        // viewTopSplit the message is "Missing required view with ID: llRedPacket", and later gaps
        // show up only on later calls.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
