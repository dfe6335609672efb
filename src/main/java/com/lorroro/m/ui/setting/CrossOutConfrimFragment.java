/*
 * Asks the user to retype the current account's nickname before the host is told to proceed.
 * onViewCreated shows the cached nickname. On confirm, onClick trims the input, rejects empty or
 * mismatched text with a toast, and only then hides the keyboard and calls the host's onConfirm.
 * The listener is taken from the hosting context in onAttach and cleared in onDetach, so a confirm
 * with no listener-implementing host does nothing.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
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
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

public class CrossOutConfrimFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.etNick)
    EditText etNick;

    /**
     * Stays null when the hosting context does not implement CrossOutListener, which is why
     * onClick checks it before use.
     */
    private CrossOutAttentionFragment.CrossOutListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CrossOutAttentionFragment.CrossOutListener) {
            mListener = (CrossOutAttentionFragment.CrossOutListener) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_confirm_cross_out;
    }

    @OnClick({R.id.ivBack, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back is handed to the activity so its own back handling decides what closes.
                getActivity().onBackPressed();
                break;
            case R.id.tvConfirm:
                // Trimming makes input of only spaces count as empty, for example "   " becomes ""
                // and triggers this toast.
                if (TextUtils.isEmpty(etNick.getText().toString().trim())) {
                    ToastUtil.showToastText((Context) getActivity(), "请先填写账号昵称");
                    return;
                }
                // The typed nickname must match the current account's nickname
                if (!TextUtils.equals(etNick.getText().toString().trim(), JApplication.getInstance().getCurrentUserCache().getCurrentUserNick())) {
                    ToastUtil.showToastText((Context) getActivity(), "填写的昵称与当前账号昵称不符");
                    return;
                }
                // Both the keyboard hiding and onConfirm are skipped when no listener is attached,
                // so the screen stays as it is.
                if (mListener != null) {
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    mListener.onConfirm();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the same cached nickname that the confirm check compares against, so the user can
        // read it and type it back.
        tvNick.setText(JApplication.getInstance().getCurrentUserCache().getCurrentUserNick());
    }
}
