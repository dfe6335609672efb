/*
 * Lets the user edit one text value on its own screen and hands it back to the caller as an
 * activity result. The launch helper packs the options into extras. onCreate reads them and picks
 * one of two modes: a plain text box with a character counter, or a designer name box that runs a
 * debounced search and lists matching users to pick from. finish() checks the input against the
 * can-be-empty rule and writes the result extras before closing.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.entity.HZUserInfo;
import com.entity.Rows;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.adapter.SearchDesginerMatchAdapter;
import com.lorroro.m.ui.viewModel.SearchViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EditTextActivity extends BaseLifyCycleActivity {

    public static final String RESULT_CONTENT = "resultContent";
    private static final String PARAMS_TITLE = "title";
    private static final String PARAMS_CAN_NULL = "can_null";
    private static final String PARAMS_CAN_ENTER = "can_enter";
    private static final String PARAMS_HINT_EDIT = "hintEdit";
    private static final String PARAMS_CONTENT = "content";
    private static final String PARAMS_HINT_TEXT = "hintText";
    private static final String PARAMS_MAX_LENGTH = "maxLength";
    TextView tvTitle;
    EditText etContent;
    LinearLayout llHint;
    TextView tvHint;
    TextView tvCommentCount;

    /**
     * When false, finish() keeps the screen open while the active box is blank after trimming.
     */
    private boolean canNull;
    private boolean canEnter;
    /**
     * Cap on the trimmed length; zero or less means no cap and, in plain mode, no counter.
     * Designer mode forces it to 50.
     */
    private int maxLength;
    /**
     * Set only when the hint text equals one exact string. It selects the designer search layout
     * and decides which box finish() reads.
     */
    private boolean isDesginer;

    FrameLayout mLinLinDesginer;
    HhzRecyclerView mRvSearchMatch;
    TextView mTvBgHint;
    EditText mEtUserName;

    LinearLayout mLinNormalQa;

    /**
     * Carries the trimmed designer-box text into a 500 ms debounce before each search request.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();

    /**
     * Result extra key for the picked user's uid, sent alongside RESULT_CONTENT in designer mode.
     */
    public static final String DESGINER_INFO = "desginer_info";
    private SearchViewModel searchViewModel;
    /**
     * Current search matches shown by the adapter. The list is cleared and refilled in place, then
     * the adapter is notified.
     */
    private ArrayList<HZUserInfo> relaSearch = new ArrayList<>();
    private SearchDesginerMatchAdapter mSearchDesginerMatchAdapter;
    /**
     * uid of the last tapped match; it stays null if the user only typed a name.
     */
    private String mDesginerId;

    /**
     * Starts this screen for a result through the fragment's host activity, so the result arrives
     * in that activity's onActivityResult under requestCodeEditText. pre_page records the host
     * activity's simple class name.
     */
    public static void LaunchEditTextActivity(Fragment fragment, boolean canNull, boolean canEnter, String title, String content, String hintText, String hintEdit, int maxLength, int requestCodeEditText) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAMS_CAN_NULL, canNull);
        intent.putExtra(PARAMS_CAN_ENTER, canEnter);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_CONTENT, content);
        intent.putExtra(PARAMS_HINT_TEXT, hintText);
        intent.putExtra(PARAMS_HINT_EDIT, hintEdit);
        intent.putExtra(PARAMS_MAX_LENGTH, maxLength);
        fragment.getActivity().startActivityForResult(intent, requestCodeEditText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_edit_text);
        // Views must be bound and the view model created before the extras are applied, because
        // the mode setup below writes to both.
        initView();
        bindViewModle();
        Intent intent = this.getIntent();
        tvTitle.setText(intent.getStringExtra(PARAMS_TITLE));
        canNull = intent.getBooleanExtra(PARAMS_CAN_NULL, false);
        // Multi-line input is the default; passing false makes the box single-line.
        canEnter = intent.getBooleanExtra(PARAMS_CAN_ENTER, true);
        etContent.setHint(intent.getStringExtra(PARAMS_HINT_EDIT));
        maxLength = intent.getIntExtra(PARAMS_MAX_LENGTH, 0);
        if (!canEnter) {
            etContent.setSingleLine(true);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(PARAMS_HINT_TEXT))) {
            String hintStr = intent.getStringExtra(PARAMS_HINT_TEXT);
            llHint.setVisibility(View.VISIBLE);
            tvHint.setText(hintStr);
            isDesginer = "你家请了设计师/设计机构吗？".equals(hintStr);
        }
        // Designer mode ignores the passed length and caps the name at 50 characters.
        if (isDesginer) {
            maxLength = 50;
            initDesginerQA(intent.getStringExtra(PARAMS_CONTENT));
        } else {
            initNormalQA(intent.getStringExtra(PARAMS_CONTENT));
        }
    }

    /**
     * Applies search results only when the query they came back for (the pair's second value)
     * equals the current trimmed name, so a late reply for an older query is dropped. For example,
     * typing "ab" then "abc" ignores the "ab" reply if it lands last. The match list is hidden
     * when a reply has no rows, and errors go back to the view model's postError.
     */
    private void bindViewModle() {
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        HhzBizExtKt.observeSafely(searchViewModel.userLiveData, this, it -> {
            if (TextUtils.equals(it.second, mEtUserName.getText().toString().trim())) {
                relaSearch.clear();
                relaSearch.addAll(it.first.data.rows);
                mSearchDesginerMatchAdapter.notifyDataSetChanged();
                if (relaSearch.size() > 0) {
                    if (mRvSearchMatch.getVisibility() != View.VISIBLE) {
                        mRvSearchMatch.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mRvSearchMatch.getVisibility() != View.GONE) {
                        mRvSearchMatch.setVisibility(View.GONE);
                    }
                }
            }
            return null;
        }).onError(it -> {
            searchViewModel.postError(it);
            return null;
        });
    }

    /**
     * Shows the name box, prefills it with the passed content and puts the cursor at its end, then
     * wires the match list and the search pipeline.
     */
    private void initDesginerQA(String entranceStr) {
        mLinLinDesginer.setVisibility(View.VISIBLE);
        mLinNormalQa.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(entranceStr)) {
            mEtUserName.setText(entranceStr);
            mEtUserName.setSelection(entranceStr.length());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvSearchMatch.setLayoutManager(layoutManager);
        mSearchDesginerMatchAdapter = new SearchDesginerMatchAdapter(this, relaSearch, mOnClickListener);
        mRvSearchMatch.setAdapter(mSearchDesginerMatchAdapter);

        // Only the last value in a 500 ms pause in typing reaches getLinkDesginer.
        searchObs.debounce(500, TimeUnit.MILLISECONDS).subscribe(o -> searchViewModel.getLinkDesginer(o));
        // textChanges also emits the current text on subscribe, so a prefilled name starts a
        // search right away.
        RxTextView.textChanges(mEtUserName).subscribe(charSequence -> {
            // Blank input clears and hides the match list without searching.
            if (charSequence.toString().trim().length() == 0) {
                relaSearch.clear();
                mSearchDesginerMatchAdapter.notifyDataSetChanged();
                if (mRvSearchMatch.getVisibility() != View.GONE) {
                    mRvSearchMatch.setVisibility(View.GONE);
                }
            } else {
                // Over-long input is cut to its first maxLength characters, and no search is sent
                // for it. The setText fires another change with the shortened text, and that text
                // is then searched. Example: pasting 60 characters under the cap of 50 keeps 50,
                // moves the cursor to the end and shows a toast.
                if (maxLength > 0 && charSequence.toString().trim().length() > maxLength) {
                    mEtUserName.setText(charSequence.subSequence(0, maxLength));
                    mEtUserName.setSelection(maxLength);
                    ToastUtil.showToastText(this, getString(R.string.default_max_length, "" + maxLength));
                    return;
                }
                searchObs.onNext(charSequence.toString().trim());
            }
        });
    }

    /**
     * Shows the plain box, prefills it and keeps a live count of typed characters against
     * maxLength.
     */
    private void initNormalQA(String entranceStr) {
        mLinLinDesginer.setVisibility(View.GONE);
        mLinNormalQa.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entranceStr)) {
            etContent.setText(entranceStr);
            etContent.setSelection(entranceStr.length());
        }
        RxTextView.textChanges(etContent).subscribe(charSequence -> {
            // Counts the raw length, spaces included, while the cap below compares the trimmed
            // length.
            tvCommentCount.setText(getString(R.string.default_max_count, charSequence.length() + "", maxLength + ""));

            if (maxLength > 0 && charSequence.toString().trim().length() > maxLength) {
                // Setting the text again re-runs this listener with the shortened value. The
                // counter is then shown as full, e.g. 200/200.
                etContent.setText(charSequence.subSequence(0, maxLength));
                etContent.setSelection(maxLength);
                ToastUtil.showToastText(this, getString(R.string.default_max_length, "" + maxLength));
                tvCommentCount.setText(getString(R.string.default_max_count, maxLength + "", maxLength + ""));
            }
        });
        // Without a positive maxLength the counter is hidden and no cap applies.
        if (maxLength > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(getString(R.string.default_max_count, etContent.getText().length() + "", maxLength + ""));
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mLinLinDesginer = findViewById(R.id.lin_lin_desginer);
        mRvSearchMatch = findViewById(R.id.rvSearchMatch);
        mTvBgHint = findViewById(R.id.tvBgHint);
        mEtUserName = findViewById(R.id.etUserName);

        mLinNormalQa = findViewById(R.id.lin_normal_qa);
        tvCommentCount = findViewById(R.id.tvCommentCount);
        etContent = findViewById(R.id.etContent);
        llHint = findViewById(R.id.llHint);
        tvHint = findViewById(R.id.tvHint);
        tvTitle = findViewById(R.id.tvTitle);
        // The back arrow takes the same path as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Overridden so that closing through finish() validates the input. When empty is not allowed
     * and the active box is blank after trimming, it shows a toast naming the title and stays
     * open. Otherwise it returns RESULT_OK with the trimmed text, plus the picked uid in designer
     * mode.
     */
    @Override
    public void finish() {
        if (!canNull && (isDesginer ? mEtUserName : etContent).getText().toString().trim().length() <= 0) {
            ToastUtil.showToastText(this, getString(R.string.default_cant_null, tvTitle.getText().toString()));
            return;
        } else if ((isDesginer ? mEtUserName : etContent).getText().toString().trim().length() > 0
                || canNull) {
            Intent data = new Intent();
            if (isDesginer) {
                data.putExtra(DESGINER_INFO, mDesginerId);
                data.putExtra(RESULT_CONTENT, mEtUserName.getText().toString().trim());
            } else {
                data.putExtra(RESULT_CONTENT, etContent.getText().toString().trim());
            }
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Handles a tap on a match. The row's tag holds its user info: the nickname fills the name
     * box, the uid is kept for the result, and the screen then closes through the back path.
     * Setting the text also emits a text change and so starts a new search.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            mEtUserName.setText(userInfo.nick);
            mDesginerId = userInfo.uid;
            LogUtils.errorFromContext(v.getContext(), "uid : " + mDesginerId);
            onBackPressed();
        }
    };
}
