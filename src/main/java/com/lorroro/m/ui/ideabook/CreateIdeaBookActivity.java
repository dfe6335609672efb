/*
 * Screen for entering the title, description and privacy flag of a new book, in idea mode or, when
 * the "book_type" extra is 1, topic mode. onCreate binds the views, injects the routing extras,
 * sets the mode-specific texts and hints, and attaches text watchers that cut the title to 25
 * characters and the description to 200. save validates the title and hands all the values to
 * IdeaBookViewModel2. A success emission from createIdeaBookObs then sets an OK result carrying
 * the title and finishes. Both system back and the back view go through check, which either
 * finishes directly or asks through a dialog.
 */
package com.lorroro.m.ui.ideabook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.IdeaBookViewModel2;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/idea/CreateIdeaBookActivity")
public class CreateIdeaBookActivity extends BaseLifyCycleActivity {
    public static final String OBJ_ID = "photo_id";
    public static final int MAX_SIZE_TITLE = 25;
    public static final int MAX_SIZE_DESCRIP = 200;

    /**
     * Static join point describing onClick, built once in the static initializer and passed to the
     * click aspect on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Autowired
    String photo_id;

    @Autowired
    FromAnalysisInfo fromAna;

    @BindView(R.id.et_edit_idea_book_title)
    EditText etEditIdeaBookTitle;
    @BindView(R.id.et_edit_idea_book_desc)
    EditText etEditIdeaBookDesc;
    @BindView(R.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_delete_idea_book)
    TextView tvDeleteIdeaBook;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private String title = "";
    private String dec = "";
    /**
     * Set to 1 while the switch is checked and to 0 otherwise, and it stays 0 until the switch
     * first changes.
     */
    private int is_private;
    /**
     * A value of 1 selects topic mode, and every other value from the extra uses idea mode.
     */
    private int bookType = 0;
    private IdeaBookViewModel2 mViewModel;

    static {
        ajc$preClinit();
    }

    // Prepares the join point used by the click aspect in onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CreateIdeaBookActivity.java", CreateIdeaBookActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.ideabook.CreateIdeaBookActivity",
                        "android.view.View", "view", "", "void"), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_idea_book2);
        ButterKnife.bind(this);
        // Fills photo_id and fromAna from the Intent extras through the ARouter injector class.
        ARouter.getInstance().inject(this);
        // Reads the same "photo_id" extra again, but only when it is present, so a missing extra
        // leaves the injected value in place.
        if (getIntent().hasExtra(OBJ_ID)) {
            photo_id = getIntent().getStringExtra(OBJ_ID);
        }
        bookType = getIntent().getIntExtra("book_type", 0);
        if (bookType == 1) {
            tvTitle.setText(tvTitle.getContext().getResources().getString(R.string.editor_title_topic));
            rlBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlBottom, View.GONE);
            etEditIdeaBookTitle.setHint(R.string.tips_topic_title);
            etEditIdeaBookDesc.setHint(R.string.tips_topic_description);
        } else {
            tvTitle.setText(tvTitle.getContext().getResources().getString(R.string.editor_title_idea));
            etEditIdeaBookTitle.setHint(R.string.tips_idea_title);
            etEditIdeaBookDesc.setHint(R.string.tips_ideabook_description);
        }
        tvRight.setText(tvRight.getContext().getResources().getString(R.string.save));
        tvDeleteIdeaBook.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvDeleteIdeaBook, View.GONE);
        bindViewModel();


        // Typing past 25 characters shows the title hint as a toast and writes back the first 25,
        // so 26 characters become 25. The setText call then emits again with length 25, which
        // passes untouched, and the cursor moves to the end.
        RxTextView.textChanges(etEditIdeaBookTitle).subscribe(t -> {
            if (t.length() > MAX_SIZE_TITLE) {
                if (bookType == 1) {
                    ToastUtil.showToastText((Context) this, getString(R.string.tips_topic_title));
                } else {
                    ToastUtil.showToastText((Context) this, getString(R.string.tips_idea_title));
                }
                String result = String.valueOf(t).substring(0, MAX_SIZE_TITLE);
                etEditIdeaBookTitle.setText(result);
                etEditIdeaBookTitle.setSelection(result.length());
            }
        });

        // The description is cut the same way at 200, and the counter only updates in the else
        // branch. A pasted 201-character text is trimmed, and the setText re-emission with 200
        // characters then shows "200/200".
        RxTextView.textChanges(etEditIdeaBookDesc).subscribe(t -> {
            if (t.length() > MAX_SIZE_DESCRIP) {
                if (bookType == 1) {
                    ToastUtil.showToastText((Context) this, getString(R.string.toast_topic_descrip_max_hint_size));
                } else {
                    ToastUtil.showToastText((Context) this, getString(R.string.toast_ideabook_descrip_max_hint_size));
                }
                String result = String.valueOf(t).substring(0, MAX_SIZE_DESCRIP);
                etEditIdeaBookDesc.setText(result);
                etEditIdeaBookDesc.setSelection(result.length());
            } else {
                tvDescNum.setText(t.length() + "/200");
            }
        });

        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            if (isChecked) {
                is_private = 1;
            } else {
                is_private = 0;
            }
        });

        // The keyboard request is posted to run 50 ms later on the title field's queue instead of
        // inside onCreate.
        etEditIdeaBookTitle.postDelayed(() -> KeyboardUtils.showKeyboard(etEditIdeaBookTitle.getContext()), 50);
    }

    private void bindViewModel() {
        mViewModel = new IdeaBookViewModel2(0, ErrorUtils.createErrorSubject(bindToLifecycle(), this));
        // Results are delivered on the main thread, and the subscription ends with the activity
        // lifecycle. Each success returns RESULT_OK (-1) with the title last read by save under
        // "ideaBook_name", then closes the screen.
        mViewModel.createIdeaBookObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    Intent intent = new Intent();
                    intent.putExtra("ideaBook_name", title);
                    setResult(-1, intent);
                    hideKeyBoard();
                    this.finish();
                }, SafeConsumer.wrapErrorConsumer(e -> mViewModel.handleError(e))));
    }

    /**
     * Reads both fields into title and dec. When both are empty it finishes without calling
     * setResult; otherwise it shows a two-button dialog.
     */
    public void check() {
        dec = etEditIdeaBookDesc.getText().toString();
        title = etEditIdeaBookTitle.getText().toString();

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(dec)) {
            this.finish();
        } else {
            Dialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setTitle(getString(R.string.tips))
                    .setMessage(getString(R.string.editor_save_or_not))
                    .setNegativeButton(getString(R.string.editor_save), (dialog1, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                        save();
                    })
                    .setPositiveButton(getString(R.string.ok), (dialog2, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog2, which);
                        setResult(RESULT_OK, new Intent());
                        hideKeyBoard();
                        this.finish();
                    })
                    .create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    void hideKeyBoard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        check();
    }

    @OnClick({R.id.back, R.id.tv_right})
    @Instrumented
    public void onClick(View view) {
        // The join point is made before the switch so that the finally block can hand it to the
        // aspect whether or not the click handler throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.back:
                    hideKeyBoard();
                    check();
                    break;
                case R.id.tv_right:
                    save();
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * The title checks run in order: an empty title shows a resource toast, and an all-space title
     * shows a fixed text toast. Only otherwise is the view model called with photo_id, which stays
     * null when no extra was given.
     */
    public void save() {
        dec = etEditIdeaBookDesc.getText().toString();
        title = etEditIdeaBookTitle.getText().toString();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToastResource(this, R.string.editor_title_hint);
        } else if (StringUtils.isAllSpace(title)) {
            ToastUtil.showToastText(etEditIdeaBookTitle.getContext(), "\u6807\u9898\u4e0d\u80fd\u8f93\u5165\u7a7a\u683c");
        } else {
            mViewModel.createIdeaBook(photo_id, dec, title, is_private, fromAna, bookType);
        }
    }
}
