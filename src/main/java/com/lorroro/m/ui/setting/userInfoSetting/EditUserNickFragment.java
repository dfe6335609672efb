/*
 * Lets the user edit a nickname and hands the trimmed text to the hosting Activity. newInstance
 * puts the current nickname in the arguments, onCreate reads it into defaultNick, and
 * onViewCreated shows it with the cursor at its end. Save is enabled only for non-blank text and
 * passes the value to setNick. The listener exists only while the fragment is attached to an
 * Activity that implements NickListener.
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
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class EditUserNickFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_NICK = "nick";

    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Null when no argument was given; a null or empty value leaves the field blank.
     */
    String defaultNick;

    NickListener setUserNickListener;

    public static EditUserNickFragment newInstance(String nick) {
        EditUserNickFragment fragment = new EditUserNickFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_NICK, nick);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof NickListener) {
            setUserNickListener = (NickListener) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frg_edit_nick;
    }

    @OnClick({R.id.back, R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                KeyboardUtils.hideKeyboard(getActivity());
                // Without a listener, save only hides the keyboard and nothing is stored.
                if(setUserNickListener != null) {
                    // Spaces at both ends are removed, so "  abc " is sent as "abc".
                    setUserNickListener.setNick(etNick.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultNick = getArguments().getString(ARGS_NICK);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserNickListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!TextUtils.isEmpty(defaultNick)) {
            etNick.setText(defaultNick);
            // Placing the cursor after the last character lets the user append straight away.
            etNick.setSelection(defaultNick.length());
        }
        RxTextView.textChanges(etNick).subscribe(charSequence -> {
            // Text made only of spaces counts as empty, so "   " keeps save disabled.
            tvSave.setEnabled(charSequence.toString().trim().length() > 0);
        });

        etNick.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());

    }

    public interface NickListener {
        void setNick(String nick);
    }
}
