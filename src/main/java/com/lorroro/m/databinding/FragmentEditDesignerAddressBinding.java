/*
 * Holds typed references to the views of the fragment_edit_designer_address layout so callers can
 * reach them without doing their own lookups. The two inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up 26 child views by id in a fixed order and
 * builds an instance only once every one of them has been found. If any view is missing, bind
 * stops with a NullPointerException that names the first absent id, so a finished instance has a
 * non-null reference in every child field. All fields are final and are set once by the private
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentEditDesignerAddressBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot. bind casts the root it is
     * given to ConstraintLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView address1;
    @NonNull
    public final TextView address2;
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final TextView addressNullHint;
    @NonNull
    public final TextView addressRight;
    @NonNull
    public final EditText editHouseNumber;
    @NonNull
    public final ConstraintLayout houseNumber;
    /**
     * SwitchButton is the kyleduo switchbutton widget. The generic lookup result is cast to it on
     * assignment in bind, so a view with the is_sync_home id but of another class fails with
     * ClassCastException rather than returning null.
     */
    @NonNull
    public final SwitchButton isSyncHome;
    @NonNull
    public final TextView itemAddress;
    @NonNull
    public final TextView itemHouseNumber;
    @NonNull
    public final TextView itemPhone;
    @NonNull
    public final TextView itemPhoneValue;
    @NonNull
    public final ImageView ivBack;
    /**
     * The four line fields are typed as plain View, so bind only needs a view with each id to
     * exist and accepts any view class for them.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final HHZLoadingView loading;
    @NonNull
    public final ConstraintLayout phoneLayout;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView syncHome;
    @NonNull
    public final ConstraintLayout syncHomeLayout;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each
     * argument is already non-null. The constructor just stores the references, keeping rootView
     * as rootLayout.
     */
    private FragmentEditDesignerAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address1,
        @NonNull TextView address2, @NonNull ConstraintLayout addressLayout,
        @NonNull TextView addressNullHint, @NonNull TextView addressRight,
        @NonNull EditText editHouseNumber, @NonNull ConstraintLayout houseNumber,
        @NonNull SwitchButton isSyncHome, @NonNull TextView itemAddress,
        @NonNull TextView itemHouseNumber, @NonNull TextView itemPhone,
        @NonNull TextView itemPhoneValue, @NonNull ImageView ivBack, @NonNull View line1,
        @NonNull View line2, @NonNull View line3, @NonNull View line4,
        @NonNull HHZLoadingView loading, @NonNull ConstraintLayout phoneLayout,
        @NonNull RelativeLayout rlTitleBar, @NonNull TextView subTitle, @NonNull TextView syncHome,
        @NonNull ConstraintLayout syncHomeLayout, @NonNull TextView tvConfirm,
        @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.address1 = address1;
        this.address2 = address2;
        this.addressLayout = addressLayout;
        this.addressNullHint = addressNullHint;
        this.addressRight = addressRight;
        this.editHouseNumber = editHouseNumber;
        this.houseNumber = houseNumber;
        this.isSyncHome = isSyncHome;
        this.itemAddress = itemAddress;
        this.itemHouseNumber = itemHouseNumber;
        this.itemPhone = itemPhone;
        this.itemPhoneValue = itemPhoneValue;
        this.ivBack = ivBack;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.loading = loading;
        this.phoneLayout = phoneLayout;
        this.rlTitleBar = rlTitleBar;
        this.subTitle = subTitle;
        this.syncHome = syncHome;
        this.syncHomeLayout = syncHomeLayout;
        this.tvConfirm = tvConfirm;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    /**
     * Fulfils ViewBinding by returning the stored root. The narrower ConstraintLayout return type
     * lets callers use ConstraintLayout methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
     * cannot build layout params for the root element, so the root's layout_ attributes take no
     * effect until the view is added to a container.
     */
    @NonNull
    public static FragmentEditDesignerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditDesignerAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested. With true,
        // LayoutInflater returns the parent instead of the inflated view, and bind needs the
        // layout's own root. Passing parent still lets the inflater give that root layout params
        // that suit the parent.
        View root = inflater.inflate(R.layout.fragment_edit_designer_address, parent, false);
        // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
        // true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditDesignerAddressBinding bind(@NonNull View rootView) {
        // bind works on any view tree that is already inflated, not only one from inflate. id is
        // declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // The lookups run in the order of the fields. The first null result breaks out of this
        // block, which skips the constructor, and the views after it are never looked up.
        missingId: {
            id = R.id.address_1;
            // findChildViewById looks up the view with this id under rootView and returns null
            // when none is found. Its generic result is cast to the local's declared type.
            TextView address1 = ViewBindings.findChildViewById(rootView, id);
            if (address1 == null) {
                break missingId;
            }

            id = R.id.address_2;
            TextView address2 = ViewBindings.findChildViewById(rootView, id);
            if (address2 == null) {
                break missingId;
            }

            id = R.id.address_layout;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.address_null_hint;
            TextView addressNullHint = ViewBindings.findChildViewById(rootView, id);
            if (addressNullHint == null) {
                break missingId;
            }

            id = R.id.address_right;
            TextView addressRight = ViewBindings.findChildViewById(rootView, id);
            if (addressRight == null) {
                break missingId;
            }

            id = R.id.edit_house_number;
            EditText editHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (editHouseNumber == null) {
                break missingId;
            }

            id = R.id.house_number;
            ConstraintLayout houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            id = R.id.is_sync_home;
            SwitchButton isSyncHome = ViewBindings.findChildViewById(rootView, id);
            if (isSyncHome == null) {
                break missingId;
            }

            id = R.id.item_address;
            TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemAddress == null) {
                break missingId;
            }

            id = R.id.item_house_number;
            TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemHouseNumber == null) {
                break missingId;
            }

            id = R.id.item_phone;
            TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemPhone == null) {
                break missingId;
            }

            id = R.id.item_phone_value;
            TextView itemPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (itemPhoneValue == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.loading;
            // HHZLoadingView is looked up the same way as the platform widgets. Its class must
            // match the view in the layout for the cast on assignment to succeed.
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.sync_home;
            TextView syncHome = ViewBindings.findChildViewById(rootView, id);
            if (syncHome == null) {
                break missingId;
            }

            id = R.id.sync_home_layout;
            ConstraintLayout syncHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (syncHomeLayout == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when every lookup above has succeeded. The cast still
            // needs rootView itself to be a ConstraintLayout, and otherwise it throws
            // ClassCastException even though all children were found.
            return new FragmentEditDesignerAddressBinding((ConstraintLayout) rootView, address1,
                address2, addressLayout, addressNullHint, addressRight, editHouseNumber,
                houseNumber, isSyncHome, itemAddress, itemHouseNumber, itemPhone, itemPhoneValue,
                ivBack, line1, line2, line3, line4, loading, phoneLayout, rlTitleBar, subTitle,
                syncHome, syncHomeLayout, tvConfirm, tvNext, tvTitle);
        }
        // Example: if the layout had no view with id address_2, the address_1 lookup succeeds
        // first. id is then set to R.id.address_2 and its lookup returns null. The break lands
        // here with id unchanged, and getResourceName gives the full name in package:type/entry
        // form, so the message ends with id/address_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
