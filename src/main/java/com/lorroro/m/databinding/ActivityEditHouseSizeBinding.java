/*
 * Binds activity_edit_house_size to typed fields for a CustomNumberInputBoard, a size row and
 * text, a title bar with a back icon, a confirm text and a split line. inflate builds the tree and
 * passes its root to bind, which checks the eight child views in field order and throws
 * NullPointerException naming the first absent one. Only a complete set reaches the private
 * constructor.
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

import com.alvolia.commonui.widget.CustomNumberInputBoard;
import com.lorroro.m.R;

/**
 * Binding for activity_edit_house_size, whose root must be a RelativeLayout.
 * CustomNumberInputBoard comes from com.alvolia.commonui.widget, but its id is looked up in
 * com.lorroro.m.R. tvTitle's id is in com.lorroro.base.R.
 */
public final class ActivityEditHouseSizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomNumberInputBoard customInputNumberBoard;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llSize;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain View, so only its presence under this id is checked, not its class.
     */
    @NonNull
    public final View viewSplitLine;

    /**
     * Private, so a binding only comes from bind; tvConfirm, tvSize and tvTitle share a type, so
     * their order here and in bind's call must match, or they bind to the wrong fields while still
     * compiling.
     */
    private ActivityEditHouseSizeBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomNumberInputBoard customInputNumberBoard, @NonNull ImageView ivBack,
            @NonNull LinearLayout llSize, @NonNull RelativeLayout rlTitleBar,
            @NonNull TextView tvConfirm, @NonNull TextView tvSize, @NonNull TextView tvTitle,
            @NonNull View viewSplitLine) {
        this.rootView = rootView;
        this.customInputNumberBoard = customInputNumberBoard;
        this.ivBack = ivBack;
        this.llSize = llSize;
        this.rlTitleBar = rlTitleBar;
        this.tvConfirm = tvConfirm;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.viewSplitLine = viewSplitLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditHouseSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes yield no LayoutParams until it is attached
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; parent, when
        // given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_edit_house_size, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseSizeBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        missingId: {
            // Checked first, so a layout missing this board and anything else reports
            // customInputNumberBoard; its element must be a CustomNumberInputBoard or a subclass,
            // or the assignment throws ClassCastException.
            CustomNumberInputBoard customInputNumberBoard = rootView.findViewById(R.id.customInputNumberBoard);
            if (customInputNumberBoard == null) {
                id = "customInputNumberBoard";
                break missingId;
            }
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                id = "ivBack";
                break missingId;
            }
            LinearLayout llSize = rootView.findViewById(R.id.llSize);
            if (llSize == null) {
                id = "llSize";
                break missingId;
            }
            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
            if (rlTitleBar == null) {
                id = "rlTitleBar";
                break missingId;
            }
            // Looked up by a literal int id, matching the one used for tvConfirm in
            // ActivityEditHouseLocationBinding.
            TextView tvConfirm = rootView.findViewById(2131365380);
            if (tvConfirm == null) {
                id = "tvConfirm";
                break missingId;
            }
            TextView tvSize = rootView.findViewById(R.id.tvSize);
            if (tvSize == null) {
                id = "tvSize";
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                id = "tvTitle";
                break missingId;
            }
            View viewSplitLine = rootView.findViewById(R.id.viewSplitLine);
            if (viewSplitLine == null) {
                id = "viewSplitLine";
                break missingId;
            }
            // Throws ClassCastException if the root given to bind is not a RelativeLayout.
            return new ActivityEditHouseSizeBinding((RelativeLayout) rootView,
                    customInputNumberBoard, ivBack, llSize, rlTitleBar, tvConfirm, tvSize, tvTitle,
                    viewSplitLine);
        }
        // With tvSize absent but every earlier view present, the message is "Missing required view
        // with ID: tvSize".
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
