/*
 * Binds the activity_set layout, whose root is a LinearLayout, to typed fields for its frames,
 * rows, texts, back image and a SwitchButton from the kyleduo library. The inflate methods create
 * the view tree and pass its root to bind. bind finds each of the twenty-six children by id, in
 * the order of the fields, and leaves a labeled block at the first one that is absent, throwing a
 * NullPointerException that carries that id's resource name. Only a full set of lookups reaches
 * the private constructor, so every field of a returned binding can be used without null checks.
 * getRoot returns the same LinearLayout that bind received.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameAbout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llUserSetting;
    @NonNull
    public final RelativeLayout rlCheckUpdate;
    @NonNull
    public final RelativeLayout rlCommonSet;
    @NonNull
    public final RelativeLayout rlDeveloper;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final RelativeLayout rlHelp;
    @NonNull
    public final RelativeLayout rlJoinUs;
    @NonNull
    public final RelativeLayout rlMarket;
    @NonNull
    public final RelativeLayout rlRecommendHhz;
    @NonNull
    public final RelativeLayout rlSet;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final RelativeLayout rlUpdate;
    /**
     * Typed as the library's SwitchButton, so the view at R.id.sbPicClear must be that class or a
     * subclass; any other type fails the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final SwitchButton sbPicClear;
    @NonNull
    public final TextView tvEdit;
    /**
     * Declared only as View, so the layout may use any view class at tv_edit_notify, and only the
     * base View API is available on this field without a cast.
     */
    @NonNull
    public final View tvEditNotify;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvPrivate;
    @NonNull
    public final TextView tvSet;
    /**
     * Like tvEditNotify, this is typed as plain View, so any view class in the layout at
     * tv_set_notify matches.
     */
    @NonNull
    public final View tvSetNotify;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView vhTvTitle;
    /**
     * The object that getRoot returns; bind casts the incoming root to LinearLayout before it is
     * stored here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind, with every argument already checked non-null. Arguments are paired
     * with fields by position, and many share the RelativeLayout type, so a swapped pair would
     * still compile; keep the order in step with the call in bind.
     */
    private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameAbout, @NonNull ImageView ivBack, @NonNull LinearLayout llUserSetting, @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlCommonSet, @NonNull RelativeLayout rlDeveloper, @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlJoinUs, @NonNull RelativeLayout rlMarket, @NonNull RelativeLayout rlRecommendHhz, @NonNull RelativeLayout rlSet, @NonNull RelativeLayout rlThird, @NonNull RelativeLayout rlUpdate, @NonNull SwitchButton sbPicClear, @NonNull TextView tvEdit, @NonNull View tvEditNotify, @NonNull TextView tvMsg, @NonNull TextView tvNewVersion, @NonNull TextView tvOut, @NonNull TextView tvPrivate, @NonNull TextView tvSet, @NonNull View tvSetNotify, @NonNull TextView tvUpdate, @NonNull TextView tvVersion, @NonNull TextView vhTvTitle) {
        this.rootView = rootView;
        this.frameAbout = frameAbout;
        this.ivBack = ivBack;
        this.llUserSetting = llUserSetting;
        this.rlCheckUpdate = rlCheckUpdate;
        this.rlCommonSet = rlCommonSet;
        this.rlDeveloper = rlDeveloper;
        this.rlEdit = rlEdit;
        this.rlHelp = rlHelp;
        this.rlJoinUs = rlJoinUs;
        this.rlMarket = rlMarket;
        this.rlRecommendHhz = rlRecommendHhz;
        this.rlSet = rlSet;
        this.rlThird = rlThird;
        this.rlUpdate = rlUpdate;
        this.sbPicClear = sbPicClear;
        this.tvEdit = tvEdit;
        this.tvEditNotify = tvEditNotify;
        this.tvMsg = tvMsg;
        this.tvNewVersion = tvNewVersion;
        this.tvOut = tvOut;
        this.tvPrivate = tvPrivate;
        this.tvSet = tvSet;
        this.tvSetNotify = tvSetNotify;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
        this.vhTvTitle = vhTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // is left to the addView call that follows.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        // A true attachToParent with a null parent throws at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any attaching, so a failed lookup leaves the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        // Leaves the labeled block with the id of the first missing view.
        int id;
        // The block is labeled so each failed lookup can jump past the constructor call straight
        // to the throw, with id still holding the failing id; for instance, if the first twelve
        // views are found and rlThird is not, the message names R.id.rlThird.
        missingId: {
            id = R.id.frame_about;
            FrameLayout frameAbout = ViewBindings.findChildViewById(rootView, id);
            if (frameAbout == null) {
                break missingId;
            }

            // The field ivBack is filled from R.id.iv_back; id names and field names differ in
            // style here, so match by id when tracing a field to the layout.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llUserSetting;
            LinearLayout llUserSetting = ViewBindings.findChildViewById(rootView, id);
            if (llUserSetting == null) {
                break missingId;
            }

            id = R.id.rlCheckUpdate;
            RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckUpdate == null) {
                break missingId;
            }

            id = R.id.rlCommonSet;
            RelativeLayout rlCommonSet = ViewBindings.findChildViewById(rootView, id);
            if (rlCommonSet == null) {
                break missingId;
            }

            id = R.id.rlDeveloper;
            RelativeLayout rlDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (rlDeveloper == null) {
                break missingId;
            }

            id = R.id.rlEdit;
            RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.rlHelp;
            RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlHelp == null) {
                break missingId;
            }

            id = R.id.rlJoinUs;
            RelativeLayout rlJoinUs = ViewBindings.findChildViewById(rootView, id);
            if (rlJoinUs == null) {
                break missingId;
            }

            id = R.id.rlMarket;
            RelativeLayout rlMarket = ViewBindings.findChildViewById(rootView, id);
            if (rlMarket == null) {
                break missingId;
            }

            id = R.id.rlRecommendHhz;
            RelativeLayout rlRecommendHhz = ViewBindings.findChildViewById(rootView, id);
            if (rlRecommendHhz == null) {
                break missingId;
            }

            id = R.id.rlSet;
            RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
            if (rlSet == null) {
                break missingId;
            }

            id = R.id.rlThird;
            RelativeLayout rlThird = ViewBindings.findChildViewById(rootView, id);
            if (rlThird == null) {
                break missingId;
            }

            id = R.id.rlUpdate;
            RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdate == null) {
                break missingId;
            }

            id = R.id.sbPicClear;
            SwitchButton sbPicClear = ViewBindings.findChildViewById(rootView, id);
            if (sbPicClear == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // Looked up as plain View, so the class of the view at this id is not checked.
            id = R.id.tv_edit_notify;
            View tvEditNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvEditNotify == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvNewVersion;
            TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_out;
            TextView tvOut = ViewBindings.findChildViewById(rootView, id);
            if (tvOut == null) {
                break missingId;
            }

            id = R.id.tv_private;
            TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tv_set_notify;
            View tvSetNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvSetNotify == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vhTvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups; a root of another
            // class throws a ClassCastException at this point instead of the missing-view
            // exception.
            return new ActivitySetBinding((LinearLayout) rootView, frameAbout, ivBack,
                    llUserSetting, rlCheckUpdate, rlCommonSet, rlDeveloper, rlEdit,
                    rlHelp, rlJoinUs, rlMarket, rlRecommendHhz, rlSet, rlThird,
                    rlUpdate, sbPicClear, tvEdit, tvEditNotify, tvMsg, tvNewVersion,
                    tvOut, tvPrivate, tvSet, tvSetNotify, tvUpdate, tvVersion,
                    vhTvTitle);
        }
        // Converts the failing int id into its resource name, in package:id/entry form, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
