/*
 * Binds the activity_photo_pre_view layout, a RelativeLayout root, and keeps eight of its
 * descendants in final fields. The lookup code names its locals after the layout ids, but the
 * fields carry descriptive names, and the constructor is the one place the two are matched.
 * inflate feeds the new tree to bind, which checks each id in turn and throws a
 * NullPointerException naming the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.ScaleViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityPhotoPreViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared first but assigned last, from the vpBigImg lookup; the order of declaration has no
     * effect.
     */
    @NonNull
    public final ScaleViewPager bigImagePager;

    @NonNull
    public final CheckBox previewCheckBox;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RelativeLayout previewLayout;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final HhzRecyclerView selectPhotoRecycler;

    @NonNull
    public final TextView nextStepText;

    @NonNull
    public final TextView pageText;

    /**
     * Parameters follow bind's lookup order, not field order. cbPreView becomes previewCheckBox,
     * ivBack becomes backImage, preViewRl becomes previewLayout, rlTitleBar becomes
     * titleBarLayout, selectPhotoRcl becomes selectPhotoRecycler, tvNextStep becomes nextStepText,
     * tvPage becomes pageText and vpBigImg becomes bigImagePager.
     */
    private ActivityPhotoPreViewBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPreView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout preViewRl, @NonNull RelativeLayout rlTitleBar,
            @NonNull HhzRecyclerView selectPhotoRcl, @NonNull TextView tvNextStep, @NonNull TextView tvPage,
            @NonNull ScaleViewPager vpBigImg) {
        this.rootView = rootView;
        this.previewCheckBox = cbPreView;
        this.backImage = ivBack;
        this.previewLayout = preViewRl;
        this.titleBarLayout = rlTitleBar;
        this.selectPhotoRecycler = selectPhotoRcl;
        this.nextStepText = tvNextStep;
        this.pageText = tvPage;
        this.bigImagePager = vpBigImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoPreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns this layout's root rather than parent. The manual addView
        // that follows does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_photo_pre_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoPreViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The first failed lookup ends the block, so a layout lacking both ivBack and tv_page
            // reports only ivBack.
            id = R.id.cb_pre_view;
            CheckBox cbPreView = ViewBindings.findChildViewById(rootView, id);
            if (cbPreView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pre_view_rl;
            RelativeLayout preViewRl = ViewBindings.findChildViewById(rootView, id);
            if (preViewRl == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.select_photo_rcl;
            HhzRecyclerView selectPhotoRcl = ViewBindings.findChildViewById(rootView, id);
            if (selectPhotoRcl == null) {
                break missingId;
            }

            id = R.id.tv_next_step;
            TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.vpBigImg;
            ScaleViewPager vpBigImg = ViewBindings.findChildViewById(rootView, id);
            if (vpBigImg == null) {
                break missingId;
            }

            // The two TextViews and two RelativeLayouts are interchangeable to the compiler, so
            // swapping tvNextStep and tvPage here would bind them to the wrong fields without any
            // error. The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new ActivityPhotoPreViewBinding((RelativeLayout) rootView, cbPreView, ivBack, preViewRl, rlTitleBar,
                    selectPhotoRcl, tvNextStep, tvPage, vpBigImg);
        }
        // Reached only by a break; the id's full resource name identifies the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
