/*
 * Gives callers typed, non-null references to the nine named views of the adapter_devise_survey
 * layout and its RelativeLayout root. The inflate overloads produce the view tree and pass it to
 * bind, which checks each id in turn and builds the holder only when every one is found, throwing
 * on the first that is not.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDeviseSurveyBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the other fields are public and final, fixed at construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    @NonNull
    public final LinearLayout llButton1;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final LinearLayout llSurvey;

    @NonNull
    public final TextView tvFinishDec;

    @NonNull
    public final TextView tvFinishTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after every lookup has returned a non-null view.
     */
    private AdapterDeviseSurveyBinding(@NonNull RelativeLayout rootView, @NonNull TextView button1,
            @NonNull TextView button2, @NonNull TextView button3, @NonNull LinearLayout llButton1,
            @NonNull LinearLayout llFinish, @NonNull LinearLayout llSurvey,
            @NonNull TextView tvFinishDec, @NonNull TextView tvFinishTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.llButton1 = llButton1;
        this.llFinish = llFinish;
        this.llSurvey = llSurvey;
        this.tvFinishDec = tvFinishDec;
        this.tvFinishTitle = tvFinishTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attaching, so the returned root carries no
     * container layout params.
     */
    @NonNull
    public static AdapterDeviseSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeviseSurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root instead of parent, which bind
        // requires; a null parent with attachToParent true fails on the addView below with
        // NullPointerException.
        View root = inflater.inflate(R.layout.adapter_devise_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so if both llFinish and tvTitle are absent, the error names
     * llFinish because its break fires first.
     */
    @NonNull
    public static AdapterDeviseSurveyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Every break leaves this block with id still set to the failing lookup, skipping the
        // return and falling through to the throw.
        missingId: {
            id = R.id.button1;
            TextView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            TextView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            TextView button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.llButton1;
            LinearLayout llButton1 = ViewBindings.findChildViewById(rootView, id);
            if (llButton1 == null) {
                break missingId;
            }

            id = R.id.llFinish;
            LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
            if (llFinish == null) {
                break missingId;
            }

            id = R.id.llSurvey;
            LinearLayout llSurvey = ViewBindings.findChildViewById(rootView, id);
            if (llSurvey == null) {
                break missingId;
            }

            id = R.id.tvFinishDec;
            TextView tvFinishDec = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishDec == null) {
                break missingId;
            }

            id = R.id.tvFinishTitle;
            TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFinishTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other root type throws ClassCastException
            // here even after all nine lookups succeeded.
            return new AdapterDeviseSurveyBinding((RelativeLayout) rootView, button1, button2,
                    button3, llButton1, llFinish, llSurvey, tvFinishDec, tvFinishTitle, tvTitle);
        }
        // Converts the int id to its package:id/entry name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
