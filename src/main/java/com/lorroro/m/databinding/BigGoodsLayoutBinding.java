/*
 * Binds the big_goods_layout layout: a LinearLayout root carrying three FrameLayouts, six
 * TextViews and one EditText, all required. inflate creates the view tree and passes it to bind.
 * bind resolves each child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The root itself is also exposed as llGoods. At the first missing child, bind throws a
 * NullPointerException that names that resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class BigGoodsLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets this to the same object as llGoods.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flCartCanGo;
    @NonNull
    public final FrameLayout flFloor;
    @NonNull
    public final FrameLayout flHaveElevator;
    /**
     * Not a separate child: bind casts the root to LinearLayout and passes it here, so llGoods is
     * the same view as getRoot().
     */
    @NonNull
    public final LinearLayout llGoods;
    @NonNull
    public final TextView tvBigGoodsTitle;
    @NonNull
    public final TextView tvCartCanGo;
    @NonNull
    public final TextView tvCartCanGoChose;
    @NonNull
    public final TextView tvFloor;
    /**
     * Declared as EditText, so bind's cast requires an EditText or subclass at tvFloorNum. A plain
     * TextView at that ID fails with ClassCastException.
     */
    @NonNull
    public final EditText tvFloorNum;
    @NonNull
    public final TextView tvHaveElevator;
    @NonNull
    public final TextView tvHaveElevatorChose;

    /**
     * Private, so only bind creates instances, and only after every argument was found. The
     * argument order must match the field list, because all but one are views of a few shared
     * types and a swap would still compile.
     */
    private BigGoodsLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCartCanGo, @NonNull FrameLayout flFloor, @NonNull FrameLayout flHaveElevator, @NonNull LinearLayout llGoods, @NonNull TextView tvBigGoodsTitle, @NonNull TextView tvCartCanGo, @NonNull TextView tvCartCanGoChose, @NonNull TextView tvFloor, @NonNull EditText tvFloorNum, @NonNull TextView tvHaveElevator, @NonNull TextView tvHaveElevatorChose) {
        this.rootView = rootView;
        this.flCartCanGo = flCartCanGo;
        this.flFloor = flFloor;
        this.flHaveElevator = flHaveElevator;
        this.llGoods = llGoods;
        this.tvBigGoodsTitle = tvBigGoodsTitle;
        this.tvCartCanGo = tvCartCanGo;
        this.tvCartCanGoChose = tvCartCanGoChose;
        this.tvFloor = tvFloor;
        this.tvFloorNum = tvFloorNum;
        this.tvHaveElevator = tvHaveElevator;
        this.tvHaveElevatorChose = tvHaveElevatorChose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BigGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. When attachToParent is true, the parent is joined through
        // addView, so it must be non-null.
        View root = inflater.inflate(R.layout.big_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigGoodsLayoutBinding bind(@NonNull View rootView) {
        // id is overwritten before each search and left unchanged on failure. Example: if tvFloor
        // is absent, the first four child lookups pass, id becomes R.id.tvFloor, the search
        // returns null, every enclosing if falls through, and the message names tvFloor.
        int id = R.id.flCartCanGo;
        // findChildViewById returns null when no descendant has the ID. The cast throws
        // ClassCastException if the element there is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flCartCanGo);
        if (frameLayout != null) {
            id = R.id.flFloor;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flFloor);
            if (frameLayout2 != null) {
                id = R.id.flHaveElevator;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flHaveElevator);
                if (frameLayout3 != null) {
                    // The root is cast only after the three FrameLayouts are found. A root that is
                    // not a LinearLayout fails here rather than at the first lookup.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    id = R.id.tvBigGoodsTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBigGoodsTitle);
                    if (textView != null) {
                        id = R.id.tvCartCanGo;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCartCanGo);
                        if (textView2 != null) {
                            id = R.id.tvCartCanGoChose;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCartCanGoChose);
                            if (textView3 != null) {
                                id = R.id.tvFloor;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFloor);
                                if (textView4 != null) {
                                    id = R.id.tvFloorNum;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.tvFloorNum);
                                    if (editText != null) {
                                        id = R.id.tvHaveElevator;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHaveElevator);
                                        if (textView5 != null) {
                                            id = R.id.tvHaveElevatorChose;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHaveElevatorChose);
                                            if (textView6 != null) {
                                                // linearLayout is passed twice, as rootView and as
                                                // llGoods. All ten child lookups have returned
                                                // non-null by this point.
                                                return new BigGoodsLayoutBinding(linearLayout, frameLayout, frameLayout2, frameLayout3, linearLayout, textView, textView2, textView3, textView4, editText, textView5, textView6);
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
        // Reached only when a lookup returned null. getResourceName converts the int ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
