/*
 * Gives typed access to the views of the dialog_task_rule layout. Both inflate overloads build the
 * tree and hand its root to bind. bind finds six children by id in a fixed order, throws at the
 * first one missing, and otherwise wraps them with the root in an instance whose fields never
 * change.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogTaskRuleBinding implements ViewBinding {
    /**
     * The ivBanner view must be an HhzImageView or a subclass of it, since bind casts to that
     * type.
     */
    @NonNull
    public final HhzImageView bannerImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView praiseText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout root;

    private DialogTaskRuleBinding(@NonNull RelativeLayout root, @NonNull HhzImageView bannerImage, @NonNull ImageView closeIcon, @NonNull TextView descText, @NonNull TextView praiseText, @NonNull TextView titleText, @NonNull FrameLayout frame) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.closeIcon = closeIcon;
        this.descText = descText;
        this.praiseText = praiseText;
        this.titleText = titleText;
        this.frame = frame;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogTaskRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: the root is inflated without parent
        // layout params and left detached.
        return DialogTaskRuleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root itself; the parent, if any, only
        // supplies layout params, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.dialog_task_rule, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return DialogTaskRuleBinding.bind(root);
    }

    @NonNull
    public static DialogTaskRuleBinding bind(@NonNull View rootView) {
        String missingId;
        // frameCntainer is checked first, so it is the one reported even if later ids are also
        // missing; the id is spelled exactly as the R class declares it.
        FrameLayout frame = (FrameLayout) rootView.findViewById(R.id.frameCntainer);
        if (frame == null) {
            missingId = "frameCntainer";
        } else {
            HhzImageView bannerImage = (HhzImageView) rootView.findViewById(R.id.ivBanner);
            if (bannerImage == null) {
                missingId = "ivBanner";
            } else {
                // ivClose here and tvTitle below come from other modules' R classes, not this
                // module's.
                ImageView closeIcon = (ImageView) rootView.findViewById(com.alvolia.commonui.R.id.ivClose);
                if (closeIcon == null) {
                    missingId = "ivClose";
                } else {
                    TextView descText = (TextView) rootView.findViewById(R.id.tvDescription);
                    if (descText == null) {
                        missingId = "tvDescription";
                    } else {
                        TextView praiseText = (TextView) rootView.findViewById(R.id.tvPraise);
                        if (praiseText == null) {
                            missingId = "tvPraise";
                        } else {
                            TextView titleText = (TextView) rootView.findViewById(com.lorroro.base.R.id.tvTitle);
                            if (titleText == null) {
                                missingId = "tvTitle";
                            } else {
                                // The root must be a RelativeLayout; any other type throws
                                // ClassCastException here after all lookups pass.
                                return new DialogTaskRuleBinding((RelativeLayout) rootView, bannerImage, closeIcon, descText, praiseText, titleText, frame);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, when tvPraise is absent the message is
        // "Missing required view with ID: tvPraise".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
