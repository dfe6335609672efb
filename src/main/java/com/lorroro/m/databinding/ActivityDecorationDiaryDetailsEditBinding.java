/*
 * Wraps one inflated screen layout so callers get typed references to its views instead of calling
 * findViewById themselves. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated root to bind. bind looks up each required child by its resource ID, in
 * a fixed order, and fails fast with a NullPointerException that names the first ID it cannot
 * find. If every lookup succeeds, the private constructor stores each view once in a final field.
 * The root view itself is exposed twice: through getRoot() and through dlBase. After that, the
 * object only holds references and has no state of its own.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Instances are created only by bind, so every public field is non-null as soon as an object
 * exists.
 */
public final class ActivityDecorationDiaryDetailsEditBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy; the same LinearLayout object is also stored in dlBase.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAvatar;

    @NonNull
    public final ConstraintLayout clCity;

    @NonNull
    public final ConstraintLayout clCompany;

    @NonNull
    public final ConstraintLayout clDesigner;

    @NonNull
    public final ConstraintLayout clRoom;

    @NonNull
    public final ConstraintLayout clSize;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout clType;

    /**
     * Not looked up by ID: bind casts the root view to LinearLayout and passes it here, so this
     * field and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout dlBase;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etSizeDesc;

    @NonNull
    public final HhzImageView ivAvatar;

    /**
     * Declared and looked up as a TextView despite its prefix, so the layout must put a
     * TextView-compatible view under this ID or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TextView ivAvatarGo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAvatarTitle;

    @NonNull
    public final TextView tvAvatarTitlePlaceHolder;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCityDesc;

    @NonNull
    public final TextView tvCityDescArrow;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvCompanyDesc;

    @NonNull
    public final TextView tvCompanyDescArrow;

    @NonNull
    public final TextView tvDesigner;

    @NonNull
    public final TextView tvDesignerDesc;

    @NonNull
    public final TextView tvDesignerDescArrow;

    @NonNull
    public final TextView tvDesignerPlaceHolder;

    @NonNull
    public final TextView tvHouseUnit;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNamePalceholder;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvRoomDesc;

    @NonNull
    public final TextView tvRoomDescArrow;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvType;

    /**
     * Receives the constructor parameter tvTypeDesc, which bind fills from the view with ID
     * tvTypeDesc, so the field name and the ID differ.
     */
    @NonNull
    public final TextView tvDescType;

    @NonNull
    public final TextView tvTypeDescArrow;

    /**
     * Only stores the references it is given and checks nothing; bind calls it only after every
     * lookup has returned non-null.
     */
    private ActivityDecorationDiaryDetailsEditBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clCompany, @NonNull ConstraintLayout clDesigner, @NonNull ConstraintLayout clRoom, @NonNull ConstraintLayout clSize, @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clType, @NonNull LinearLayout dlBase, @NonNull EditText etName, @NonNull EditText etSizeDesc, @NonNull HhzImageView ivAvatar, @NonNull TextView ivAvatarGo, @NonNull ImageView ivBack, @NonNull TextView tvAvatarTitle, @NonNull TextView tvAvatarTitlePlaceHolder, @NonNull TextView tvCity, @NonNull TextView tvCityDesc, @NonNull TextView tvCityDescArrow, @NonNull TextView tvCompany, @NonNull TextView tvCompanyDesc, @NonNull TextView tvCompanyDescArrow, @NonNull TextView tvDesigner, @NonNull TextView tvDesignerDesc, @NonNull TextView tvDesignerDescArrow, @NonNull TextView tvDesignerPlaceHolder, @NonNull TextView tvHouseUnit, @NonNull TextView tvName, @NonNull TextView tvNamePalceholder, @NonNull TextView tvNext, @NonNull TextView tvRoom, @NonNull TextView tvRoomDesc, @NonNull TextView tvRoomDescArrow, @NonNull TextView tvSize, @NonNull TextView tvType, @NonNull TextView tvTypeDesc, @NonNull TextView tvTypeDescArrow) {
        this.rootView = rootView;
        this.clAvatar = clAvatar;
        this.clCity = clCity;
        this.clCompany = clCompany;
        this.clDesigner = clDesigner;
        this.clRoom = clRoom;
        this.clSize = clSize;
        this.clTitle = clTitle;
        this.clType = clType;
        this.dlBase = dlBase;
        this.etName = etName;
        this.etSizeDesc = etSizeDesc;
        this.ivAvatar = ivAvatar;
        this.ivAvatarGo = ivAvatarGo;
        this.ivBack = ivBack;
        this.tvAvatarTitle = tvAvatarTitle;
        this.tvAvatarTitlePlaceHolder = tvAvatarTitlePlaceHolder;
        this.tvCity = tvCity;
        this.tvCityDesc = tvCityDesc;
        this.tvCityDescArrow = tvCityDescArrow;
        this.tvCompany = tvCompany;
        this.tvCompanyDesc = tvCompanyDesc;
        this.tvCompanyDescArrow = tvCompanyDescArrow;
        this.tvDesigner = tvDesigner;
        this.tvDesignerDesc = tvDesignerDesc;
        this.tvDesignerDescArrow = tvDesignerDescArrow;
        this.tvDesignerPlaceHolder = tvDesignerPlaceHolder;
        this.tvHouseUnit = tvHouseUnit;
        this.tvName = tvName;
        this.tvNamePalceholder = tvNamePalceholder;
        this.tvNext = tvNext;
        this.tvRoom = tvRoom;
        this.tvRoomDesc = tvRoomDesc;
        this.tvRoomDescArrow = tvRoomDescArrow;
        this.tvSize = tvSize;
        this.tvType = tvType;
        // The parameter tvTypeDesc is stored under the field name tvDescType.
        this.tvDescType = tvTypeDesc;
        this.tvTypeDescArrow = tvTypeDescArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as its root.
        return rootView;
    }

    @NonNull
    public static ActivityDecorationDiaryDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the root tag cannot be resolved
        // against a parent, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationDiaryDetailsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent is used only to build the root's layout
        // parameters; attaching happens explicitly on the next lines, before binding.
        View root = inflater.inflate(R.layout.activity_decoration_diary_details_edit, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose hierarchy matches the layout, whether it came from inflate or was
     * inflated elsewhere; the root must be a LinearLayout because of the casts below.
     */
    @NonNull
    public static ActivityDecorationDiaryDetailsEditBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup being tried, so after a break it names the view that
        // was missing.
        int id;
        // Labeled block: success returns from inside it, and any break jumps past it to the
        // exception, so the error path is written only once.
        missingId: {
            id = R.id.clAvatar;
            // Searches the descendants of rootView for the ID; the result type comes from the
            // assignment, so a view of the wrong class fails here with a ClassCastException, not a
            // null.
            ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, R.id.clAvatar);
            if (clAvatar == null) {
                break missingId;
            }

            id = R.id.clCity;
            ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, R.id.clCity);
            if (clCity == null) {
                break missingId;
            }

            id = R.id.clCompany;
            ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, R.id.clCompany);
            if (clCompany == null) {
                break missingId;
            }

            id = R.id.clDesigner;
            ConstraintLayout clDesigner = ViewBindings.findChildViewById(rootView, R.id.clDesigner);
            if (clDesigner == null) {
                break missingId;
            }

            id = R.id.clRoom;
            ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, R.id.clRoom);
            if (clRoom == null) {
                break missingId;
            }

            id = R.id.clSize;
            ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, R.id.clSize);
            if (clSize == null) {
                break missingId;
            }

            // The lookup ID uses the name cl_title while the field is clTitle; only the ID has to
            // match the layout.
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.clType;
            ConstraintLayout clType = ViewBindings.findChildViewById(rootView, R.id.clType);
            if (clType == null) {
                break missingId;
            }

            // The root is taken as is, with no lookup and no null check; a root that is not a
            // LinearLayout throws a ClassCastException here.
            LinearLayout dlBase = (LinearLayout) rootView;

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etSizeDesc;
            EditText etSizeDesc = ViewBindings.findChildViewById(rootView, R.id.etSizeDesc);
            if (etSizeDesc == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarGo;
            TextView ivAvatarGo = ViewBindings.findChildViewById(rootView, R.id.ivAvatarGo);
            if (ivAvatarGo == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvAvatarTitle;
            TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, R.id.tvAvatarTitle);
            if (tvAvatarTitle == null) {
                break missingId;
            }

            id = R.id.tvAvatarTitlePlaceHolder;
            TextView tvAvatarTitlePlaceHolder = ViewBindings.findChildViewById(rootView, R.id.tvAvatarTitlePlaceHolder);
            if (tvAvatarTitlePlaceHolder == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tvCity);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvCityDesc;
            TextView tvCityDesc = ViewBindings.findChildViewById(rootView, R.id.tvCityDesc);
            if (tvCityDesc == null) {
                break missingId;
            }

            id = R.id.tvCityDesc_arrow;
            TextView tvCityDescArrow = ViewBindings.findChildViewById(rootView, R.id.tvCityDesc_arrow);
            if (tvCityDescArrow == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, R.id.tvCompany);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvCompanyDesc;
            TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, R.id.tvCompanyDesc);
            if (tvCompanyDesc == null) {
                break missingId;
            }

            id = R.id.tvCompanyDesc_arrow;
            TextView tvCompanyDescArrow = ViewBindings.findChildViewById(rootView, R.id.tvCompanyDesc_arrow);
            if (tvCompanyDescArrow == null) {
                break missingId;
            }

            id = R.id.tvDesigner;
            TextView tvDesigner = ViewBindings.findChildViewById(rootView, R.id.tvDesigner);
            if (tvDesigner == null) {
                break missingId;
            }

            id = R.id.tvDesignerDesc;
            TextView tvDesignerDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesignerDesc);
            if (tvDesignerDesc == null) {
                break missingId;
            }

            id = R.id.tvDesignerDesc_arrow;
            TextView tvDesignerDescArrow = ViewBindings.findChildViewById(rootView, R.id.tvDesignerDesc_arrow);
            if (tvDesignerDescArrow == null) {
                break missingId;
            }

            id = R.id.tvDesignerPlaceHolder;
            TextView tvDesignerPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.tvDesignerPlaceHolder);
            if (tvDesignerPlaceHolder == null) {
                break missingId;
            }

            id = R.id.tv_house_unit;
            TextView tvHouseUnit = ViewBindings.findChildViewById(rootView, R.id.tv_house_unit);
            if (tvHouseUnit == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_palceholder;
            TextView tvNamePalceholder = ViewBindings.findChildViewById(rootView, R.id.tv_name_palceholder);
            if (tvNamePalceholder == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvRoom;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, R.id.tvRoom);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tvRoomDesc;
            TextView tvRoomDesc = ViewBindings.findChildViewById(rootView, R.id.tvRoomDesc);
            if (tvRoomDesc == null) {
                break missingId;
            }

            id = R.id.tvRoomDesc_arrow;
            TextView tvRoomDescArrow = ViewBindings.findChildViewById(rootView, R.id.tvRoomDesc_arrow);
            if (tvRoomDescArrow == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tvSize);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvTypeDesc;
            TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, R.id.tvTypeDesc);
            if (tvTypeDesc == null) {
                break missingId;
            }

            id = R.id.tvTypeDesc_arrow;
            TextView tvTypeDescArrow = ViewBindings.findChildViewById(rootView, R.id.tvTypeDesc_arrow);
            if (tvTypeDescArrow == null) {
                break missingId;
            }

            // Reached only if no lookup broke out of the block; the root is cast again for the
            // private rootView field.
            return new ActivityDecorationDiaryDetailsEditBinding((LinearLayout) rootView, clAvatar,
                    clCity, clCompany, clDesigner, clRoom, clSize, clTitle, clType, dlBase, etName,
                    etSizeDesc, ivAvatar, ivAvatarGo, ivBack, tvAvatarTitle, tvAvatarTitlePlaceHolder,
                    tvCity, tvCityDesc, tvCityDescArrow, tvCompany, tvCompanyDesc, tvCompanyDescArrow,
                    tvDesigner, tvDesignerDesc, tvDesignerDescArrow, tvDesignerPlaceHolder, tvHouseUnit,
                    tvName, tvNamePalceholder, tvNext, tvRoom, tvRoomDesc, tvRoomDescArrow, tvSize,
                    tvType, tvTypeDesc, tvTypeDescArrow);
        }
        // getResourceName turns the numeric ID into its full resource name; for example, if tvNext
        // is absent, every earlier lookup passes, id is R.id.tvNext, and the message ends with
        // that ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
