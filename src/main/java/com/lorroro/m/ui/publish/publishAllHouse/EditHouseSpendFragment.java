/*
 * A number-pad screen for entering the money spent on the house, shown and typed in units of 10000
 * but stored in house_stuff as the full amount. An existing non-zero amount is divided by 10000,
 * rounded to two decimals and shown. Next parses the text and, if it is positive, multiplies it by
 * 10000 into house_stuff and passes the HouseInfo to a host activity that implements
 * InitHouseSpendListener; otherwise it shows a toast.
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

import java.math.BigDecimal;

public class EditHouseSpendFragment extends BaseLifeCycleSupportFragment {
    HouseInfo houseInfo;
    CustomNumberInputBoard customInputNumberBoard;
    TextView tvSpend;
    InitHouseSpendListener initHouseSpendListener;

    private void initViewAndClick(View view) {
        customInputNumberBoard = (CustomNumberInputBoard) view.findViewById(R.id.customInputNumberBoard);
        tvSpend = (TextView) view.findViewById(R.id.tvSpend);
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvNext).setOnClickListener(this::onClick);
    }

    public static EditHouseSpendFragment newInstance(HouseInfo houseInfo) {
        EditHouseSpendFragment editHouseSpendFragment = new EditHouseSpendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        editHouseSpendFragment.setArguments(bundle);
        return editHouseSpendFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        // Binds the input board to tvSpend, so nextStep reads the entered number from tvSpend's
        // text.
        customInputNumberBoard.bindTextView(tvSpend);
        // An amount of 0 counts as not yet set, so the layout's default text stays.
        if (houseInfo.house_stuff != 0) {
            // Converts to the displayed unit and rounds half up to two places; for example 123456
            // becomes 12.3456 and then 12.35.
            BigDecimal bigDecimal = new BigDecimal(houseInfo.house_stuff / 10000);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // The rounded value goes back to a float through its string form, so 12.35 is passed
            // to PriceUtils as the float 12.35.
            float house_stuff = Float.parseFloat("" + bigDecimal);
            tvSpend.setText(PriceUtils.getPriceOrSize(house_stuff));
            tvSpend.setTextColor(getResources().getColor(R.color.all_cont_color));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_spend;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InitHouseSpendListener) {
            initHouseSpendListener = (InitHouseSpendListener) activity;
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
        // Any positive parsed value is accepted; 0 shows a toast instead.
        if (Float.parseFloat(tvSpend.getText().toString()) > 0) {
            // Multiplying by 10000 reverses the display unit, so the 12.35 shown earlier is saved
            // as 123500, and digits below the hundreds from the original amount are lost.
            houseInfo.house_stuff = Float.parseFloat(tvSpend.getText().toString()) * 10000;
            if (initHouseSpendListener != null) {
                initHouseSpendListener.initHouseSpend(houseInfo);
            }
        } else {
            ToastUtil.show(getActivity(), "请填写花费");
        }
    }

    public interface InitHouseSpendListener {
        void initHouseSpend(HouseInfo houseInfo);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a later nextStep does not call into the detached activity.
        initHouseSpendListener = null;
    }
}
