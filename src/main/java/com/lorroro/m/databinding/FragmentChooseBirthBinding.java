/*
 * Binds the fragment_choose_birth layout: a FrameLayout root holding an HhzCalendarView and two
 * text views, a cancel text and a confirm text. bind looks up the calendar, then tvCancle, then
 * tvConfrim. It builds the instance when all three exist, and otherwise throws with the name of
 * the first missing id. inflate creates the layout and passes its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.calendarview.HhzCalendarView;
import com.lorroro.m.R;

public final class FragmentChooseBirthBinding implements ViewBinding {
    @NonNull
    public final HhzCalendarView calendarView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    private final FrameLayout root;

    /**
     * The tvCancle and tvConfrim parameters map to cancelText and confirmText. Both are TextViews,
     * so swapping them at a call would compile unnoticed.
     */
    private FragmentChooseBirthBinding(@NonNull FrameLayout rootView, @NonNull HhzCalendarView hhzCalendarView,
            @NonNull TextView tvCancle, @NonNull TextView tvConfrim) {
        this.root = rootView;
        this.calendarView = hhzCalendarView;
        this.cancelText = tvCancle;
        this.confirmText = tvConfrim;
    }

    @NonNull
    public static FragmentChooseBirthBinding bind(@NonNull View rootView) {
        // i tracks the current lookup. For example, if the calendar is found but tvCancle is
        // missing, the message names tvCancle and tvConfrim is never searched.
        int i = R.id.hhzCalendarView;
        HhzCalendarView hhzCalendarView = (HhzCalendarView) ViewBindings.findChildViewById(rootView, R.id.hhzCalendarView);
        if (hhzCalendarView != null) {
            i = R.id.tvCancle;
            TextView tvCancle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancle);
            if (tvCancle != null) {
                i = R.id.tvConfrim;
                TextView tvConfrim = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfrim);
                if (tvConfrim != null) {
                    // The root cast requires the layout's top view to be a FrameLayout.
                    return new FragmentChooseBirthBinding((FrameLayout) rootView, hhzCalendarView, tvCancle, tvConfrim);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseBirthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChooseBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_choose_birth, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
