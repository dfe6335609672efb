/*
 * Collects a free-text designer profile of up to 800 characters and requires the read checkbox to
 * be ticked. onViewCreated prefills the text from the argument set by newInstance and ticks the
 * box. It keeps the complete button enabled only while the text is non-blank and the box is
 * checked, and updates the counter on every change. A complete click sends the trimmed text to the
 * host's AuthDesignerInfoListener, which is taken in onAttach and dropped in onDetach. The
 * agreement link opens the designer protocol through RouterBase.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class SetDesignerProfileFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.cbRead)
    AppCompatCheckBox cbRead;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    AuthDesignerInfoListener authDesignerInfoListener;

    public static final String PARAM_PROFILE = "param_profile";

    public static SetDesignerProfileFragment newInstance(String profile) {
        SetDesignerProfileFragment fragment = new SetDesignerProfileFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PROFILE, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_designer_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null)
        {
            String profile = getArguments().getString(PARAM_PROFILE, "");
            if(!TextUtils.isEmpty(profile)) {
                etInfo.setText(profile);
            }
        }
        // The box starts ticked, so prefilled text alone can enable the button on the first
        // textChanges emission.
        cbRead.setChecked(true);
        InitViewStatusUtil.setBtnStatus(tvComplete, false);

        RxTextView.textChanges(etInfo).subscribe(s -> {
            // This watcher and the checkbox listener apply the same rule, each reading the other
            // input's current value, so a change to either one updates the button.
            InitViewStatusUtil.setBtnStatus(tvComplete, s.toString().trim().length() > 0 && cbRead.isChecked());
            tvCommentCount.setText(getString(R.string.default_max_count, s.toString().length() + "", "800"));
            // Text over 800 characters is cut to 800, with the cursor at the end and a toast
            // shown. The setText emits again, and the counter is also set to 800 of 800 here.
            if(s.toString().length() > 800)
            {
                etInfo.setText(s.subSequence(0,800));
                etInfo.setSelection(800);
                ToastUtil.showToastText(getActivity(),getString(R.string.default_max_length, "800"));
                tvCommentCount.setText(getString(R.string.default_max_count, "800", "800"));
            }
        });

        // Uses the new isChecked argument, with the text's current trimmed length, to recompute
        // the button state.
        cbRead.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> InitViewStatusUtil.setBtnStatus(tvComplete, etInfo.getText().toString().trim().length() > 0 && isChecked));
    }

    @OnClick({R.id.ivBack, R.id.tv_agreement, R.id.tvComplete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvComplete:
                // Without a host listener, a complete click does nothing and the keyboard stays
                // open.
                if (authDesignerInfoListener != null) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    authDesignerInfoListener.setDesignerProfile(etInfo.getText().toString().trim());
                }
                break;
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;

            case R.id.tv_agreement:
                RouterBase.toWebAction(getActivity().getClass().getSimpleName(), Constant.DESIGNER_PROTOCOL);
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
