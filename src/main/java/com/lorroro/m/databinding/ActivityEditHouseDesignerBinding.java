/*
 * Binds the views of the activity_edit_house_designer layout, whose root is a ConstraintLayout, to
 * typed public fields so callers can reach them without calling findViewById themselves. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id, casts it to its declared widget type and hands them all to the private constructor.
 * If any id is absent, bind throws a NullPointerException naming it, so a binding object exists
 * only when every field is set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityEditHouseDesignerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind fills it with the same
     * ConstraintLayout object as mainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etName;
    @NonNull
    public final View etNameSplit;
    @NonNull
    public final View guideLine;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarDelete;
    @NonNull
    public final ImageView ivBack;
    /**
     * Not looked up by id: bind casts the view it is given to ConstraintLayout, so this field is
     * the root itself, and a root of another type throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final HhzRecyclerView rvDesigner;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvJump;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoData;

    private ActivityEditHouseDesignerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName, @NonNull View etNameSplit, @NonNull View guideLine, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivAvatarDelete, @NonNull ImageView ivBack, @NonNull ConstraintLayout mainLayout, @NonNull HhzRecyclerView rvDesigner, @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvJump, @NonNull TextView tvName, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.etName = etName;
        this.etNameSplit = etNameSplit;
        this.guideLine = guideLine;
        this.ivAvatar = ivAvatar;
        this.ivAvatarDelete = ivAvatarDelete;
        this.ivBack = ivBack;
        this.mainLayout = mainLayout;
        this.rvDesigner = rvDesigner;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvJump = tvJump;
        this.tvName = tvName;
        this.tvNoData = tvNoData;
    }

    /**
     * Looks up twelve ids in a fixed order, each lookup nested inside the previous null check, so
     * the first absent view ends the walk and later ids are never searched.
     */
    @NonNull
    public static ActivityEditHouseDesignerBinding bind(@NonNull View view) {
        // missingId is set to each id just before its lookup, so when the chain falls through it
        // holds the one that came back null; if etName and etNameSplit are found but guideLine is
        // not, the message reports guideLine.
        int missingId = R.id.etName;
        EditText etName = (EditText) ViewBindings.findChildViewById(view, R.id.etName);
        if (etName != null) {
            missingId = R.id.etNameSplit;
            View etNameSplit = ViewBindings.findChildViewById(view, R.id.etNameSplit);
            if (etNameSplit != null) {
                missingId = R.id.guideLine;
                View guideLine = ViewBindings.findChildViewById(view, R.id.guideLine);
                if (guideLine != null) {
                    missingId = R.id.ivAvatar;
                    HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
                    if (ivAvatar != null) {
                        missingId = R.id.ivAvatarDelete;
                        ImageView ivAvatarDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAvatarDelete);
                        if (ivAvatarDelete != null) {
                            missingId = R.id.ivBack;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                            if (ivBack != null) {
                                // The root is cast only after ivBack is found, so a layout missing
                                // an earlier id reports that id rather than a cast error.
                                ConstraintLayout mainLayout = (ConstraintLayout) view;
                                missingId = R.id.rvDesigner;
                                HhzRecyclerView rvDesigner = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvDesigner);
                                if (rvDesigner != null) {
                                    missingId = R.id.tvConfirm;
                                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                    if (tvConfirm != null) {
                                        missingId = R.id.tvDesc;
                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                                        if (tvDesc != null) {
                                            missingId = R.id.tvJump;
                                            TextView tvJump = (TextView) ViewBindings.findChildViewById(view, R.id.tvJump);
                                            if (tvJump != null) {
                                                missingId = R.id.tvName;
                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                                if (tvName != null) {
                                                    missingId = R.id.tvNoData;
                                                    TextView tvNoData = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoData);
                                                    if (tvNoData != null) {
                                                        // mainLayout is passed twice because it fills both
                                                        // the private root and the public mainLayout field.
                                                        return new ActivityEditHouseDesignerBinding(mainLayout, etName, etNameSplit, guideLine, ivAvatar, ivAvatarDelete, ivBack, mainLayout, rvDesigner, tvConfirm, tvDesc, tvJump, tvName, tvNoData);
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
        // getResourceName turns the int id into its full resource name, so the message says which
        // view the layout lacks instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent until it is added
     * to one.
     */
    @NonNull
    public static ActivityEditHouseDesignerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditHouseDesignerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater use the parent to build the
        // root's layout params without adding it; the add happens below only when attachToParent
        // is true.
        View root = layoutInflater.inflate(R.layout.activity_edit_house_designer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
