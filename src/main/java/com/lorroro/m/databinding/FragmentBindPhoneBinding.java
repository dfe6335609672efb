/*
 * Holds the fourteen child views of the fragment_bind_phone layout plus its RelativeLayout root,
 * each in a final public field. Either inflate method builds the tree from that layout and passes
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * resolves the ids one at a time in a fixed order. If any is absent it throws a
 * NullPointerException naming the first missing one, so a returned holder always has all fields
 * non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentBindPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etTel;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTel;

    @NonNull
    public final RelativeLayout rlCode;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RelativeLayout rlWhy;

    @NonNull
    public final TextView tvAreaNum;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvProblemBottom;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance can only be obtained through bind, after every view has been
     * checked.
     */
    private FragmentBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etTel, @NonNull ImageView ivBack, @NonNull LinearLayout llTel,
            @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlWhy,
            @NonNull TextView tvAreaNum, @NonNull TextView tvGetCode, @NonNull TextView tvJump,
            @NonNull TextView tvNext, @NonNull TextView tvProblemBottom, @NonNull TextView tvReason,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etTel = etTel;
        this.ivBack = ivBack;
        this.llTel = llTel;
        this.rlCode = rlCode;
        this.rlTitleBar = rlTitleBar;
        this.rlWhy = rlWhy;
        this.tvAreaNum = tvAreaNum;
        this.tvGetCode = tvGetCode;
        this.tvJump = tvJump;
        this.tvNext = tvNext;
        this.tvProblemBottom = tvProblemBottom;
        this.tvReason = tvReason;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. With no parent given, the
     * inflater has nothing to build the root's layout params from.
     */
    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the real parent but with attachToParent false lets the inflater build
        // layout params for that parent while keeping the root detached until the addView below. A
        // true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout missing a required id throws here even though the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when the labeled block is left by break, it
        // still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.etCode;
            // findChildViewById searches below rootView. Its result is cast to the declared type
            // at assignment, so a view of another class under this id raises ClassCastException
            // instead of taking the missing-id path.
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etTel;
            EditText etTel = ViewBindings.findChildViewById(rootView, id);
            if (etTel == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llTel;
            LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
            if (llTel == null) {
                break missingId;
            }

            id = R.id.rlCode;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rlWhy;
            RelativeLayout rlWhy = ViewBindings.findChildViewById(rootView, id);
            if (rlWhy == null) {
                break missingId;
            }

            id = R.id.tvAreaNum;
            TextView tvAreaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaNum == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvJump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvProblemBottom;
            TextView tvProblemBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemBottom == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a RelativeLayout, matching the type returned
            // by getRoot.
            return new FragmentBindPhoneBinding((RelativeLayout) rootView, etCode, etTel, ivBack, llTel, rlCode,
                    rlTitleBar, rlWhy, tvAreaNum, tvGetCode, tvJump, tvNext, tvProblemBottom, tvReason, tvTitle);
        }
        // Worked case: if etCode and etTel are found but ivBack is not, the block breaks with id
        // equal to R.id.ivBack. getResourceName turns that into a package:id/ivBack name for the
        // message, and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
