/*
 * Shows an editable list of question-and-answer items for an article, loads them through
 * ArticleQAViewModel and sends edits back to it. onViewCreated builds the adapter and subscribes
 * to the view model's streams, then requests the list; each successful result replaces qaList on
 * the main thread. Tapping a question or adding a new one opens EditTextActivity, and its result
 * writes the answer into the item at editPosition before calling syncData. isSavedQA tracks unsent
 * changes: edits and deletes clear it, and an emission on editQAObs sets it again. isSaved reports
 * this flag to callers.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.ArticleQA;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.ArticleQAViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collection;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PublishHouseQAFragment extends BaseLifeCycleSupportFragment {

    private static final String PARAMS_IS_INIT = "isInit";
    private static final String PARAMS_ARTICLE_ID = "articleId";
    // request code for editing an answer
    private static final int EDIT_QA_TEXT = 5;
    @BindView(R.id.rvQA)
    RecyclerView rvQA;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    ArticleQAViewModel articleQAViewModel;
    LinearLayoutManager qaLinearLayoutManager;
    ArrayList<ArticleQA> qaList = new ArrayList<>();
    /**
     * Index of the item whose answer is being edited. It is set before the editor opens and read
     * in resultListener, so it must still point at the same item when the result arrives.
     */
    int editPosition;
    ArticleQAAdapter articleQAAdapter;
    private boolean isInit;
    private String articleId;
    /**
     * Starts true, so a freshly loaded list counts as saved. syncData sends nothing while this is
     * true.
     */
    private boolean isSavedQA = true;

    /**
     * The values go into the arguments bundle so that onCreate can read them again after the
     * fragment is recreated.
     */
    public static PublishHouseQAFragment newInstance(boolean isInit, String articleId) {
        PublishHouseQAFragment fragment = new PublishHouseQAFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAMS_IS_INIT, isInit);
        args.putString(PARAMS_ARTICLE_ID, articleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing flag defaults to true. articleId may be null, and syncData then skips
            // sending.
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_qa;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        qaLinearLayoutManager = new LinearLayoutManager(getActivity());
        qaLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articleQAAdapter = new ArticleQAAdapter(getActivity(), qaList,
                onQuestionClickListener,
                onAddQustionClickListener,
                new ArticleQAAdapter.OnQADeleteListener() {
                    @Override
                    public void onDelete() {
                        isSavedQA = false;
                        syncData();
                    }
                });
        rvQA.setLayoutManager(qaLinearLayoutManager);
        rvQA.setAdapter(articleQAAdapter);
        // The view model is only created inside bindViewModel, so this call has to come before the
        // request below.
        bindViewModel();
        loadingView.showLoading();
        // The retry handler in bindViewModel repeats this same request with the same three
        // arguments.
        articleQAViewModel.getArticleQA(isInit, JApplication.userDataInfo.type, articleId);
    }

    private void bindViewModel() {
        articleQAViewModel = new ArticleQAViewModel();
        // The success path fills the list. Errors are pushed to loadingErrorObs, so a failed load
        // shows the retry view rather than a toast.
        articleQAViewModel.getQaListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        ApiModel qaListData = (ApiModel) o;
                        // Replaces rather than appends. Rows are reset on every successful load,
                        // including loads started from the retry button.
                        qaList.clear();
                        // qaListData.data is cast to a raw Collection and its items are treated as
                        // ArticleQA in the rest of the fragment.
                        qaList.addAll((Collection) qaListData.data);
                        articleQAAdapter.notifyDataSetChanged();
                        loadingView.loadingComplete();
                    }
                },
                CustomErrorAction.<Throwable>recordError(throwable -> articleQAViewModel.
                        loadingErrorObs.onNext(throwable))));

        // No toast is shown when ReLoginUtils starts the login flow, and only HHZNetWorkException
        // messages are shown at all.
        articleQAViewModel.toastErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = ((Throwable) o);
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity()) &&
                            throwable instanceof HttpInit.HHZNetWorkException) {
                        ToastUtil.show(getContext(), throwable.getMessage());
                    }
                });
        articleQAViewModel.loadingErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                            Throwable throwable = ((Throwable) o);
                            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                                // The retry callback shows the spinner again and reissues the
                                // load; a success then replaces the list through the subscriber
                                // above.
                                loadingView.showError(getString(R.string.error_msg), v -> {
                                    loadingView.showLoading();
                                    articleQAViewModel.getArticleQA(
                                            isInit,
                                            JApplication.userDataInfo.type,
                                            articleId);
                                });
                            }
                        }
                );
        // An emission here marks the list as saved. A failure goes to toastErrorObs, so a failed
        // save shows a message and leaves isSavedQA false.
        articleQAViewModel.editQAObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Object>() {
                               @Override
                               public void call(Object o) {
                                   isSavedQA = true;
                               }
                           },
                        CustomErrorAction.<Throwable>recordError(throwable -> articleQAViewModel.toastErrorObs.onNext(throwable))));
    }

    /**
     * Sets the id that syncData needs, but starts no save by itself; pending changes go out on the
     * next syncData or isSaved call.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    View.OnClickListener onQuestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores each row's index under tag_position; that index selects the item
            // whose current text and title are passed to the editor.
            editPosition = (int) v.getTag(R.id.tag_position);
            // EDIT_QA_TEXT and resultListener route the editor's result back to onResult below.
            EditTextActivity.LaunchEditTextActivity(
                    PublishHouseQAFragment.this,
                    true,
                    "回答",
                    qaList.get(editPosition).text,
                    qaList.get(editPosition).title,
                    "",
                    300,
                    EDIT_QA_TEXT,
                    resultListener);
        }
    };

    View.OnClickListener onAddQustionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditText editText = new EditText(getActivity());
            editText.setHintTextColor(getResources().getColor(R.color.num_color));
            editText.setHint("限填50字");
            int padding = DensityUtil.dip2px(getActivity(), 16);
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(getString(R.string.publish_article_add_qa))
                    .setMessage(R.string.publish_article_add_qa_message)
                    .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                    .setPositiveButton(R.string.main_confirm, (di, i) -> {
                        // Input that is empty after trimming closes the dialog without adding
                        // anything.
                        if (editText.getText().toString().trim().length() > 0) {
                            ArticleQA articleQA = new ArticleQA();
                            articleQA.title = editText.getText().toString();
                            boolean hasThisQA = false;
                            // Duplicates are matched on the exact untrimmed title, so "a" and " a"
                            // count as different questions.
                            for (int k = 0; k < qaList.size(); k++) {
                                if (TextUtils.equals(qaList.get(k).title, articleQA.title)) {
                                    hasThisQA = true;
                                }
                            }

                            if (!hasThisQA) {
                                articleQA.type = 1; //自己定义的提示
                                qaList.add(articleQA);
                                articleQAAdapter.notifyDataSetChanged();
                                // The new item is the last one, so with three existing items
                                // editPosition becomes 3, and the editor opens for it at once.
                                editPosition = qaList.size() - 1;
                                EditTextActivity.LaunchEditTextActivity(
                                        PublishHouseQAFragment.this,
                                        true,
                                        "回答",
                                        qaList.get(editPosition).text,
                                        qaList.get(editPosition).title,
                                        "",
                                        300,
                                        EDIT_QA_TEXT,
                                        resultListener);
                            } else {
                                ToastUtil.show(getActivity(), "Q&A列表中已包含此问题,请勿重复添加");
                            }
                        } else {
                            di.dismiss();
                        }
                    })
                    .setView(editText, padding, padding, padding, padding)
                    .setOnDismissListener(dialog1 -> {
                        if (getActivity() != null) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    })
                    .create();
            dialog.show();
            // The keyboard is requested after show() so that the dialog's EditText is on screen to
            // receive it.
            InputMethodUtil.show(editText);

            // limit the question title to 50 characters
            RxTextView.textChanges(editText).subscribe(qaTitle -> {
                // Pasting 52 characters keeps the first 50, moves the cursor to the end and shows
                // a toast. The setText call fires this listener again, but a length of 50 passes
                // the check.
                if (qaTitle.length() > 50) {
                    editText.setText(qaTitle.subSequence(0, 50));
                    editText.setSelection(50);
                    ToastUtil.show(getActivity(), getString(R.string.publish_article_qa_max_length));
                }
            });

        }
    };

    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Only a successful result for this request code is handled. A cancelled edit leaves
            // the item unchanged, and a newly added question stays in the list with no answer.
            if (EDIT_QA_TEXT == requestCode && resultCode == Activity.RESULT_OK) {
                // The edited answer comes back in the "resultContent" extra of the result intent.
                qaList.get(editPosition).text = data.getStringExtra("resultContent");
                articleQAAdapter.notifyItemChanged(editPosition);
                // The flag is cleared before syncData, because syncData only sends while the list
                // is unsaved.
                isSavedQA = false;
                syncData();
            }
        }
    };

    /**
     * Sends the whole qaList, not just the changed item. The flag is not reset here, so repeated
     * calls before editQAObs emits send the list again.
     */
    public synchronized void syncData() {
        if (!TextUtils.isEmpty(articleId) && !isSavedQA) {
            articleQAViewModel.editArticleQA(articleId, qaList);
        }
    }

    /**
     * Returns false and starts a save in the same call, so a caller can check again after
     * editQAObs has marked the list saved.
     */
    public boolean isSaved() {
        if (isSavedQA) {
            return true;
        } else {
            syncData();
            return false;
        }
    }
}
