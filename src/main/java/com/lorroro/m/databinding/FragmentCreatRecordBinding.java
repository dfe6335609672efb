/*
 * Binds the fragment_creat_record layout, whose FrameLayout root holds an edit field, a flow
 * layout, a loading view, a title bar, a photo list and three text views. bind resolves the eight
 * children in a fixed order and hands them to the private constructor. The constructor stores them
 * under fields that reorder the id words, so the view with id tvCancel goes into cancelTv and
 * rv_add_photo goes into addPhotoRv. Both inflate overloads end in bind, and a missing child stops
 * construction with a NullPointerException naming its id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCreatRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is declared first but passed fifth to the constructor. Field order and
     * constructor order differ, so match them by name, not by position.
     */
    @NonNull
    public final HhzRecyclerView addPhotoRv;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView creatTv;

    @NonNull
    public final EditText remarkEt;

    @NonNull
    public final RelativeLayout titleBarRl;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    /**
     * Parameter names follow the view ids, while the fields use reversed names. The three TextView
     * parameters sit next to each other, so a swapped argument in bind would compile and bind the
     * wrong text view.
     */
    private FragmentCreatRecordBinding(@NonNull FrameLayout rootView, @NonNull EditText etRemark,
            @NonNull FlowLayout flowLayout, @NonNull HHZLoadingView loadingView,
            @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvAddPhoto, @NonNull TextView tvCancel,
            @NonNull TextView tvCreat, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.remarkEt = etRemark;
        this.flowLayout = flowLayout;
        this.loadingView = loadingView;
        this.titleBarRl = rlTitleBar;
        this.addPhotoRv = rvAddPhoto;
        this.cancelTv = tvCancel;
        this.creatTv = tvCreat;
        this.timeTv = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
     * params.
     */
    @NonNull
    public static FragmentCreatRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. Attaching happens below only
        // when asked for, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_creat_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception at the end reports the first view not
        // found; for example, R.id.tvCreat when every earlier lookup succeeded.
        int id;
        id = R.id.etRemark;
        EditText etRemark = ViewBindings.findChildViewById(rootView, R.id.etRemark);
        if (etRemark != null) {
            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flow_layout);
            if (flowLayout != null) {
                id = R.id.loadingView;
                HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                if (loadingView != null) {
                    id = R.id.rlTitleBar;
                    RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                    if (rlTitleBar != null) {
                        id = R.id.rv_add_photo;
                        HhzRecyclerView rvAddPhoto = ViewBindings.findChildViewById(rootView, R.id.rv_add_photo);
                        if (rvAddPhoto != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.tvCreat;
                                TextView tvCreat = ViewBindings.findChildViewById(rootView, R.id.tvCreat);
                                if (tvCreat != null) {
                                    id = R.id.tvTime;
                                    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                    if (tvTime != null) {
                                        // The cast requires the inflated root to be a FrameLayout;
                                        // a different root type throws ClassCastException here
                                        // after all lookups succeed.
                                        return new FragmentCreatRecordBinding((FrameLayout) rootView, etRemark, flowLayout,
                                                loadingView, rlTitleBar, rvAddPhoto, tvCancel, tvCreat, tvTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
