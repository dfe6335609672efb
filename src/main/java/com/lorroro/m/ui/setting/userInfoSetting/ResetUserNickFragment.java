/*
 * Lets the user enter a new nickname, starting from the cached current nick. Save stays disabled
 * until the trimmed input is non-empty, and the unavailable-reason text shows only while the input
 * equals that cached nick. newInstance packs the arguments, onCreate reads them back, and
 * onViewCreated applies them to the save label, close button and texts. Save hands the trimmed
 * nick to a host activity that implements the nick listener, or otherwise to the view model. A
 * saved nick from the view model broadcasts the share-again intent and finishes the activity, just
 * as close does directly.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ResetUserNickFragment extends BaseLifeCycleSupportFragment {
    /**
     * Picks the save label: true shows the next-step text, false the finish text.
     */
    boolean haveNext;
    String unAvailableReason;

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_unavailable_reason)
    TextView tvUnAvailableReason;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    boolean showClose;

    SettingUserInfoViewModel userSettingViewModel;
    /**
     * Only the value 1 changes anything: it swaps in different rule and title texts.
     */
    private int from;

    EditUserNickFragment.NickListener setUserNickListener;

    public static final String ARGS_HAVE_NEXT = "haveNext";
    public static final String ARGS_UNAVAILABLE_REASON = "unAvailableReason";
    public static final String ARGS_SHOW_CLOSE = "show_close";
    public static final String ARGS_FROM = "from";


    public static ResetUserNickFragment newInstance(boolean haveNext, String unAvailableReason) {
        return newInstance(haveNext, unAvailableReason, false, 0);
    }

    public static ResetUserNickFragment newInstance(boolean haveNext, String unAvailableReason, boolean showClose, int from) {
        ResetUserNickFragment fragment = new ResetUserNickFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_HAVE_NEXT, haveNext);
        bundle.putString(ARGS_UNAVAILABLE_REASON, unAvailableReason);
        bundle.putBoolean(ARGS_SHOW_CLOSE, showClose);
        bundle.putInt(ARGS_FROM, from);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_reset_user_nick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The true fallback applies only to a bundle without this key, since newInstance
            // always writes it. Without any arguments, all four fields keep their Java defaults
            // (false, null, false, 0).
            haveNext = getArguments().getBoolean(ARGS_HAVE_NEXT, true);
            unAvailableReason = getArguments().getString(ARGS_UNAVAILABLE_REASON);
            showClose = getArguments().getBoolean(ARGS_SHOW_CLOSE);
            from = getArguments().getInt(ARGS_FROM);
        }
    }


    private void bindViewModel() {
        // Errors go to the view model's error toast; a saved nick comes back as nickName.
        userSettingViewModel = new ViewModelProvider(this).get(SettingUserInfoViewModel.class);
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        userSettingViewModel.getNickName().observe(getViewLifecycleOwner(), nick -> {
            // Any emitted nick ends the screen the same way the close button does.
            shareAgain();
            getActivity().finish();
        });
    }

    private void shareAgain() {
        Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent.putExtra("share_again", true);
        JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
    }

    @OnClick({R.id.tv_save, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                shareAgain();
                getActivity().finish();
                break;
            case R.id.tv_save:
                // A host activity implementing the listener takes over saving. Otherwise the view
                // model saves, and the observer in bindViewModel reacts to the result.
                if (setUserNickListener != null) {
                    KeyboardUtils.hideSoftInput((Context) getActivity());
                    // Both branches trim the input. Save is disabled for blank input, so the value
                    // passed on is non-empty.
                    setUserNickListener.setNick(etUserName.getText().toString().trim());
                } else {
                    userSettingViewModel.editNickName(etUserName.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled; the text-change subscriber below re-enables it once the input is not
        // blank.
        tvSave.setEnabled(false);

        if (from == 1) {
            tvRule.setText("创建一个专属于你的个性昵称吧~");
            tvTitle.setText("住友如何称呼你");
        }

        BaseHhzImageLoader.loadResourceImage(ivBg, R.mipmap.bg_new_user_nick);

        // The reason is only shown while the input still equals the current nick
        RxTextView.textChanges(etUserName).subscribe(charSequence -> {
            // RxTextView emits the current text on subscribe and again on the setText below. With
            // a cached nick "Tom", save ends up enabled and the reason visible. Typing "Tom2"
            // hides the reason, and clearing the field disables save. The equality check is not
            // trimmed, so "Tom " also hides the reason.
            tvSave.setEnabled(charSequence.toString().trim().length() > 0);

            if (!TextUtils.equals(charSequence, JApplication.getInstance().getCurrentUserCache().getCurrentUserNick())) {
                tvUnAvailableReason.setVisibility(View.GONE);
            } else {
                tvUnAvailableReason.setVisibility(View.VISIBLE);
            }
        });

        if (haveNext) {
            tvSave.setText("下一步");
        } else {
            tvSave.setText("完成");
        }

        ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);

        // A null or empty reason leaves the layout's own text in the view.
        if (!TextUtils.isEmpty(unAvailableReason)) {
            tvUnAvailableReason.setText(unAvailableReason);
        }
        etUserName.setText(JApplication.getInstance().getCurrentUserCache().getCurrentUserNick());
        // Puts the cursor after the prefilled nick; this requires the cached nick to be non-null.
        etUserName.setSelection(JApplication.getInstance().getCurrentUserCache().getCurrentUserNick().length());

        bindViewModel();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set only when the host implements the listener; otherwise it stays null and saves go
        // through the view model.
        if (activity instanceof EditUserNickFragment.NickListener) {
            setUserNickListener = (EditUserNickFragment.NickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserNickListener = null;
    }
}
