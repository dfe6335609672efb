/*
 * Single-field text editor that another screen opens for a result and that returns the trimmed
 * text under RESULT_CONTENT. The static launchers pack a title, prefilled content, two hint
 * strings, the may-be-empty flag and, in one overload, a length limit into intent extras. onCreate
 * reads them back, fills the views and subscribes to text changes to keep a length counter and
 * enforce the limit. Both the back arrow and the system back button go through onBackPressed,
 * which decides whether the text may be returned.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EditTextActivity extends BaseLifyCycleActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    public static final String RESULT_CONTENT = "resultContent";

    /**
     * 0, the default when the launcher omits the extra, turns off truncation and hides the
     * counter.
     */
    int maxLength;
    /**
     * false makes leaving with blank text show a toast and keep the screen open.
     */
    boolean canNull;
    private static final String PARAMS_TITLE = "title";
    private static final String PARAMS_HINT_TEXT = "hintText";
    private static final String PARAMS_CONTENT = "content";
    private static final String PARAMS_HINT_EDIT = "hintEdit";
    private static final String PARAMS_MAX_LENGTH = "maxLength";
    private static final String PARAMS_CAN_NULL = "can_null";

    /**
     * No max length extra is put here, so the editor opens without a limit, and the result returns
     * to the activity under reqCode.
     */
    public static void LaunchEditTextActivity(Activity activity, boolean canNull, String title, String content, String hintStr, String etHintStr, int reqCode) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAMS_CAN_NULL, canNull);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_HINT_TEXT, hintStr);
        intent.putExtra(PARAMS_CONTENT, content);
        intent.putExtra(PARAMS_HINT_EDIT, etHintStr);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * The only launcher that passes maxLength; the intent, reqCode and listener are handed to
     * OpenActivityForResultHelper for the fragment's host activity.
     */
    public static void LaunchEditTextActivity(Fragment fragment, boolean canNull, String title, String content, String hintStr, String etHintStr, int maxLength, int reqCode, OpenActivityForResultHelper.ResultListener listener) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAMS_CAN_NULL, canNull);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_CONTENT, content);
        intent.putExtra(PARAMS_HINT_TEXT, hintStr);
        intent.putExtra(PARAMS_HINT_EDIT, etHintStr);
        intent.putExtra(PARAMS_MAX_LENGTH, maxLength);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, reqCode, intent, listener);
    }

    public static void LaunchEditTextActivity(Fragment fragment, boolean canNull, String title, String content, String hintStr, String etHintStr, int reqCode, OpenActivityForResultHelper.ResultListener listener) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAMS_CAN_NULL, canNull);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_CONTENT, content);
        intent.putExtra(PARAMS_HINT_TEXT, hintStr);
        intent.putExtra(PARAMS_HINT_EDIT, etHintStr);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, reqCode, intent, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra(PARAMS_TITLE));
        // The hint row is made visible only for a non-empty hint text; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(intent.getStringExtra(PARAMS_HINT_TEXT))) {
            tvHint.setText(intent.getStringExtra(PARAMS_HINT_TEXT));
            llHint.setVisibility(View.VISIBLE);
        }
        canNull = intent.getBooleanExtra(PARAMS_CAN_NULL, false);
        etContent.setHint(intent.getStringExtra(PARAMS_HINT_EDIT));
        maxLength = intent.getIntExtra(PARAMS_MAX_LENGTH, 0);
        if (!TextUtils.isEmpty(intent.getStringExtra(PARAMS_CONTENT))) {
            etContent.setText(intent.getStringExtra(PARAMS_CONTENT));
            // The cursor goes to the end so typing continues after the prefilled content.
            etContent.setSelection(etContent.getText().length());
        }
        // textChanges emits the current text on subscription and after every edit, so the counter
        // also covers prefilled content.
        RxTextView.textChanges(etContent)
                .subscribe(charSequence -> {
                    tvCommentCount.setText(getString(R.string.default_max_count, charSequence.length() + "", maxLength + ""));
                    // Example with maxLength 10: an 11th non-blank character cuts the text to its
                    // first 10 characters, puts the cursor at 10, shows a toast and sets the
                    // counter to 10 of 10. The setText re-emits the cut text, which is no longer
                    // over the limit, so this runs once.
                    if (maxLength > 0 && charSequence.toString().trim().length() > maxLength) {
                        etContent.setText(charSequence.subSequence(0, maxLength));
                        etContent.setSelection(maxLength);
                        ToastUtil.show(this, getString(R.string.default_max_length, maxLength + ""));
                        tvCommentCount.setText(getString(R.string.default_max_count, maxLength + "", maxLength + ""));
                    }
                });
        // The counter is shown only when a limit exists, though the subscriber above sets its text
        // either way.
        if (maxLength > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(getString(R.string.default_max_count, etContent.getText().length() + "", maxLength + ""));
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with the trimmed text when it has non-space content or when canNull
        // allows an empty result; a blank field with canNull false shows a toast built from the
        // title and stays open.
        if (etContent.getText().toString().trim().length() > 0 || canNull) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_CONTENT, etContent.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (!canNull) {
            ToastUtil.show(EditTextActivity.this, getString(R.string.default_cant_null, tvTitle.getText().toString()));
        } else {
            super.onBackPressed();
        }
    }
}
