/*
 * Binds activity_edit_house_info, whose root must be a RelativeLayout, to typed fields for nine
 * child views, among them a TabLayout, a CanNotScrollViewPager and an HHZLoadingView. inflate
 * produces the root and passes it to bind, which finds each view in field order. bind throws
 * NullPointerException naming the first view that is absent, and otherwise hands all nine to the
 * private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityEditHouseInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed RelativeLayout here, while the coupon bindings type flContent as FrameLayout, yet bind
     * looks all of them up by the same literal int id; each layout file decides which class
     * actually sits there.
     */
    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed TextView, so the element with id ivSync must be a TextView or a subclass.
     */
    @NonNull
    public final TextView ivSync;

    /**
     * Looked up by a literal int id rather than an R field, as are flContent and tvPublish.
     */
    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * TabLayout comes from the Material components library, and vpPublish from
     * com.lorroro.lib.widget. Both must match these exact types or subclasses.
     */
    @NonNull
    public final TabLayout tlPublish;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final CanNotScrollViewPager vpPublish;

    private ActivityEditHouseInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flContent, @NonNull ImageView ivBack, @NonNull TextView ivSync,
            @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar,
            @NonNull TabLayout tlPublish, @NonNull TextView tvPreview,
            @NonNull TextView tvPublish, @NonNull CanNotScrollViewPager vpPublish) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivSync = ivSync;
        this.loadingView = loadingView;
        this.rlTitleBar = rlTitleBar;
        this.tlPublish = tlPublish;
        this.tvPreview = tvPreview;
        this.tvPublish = tvPublish;
        this.vpPublish = vpPublish;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false; parent, if
        // given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_edit_house_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseInfoBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String id;
        // Each step sets id before its lookup, so whenever a break is taken, id already names the
        // view that came back null.
        missingId: {
            id = "flContent";
            RelativeLayout flContent = rootView.findViewById(2131362751);
            if (flContent == null) {
                break missingId;
            }

            id = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = "ivSync";
            TextView ivSync = rootView.findViewById(R.id.ivSync);
            if (ivSync == null) {
                break missingId;
            }

            id = "loadingView";
            HHZLoadingView loadingView = rootView.findViewById(2131364007);
            if (loadingView == null) {
                break missingId;
            }

            id = "rlTitleBar";
            RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = "tlPublish";
            // The result is cast to TabLayout on assignment; a view of a different class under
            // this id throws ClassCastException here rather than reaching the null check.
            TabLayout tlPublish = rootView.findViewById(R.id.tlPublish);
            if (tlPublish == null) {
                break missingId;
            }

            id = "tvPreview";
            TextView tvPreview = rootView.findViewById(R.id.tvPreview);
            if (tvPreview == null) {
                break missingId;
            }

            id = "tvPublish";
            TextView tvPublish = rootView.findViewById(2131365773);
            if (tvPublish == null) {
                break missingId;
            }

            id = "vpPublish";
            CanNotScrollViewPager vpPublish = rootView.findViewById(R.id.vpPublish);
            if (vpPublish == null) {
                break missingId;
            }

            // The RelativeLayout cast fails with ClassCastException if bind was handed some other
            // view, such as a container wrapping the inflated layout.
            return new ActivityEditHouseInfoBinding((RelativeLayout) rootView, flContent, ivBack,
                    ivSync, loadingView, rlTitleBar, tlPublish, tvPreview, tvPublish, vpPublish);
        }
        // If loadingView is the first absent view, the message is "Missing required view with ID:
        // loadingView".
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
