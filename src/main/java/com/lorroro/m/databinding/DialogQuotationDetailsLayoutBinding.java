/*
 * Maps the dialog_quotation_details_layout resource onto a holder with one typed field for each
 * required child view, twenty in all, plus the root. Both inflate overloads create the view tree
 * and hand its root to bind. bind looks up every child by ID in a fixed sequence and builds the
 * holder only after each lookup has returned a view. The included profile_icon_list view is
 * wrapped in its own binding type during that pass. A holder therefore never exists with a view
 * missing, and it keeps no state beyond the references it was given.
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
import com.lorroro.m.widget.HHZLoadingView;
import com.noober.background.view.BLTextView;

/**
 * The constructor is private, so instances come only from the static inflate and bind factories.
 * Every public field is final and assigned once there, so the references never change for the life
 * of the holder.
 */
public final class DialogQuotationDetailsLayoutBinding implements ViewBinding {
    /**
     * Top-level view of the bound tree. bind casts its argument to ConstraintLayout only after all
     * child lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerName;

    @NonNull
    public final ConstraintLayout containerPhone;

    @NonNull
    public final ConstraintLayout containerService;

    @NonNull
    public final TextView encryptionHint;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etTel;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View line;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView noSellHint;

    /**
     * Holds the binding of the included layout rather than a plain View, so callers reach the
     * included layout's views through the fields of that binding.
     */
    @NonNull
    public final LayoutMultipleHeadPortraitViewBinding profileIconList;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneText;

    @NonNull
    public final BLTextView tvSend;

    @NonNull
    public final TextView tvServiceContent;

    @NonNull
    public final TextView tvServiceTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the arguments unchanged and does no null checks of its own. It relies on bind having
     * rejected every missing view before calling it.
     */
    private DialogQuotationDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerName, @NonNull ConstraintLayout containerPhone,
            @NonNull ConstraintLayout containerService, @NonNull TextView encryptionHint,
            @NonNull EditText etName, @NonNull EditText etTel, @NonNull ImageView ivArrow,
            @NonNull ImageView ivClose, @NonNull View line, @NonNull HHZLoadingView loadingView,
            @NonNull TextView noSellHint, @NonNull LayoutMultipleHeadPortraitViewBinding profileIconList,
            @NonNull TextView title, @NonNull TextView tvGender, @NonNull TextView tvName,
            @NonNull TextView tvPhoneText, @NonNull BLTextView tvSend, @NonNull TextView tvServiceContent,
            @NonNull TextView tvServiceTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.containerName = containerName;
        this.containerPhone = containerPhone;
        this.containerService = containerService;
        this.encryptionHint = encryptionHint;
        this.etName = etName;
        this.etTel = etTel;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.line = line;
        this.loadingView = loadingView;
        this.noSellHint = noSellHint;
        this.profileIconList = profileIconList;
        this.title = title;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvPhoneText = tvPhoneText;
        this.tvSend = tvSend;
        this.tvServiceContent = tvServiceContent;
        this.tvServiceTitle = tvServiceTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view that bind received, so showing it shows the views these fields point
     * to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root element's width and height attributes are then not turned
     * into LayoutParams, and the returned root is attached to nothing until the caller places it.
     */
    @NonNull
    public static DialogQuotationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so parent only supplies LayoutParams; the view is
     * attached only by the explicit addView below. With attachToParent true, parent must be
     * non-null, because parent.addView is called directly and a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static DialogQuotationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_quotation_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child below rootView and returns a holder only if all twenty are
     * found. Otherwise it throws NullPointerException naming the first missing ID in lookup order.
     * Any ConstraintLayout whose subtree carries these IDs can be bound, not only a root produced
     * by inflate.
     */
    @NonNull
    public static DialogQuotationDetailsLayoutBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails it still holds the ID that was not
        // found, which the error message reports.
        int id;
        // A labeled block. Each break exits to the error path right after it, and the only normal
        // way out is the return at its end.
        missingId: {
            id = R.id.container_name;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself, so an ID placed on the root would not match here.
            ConstraintLayout containerName = ViewBindings.findChildViewById(rootView, id);
            if (containerName == null) {
                break missingId;
            }

            id = R.id.container_phone;
            ConstraintLayout containerPhone = ViewBindings.findChildViewById(rootView, id);
            if (containerPhone == null) {
                break missingId;
            }

            id = R.id.container_service;
            ConstraintLayout containerService = ViewBindings.findChildViewById(rootView, id);
            if (containerService == null) {
                break missingId;
            }

            id = R.id.encryption_hint;
            TextView encryptionHint = ViewBindings.findChildViewById(rootView, id);
            if (encryptionHint == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etTel;
            EditText etTel = ViewBindings.findChildViewById(rootView, id);
            if (etTel == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.no_sell_hint;
            TextView noSellHint = ViewBindings.findChildViewById(rootView, id);
            if (noSellHint == null) {
                break missingId;
            }

            id = R.id.profile_icon_list;
            View profileIconList = ViewBindings.findChildViewById(rootView, id);
            if (profileIconList == null) {
                break missingId;
            }
            // Wraps the found view in the included layout's own binding at this point in the
            // sequence, before title and the later views are looked up.
            LayoutMultipleHeadPortraitViewBinding binding_profileIconList = LayoutMultipleHeadPortraitViewBinding.bind(profileIconList);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneText;
            TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneText == null) {
                break missingId;
            }

            id = R.id.tvSend;
            BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_service_content;
            TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceContent == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The arguments follow the
            // constructor's parameter order, and the cast to ConstraintLayout is the last check.
            return new DialogQuotationDetailsLayoutBinding((ConstraintLayout) rootView,
                    containerName, containerPhone, containerService, encryptionHint, etName, etTel,
                    ivArrow, ivClose, line, loadingView, noSellHint, binding_profileIconList, title,
                    tvGender, tvName, tvPhoneText, tvSend, tvServiceContent, tvServiceTitle,
                    tvTitle);
        }
        // The local String reuses the label's name; Java keeps labels and variables in separate
        // namespaces, so they do not clash. getResourceName yields a name of the form
        // package:type/entry. Example: if et_name is the first absent view, the break leaves id
        // equal to R.id.et_name, and the message ends with a name whose type and entry are
        // id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Carries the fixed prefix followed by the resource name, and no partial holder is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
