/*
 * Edits one frequently used reply, with a title capped at 15 characters and content capped at 300.
 * The content has a live counter, and the save button is enabled only when the content is
 * non-blank. The reply arrives as a Parcelable argument and fills the fields. On save, the trimmed
 * text is written back into that same object and sent through EditFrequentlyReplyViewModel. When
 * replyLiveData delivers, the returned data becomes the host activity's RESULT_OK result under
 * "frequentlyReplyInfo" and the activity finishes, while errors only stop the loading view.
 */
package com.lorroro.m.im.ui.chat.designerreply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.entity.FrequentlyReplyInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.viewmodel.EditFrequentlyReplyViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class EditFrequentlyReplyFragment extends BaseLifeCycleSupportFragment {
    private EditFrequentlyReplyViewModel editFrequentlyReplyViewModel;
    TextView tvSave;
    EditText etName;
    EditText etDesc;
    TextView tvCount;
    HHZLoadingView loadAnimationView;
    /**
     * Never null after onCreate: a blank instance is used when no argument was given, so the field
     * reads and the save path always have an object.
     */
    private FrequentlyReplyInfo frequentlyReplyInfo;

    /**
     * The bundle key here must match the one onCreate reads.
     */
    public static EditFrequentlyReplyFragment newInstance(FrequentlyReplyInfo frequentlyReplyInfo) {
        EditFrequentlyReplyFragment fragment = new EditFrequentlyReplyFragment();
        Bundle bundles = new Bundle();
        bundles.putParcelable("frequentlyReplyInfo", frequentlyReplyInfo);
        fragment.setArguments(bundles);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_frequently_reply;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            frequentlyReplyInfo = getArguments().getParcelable("frequentlyReplyInfo");
        }
        if (frequentlyReplyInfo == null) {
            frequentlyReplyInfo = new FrequentlyReplyInfo();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // A trimmed title longer than 15 is cut to its first 15 trimmed characters and the cursor
        // moves to the end, so 20 characters become 15. The setText fires this watcher again,
        // which then sees 15 and does nothing.
        RxTextView.textChanges(etName)
                .subscribe(it -> {
                    if (it.toString().trim().length() > 15) {
                        ToastUtil.showToastText(getActivity(), "标题最多15个字");
                        etName.setText(it.toString().trim().substring(0, 15));
                        etName.setSelection(15);
                    }
                });
        // Save is enabled only for non-empty trimmed content, and the counter shows the trimmed
        // length, so "  hi " shows 2/300. Over 300, the text is cut to 300 and set again, which
        // re-runs this watcher with an in-range value.
        RxTextView.textChanges(etDesc)
                .subscribe(it -> {
                    if (it.toString().trim().length() > 0) {
                        tvSave.setEnabled(true);
                    } else {
                        tvSave.setEnabled(false);
                    }
                    if (it.toString().trim().length() <= 300) {
                        tvCount.setText(it.toString().trim().length() + "/300");
                    } else {
                        ToastUtil.showToastText(getActivity(), "内容最多300个字");
                        etDesc.setText(it.toString().trim().substring(0, 300));
                        etDesc.setSelection(300);
                    }
                });
        // The fields are filled after subscribing so the watchers above set the counter and save
        // button for the loaded content. The title cursor is then placed at the end.
        etDesc.setText(frequentlyReplyInfo.content);
        etName.setText(frequentlyReplyInfo.title);
        etName.setSelection(etName.getText().toString().length());
        // With op 0 the title is read-only and the content shows a sample hint; any other op keeps
        // the title editable.
        if (frequentlyReplyInfo.op == 0) {
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etDesc.setHint("感谢你选择我们，稍后客服会电话联系你，请注意接听。我们的电话是13000000000（微信同号)");
        } else {
            etName.setFocusableInTouchMode(true);
            etName.setFocusable(true);
        }
        // The view model is bound last, once the views exist, because the save click calls it.
        bindViewModel();
    }

    private void initView(View view) {
        tvSave = view.findViewById(R.id.tvSave);
        etName = view.findViewById(R.id.etName);
        etDesc = view.findViewById(R.id.etDesc);
        tvCount = view.findViewById(R.id.tvCount);
        loadAnimationView = view.findViewById(R.id.loadAnimationView);
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvSave).setOnClickListener(this::onClick);
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        int i = view.getId();
        if (i == R.id.tvSave) {
            // The trimmed text goes into the same object passed as the argument, and that object
            // is what gets sent.
            frequentlyReplyInfo.title = etName.getText().toString().trim();
            frequentlyReplyInfo.content = etDesc.getText().toString().trim();
            KeyboardUtils.hideKeyboard(getActivity());
            loadAnimationView.showLoading();
            editFrequentlyReplyViewModel.editFrequentlyReply(frequentlyReplyInfo);
        } else if (i == R.id.ivBack) {
            KeyboardUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
    }

    private void bindViewModel() {
        editFrequentlyReplyViewModel = new ViewModelProvider(this).get(EditFrequentlyReplyViewModel.class);
        // On success the loading view stops, and the returned data, cast to Parcelable, goes back
        // under the key FrequentlyReplyListActivity.onActivityResult reads.
        HhzBizExtKt.observeSafely(editFrequentlyReplyViewModel.replyLiveData, this, (ApiModel it) -> {
            loadAnimationView.loadingComplete();
            Intent data = new Intent();
            data.putExtra("frequentlyReplyInfo", (Parcelable) it.data);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            return null;
        }).onError((Exception e) -> {
            editFrequentlyReplyViewModel.handleError(e, editFrequentlyReplyViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(editFrequentlyReplyViewModel.errorLiveData, this, (Throwable e) -> {
            loadAnimationView.loadingComplete();
            return null;
        });
    }
}
