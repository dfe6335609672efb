/*
 * Collects a nickname and hands the trimmed text to the hosting activity when the next button is
 * clicked. newInstance stores an optional prefill under ARG_NICK, and onCreate reads it back.
 * onViewCreated fills the field with that prefill. It keeps the next button enabled only while the
 * trimmed text is non-empty. The listener is set in onAttach only when the activity implements
 * SetUserInfoListener, and it is cleared in onDetach. A click with no listener does nothing, not
 * even hide the keyboard.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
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
import com.jakewharton.rxbinding.widget.RxTextView;

public class SetUserNameFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvNext)
    TextView tvNext;
    public static final String ARG_NICK = "nick";
    /**
     * Null unless the attached activity implements SetUserInfoListener.
     */
    SetUserInfoListener setUserInfoListener;
    String nick = null;

    public SetUserNameFragment() {
        // Required empty public constructor
    }

    public static SetUserNameFragment newInstance(String nick) {
        SetUserNameFragment fragment = new SetUserNameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NICK, nick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance, which always sets the arguments bundle. A
        // null nick is handled as empty below.
        nick = getArguments().getString(ARG_NICK);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_name;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(nick)) {
            etUserName.setText(nick);
            // Puts the cursor after the prefilled text, e.g. after the fourth character for
            // "abcd".
            etUserName.setSelection(nick.length());
            InitViewStatusUtil.setBtnStatus(tvNext, true);
        } else {
            InitViewStatusUtil.setBtnStatus(tvNext, false);
        }

        // Each edit re-checks the button, so whitespace-only input such as "  " trims to length 0
        // and disables it.
        RxTextView.textChanges(etUserName).subscribe(
                telString -> InitViewStatusUtil.setBtnStatus(tvNext, telString.toString().trim().length() > 0)
        );
    }

    @OnClick(R.id.tvNext)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                if (setUserInfoListener != null) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    // Sends the trimmed value, so " abc " arrives as "abc".
                    setUserInfoListener.setNick(etUserName.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserInfoListener) {
            this.setUserInfoListener = (SetUserInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.setUserInfoListener = null;
    }
}
