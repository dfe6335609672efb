/*
 * Gives callers typed references to the views of the dialog_survey layout, so they need no lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind; a caller can
 * also hand an already inflated tree to bind directly. bind finds thirteen child views by id in a
 * fixed order and throws at the first one missing. Only when all are found does it call the
 * private constructor, which stores them with the root in final fields that are never reassigned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class DialogSurveyBinding implements ViewBinding {
    @NonNull
    public final ImageView checkIcon;
    /**
     * Looked up by ivClose, an id taken from another module's R class, unlike closeIcon11, which
     * uses ivClose11 from this module's own R class.
     */
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView closeIcon11;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final FrameLayout mainFrame;
    @NonNull
    public final LinearLayout descLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView descText11;
    @NonNull
    public final RelativeLayout rowFirst;
    @NonNull
    public final RelativeLayout rowSecond;
    /**
     * The view with id rlList must be an HhzRecyclerView or a subclass of it, because bind casts
     * to that type and any other class throws ClassCastException.
     */
    @NonNull
    public final HhzRecyclerView recyclerList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleText11;
    @NonNull
    private final FrameLayout root;

    /**
     * Arguments come in a different order than the fields are declared, with mainFrame last; bind
     * passes them in exactly this order, so reordering parameters means changing that call too.
     */
    private DialogSurveyBinding(@NonNull FrameLayout root, @NonNull ImageView checkIcon, @NonNull ImageView closeIcon, @NonNull ImageView closeIcon11, @NonNull LinearLayout descLayout, @NonNull RelativeLayout rowFirst, @NonNull RelativeLayout rowSecond, @NonNull HhzRecyclerView recyclerList, @NonNull TextView buttonText, @NonNull TextView descText, @NonNull TextView descText11, @NonNull TextView titleText, @NonNull TextView titleText11, @NonNull FrameLayout mainFrame) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.closeIcon = closeIcon;
        this.closeIcon11 = closeIcon11;
        this.descLayout = descLayout;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.recyclerList = recyclerList;
        this.buttonText = buttonText;
        this.descText = descText;
        this.descText11 = descText11;
        this.titleText = titleText;
        this.titleText11 = titleText11;
        this.mainFrame = mainFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent-derived layout params and
        // stays detached until the caller adds it somewhere.
        return DialogSurveyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when a parent is given: the parent only supplies layout params, so
        // the inflater returns the layout's own root, which bind needs, and attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.dialog_survey, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; the root is appended as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSurveyBinding.bind(root);
    }

    @NonNull
    public static DialogSurveyBinding bind(@NonNull View rootView) {
        // Holds the id name of the first view not found; every branch that falls through to the
        // throw below sets it, so it is never read unassigned.
        String missingId;
        // findViewById searches rootView and its descendants and returns null on no match. Lookups
        // run in this order and stop at the first miss, so if flMain and tvTitle are both absent,
        // only flMain is reported.
        FrameLayout mainFrame = (FrameLayout) rootView.findViewById(R.id.flMain);
        if (mainFrame == null) {
            missingId = "flMain";
        } else {
            ImageView checkIcon = (ImageView) rootView.findViewById(R.id.ivCheck11);
            if (checkIcon == null) {
                missingId = "ivCheck11";
            } else {
                ImageView closeIcon = (ImageView) rootView.findViewById(com.alvolia.commonui.R.id.ivClose);
                if (closeIcon == null) {
                    missingId = "ivClose";
                } else {
                    ImageView closeIcon11 = (ImageView) rootView.findViewById(R.id.ivClose11);
                    if (closeIcon11 == null) {
                        missingId = "ivClose11";
                    } else {
                        LinearLayout descLayout = (LinearLayout) rootView.findViewById(R.id.llDesc11);
                        if (descLayout == null) {
                            missingId = "llDesc11";
                        } else {
                            RelativeLayout rowFirst = (RelativeLayout) rootView.findViewById(R.id.rl10);
                            if (rowFirst == null) {
                                missingId = "rl10";
                            } else {
                                RelativeLayout rowSecond = (RelativeLayout) rootView.findViewById(R.id.rl11);
                                if (rowSecond == null) {
                                    missingId = "rl11";
                                } else {
                                    HhzRecyclerView recyclerList = (HhzRecyclerView) rootView.findViewById(R.id.rlList);
                                    if (recyclerList == null) {
                                        missingId = "rlList";
                                    } else {
                                        TextView buttonText = (TextView) rootView.findViewById(R.id.tvButton11);
                                        if (buttonText == null) {
                                            missingId = "tvButton11";
                                        } else {
                                            TextView descText = (TextView) rootView.findViewById(R.id.tvDesc);
                                            if (descText == null) {
                                                missingId = "tvDesc";
                                            } else {
                                                TextView descText11 = (TextView) rootView.findViewById(R.id.tvDesc11);
                                                if (descText11 == null) {
                                                    missingId = "tvDesc11";
                                                } else {
                                                    // tvTitle comes from another module's R class, so
                                                    // the layout must use that module's id rather than
                                                    // one declared here.
                                                    TextView titleText = (TextView) rootView.findViewById(com.lorroro.base.R.id.tvTitle);
                                                    if (titleText == null) {
                                                        missingId = "tvTitle";
                                                    } else {
                                                        TextView titleText11 = (TextView) rootView.findViewById(R.id.tvTitle11);
                                                        if (titleText11 == null) {
                                                            missingId = "tvTitle11";
                                                        } else {
                                                            // A root of any type other than FrameLayout throws
                                                            // ClassCastException here, after all lookups pass,
                                                            // instead of the exception below.
                                                            return new DialogSurveyBinding((FrameLayout) rootView, checkIcon, closeIcon, closeIcon11, descLayout, rowFirst, rowSecond, recyclerList, buttonText, descText, descText11, titleText, titleText11, mainFrame);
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
        // Reached only when a lookup returned null; for a layout lacking rl11 the message reads
        // "Missing required view with ID: rl11".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
