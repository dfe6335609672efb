/*
 * Shows one designer's avatar and nickname with an editable position text limited to eight
 * characters, and sends the edited position to a view model on save. The user record arrives as a
 * parcelable argument through getInstance and is read in onCreate. As the user types, the record
 * is changed in place, so mUserInfo.position follows the field. The starting text is kept in
 * oriRank, and onBack compares it with the current position to decide whether to ask about saving.
 * A success result hands the edited record back to the hosting activity and finishes it, while
 * errors are shown as toasts.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.entity.HZUserInfo;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.DesignerTeamViewModel;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.widget.RxTextView;

import androidx.lifecycle.ViewModelProvider;

public class EditDesignerInfoFragment extends BaseLifeCycleSupportFragment {
    /**
     * Upper limit on the position text: the text watcher truncates to it, and the counter shows
     * current length over it, for example "3/8".
     */
    private final int MAX_SIZE = 8;

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_save)
    TextView mSaveView;
    @BindView(R.id.iv_avatar)
    HhzImageView mAvatarView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.evEdit)
    EditText mRankView;
    @BindView(R.id.tv_text_count)
    TextView mCountView;
    @BindView(R.id.ivBack)
    ImageView mBackView;

    private HZUserInfo mUserInfo;
    private DesignerTeamViewModel designerTeamViewModel;
    /**
     * Position text as first loaded into the field; only onBack reads it, to detect unsaved
     * changes.
     */
    private String oriRank;

    /**
     * Stores the record under the "userInfo" key that onCreate reads back, so a recreated fragment
     * gets the same record from its arguments.
     */
    public static EditDesignerInfoFragment getInstance(HZUserInfo entity) {
        EditDesignerInfoFragment middleFragment = new EditDesignerInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", entity);
        middleFragment.setArguments(bundle);
        return middleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable("userInfo");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_designer_info;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitleView.setText("编辑设计师资料");
        mSaveView.setVisibility(View.VISIBLE);
        mSaveView.setText("保存");
        mSaveView.setOnClickListener(v -> save());
        mBackView.setOnClickListener(v -> onBack());

        BaseHhzImageLoader.loadImage(mAvatarView, mUserInfo.avatar);
        mNameView.setText(mUserInfo.nick);

        mRankView.setText(mUserInfo.position);
        // Moves the cursor to the end of the loaded text.
        mRankView.setSelection(mUserInfo.position.length());

        // Read back from the field, so the later comparison in onBack uses the same text that the
        // watcher copies into the record.
        oriRank = mRankView.getText().toString();

        // Cut the input down to MAX_SIZE characters and keep the counter in sync
        RxTextView.textChanges(mRankView)
                .subscribe(charSequence -> {
                    // Example: pasting ten characters shows a toast, cuts the text to the first
                    // eight and moves the cursor to the end. The setText call fires this watcher
                    // again with eight characters, and that second pass only updates the record
                    // and the counter.
                    if (charSequence.length() > MAX_SIZE) {
                        ToastUtil.showToastText(getContext(), "最多" + MAX_SIZE + "个字");
                        String tempStr = String.valueOf(charSequence).substring(0, MAX_SIZE);
                        mRankView.setText("" + tempStr);
                        mRankView.setSelection(tempStr.length());
                    }
                    // Copied from the field after any truncation, so the record holds the same
                    // text the user sees.
                    mUserInfo.position = mRankView.getText().toString();
                    mCountView.setText("" + mRankView.getText().length() + "/" + MAX_SIZE);
                });

        bindViewModel();
    }

    private void bindViewModel() {
        // Scoped to this fragment, so save and the observers below share one view model instance.
        designerTeamViewModel = new ViewModelProvider(this).get(DesignerTeamViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. Only
        // code 1 counts as success; any other code leaves the screen open.
        designerTeamViewModel.updateInfoLiveData.observe(getViewLifecycleOwner(), apiModel -> {
                    if (apiModel.code == 1) {
                        KeyboardUtils.hideKeyboard(getContext());
                        Intent intent = new Intent();
                        // Returns the changed record so the caller can pick up the new position.
                        intent.putExtra("userInfo", mUserInfo);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
        designerTeamViewModel.errorLiveData.observe(getViewLifecycleOwner(), e -> ToastUtil.showToastText(getContext(), e.getMessage()));
    }

    /**
     * Checks the record, which the watcher keeps equal to the field. An empty position is rejected
     * with a toast and no request is sent.
     */
    private void save() {
        if (mUserInfo.position.length() < 1) {
            ToastUtil.showToastText(getContext(), "最少一个字");
            return;
        }

        // The result arrives asynchronously through updateInfoLiveData, which bindViewModel
        // observes.
        designerTeamViewModel.updateDesignerPosition(mUserInfo.uid, mUserInfo.position);
    }

    public void onBack() {
        // TextUtils.equals also treats two nulls as equal. When the text is unchanged, the screen
        // finishes at once without a dialog.
        if (!TextUtils.equals(oriRank, mUserInfo.position)) {
            new AlertDialog.Builder(getContext(), R.style.host_setting_delete_dialog_theme)
                    .setTitle(R.string.hint)
                    .setMessage("是否保存?")
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        // save only starts the request. The activity finishes later, when the
                        // success result is observed, and stays open if validation rejects the
                        // text.
                        save();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        // Discard path: leaves the screen without sending the edited position.
                        KeyboardUtils.hideKeyboard(getContext());
                        getActivity().finish();
                        dialog.dismiss();
                    })
                    .create().show();
        } else {
            KeyboardUtils.hideKeyboard(getContext());
            getActivity().finish();
        }
    }
}
