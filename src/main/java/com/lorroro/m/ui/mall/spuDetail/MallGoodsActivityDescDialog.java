/*
 * Bottom dialog that shows a mall activity's description text with a close button. The
 * MallActivityInfo travels in the fragment arguments and is read back in onCreate, and its
 * params.desc fills tvDesc in onViewCreated. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.MallActivityInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBottomDialogFragment;

public class MallGoodsActivityDescDialog extends BaseBottomDialogFragment {

    public static final String ARG_ACTIVITY = "activity";

    @BindView(R.id.tvClose)          ImageView    tvClose;
    @BindView(R.id.rlTitle)          RelativeLayout    rlTitle;
    @BindView(R.id.tvDesc)          TextView    tvDesc;

    Unbinder unbinder;

    public MallActivityInfo activityInfo;

    public static MallGoodsActivityDescDialog newInstance(MallActivityInfo activityInfo) {
        
        Bundle args = new Bundle();

        // Storing the info in the arguments rather than only in a field lets the fragment manager
        // hand it back when the dialog is recreated.
        args.putParcelable(ARG_ACTIVITY, activityInfo);

        MallGoodsActivityDescDialog fragment = new MallGoodsActivityDescDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, activityInfo stays null and the description is shown empty.
        if (getArguments() != null) {
            activityInfo = (MallActivityInfo) getArguments().getParcelable(ARG_ACTIVITY);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558781;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class inflates getFragmentLayout, means tvDesc is already
        // set by the time onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone; unbinder must have been set by
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A present activityInfo must have non-null params for this to work; with no activity the
        // text is cleared instead.
        if (activityInfo != null) {
            tvDesc.setText(activityInfo.params.desc);
        } else {
            tvDesc.setText("");
        }
    }

    @OnClick(R.id.tvClose)
    public void onViewClicked() {
        dismiss();
    }
}
