/*
 * Gives typed access to the twenty-two child views of the dialog_store_consult layout and to its
 * ConstraintLayout root. Those views are six ConstraintLayout containers, two EditText inputs, two
 * image icons, one LinearLayout and eleven text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it hands every view to the
 * private constructor, and getRoot returns the root that was bound.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogStoreConsultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout codeLayout;
    @NonNull
    public final ConstraintLayout consultLayout;
    @NonNull
    public final ConstraintLayout editLayout;
    @NonNull
    public final ConstraintLayout editPhoneLayout;
    @NonNull
    public final ConstraintLayout locationLayout;
    @NonNull
    public final ConstraintLayout phoneLayout;
    @NonNull
    public final EditText codeInput;
    /**
     * The editable phone input. phoneView and phoneEditView are separate AppCompatTextViews bound
     * to tvPhone and tvPhoneEdit.
     */
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final AppCompatImageView cancelIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout traitLayout;
    @NonNull
    public final AppCompatTextView cityView;
    @NonNull
    public final AppCompatTextView cityTitleView;
    @NonNull
    public final AppCompatTextView codeTitleView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final AppCompatTextView editPhoneTitleView;
    @NonNull
    public final AppCompatTextView getCodeView;
    @NonNull
    public final AppCompatTextView phoneView;
    @NonNull
    public final AppCompatTextView phoneEditView;
    @NonNull
    public final AppCompatTextView phoneTitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Called only from bind once all twenty-two lookups have returned views, so no field of a
     * constructed instance is null.
     */
    private DialogStoreConsultBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout codeLayout,
            @NonNull ConstraintLayout consultLayout,
            @NonNull ConstraintLayout editLayout,
            @NonNull ConstraintLayout editPhoneLayout,
            @NonNull ConstraintLayout locationLayout,
            @NonNull ConstraintLayout phoneLayout,
            @NonNull EditText codeInput,
            @NonNull EditText phoneInput,
            @NonNull AppCompatImageView cancelIcon,
            @NonNull AppCompatImageView closeIcon,
            @NonNull LinearLayout traitLayout,
            @NonNull AppCompatTextView cityView,
            @NonNull AppCompatTextView cityTitleView,
            @NonNull AppCompatTextView codeTitleView,
            @NonNull TextView confirmView,
            @NonNull TextView descView,
            @NonNull AppCompatTextView editPhoneTitleView,
            @NonNull AppCompatTextView getCodeView,
            @NonNull AppCompatTextView phoneView,
            @NonNull AppCompatTextView phoneEditView,
            @NonNull AppCompatTextView phoneTitleView,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.codeLayout = codeLayout;
        this.consultLayout = consultLayout;
        this.editLayout = editLayout;
        this.editPhoneLayout = editPhoneLayout;
        this.locationLayout = locationLayout;
        this.phoneLayout = phoneLayout;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.cancelIcon = cancelIcon;
        this.closeIcon = closeIcon;
        this.traitLayout = traitLayout;
        this.cityView = cityView;
        this.cityTitleView = cityTitleView;
        this.codeTitleView = codeTitleView;
        this.confirmView = confirmView;
        this.descView = descView;
        this.editPhoneTitleView = editPhoneTitleView;
        this.getCodeView = getCodeView;
        this.phoneView = phoneView;
        this.phoneEditView = phoneEditView;
        this.phoneTitleView = phoneTitleView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogStoreConsultBinding bind(@NonNull View root) {

        String missingId;
        // A failed lookup breaks out to the throw with missingId set to that lookup's name, and
        // the later lookups are skipped. The reported name is the string assigned here, written in
        // the same form as the resource id.
        missingId:
        {
            // Lookup order fixes which id is reported first. For example, if clCode and tvTitle
            // are both absent, the exception names clCode.
            missingId = "clCode";
            ConstraintLayout codeLayout = root.findViewById(R.id.clCode);
            if (codeLayout == null) {
                break missingId;
            }

            missingId = "clConsult";
            ConstraintLayout consultLayout = root.findViewById(R.id.clConsult);
            if (consultLayout == null) {
                break missingId;
            }

            missingId = "clEdit";
            ConstraintLayout editLayout = root.findViewById(R.id.clEdit);
            if (editLayout == null) {
                break missingId;
            }

            missingId = "clEditPhone";
            ConstraintLayout editPhoneLayout = root.findViewById(R.id.clEditPhone);
            if (editPhoneLayout == null) {
                break missingId;
            }

            missingId = "clLocation";
            ConstraintLayout locationLayout = root.findViewById(R.id.clLocation);
            if (locationLayout == null) {
                break missingId;
            }

            missingId = "clPhone";
            ConstraintLayout phoneLayout = root.findViewById(R.id.clPhone);
            if (phoneLayout == null) {
                break missingId;
            }

            missingId = "etCode";
            EditText codeInput = root.findViewById(R.id.etCode);
            if (codeInput == null) {
                break missingId;
            }

            missingId = "etPhone";
            EditText phoneInput = root.findViewById(R.id.etPhone);
            if (phoneInput == null) {
                break missingId;
            }

            missingId = "ivCancel";
            // findViewById infers the AppCompatImageView type from this variable. A view with this
            // id of another type throws ClassCastException here, not the missing-view exception.
            AppCompatImageView cancelIcon = root.findViewById(R.id.ivCancel);
            if (cancelIcon == null) {
                break missingId;
            }

            missingId = "ivClose";
            // ivClose and tvCity resolve through com.alvolia.commonui.R, and tvTitle resolves through
            // com.lorroro.base.R. Every other id here comes from com.lorroro.m.R, so each view must use
            // the id from its own class.
            AppCompatImageView closeIcon = root.findViewById(com.alvolia.commonui.R.id.ivClose);
            if (closeIcon == null) {
                break missingId;
            }

            missingId = "llTrait";
            LinearLayout traitLayout = root.findViewById(R.id.llTrait);
            if (traitLayout == null) {
                break missingId;
            }

            missingId = "tvCity";
            AppCompatTextView cityView = root.findViewById(com.alvolia.commonui.R.id.tvCity);
            if (cityView == null) {
                break missingId;
            }

            missingId = "tvCityTitle";
            // Distinct from cityView: this one uses tvCityTitle from com.lorroro.m.R. Both views
            // must exist.
            AppCompatTextView cityTitleView = root.findViewById(R.id.tvCityTitle);
            if (cityTitleView == null) {
                break missingId;
            }

            missingId = "tvCodeTitle";
            AppCompatTextView codeTitleView = root.findViewById(R.id.tvCodeTitle);
            if (codeTitleView == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView confirmView = root.findViewById(R.id.tvConfirm);
            if (confirmView == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView descView = root.findViewById(R.id.tvDesc);
            if (descView == null) {
                break missingId;
            }

            missingId = "tvEditPhoneTitle";
            AppCompatTextView editPhoneTitleView = root.findViewById(R.id.tvEditPhoneTitle);
            if (editPhoneTitleView == null) {
                break missingId;
            }

            missingId = "tvGetCode";
            // Distinct from codeInput, which is the EditText etCode. This AppCompatTextView is
            // bound to tvGetCode.
            AppCompatTextView getCodeView = root.findViewById(R.id.tvGetCode);
            if (getCodeView == null) {
                break missingId;
            }

            missingId = "tvPhone";
            AppCompatTextView phoneView = root.findViewById(R.id.tvPhone);
            if (phoneView == null) {
                break missingId;
            }

            missingId = "tvPhoneEdit";
            AppCompatTextView phoneEditView = root.findViewById(R.id.tvPhoneEdit);
            if (phoneEditView == null) {
                break missingId;
            }

            missingId = "tvPhoneTitle";
            AppCompatTextView phoneTitleView = root.findViewById(R.id.tvPhoneTitle);
            if (phoneTitleView == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView titleView = root.findViewById(com.lorroro.base.R.id.tvTitle);
            if (titleView == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Several neighbouring
            // parameters share a type, such as the ConstraintLayouts and the AppCompatTextViews,
            // so a swap still compiles but binds the wrong views. The cast requires a
            // ConstraintLayout root.
            return new DialogStoreConsultBinding((ConstraintLayout) root, codeLayout, consultLayout,
                    editLayout, editPhoneLayout, locationLayout, phoneLayout,
                    codeInput, phoneInput, cancelIcon, closeIcon,
                    traitLayout, cityView, cityTitleView, codeTitleView,
                    confirmView, descView, editPhoneTitleView, getCodeView,
                    phoneView, phoneEditView, phoneTitleView,
                    titleView);
        }
        // Reached only by a break, so the message names the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogStoreConsultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoreConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root itself, with the parent, if
        // given, supplying layout params. addView attaches it only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_store_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
