/*
 * Inflates or wraps layout_evaluate_publish_detailed and keeps final, typed references to
 * twenty-three of its child views and to its ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up each required child by resource ID one after another, casts it to its field
 * type, and builds the instance only once all twenty-three are found. The first missing ID stops
 * the chain and is reported in a NullPointerException. Thirteen fields are TextViews, six are
 * plain Views, and the rest are ImageView, HhzImageView, LastInputEditText and EditText.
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

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * The private constructor and final fields mean an instance exists only after bind has found every
 * view. No field is ever null on a returned binding.
 */
public final class LayoutEvaluatePublishDetailedBinding implements ViewBinding {

    /**
     * This is the root of the tree passed to bind. getRoot returns it typed as ConstraintLayout,
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contractScreenshot;

    /**
     * contractScreenshotClose is a plain ImageView, unlike contractScreenshotPic below. bind casts
     * each to its own declared type.
     */
    @NonNull
    public final ImageView contractScreenshotClose;

    @NonNull
    public final TextView contractScreenshotDemo;

    @NonNull
    public final TextView contractScreenshotDesc;

    /**
     * Typed HhzImageView rather than ImageView, so the view under contract_screenshot_pic must be
     * that class, or bind fails with a ClassCastException.
     */
    @NonNull
    public final HhzImageView contractScreenshotPic;

    @NonNull
    public final TextView itemDecorationMethod;

    @NonNull
    public final TextView itemHouseCity;

    @NonNull
    public final TextView itemHouseSize;

    @NonNull
    public final TextView itemHouseSizeUnit;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemPriceUnit;

    /**
     * itemPriceValue is the only LastInputEditText here. Like the other non-TextView fields, its
     * class is checked only by the cast in bind.
     */
    @NonNull
    public final LastInputEditText itemPriceValue;

    @NonNull
    public final TextView itemPropertyType;

    @NonNull
    public final TextView itemRightDecorationMethod;

    @NonNull
    public final TextView itemRightHouseCity;

    /**
     * itemRightHouseSize is an EditText, while the other itemRight fields are plain TextViews. The
     * cast in bind enforces the narrower type for this one ID.
     */
    @NonNull
    public final EditText itemRightHouseSize;

    @NonNull
    public final TextView itemRightPropertyType;

    /**
     * line3 to line8 are held as plain View with no cast, so a view of any class under those IDs
     * binds. bind still requires each of them to exist.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    @NonNull
    public final View line8;

    /**
     * Parameters follow the field order, which is also the order bind looks the views up in. The
     * constructor stores them unchecked because bind has already rejected nulls.
     */
    private LayoutEvaluatePublishDetailedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contractScreenshot, @NonNull ImageView contractScreenshotClose, @NonNull TextView contractScreenshotDemo, @NonNull TextView contractScreenshotDesc, @NonNull HhzImageView contractScreenshotPic, @NonNull TextView itemDecorationMethod, @NonNull TextView itemHouseCity, @NonNull TextView itemHouseSize, @NonNull TextView itemHouseSizeUnit, @NonNull TextView itemPrice, @NonNull TextView itemPriceUnit, @NonNull LastInputEditText itemPriceValue, @NonNull TextView itemPropertyType, @NonNull TextView itemRightDecorationMethod, @NonNull TextView itemRightHouseCity, @NonNull EditText itemRightHouseSize, @NonNull TextView itemRightPropertyType, @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8) {
        this.rootView = rootView;
        this.contractScreenshot = contractScreenshot;
        this.contractScreenshotClose = contractScreenshotClose;
        this.contractScreenshotDemo = contractScreenshotDemo;
        this.contractScreenshotDesc = contractScreenshotDesc;
        this.contractScreenshotPic = contractScreenshotPic;
        this.itemDecorationMethod = itemDecorationMethod;
        this.itemHouseCity = itemHouseCity;
        this.itemHouseSize = itemHouseSize;
        this.itemHouseSizeUnit = itemHouseSizeUnit;
        this.itemPrice = itemPrice;
        this.itemPriceUnit = itemPriceUnit;
        this.itemPriceValue = itemPriceValue;
        this.itemPropertyType = itemPropertyType;
        this.itemRightDecorationMethod = itemRightDecorationMethod;
        this.itemRightHouseCity = itemRightHouseCity;
        this.itemRightHouseSize = itemRightHouseSize;
        this.itemRightPropertyType = itemRightPropertyType;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * This overload has no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static LayoutEvaluatePublishDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvaluatePublishDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params for the
        // root from parent while keeping the root detached. The addView below attaches it when
        // asked.
        View root = inflater.inflate(R.layout.layout_evaluate_publish_detailed, parent, false);
        // attachToParent true with a null parent fails on the addView call, so callers that attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. A missing child still throws here even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutEvaluatePublishDetailedBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. It is reassigned before each
        // findChildViewById, so a null result leaves the right ID for the message at the end.
        int id = R.id.contract_screenshot;
        TextView contractScreenshot = (TextView) ViewBindings.findChildViewById(rootView, R.id.contract_screenshot);
        if (contractScreenshot != null) {
            id = R.id.contract_screenshot_close;
            ImageView contractScreenshotClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.contract_screenshot_close);
            if (contractScreenshotClose != null) {
                id = R.id.contract_screenshot_demo;
                TextView contractScreenshotDemo = (TextView) ViewBindings.findChildViewById(rootView, R.id.contract_screenshot_demo);
                if (contractScreenshotDemo != null) {
                    id = R.id.contract_screenshot_desc;
                    TextView contractScreenshotDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.contract_screenshot_desc);
                    if (contractScreenshotDesc != null) {
                        id = R.id.contract_screenshot_pic;
                        // The cast is applied to the lookup result before the null check, and
                        // casting null succeeds. So a missing view is reported by the
                        // NullPointerException at the end, while a view of the wrong class fails
                        // here with a ClassCastException.
                        HhzImageView contractScreenshotPic = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.contract_screenshot_pic);
                        if (contractScreenshotPic != null) {
                            id = R.id.item_decoration_method;
                            TextView itemDecorationMethod = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_decoration_method);
                            // Each nested level adds one required view. Removing any of these IDs
                            // from the layout makes bind throw at that level rather than return a
                            // partial binding.
                            if (itemDecorationMethod != null) {
                                id = R.id.item_house_city;
                                TextView itemHouseCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_house_city);
                                if (itemHouseCity != null) {
                                    id = R.id.item_house_size;
                                    TextView itemHouseSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_house_size);
                                    if (itemHouseSize != null) {
                                        id = R.id.item_house_size_unit;
                                        TextView itemHouseSizeUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_house_size_unit);
                                        if (itemHouseSizeUnit != null) {
                                            id = R.id.item_price;
                                            TextView itemPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_price);
                                            if (itemPrice != null) {
                                                id = R.id.item_price_unit;
                                                TextView itemPriceUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_price_unit);
                                                if (itemPriceUnit != null) {
                                                    id = R.id.item_price_value;
                                                    // The same rule holds for the LastInputEditText
                                                    // cast: null passes through to the check below, and
                                                    // only a found view of another class fails here.
                                                    LastInputEditText itemPriceValue = (LastInputEditText) ViewBindings.findChildViewById(rootView, R.id.item_price_value);
                                                    if (itemPriceValue != null) {
                                                        id = R.id.item_property_type;
                                                        TextView itemPropertyType = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_property_type);
                                                        if (itemPropertyType != null) {
                                                            id = R.id.item_right_decoration_method;
                                                            TextView itemRightDecorationMethod = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_right_decoration_method);
                                                            if (itemRightDecorationMethod != null) {
                                                                id = R.id.item_right_house_city;
                                                                TextView itemRightHouseCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_right_house_city);
                                                                if (itemRightHouseCity != null) {
                                                                    id = R.id.item_right_house_size;
                                                                    EditText itemRightHouseSize = (EditText) ViewBindings.findChildViewById(rootView, R.id.item_right_house_size);
                                                                    if (itemRightHouseSize != null) {
                                                                        id = R.id.item_right_property_type;
                                                                        TextView itemRightPropertyType = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_right_property_type);
                                                                        if (itemRightPropertyType != null) {
                                                                            id = R.id.line3;
                                                                            // From here on, the six dividers are fetched as
                                                                            // plain View, so only their presence is checked.
                                                                            View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
                                                                            if (line3 != null) {
                                                                                id = R.id.line4;
                                                                                View line4 = ViewBindings.findChildViewById(rootView, R.id.line4);
                                                                                if (line4 != null) {
                                                                                    id = R.id.line5;
                                                                                    View line5 = ViewBindings.findChildViewById(rootView, R.id.line5);
                                                                                    if (line5 != null) {
                                                                                        id = R.id.line6;
                                                                                        View line6 = ViewBindings.findChildViewById(rootView, R.id.line6);
                                                                                        if (line6 != null) {
                                                                                            id = R.id.line7;
                                                                                            View line7 = ViewBindings.findChildViewById(rootView, R.id.line7);
                                                                                            if (line7 != null) {
                                                                                                id = R.id.line8;
                                                                                                View line8 = ViewBindings.findChildViewById(rootView, R.id.line8);
                                                                                                if (line8 != null) {
                                                                                                    // Reached only after all twenty-three lookups return
                                                                                                    // non-null. The root itself is checked only by the
                                                                                                    // ConstraintLayout cast.
                                                                                                    return new LayoutEvaluatePublishDetailedBinding((ConstraintLayout) rootView, contractScreenshot, contractScreenshotClose, contractScreenshotDemo, contractScreenshotDesc, contractScreenshotPic, itemDecorationMethod, itemHouseCity, itemHouseSize, itemHouseSizeUnit, itemPrice, itemPriceUnit, itemPriceValue, itemPropertyType, itemRightDecorationMethod, itemRightHouseCity, itemRightHouseSize, itemRightPropertyType, line3, line4, line5, line6, line7, line8);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing ID only. For example, if
        // every view through item_price_unit is found but item_price_value is not, id is
        // R.id.item_price_value, and that is the only name reported, even if later views are also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
