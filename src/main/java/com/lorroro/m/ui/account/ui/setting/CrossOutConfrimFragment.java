/*
 * Shows the final cancellation step, where the user must retype their current nickname before the
 * host's `onConfirm` is called. The typed text is trimmed and must be non-empty and equal to
 * `currentUserNick()`. Otherwise a toast explains the problem and nothing is sent. Back delegates
 * to the activity, which pops this screen off the back stack.
 */
package com.lorroro.m.ui.account.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

public class CrossOutConfrimFragment extends BaseLifeCycleSupportFragment {

    /**
     * Set from the host in `onAttach` only when it implements the listener, and cleared on detach;
     * with no listener a valid confirmation silently does nothing.
     */
    private CrossOutAttentionFragment.CrossOutListener mListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cross_out_confrim;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CrossOutAttentionFragment.CrossOutListener) {
            mListener = (CrossOutAttentionFragment.CrossOutListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    TextView tvNick;
    EditText etNick;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvNick = view.findViewById(R.id.tvNick);
        etNick = view.findViewById(R.id.etNick);

        view.findViewById(R.id.ivBack).setOnClickListener(onClickListener);
        view.findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);

        tvNick.setText(HHZAccountKitKt.currentUserNick());
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btnConfirm:
                    // Both checks trim first, so with nickname "abc" the input " abc " passes.
                    // Blank input gets the fill-in prompt before any comparison.
                    if (TextUtils.isEmpty(etNick.getText().toString().trim())) {
                        ToastUtil.showToastText(getActivity(), "请先填写账号昵称");
                        return;
                    }

                    if (!TextUtils.equals(etNick.getText().toString().trim(), HHZAccountKitKt.currentUserNick())) {
                        ToastUtil.showToastText(getActivity(), "填写的昵称与当前账号昵称不符");
                        return;
                    }
                    if (null != mListener) {
                        // The keyboard is hidden before the request is made so it is not left open
                        // while the activity handles the result.
                        KeyboardUtils.hideKeyboard(getActivity());
                        mListener.onConfirm();
                    }
                    break;
                case R.id.ivBack:
                    getActivity().onBackPressed();
                    break;
            }
        }
    };
}
