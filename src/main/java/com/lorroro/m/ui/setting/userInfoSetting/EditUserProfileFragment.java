/*
 * Edits one free-text value and hands it back to the hosting Activity together with the same from
 * code. The from code picks a profile, a company or shop address, or an award history. newInstance
 * puts the text and from in the arguments, and onCreate reads them. onViewCreated picks the title,
 * hint and maxLength from from and the current user's type, then watches the text to update the
 * counter and cut long input. Several branches test from and the user type to decide whether line
 * breaks are stripped or blocked and whether the saved text is trimmed.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.HZUserInfo;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class EditUserProfileFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_PROFILE = "profile";
    private static final String ARGS_FROM = "from";

    /**
     * Values of from. from stays 0, which is FROM_PROFILE, when no arguments were set.
     */
    public static final int FROM_PROFILE = 0;
    public static final int FROM_COMPANY_ADDRESS = 1;
    public static final int FROM_HONOR = 2;

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.etProfile)
    EditText etProfile;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvCount)
    TextView tvCount;

    String defaultProfile;

    private int from;

    ProfileListener setUserProfileistener;

    /**
     * Character limit chosen in onViewCreated: 800, 500, 30 or 20, depending on from and the user
     * type.
     */
    int maxLength;

    public static EditUserProfileFragment newInstance(String profile, int from) {
        EditUserProfileFragment fragment = new EditUserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PROFILE, profile);
        bundle.putInt(ARGS_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ProfileListener) {
            setUserProfileistener = (ProfileListener) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frg_edit_profile;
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
                if (setUserProfileistener != null) {
                    // Single-line fields are trimmed; multi-line designer profiles keep their whitespace
                    if ((from == FROM_PROFILE && !JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) || from == FROM_COMPANY_ADDRESS) {
                        // Trimmed before sending, so " street 5 " goes out as "street 5".
                        setUserProfileistener.setProfile(etProfile.getText().toString().trim(), from);
                    } else {
                        // Sent as typed, with leading spaces and line breaks kept.
                        setUserProfileistener.setProfile(etProfile.getText().toString(), from);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultProfile = getArguments().getString(ARGS_PROFILE);
            from = getArguments().getInt(ARGS_FROM);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserProfileistener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (!TextUtils.isEmpty(defaultProfile)) {
            // Ordinary users on the profile screen, and every address edit, lose their line breaks
            // before display, so "a\nb" shows as "ab".
            if ((this.from == FROM_PROFILE && JApplication.getInstance().getCurrentUserCache().currentUserIsOrdinary()) || this.from == FROM_COMPANY_ADDRESS) {
                defaultProfile = defaultProfile.replaceAll("\n", "");
            }
            etProfile.setText(defaultProfile);
            // Puts the cursor after the last character of the shown text.
            etProfile.setSelection(defaultProfile.length());
        }

        // On the profile screen, designers and designer companies get 800 characters, brand users
        // 500 and everyone else 20.
        if (from == FROM_PROFILE) {
            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                titleView.setText("服务简介");
                etProfile.setHint(getResources().getString(R.string.edit_profile_hint));
                maxLength = 800;
            } else {
                if(HZUserInfo.isDesignerCompany(JApplication.getInstance().getCurrentUserCache().getCurrentUserType())) {
                    titleView.setText("服务介绍");
                    etProfile.setHint(getResources().getString(R.string.edit_profile_hint));
                    maxLength = 800;
                } else {
                    titleView.setText("个人简介");
                    etProfile.setHint("介绍一下自己吧");
                    if (JApplication.getInstance().getCurrentUserCache().currentUserIsBrand()) {
                        maxLength = 500;
                    } else {
                        maxLength = 20;
                    }
                }
            }
        } else if (from == FROM_COMPANY_ADDRESS) {
            // Designer companies get 800 characters for a shop address; other users get 30.
            if(HZUserInfo.isDesignerCompany(JApplication.getInstance().getCurrentUserCache().getCurrentUserType())) {
                titleView.setText("门店地址");
                etProfile.setHint("");
                maxLength = 800;
            } else {
                titleView.setText("公司地址");
                etProfile.setHint("");
                maxLength = 30;
            }
        } else if (from == FROM_HONOR) {
            titleView.setText("获奖经历");
            etProfile.setHint(getResources().getString(R.string.edit_honor_hint));
            maxLength = 800;
        }

        // Update the counter and cut the text down to maxLength
        RxTextView.textChanges(etProfile).subscribe(charSequence -> {
            // Ordinary users may save an empty value; everyone else needs non-blank text.
            tvSave.setEnabled(JApplication.getInstance().getCurrentUserCache().currentUserIsOrdinary() || charSequence.toString().trim().length() > 0);
            // Length is measured on the trimmed text, so spaces at the ends do not count. With
            // maxLength 20, "  abc  " shows "3 / 20".
            if (charSequence.toString().trim().length() <= maxLength) {
                tvCount.setText(charSequence.toString().trim().length() + " / " + maxLength);
            } else {
                // The trimmed text is cut to maxLength and set back. This runs the watcher again
                // with a length that fits, which updates the counter; a 25-character entry with
                // maxLength 20 keeps its first 20 characters.
                etProfile.setText(charSequence.toString().trim().substring(0, maxLength));
                // The toast wording depends on from and, on the profile screen, on whether the
                // user is a brand or a designer.
                if (from == FROM_PROFILE) {
                    if (JApplication.getInstance().getCurrentUserCache().currentUserIsBrand()) {
                        ToastUtil.showToastText(getActivity(), "品牌简介不得超过" + maxLength + "字!");
                    } else if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                        ToastUtil.showToastText(getActivity(), "设计师简介不得超过" + maxLength + "字!");
                    } else {
                        ToastUtil.showToastText(getActivity(), "个人简介不得超过" + maxLength + "字!");
                    }
                } else if (from == FROM_COMPANY_ADDRESS) {
                    ToastUtil.showToastText(getActivity(), "公司地址不得超过" + maxLength + "字!");
                } else if (from == FROM_HONOR) {
                    ToastUtil.showToastText(getActivity(), "获奖经历不得超过" + maxLength + "字!");
                }
                // Runs after the nested setText has finished, so the cursor lands at the end of
                // the cut text.
                etProfile.setSelection(maxLength);
            }
        });
        // Block line breaks where they are not allowed
        etProfile.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for editor actions that do not come from a key, so only an Enter key
            // event is checked. Returning true consumes it.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Non-designers on the profile screen and all address edits reject Enter. Other
                // cases fall through to return false and let the newline in.
                if (from == FROM_PROFILE && !JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                    ToastUtil.showToastText(v.getContext(), "个人介绍不支持换行");
                    return true;
                } else if (from == FROM_COMPANY_ADDRESS) {
                    ToastUtil.showToastText(v.getContext(), "不支持换行");
                    return true;
                }
            }
            return false;
        });

        // The field gets focus before the keyboard opens, so typing starts there.
        etProfile.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());
    }


    /**
     * from is passed back so that one Activity can tell which value was edited.
     */
    public interface ProfileListener {
        void setProfile(String profile, int from);
    }
}
