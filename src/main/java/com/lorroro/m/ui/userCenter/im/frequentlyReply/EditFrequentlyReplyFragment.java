/*
 * Edits one quick-reply entry. It reads the entry from its arguments, or starts a blank one, shows
 * the entry's title and content, and enforces length limits while the user types. On save it
 * copies the trimmed fields into the entry and passes the entry to a view model. A successful save
 * hands the entry back to the host activity as an OK result and closes it. Any emission on the
 * view model's loadingState hides the loading view.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FrequentlyReplyInfo;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.RxLifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditFrequentlyReplyFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.load_animation_view)
    HHZLoadingView loadAnimationView;

    private EditFrequentlyReplyViewModel editFrequentlyReplyViewModel;
    private FrequentlyReplyInfo frequentlyReplyInfo;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_frequently_reply;
    }

    private void bindViewModel() {
        editFrequentlyReplyViewModel = new EditFrequentlyReplyViewModel(RxLifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));

        editFrequentlyReplyViewModel.saveResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<ApiModel<FrequentlyReplyInfo>>(status -> {
                    loadAnimationView.hide();
                    Intent intent = new Intent();
                    // Uses the same key as newInstance; FrequentlyReplyListActivity reads the
                    // entry back under it in onActivityResult.
                    intent.putExtra("frequentlyReplyInfo", (Parcelable) status.data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }, ConsumerWrapper.wrap(throwable -> {
                    // An error leaves the screen open and goes to the view model's handleError,
                    // together with loadingState.
                    editFrequentlyReplyViewModel.handleError(throwable, editFrequentlyReplyViewModel.loadingState);
                })));
        editFrequentlyReplyViewModel.loadingState
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aBoolean -> {
                    // Any value on loadingState, true or false, hides the spinner.
                    loadAnimationView.hide();
                });
    }

    public static EditFrequentlyReplyFragment newInstance(FrequentlyReplyInfo frequentlyReplyInfo) {
        EditFrequentlyReplyFragment fragment = new EditFrequentlyReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("frequentlyReplyInfo", frequentlyReplyInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing bundle or entry leaves the field null, and the next check replaces that
            // with a blank entry, so later reads never see a null entry.
            frequentlyReplyInfo = getArguments().getParcelable("frequentlyReplyInfo");
        }
        if (frequentlyReplyInfo == null) {
            frequentlyReplyInfo = new FrequentlyReplyInfo();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxTextView.textChanges(etName).subscribe(charSequence -> {
            // Length counts the trimmed text. A 17-character title is cut to its first 15 trimmed
            // characters, and the setText emits again with 15 characters, which passes this check
            // and ends the loop.
            if (charSequence.toString().trim().length() > 15) {
                ToastUtil.showToastText(getActivity(), "标题最多15个字");
                etName.setText(charSequence.toString().trim().substring(0, 15));
                etName.setSelection(15);
            }
        });
        RxTextView.textChanges(etDesc).subscribe(charSequence -> {
            // Save is enabled only when the content has a non-blank character.
            if (charSequence.toString().trim().length() > 0) {
                tvSave.setEnabled(true);
            } else {
                tvSave.setEnabled(false);
            }
            // For example, 120 trimmed characters show 120/300. At 305 the text is cut to 300, and
            // the emission that follows shows 300/300.
            if (charSequence.toString().trim().length() <= 300) {
                tvCount.setText(charSequence.toString().trim().length() + "/300");
            } else {
                ToastUtil.showToastText(getActivity(), "内容最多300个字");
                etDesc.setText(charSequence.toString().trim().substring(0, 300));
                etDesc.setSelection(300);
            }
        });
        // The texts are set after the subscriptions, so the checks above run on the loaded entry
        // and the counter and save button start out matching it.
        etDesc.setText(frequentlyReplyInfo.content);
        etName.setText(frequentlyReplyInfo.title);
        etName.setSelection(etName.getText().toString().length());
        // When op is 0 the title cannot take focus, so only the content can be edited, and a fixed
        // hint shows while the content is empty.
        if (frequentlyReplyInfo.op == 0) {
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etDesc.setHint("感谢你选择我们，稍后客服会电话联系你，请注意接听。我们的电话是13800000000（微信同号)");
        } else {
            etName.setFocusableInTouchMode(true);
            etName.setFocusable(true);
        }
        // Runs last, after the view fields that its subscribers use have been bound.
        bindViewModel();
    }

    @OnClick({R.id.tv_save, R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Both fields are stored trimmed, which matches the lengths the watchers checked.
                frequentlyReplyInfo.title = etName.getText().toString().trim();
                frequentlyReplyInfo.content = etDesc.getText().toString().trim();
                KeyboardUtils.hideKeyboard(getActivity());
                // The spinner stays up until saveResult or loadingState emits.
                loadAnimationView.show();
                editFrequentlyReplyViewModel.save(frequentlyReplyInfo);
                break;
            case R.id.back_view:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
