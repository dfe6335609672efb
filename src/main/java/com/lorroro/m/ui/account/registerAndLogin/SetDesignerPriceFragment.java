/*
 * Collects a designer's fee range and whether the price is open to discussion. newInstance packs
 * an optional earlier minimum, maximum and checkbox state into arguments. onViewCreated uses them
 * to prefill the views, then watches both fields, enabling next only when both hold non-blank text
 * and capping each at five characters. On next, the two values are parsed, checked to be positive
 * and different, put in ascending order and sent with the checkbox state to the host's
 * AuthDesignerInfoListener.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class SetDesignerPriceFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.etLow)
    EditText etLow;
    @BindView(R.id.etHigh)
    EditText etHigh;
    @BindView(R.id.cbPriceDiscuss)
    AppCompatCheckBox cbPriceDiscuss;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Set in onAttach only when the host activity implements AuthDesignerInfoListener, and cleared
     * in onDetach. While it is null, a valid next click neither hides the keyboard nor reports the
     * prices.
     */
    AuthDesignerInfoListener authDesignerInfoListener;

    /**
     * Argument keys read back in onViewCreated. Empty or missing strings leave the fields as the
     * layout has them.
     */
    public static final String PARAM_MIN_PRICE = "param_min_price";
    public static final String PARAM_MAX_PRICE = "param_max_price";
    public static final String PARAM_ACCEPT_DISCUSS = "param_accept_discuss";

    public static SetDesignerPriceFragment newInstance(String param_min_price, String param_max_price, boolean param_accept_discuss) {
        SetDesignerPriceFragment fragment = new SetDesignerPriceFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MIN_PRICE, param_min_price);
        args.putString(PARAM_MAX_PRICE, param_max_price);
        args.putBoolean(PARAM_ACCEPT_DISCUSS, param_accept_discuss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_desiner_price;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String param_min_price = getArguments().getString(PARAM_MIN_PRICE, "");
            String param_max_price = getArguments().getString(PARAM_MAX_PRICE, "");
            boolean param_accept_discuss = getArguments().getBoolean(PARAM_ACCEPT_DISCUSS, false);
            if (!TextUtils.isEmpty(param_min_price)) {
                etLow.setText(param_min_price);
            }
            if (!TextUtils.isEmpty(param_max_price)) {
                etHigh.setText(param_max_price);
            }
            cbPriceDiscuss.setChecked(param_accept_discuss);
        }

        // Prefilling happens before subscribing, so the first emission of textChanges can enable
        // the button at once, for example when both saved prices were passed in.
        InitViewStatusUtil.setBtnStatus(tvNext, false);

        RxTextView.textChanges(etLow).subscribe(s -> {
            // The button state is computed before the length check, so an over-long input briefly
            // counts. The truncating setText then emits again, and the check reruns on the
            // five-character text.
            InitViewStatusUtil.setBtnStatus(tvNext, s.toString().trim().length() > 0 && etHigh.getText().toString().trim().length() > 0);
            // Five digits allow at most 99999, the bound named in the toast. A sixth character is
            // cut off and the cursor is kept at the end.
            if(s.length() > 5){
                etLow.setText(s.subSequence(0,5));
                etLow.setSelection(5);
                ToastUtil.showToastText(getActivity(),"设计费不得高于99999");
            }
        });

        RxTextView.textChanges(etHigh).subscribe(s -> {
            InitViewStatusUtil.setBtnStatus(tvNext, s.toString().trim().length() > 0 && etLow.getText().toString().trim().length() > 0);
            if(s.length() > 5){
                etHigh.setText(s.subSequence(0,5));
                etHigh.setSelection(5);
                ToastUtil.showToastText(getActivity(),"设计费不得高于99999");
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                // Both trimmed values are parsed and must be above zero; zero on either side takes
                // the else branch and its toast.
                if (Integer.parseInt(etLow.getText().toString().trim()) > 0 && Integer.parseInt(etHigh.getText().toString().trim()) > 0) {
                    // Equal bounds are rejected because a range is required, for example 300 and
                    // 300.
                    if(Integer.parseInt(etLow.getText().toString().trim()) == Integer.parseInt(etHigh.getText().toString().trim())) {
                        ToastUtil.showToastText(getActivity(), "需填写价格区间");
                        return;
                    }
                    int lowerPrice = Integer.parseInt(etLow.getText().toString().trim());
                    int higherPrice = Integer.parseInt(etHigh.getText().toString().trim());
                    // Reversed input is accepted and swapped with XOR. For 500 and 300, lower
                    // becomes 500^300, then higher becomes 300^(500^300)=500, then lower becomes
                    // (500^300)^500=300.
                    if (lowerPrice > higherPrice) {
                        lowerPrice = lowerPrice ^ higherPrice;
                        higherPrice = higherPrice ^ lowerPrice;
                        lowerPrice = lowerPrice ^ higherPrice;
                    }
                    if (authDesignerInfoListener != null) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        // Prices go out as decimal strings of the parsed ints, so typed leading
                        // zeros are gone; for example, 0300 is sent as 300.
                        authDesignerInfoListener.setPrice(lowerPrice + "",higherPrice+"", cbPriceDiscuss.isChecked());
                    }
                } else {
                    ToastUtil.showToastText(getActivity(), "设计费必须大于0");
                }

                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AuthDesignerInfoListener) {
            authDesignerInfoListener = (AuthDesignerInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        authDesignerInfoListener = null;
    }
}
