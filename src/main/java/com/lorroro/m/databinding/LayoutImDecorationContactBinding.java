/*
 * Binds the layout_im_decoration_contact layout, a ConstraintLayout root with thirteen named
 * children of mixed types: six TextViews, two LinearLayouts, a RelativeLayout, a second
 * ConstraintLayout, an ImageView and two plain Views. inflate builds the tree from that layout and
 * passes the root to bind. bind fetches the children one by one in a fixed order and hands them,
 * with the root, to the private constructor. If any id is absent, no object is created and bind
 * throws instead, so every public field of a returned binding refers to a found view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutImDecorationContactBinding implements ViewBinding {
    @NonNull
    public final TextView btnCopyPhone;
    @NonNull
    public final TextView btnCopyWx;
    /**
     * Typed RelativeLayout here, while the binding for layout_im_decoration_normal casts the same
     * id, center_line, to ConstraintLayout; each cast holds only for its own layout, so each must
     * match the tag in its own XML file.
     */
    @NonNull
    public final RelativeLayout centerLine;
    @NonNull
    public final ConstraintLayout connectLayout;
    @NonNull
    public final ImageView ivCall;
    /**
     * line and line1 are plain Views, so any widget under those ids is accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView phoneExpireTime;
    @NonNull
    public final LinearLayout phoneLayout;
    /**
     * Root of the tree, kept private and returned by getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvWX;
    @NonNull
    public final LinearLayout wxLayout;

    /**
     * Takes the root first, then the thirteen children in alphabetical order of field name, the
     * same order bind uses; with six TextView parameters, swapping two of them still compiles but
     * binds the wrong view.
     */
    private LayoutImDecorationContactBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView btnCopyPhone2, @NonNull TextView btnCopyWx2, @NonNull RelativeLayout centerLine2, @NonNull ConstraintLayout connectLayout2, @NonNull ImageView ivCall2, @NonNull View line2, @NonNull View line12, @NonNull TextView phoneExpireTime2, @NonNull LinearLayout phoneLayout2, @NonNull TextView tvCall2, @NonNull TextView tvPhone2, @NonNull TextView tvWX2, @NonNull LinearLayout wxLayout2) {
        this.rootView = constraintLayout;
        this.btnCopyPhone = btnCopyPhone2;
        this.btnCopyWx = btnCopyWx2;
        this.centerLine = centerLine2;
        this.connectLayout = connectLayout2;
        this.ivCall = ivCall2;
        this.line = line2;
        this.line1 = line12;
        this.phoneExpireTime = phoneExpireTime2;
        this.phoneLayout = phoneLayout2;
        this.tvCall = tvCall2;
        this.tvPhone = tvPhone2;
        this.tvWX = tvWX2;
        this.wxLayout = wxLayout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutImDecorationContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root then gets no layout params from the
        // inflater until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImDecorationContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps root as the layout's own top view, rather than the parent that
        // inflating with attach would return.
        View root = inflater.inflate(R.layout.layout_im_decoration_contact, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImDecorationContactBinding bind(@NonNull View rootView2) {
        int missingId;
        // There are thirteen lookups, each nested inside the previous success, in the same order
        // as the constructor parameters; the first null sets missingId and skips the rest.
        // Example: if tvCall and wx_layout are both missing, the first nine checks pass and
        // missingId becomes R.id.tvCall.
        TextView btnCopyPhone2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.btn_copy_phone);
        if (btnCopyPhone2 != null) {
            TextView btnCopyWx2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.btn_copy_wx);
            if (btnCopyWx2 != null) {
                RelativeLayout centerLine2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.center_line);
                if (centerLine2 != null) {
                    ConstraintLayout connectLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.connect_layout);
                    if (connectLayout2 != null) {
                        ImageView ivCall2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivCall);
                        if (ivCall2 != null) {
                            // findChildViewById searches the root's descendants, not the root
                            // itself, so these ids must sit below the ConstraintLayout root.
                            View line2 = ViewBindings.findChildViewById(rootView2, R.id.line);
                            if (line2 != null) {
                                View line12 = ViewBindings.findChildViewById(rootView2, R.id.line1);
                                if (line12 != null) {
                                    TextView phoneExpireTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.phone_expire_time);
                                    if (phoneExpireTime2 != null) {
                                        LinearLayout phoneLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.phone_layout);
                                        if (phoneLayout2 != null) {
                                            TextView tvCall2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCall);
                                            if (tvCall2 != null) {
                                                TextView tvPhone2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvPhone);
                                                if (tvPhone2 != null) {
                                                    TextView tvWX2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvWX);
                                                    if (tvWX2 != null) {
                                                        LinearLayout wxLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.wx_layout);
                                                        if (wxLayout2 != null) {
                                                            // Reached only when all thirteen views were found;
                                                            // the root cast throws a ClassCastException if the
                                                            // view passed in is not a ConstraintLayout.
                                                            return new LayoutImDecorationContactBinding((ConstraintLayout) rootView2, btnCopyPhone2, btnCopyWx2, centerLine2, connectLayout2, ivCall2, line2, line12, phoneExpireTime2, phoneLayout2, tvCall2, tvPhone2, tvWX2, wxLayout2);
                                                        }
                                                        missingId = R.id.wx_layout;
                                                    } else {
                                                        missingId = R.id.tvWX;
                                                    }
                                                } else {
                                                    missingId = R.id.tvPhone;
                                                }
                                            } else {
                                                missingId = R.id.tvCall;
                                            }
                                        } else {
                                            missingId = R.id.phone_layout;
                                        }
                                    } else {
                                        missingId = R.id.phone_expire_time;
                                    }
                                } else {
                                    missingId = R.id.line1;
                                }
                            } else {
                                missingId = R.id.line;
                            }
                        } else {
                            missingId = R.id.ivCall;
                        }
                    } else {
                        missingId = R.id.connect_layout;
                    }
                } else {
                    missingId = R.id.center_line;
                }
            } else {
                missingId = R.id.btn_copy_wx;
            }
        } else {
            missingId = R.id.btn_copy_phone;
        }
        // Resolves the first missing id to its resource name for the exception message.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
