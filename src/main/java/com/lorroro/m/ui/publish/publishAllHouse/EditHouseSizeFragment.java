/*
 * A number-pad screen for entering the house size, with CustomNumberInputBoard bound to a TextView
 * that holds the typed value. An existing non-zero size from the HouseInfo argument is shown
 * first. Next parses the text and, if it is at least 1, stores it in house_size and hands the
 * HouseInfo to a host activity that implements InitHouseSizeListener; otherwise it shows a toast.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.entity.HouseInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.CustomNumberInputBoard;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.PriceUtils;

public class EditHouseSizeFragment extends BaseLifeCycleSupportFragment {
    HouseInfo houseInfo;
    CustomNumberInputBoard customInputNumberBoard;
    TextView tvSize;
    InitHouseSizeListener initHouseSizeListener;

    private void initViewAndClick(View view) {
        customInputNumberBoard = (CustomNumberInputBoard) view.findViewById(R.id.customInputNumberBoard);
        tvSize = (TextView) view.findViewById(R.id.tvSize);
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvNext).setOnClickListener(this::onClick);
    }

    public static EditHouseSizeFragment newInstance(HouseInfo houseInfo) {
        EditHouseSizeFragment editHouseSizeFragment = new EditHouseSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        editHouseSizeFragment.setArguments(bundle);
        return editHouseSizeFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        // Binds the input board to tvSize, so nextStep reads the entered number from tvSize's
        // text.
        customInputNumberBoard.bindTextView(tvSize);
        // A size of 0 counts as not yet set, so the layout's default text and colour stay.
        if (houseInfo.house_size != 0) {
            tvSize.setText(PriceUtils.getPriceOrSize(houseInfo.house_size));
            tvSize.setTextColor(getResources().getColor(R.color.all_cont_color));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_size;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity gets the result only if it implements the listener.
        if (activity instanceof InitHouseSizeListener) {
            initHouseSizeListener = (InitHouseSizeListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                nextStep();
                break;
        }
    }

    public void nextStep() {
        // The text must parse as a float; values below 1, such as 0.5, are rejected with a toast,
        // while 1 and above are saved.
        if (Float.parseFloat(tvSize.getText().toString()) >= 1) {
            houseInfo.house_size = Float.parseFloat(tvSize.getText().toString());
            if (initHouseSizeListener != null) {
                initHouseSizeListener.initHouseSize(houseInfo);
            }
        } else {
            ToastUtil.show(getActivity(), "请填写房屋大小");
        }
    }

    public interface InitHouseSizeListener {
        void initHouseSize(HouseInfo houseInfo);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so nextStep cannot call into an activity this fragment has left.
        initHouseSizeListener = null;
    }
}
