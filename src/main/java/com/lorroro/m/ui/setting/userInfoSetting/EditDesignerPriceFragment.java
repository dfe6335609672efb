/*
 * Lets the user edit a designer's fee range as a low and a high whole-number price, and hands the
 * pair to the hosting Activity. newInstance stores the starting prices in the arguments, and
 * onCreate reads them into defaultLow and defaultHigh. onViewCreated then shows them, wires the
 * text watchers and opens the keyboard. Save checks both values and calls setDesignerPrice on the
 * listener, which onAttach sets only when the Activity implements DesignerPriceListener and
 * onDetach clears.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class EditDesignerPriceFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_MIN_PRICE = "minPrice";
    private static final String ARGS_MAX_PRICE = "maxPrice";

    @BindView(R.id.etLow)
    EditText etLow;
    @BindView(R.id.etHigh)
    EditText etHigh;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Starting prices as strings from the arguments; either is null when that argument was not
     * set.
     */
    String defaultLow;
    String defaultHigh;

    /**
     * Null when the host Activity does not implement the interface, or after onDetach; every call
     * checks for that.
     */
    DesignerPriceListener setDesignerPriceListener;

    public static EditDesignerPriceFragment newInstance(String priceLow, String priceHigh) {
        EditDesignerPriceFragment fragment = new EditDesignerPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_MIN_PRICE, priceLow);
        bundle.putString(ARGS_MAX_PRICE, priceHigh);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof DesignerPriceListener) {
            setDesignerPriceListener = (DesignerPriceListener) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frg_edit_desgn_price;
    }

    /**
     * Both ids reach here through the binder. Back hides the keyboard and passes to the Activity's
     * back handling, while save validates the fields and sends the range.
     */
    @OnClick({R.id.back, R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                KeyboardUtils.hideKeyboard(getActivity());
            // Both values must be above zero; otherwise the else branch shows a toast and nothing
            // is sent.
            if(Integer.parseInt(etLow.getText().toString().trim()) > 0 && Integer.parseInt(etHigh.getText().toString().trim()) > 0) {
                // Equal ends are rejected, so 300 and 300 shows a toast and returns without
                // calling the listener.
                if( Integer.parseInt(etLow.getText().toString().trim()) == Integer.parseInt(etHigh.getText().toString().trim())) {
                    ToastUtil.showToastText(getActivity(), "需填写价格区间");
                    return;
                }
                int low = Integer.parseInt(etLow.getText().toString().trim());
                int high = Integer.parseInt(etHigh.getText().toString().trim());
                // Keep the lower price first
                if(low > high) {
                    // For low 800 and high 300, the swap makes the call send "300" and "800".
                    int temp = low;
                    low = high;
                    high = temp;
                }
                if(setDesignerPriceListener != null) {
                    // The ints go back as decimal strings built by concatenation, so 300 becomes
                    // "300".
                    setDesignerPriceListener.setDesignerPrice(""+low, ""+high);
                }
            } else {
                ToastUtil.showToastText(getActivity(), "设计费必须大于0");
            }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultLow = getArguments().getString(ARGS_MIN_PRICE);
            defaultHigh = getArguments().getString(ARGS_MAX_PRICE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops a later save from reaching an Activity the fragment has
        // left.
        setDesignerPriceListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are shown only when both are non-empty, the low is not negative and the high is
        // positive. They are parsed as floats and cut to ints, so "1500.0" shows as 1500 and
        // "99.9" as 99.
        if(!TextUtils.isEmpty(defaultLow) && !TextUtils.isEmpty(defaultHigh) && Float.parseFloat(defaultLow) >= 0 && Float.parseFloat(defaultHigh) > 0) {
            etLow.setText(String.valueOf((int) Float.parseFloat(defaultLow)));
            etHigh.setText(String.valueOf((int) Float.parseFloat(defaultHigh)));
        }
        // Both prices are limited to five digits
        RxTextView.textChanges(etLow).subscribe(charSequence -> {
            // Save is enabled only when both fields hold non-blank text. Each watcher reads the
            // other field, so the state is right whichever field changed.
            tvSave.setEnabled(charSequence.toString().trim().length() > 0 && etHigh.getText().toString().trim().length() > 0);
            if (charSequence.length() > 5) {
                // Setting the cut text fires this watcher again with five characters, which passes
                // the check, so the cut runs once. setSelection(5) then puts the cursor at the
                // end.
                etLow.setText(charSequence.subSequence(0, 5));
                etLow.setSelection(5);
                ToastUtil.showToastText(getActivity(), "设计费不得高于99999");
            }
        });
        RxTextView.textChanges(etHigh).subscribe(charSequence -> {
            tvSave.setEnabled(charSequence.toString().trim().length() > 0 && etLow.getText().toString().trim().length() > 0);
            if (charSequence.length() > 5) {
                etHigh.setText(charSequence.subSequence(0, 5));
                etHigh.setSelection(5);
                ToastUtil.showToastText(getActivity(), "设计费不得高于99999");
            }
        });

        // The low field gets focus before the keyboard opens, so typing starts there.
        etLow.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());

    }



    /**
     * Implemented by the host Activity to receive the saved range, low value first.
     */
    public interface DesignerPriceListener {
        void setDesignerPrice(String priceLow, String priceHigh);
    }

}
