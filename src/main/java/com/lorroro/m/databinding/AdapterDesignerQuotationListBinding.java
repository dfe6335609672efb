/*
 * Binds fourteen child views of a list item layout rooted in a ConstraintLayout to typed public
 * fields. These include a checkbox, a tag flow layout, rank views and text views. Both inflate
 * methods call bind, which can also wrap a root inflated elsewhere. bind looks up the children in
 * a fixed order, each lookup only after the previous one succeeded, and constructs the binding
 * only when all are present. A missing child ends in a NullPointerException naming the first
 * missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class AdapterDesignerQuotationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BLView blView;
    @NonNull
    public final CheckBox cbSelectState;
    /**
     * Found by lookup among the root's children, so this is a different view from the
     * ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintContent;
    @NonNull
    public final Flow2Layout flTag;
    /**
     * Also a nested ConstraintLayout found by ID, and distinct from both rootView and
     * constraintContent.
     */
    @NonNull
    public final ConstraintLayout headLayout;
    @NonNull
    public final ImageView ivDesigner;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivSafe;
    /**
     * Typed as plain View, so bind accepts any view class under this ID without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout rlRank;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvRank;

    /**
     * Private, so instances come only from bind, and only after all fourteen lookups returned
     * non-null.
     */
    private AdapterDesignerQuotationListBinding(@NonNull ConstraintLayout rootView, @NonNull BLView blView, @NonNull CheckBox cbSelectState, @NonNull ConstraintLayout constraintContent, @NonNull Flow2Layout flTag, @NonNull ConstraintLayout headLayout, @NonNull ImageView ivDesigner, @NonNull HhzImageView ivIcon, @NonNull ImageView ivRank, @NonNull ImageView ivSafe, @NonNull View line, @NonNull RelativeLayout rlRank, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.blView = blView;
        this.cbSelectState = cbSelectState;
        this.constraintContent = constraintContent;
        this.flTag = flTag;
        this.headLayout = headLayout;
        this.ivDesigner = ivDesigner;
        this.ivIcon = ivIcon;
        this.ivRank = ivRank;
        this.ivSafe = ivSafe;
        this.line = line;
        this.rlRank = rlRank;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDesignerQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDesignerQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, addView below does it
        // and throws if parent is null.
        View root = inflater.inflate(R.layout.adapter_designer_quotation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDesignerQuotationListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception at the end reports the first view not
        // found.
        int id = R.id.bl_view;
        BLView blView = (BLView) ViewBindings.findChildViewById(rootView, R.id.bl_view);
        if (blView != null) {
            id = R.id.cb_select_state;
            CheckBox cbSelectState = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_select_state);
            if (cbSelectState != null) {
                id = R.id.constraint_content;
                ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_content);
                if (constraintContent != null) {
                    id = R.id.fl_tag;
                    Flow2Layout flTag = (Flow2Layout) ViewBindings.findChildViewById(rootView, R.id.fl_tag);
                    if (flTag != null) {
                        id = R.id.head_layout;
                        ConstraintLayout headLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.head_layout);
                        if (headLayout != null) {
                            id = R.id.iv_designer;
                            ImageView ivDesigner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_designer);
                            if (ivDesigner != null) {
                                id = R.id.iv_icon;
                                HhzImageView ivIcon = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                                if (ivIcon != null) {
                                    // IDs here mix naming styles, such as ivRank beside iv_icon.
                                    // Each lookup uses the constant exactly as declared, and the
                                    // assignment to id must match the lookup that follows it.
                                    id = R.id.ivRank;
                                    ImageView ivRank = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRank);
                                    if (ivRank != null) {
                                        id = R.id.ivSafe;
                                        ImageView ivSafe = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSafe);
                                        if (ivSafe != null) {
                                            id = R.id.line;
                                            // No cast here, because the field is typed View.
                                            View line = ViewBindings.findChildViewById(rootView, R.id.line);
                                            if (line != null) {
                                                id = R.id.rlRank;
                                                RelativeLayout rlRank = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlRank);
                                                if (rlRank != null) {
                                                    id = R.id.tv_name;
                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                    if (tvName != null) {
                                                        id = R.id.tv_num;
                                                        TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
                                                        if (tvNum != null) {
                                                            id = R.id.tvRank;
                                                            TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRank);
                                                            if (tvRank != null) {
                                                                // The root is cast to ConstraintLayout rather than
                                                                // looked up. A root of another type throws
                                                                // ClassCastException here even though every child
                                                                // was found.
                                                                return new AdapterDesignerQuotationListBinding((ConstraintLayout) rootView, blView, cbSelectState, constraintContent, flTag, headLayout, ivDesigner, ivIcon, ivRank, ivSafe, line, rlRank, tvName, tvNum, tvRank);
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
        // For example, if bl_view and cb_select_state are found but constraint_content is not, id
        // holds R.id.constraint_content. The message names that ID, and none of the eleven later
        // lookups runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
