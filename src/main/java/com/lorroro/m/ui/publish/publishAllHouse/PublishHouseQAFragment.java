/*
 * Lists an article's question-and-answer entries in a RecyclerView and saves the whole list
 * through ArticleQAViewModel. The list is loaded by article id and designer flag. Tapping an entry
 * opens EditTextActivity, and adding a question opens a dialog and then the same editor. The
 * result arrives in editQAResult, which writes it into the entry at editPosition. Every change
 * marks the list unsaved and calls syncData. syncData sends the full list plus the designer uid,
 * but only once an article id is known, which setArticleId can supply later.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleQA;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.ArticleQAViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class PublishHouseQAFragment extends BaseLifeCycleSupportFragment {
    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_BY_DESIGNER = "byDesigner";
    private static final String PARAMS_IS_INIT = "isInit";

    private boolean isInit;
    private String articleId;
    /**
     * Passed unchanged to getArticleQA on the first load and on each retry.
     */
    private int byDesigner;
    private ArrayList<ArticleQA> qaList = new ArrayList<>();
    private ArticleQAAdapter articleQAAdapter;
    private LinearLayoutManager qaLinearLayoutManager;
    private ArticleQAViewModel articleQAViewModel;
    /**
     * An index into qaList, not an adapter position. It is set by both click handlers and read
     * when the editor result returns.
     */
    private int editPosition;
    /**
     * Set false by local edits and set true when editQAObs succeeds. isSaved and syncData check
     * it.
     */
    private boolean isSavedQA = true;
    private HZUserInfo mAssociationDesigner;
    /**
     * Filled only from an editor result that carries designer info. It is sent with every later
     * editArticleQA call.
     */
    private String mDesginerUid;
    HhzRecyclerView rvQA;
    HHZLoadingView loadingView;


    private void bindViewModel() {
        articleQAViewModel = new ArticleQAViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Results replace qaList's rows in place. The adapter was built with this same list, so
        // it must never be reassigned.
        articleQAViewModel.getQaListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            qaList.clear();
            qaList.addAll(model.data);
            articleQAAdapter.notifyDataSetChanged();
            loadingView.loadingComplete();
        }, SafeConsumer.wrap(e -> {
            articleQAViewModel.handleError(e, articleQAViewModel.loadingErrorObs);
        })));
        // Both load and save errors routed to this stream replace the list with an error view. Its
        // retry click reloads the whole list.
        articleQAViewModel.loadingErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            loadingView.showError(getString(R.string.error_msg), view -> {
                VdsAgent.lambdaOnClick(view);
                loadingView.showLoading();
                articleQAViewModel.getArticleQA(articleId, byDesigner);
            });
        });
        // Any successful save response marks the list saved. Errors go through handleError to the
        // same stream the load uses.
        articleQAViewModel.editQAObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(model -> {
            isSavedQA = true;
        }, SafeConsumer.wrap(e -> {
            articleQAViewModel.handleError(e, articleQAViewModel.loadingErrorObs);
        })));
    }

    private void initView(View rootView) {
        rvQA = (HhzRecyclerView) rootView.findViewById(R.id.rvQA);
        loadingView = (HHZLoadingView) rootView.findViewById(R.id.loadingView);
    }

    public static PublishHouseQAFragment newInstance(boolean isInit, String articleId, int byDesigner) {
        PublishHouseQAFragment fragment = new PublishHouseQAFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAMS_IS_INIT, isInit);
        args.putString(PARAMS_ARTICLE_ID, articleId);
        args.putInt(PARAMS_BY_DESIGNER, byDesigner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_qa;
    }

    /**
     * editPosition must still point at the entry that opened the editor. The answer text is always
     * set first, and valid designer info then overrides the text and fills pic and user.
     */
    public void editQAResult(Intent data) {
        qaList.get(editPosition).text = data.getStringExtra("resultContent");
        if (data.hasExtra("desginer_info")) {
            mAssociationDesigner = data.getParcelableExtra("desginer_info");
            if (mAssociationDesigner != null) {
                mDesginerUid = mAssociationDesigner.uid;
                qaList.get(editPosition).text = mAssociationDesigner.nick;
                qaList.get(editPosition).pic = mAssociationDesigner.avatar;
                qaList.get(editPosition).user = mAssociationDesigner;
            }
        }
        // The adapter has header rows ahead of the list. For example, with one header, list index
        // 2 is adapter position 3.
        articleQAAdapter.notifyItemChanged(editPosition + articleQAAdapter.getHeaderCount());
        isSavedQA = false;
        syncData();
    }

    public boolean isSaved() {
        if (isSavedQA) {
            return true;
        }
        // Pending changes trigger another save. If no article id is known yet, that save is a
        // no-op and false is still returned.
        syncData();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The defaults apply only when a key is missing from the arguments. With no bundle at
            // all, isInit stays false and byDesigner stays 0.
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            byDesigner = getArguments().getInt(PARAMS_BY_DESIGNER, 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        qaLinearLayoutManager = new LinearLayoutManager(getActivity());
        qaLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter keeps a reference to qaList and gets both click listeners. The last callback
        // covers changes made inside the adapter and marks the list unsaved.
        articleQAAdapter = new ArticleQAAdapter(getActivity(), qaList, onQuestionClickListener, onAddQustionClickListener, () -> {
            isSavedQA = false;
            syncData();
        });
        rvQA.setLayoutManager(qaLinearLayoutManager);
        rvQA.setAdapter(articleQAAdapter);
        // bindViewModel runs after the adapter exists, because the list handler calls
        // notifyDataSetChanged, and it runs before the first request.
        bindViewModel();
        loadingView.showLoading();
        articleQAViewModel.getArticleQA(articleId, byDesigner);
    }

    View.OnClickListener onQuestionClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The adapter stores each row's list index in this tag, so the value is used directly
            // as a qaList index.
            editPosition = (int) view.getTag(R.id.tag_position);
            // The current answer and the question title are passed so the editor opens prefilled.
            // The result comes back through editQAResult.
            EditTextActivity.LaunchEditTextActivity(PublishHouseQAFragment.this, true,
                                                    true, "回答", qaList.get(editPosition).text, qaList.get(editPosition).title, "",
                                                    300, 5);
        }
    };
    View.OnClickListener onAddQustionClickListener = new View.OnClickListener() {
        @SuppressLint("CheckResult")
        @Instrumented
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            EditText editText = new EditText(getActivity());
            editText.setHintTextColor(getResources().getColor(R.color.hint_color));
            editText.setHint("限填50字");
            int padding = DisplayUtils.dip2px(getActivity(), 16);
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.publish_article_add_qa))
                    .setMessage(R.string.publish_article_add_qa_message)
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                        dialog1.dismiss();
                    })
                    .setPositiveButton(R.string.main_confirm, (dialog12, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog12, which);
                        // Empty or whitespace-only input just closes the dialog.
                        if (editText.getText().toString().trim().length() > 0) {
                            boolean hasText = false;
                            ArticleQA articleQA = new ArticleQA();
                            articleQA.title = editText.getText().toString();
                            // Titles are compared exactly and untrimmed against every entry, so
                            // the same question with extra spaces still counts as new.
                            for (int i = 0; i < qaList.size(); i++) {
                                if (TextUtils.equals(qaList.get(i).title, articleQA.title)) {
                                    hasText = true;
                                }
                            }
                            if (!hasText) {
                                articleQA.type = 1;
                                qaList.add(articleQA);
                                articleQAAdapter.notifyDataSetChanged();
                                // The new entry is last, so the editor result will land on it. It
                                // is only marked unsaved once that result arrives.
                                editPosition = qaList.size() - 1;
                                EditTextActivity.LaunchEditTextActivity(PublishHouseQAFragment.this,
                                                                        true, true, "回答", qaList.get(editPosition).text, qaList.get(editPosition).title, "",
                                                                        300, 5);
                            } else {
                                ToastUtil.show(getActivity(), "问答列表中已包含此问题,请勿重复添加");
                            }
                        } else {
                            dialog12.dismiss();
                        }
                    })
                    .setView(editText, padding, padding, padding, padding)
                    .setOnDismissListener(dialog13 -> {
                        if (getActivity() != null)
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    })
                    .create();
            dialog.show();
            VdsAgent.showDialog(dialog);
            editText.requestFocus();
            KeyboardUtils.showKeyboard(getActivity());

            // Input longer than 50 characters is cut back. For example, pasting 60 characters
            // keeps the first 50, puts the cursor at the end and shows a toast. The setText
            // re-fires this handler with 50 characters, which passes the check.
            RxTextView.textChanges(editText).subscribe(charSequence -> {
                int length = 50;
                if (charSequence.length() > length) {
                    editText.setText(charSequence.subSequence(0, length));
                    editText.setSelection(length);
                    ToastUtil.show(getActivity(), getString(R.string.publish_article_qa_max_length));
                }
            });
        }
    };

    /**
     * Lets the host supply the id after the article is created. Changes that have been waiting for
     * an id are flushed at once.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
        syncData();
    }

    /**
     * Without an article id, edits stay pending and isSavedQA stays false until setArticleId or a
     * later call.
     */
    public synchronized void syncData() {
        if (!TextUtils.isEmpty(articleId)) {
            if (!isSavedQA) {
                articleQAViewModel.editArticleQA(articleId, qaList, mDesginerUid);
            }
        }
    }
}
