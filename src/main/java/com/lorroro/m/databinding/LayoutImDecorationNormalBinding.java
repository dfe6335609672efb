/*
 * Binds the layout_im_decoration_normal layout: a ConstraintLayout root with ten named children,
 * namely a second ConstraintLayout, a TableLayout and eight TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up the ten ids in the order the constructor takes them, then
 * either builds the binding or throws, naming the first id not found. The object only holds these
 * references and changes nothing in the views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutImDecorationNormalBinding implements ViewBinding {
    /**
     * Cast to ConstraintLayout here, whereas the contact layout's binding casts center_line to
     * RelativeLayout; each relies on the tag in its own XML file.
     */
    @NonNull
    public final ConstraintLayout centerLine;
    @NonNull
    public final TableLayout tbDecoration;
    @NonNull
    public final TextView tvCity;
    /**
     * The ids mix styles: tv_edit, tv_hint, tv_num and tv_num_hint are snake_case while tvCity and
     * tvMoney are not, so the field name alone does not give the XML id.
     */
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvHouseArea;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumHint;
    /**
     * Declared after the children, but passed first to the constructor and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The eight TextView parameters share one type, so their order must track bind's call exactly;
     * a swap still compiles.
     */
    private LayoutImDecorationNormalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout centerLine2, @NonNull TableLayout tbDecoration2, @NonNull TextView tvCity2, @NonNull TextView tvEdit2, @NonNull TextView tvEndTime2, @NonNull TextView tvHint2, @NonNull TextView tvHouseArea2, @NonNull TextView tvMoney2, @NonNull TextView tvNum2, @NonNull TextView tvNumHint2) {
        this.rootView = constraintLayout;
        this.centerLine = centerLine2;
        this.tbDecoration = tbDecoration2;
        this.tvCity = tvCity2;
        this.tvEdit = tvEdit2;
        this.tvEndTime = tvEndTime2;
        this.tvHint = tvHint2;
        this.tvHouseArea = tvHouseArea2;
        this.tvMoney = tvMoney2;
        this.tvNum = tvNum2;
        this.tvNumHint = tvNumHint2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutImDecorationNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params from the inflater and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImDecorationNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs;
        // attaching is done separately.
        View root = inflater.inflate(R.layout.layout_im_decoration_normal, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImDecorationNormalBinding bind(@NonNull View rootView2) {
        int missingId;
        // Example: a layout with every id except tvMoney passes the first seven checks, then
        // missingId becomes R.id.tvMoney, and later ids such as tv_num are never looked up.
        ConstraintLayout centerLine2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.center_line);
        if (centerLine2 != null) {
            TableLayout tbDecoration2 = (TableLayout) ViewBindings.findChildViewById(rootView2, R.id.tbDecoration);
            if (tbDecoration2 != null) {
                TextView tvCity2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCity);
                if (tvCity2 != null) {
                    TextView tvEdit2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_edit);
                    if (tvEdit2 != null) {
                        TextView tvEndTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvEndTime);
                        if (tvEndTime2 != null) {
                            TextView tvHint2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_hint);
                            if (tvHint2 != null) {
                                TextView tvHouseArea2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvHouseArea);
                                if (tvHouseArea2 != null) {
                                    TextView tvMoney2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvMoney);
                                    if (tvMoney2 != null) {
                                        TextView tvNum2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_num);
                                        if (tvNum2 != null) {
                                            TextView tvNumHint2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_num_hint);
                                            if (tvNumHint2 != null) {
                                                // Only reached with all ten children found; a root
                                                // that is not a ConstraintLayout fails this cast.
                                                return new LayoutImDecorationNormalBinding((ConstraintLayout) rootView2, centerLine2, tbDecoration2, tvCity2, tvEdit2, tvEndTime2, tvHint2, tvHouseArea2, tvMoney2, tvNum2, tvNumHint2);
                                            }
                                            missingId = R.id.tv_num_hint;
                                        } else {
                                            missingId = R.id.tv_num;
                                        }
                                    } else {
                                        missingId = R.id.tvMoney;
                                    }
                                } else {
                                    missingId = R.id.tvHouseArea;
                                }
                            } else {
                                missingId = R.id.tv_hint;
                            }
                        } else {
                            missingId = R.id.tvEndTime;
                        }
                    } else {
                        missingId = R.id.tv_edit;
                    }
                } else {
                    missingId = R.id.tvCity;
                }
            } else {
                missingId = R.id.tbDecoration;
            }
        } else {
            missingId = R.id.center_line;
        }
        // getResourceName gives the package-qualified name, which the exception message includes.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
