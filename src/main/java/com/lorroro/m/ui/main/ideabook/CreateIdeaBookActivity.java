/*
 * Creates a new idea book, or a collection when the intent's book_type is 1, from a title, a
 * description and an optional privacy switch. onCreate sets up the views for the chosen mode, caps
 * the length of both text fields and binds a CreateCollentionViewModel whose create result closes
 * the screen. The submit button runs save(), which checks the title and hands the values to the
 * view model. Back and the left icon run check(), which leaves at once when both fields are empty
 * and otherwise asks whether to save. The title and dec fields are shared state: save() and
 * check() fill them from the views, and the success callback reads title.
 */
package com.lorroro.m.ui.main.ideabook;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.FragmentEditIdeabookBinding;
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollentionViewModel;
import com.lorroro.m.utils.SpanUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import androidx.lifecycle.ViewModelProvider;

import com.lorroro.base.livedata.StatefulCallback;
import com.lorroro.base.livedata.StatefulObserver;
import com.lorroro.m.event.ReportInfo;
import org.greenrobot.eventbus.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/idea/CreateIdeaBookActivity")
public class CreateIdeaBookActivity extends BaseLifyCycleActivity {
    /**
     * Set by ARouter inject and read again from the "photo_id" extra in onCreate. It is passed
     * unchanged to the view model and may be null.
     */
    @Autowired
    String photo_id; //作品的id
    @Autowired
    FromAnalysisInfo fromAna;

    /**
     * Title limit in characters; the watcher in onCreate cuts longer input back to this many.
     */
    public static final int MAX_SIZE_TITLE = 25;
    /**
     * Description limit in characters; the counter shows the current length out of this value.
     */
    public static final int MAX_SIZE_DESCRIP = 200;
    public static final String OBJ_ID = "photo_id";
    // join point passed to the click aspect on back press
    private static JoinPoint.StaticPart backPressedJoinPoint = null;
    /**
     * Hold the values last read from the views by check() or save(). On success, title is returned
     * as the ideaBook_name extra.
     */
    private String title = "";
    private String dec = "";
    private CreateCollentionViewModel mViewModel;
    /**
     * A value of 1 selects collection mode. Any other value, including the default 0 when the
     * extra is absent, selects idea-book mode.
     */
    private int bookType = 0;
    /**
     * Set to 1 when the switch is checked and 0 otherwise. It stays 0 in collection mode, where
     * the switch is hidden.
     */
    private int is_private;
    private FragmentEditIdeabookBinding viewBinding;

    static {
        // Runs at class load, so the join point exists before the first onBackPressed.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateIdeaBookActivity.java", CreateIdeaBookActivity.class);
        backPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.main.ideabook.CreateIdeaBookActivity", "", "", "", "void"),
                194);
    }

    /**
     * Does not call super, so back only closes the screen through check(). The aspect is notified
     * in finally even if check() throws.
     */
    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        try {
            check();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = FragmentEditIdeabookBinding.inflate(LayoutInflater.from(getBaseContext()));
        setContentView(viewBinding.getRoot());

        // Inject runs after the content view is set. The photo_id extra, when present, is then
        // read again directly.
        ARouter.getInstance().inject(this);
        if (getIntent().hasExtra(OBJ_ID)) {
            photo_id = getIntent().getStringExtra(OBJ_ID);
        }

        bookType = getIntent().getIntExtra("book_type", 0);

        // Collection mode hides the privacy label and switch and uses the collection strings.
        if (bookType == 1) {
            viewBinding.tvTitle.setText(viewBinding.tvTitle.getContext().getResources().getString(R.string.create_my_collection));
            viewBinding.tvSetPrivate.setVisibility(View.GONE);
            viewBinding.switchButton.setVisibility(View.GONE);
            viewBinding.etEditIdeaBookTitle.setHint(R.string.my_collection_reach_max_length);
            viewBinding.etEditIdeaBookDesc.setHint(R.string.my_collection_description);
        } else {
            viewBinding.tvTitle.setText(viewBinding.tvTitle.getContext().getResources().getString(R.string.create_idea_book));
            viewBinding.etEditIdeaBookTitle.setHint(R.string.ideabook_reach_max_length);
            viewBinding.etEditIdeaBookDesc.setHint(R.string.ideabook_description);
        }

        viewBinding.tvRight.setText(viewBinding.tvRight.getContext().getResources().getString(R.string.tv_submit));
        // The delete button is always hidden because this screen only creates.
        viewBinding.tvDeleteIdeaBook.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewBinding.tvDeleteIdeaBook, View.GONE);
        viewBinding.ivLeft.setOnClickListener(onClickListener);
        viewBinding.tvRight.setOnClickListener(onClickListener);

        // Binds the view model before any click can reach save(), which needs mViewModel.
        bindViewModel();

        // Example: pasting 30 characters fires this with length 30, so the toast shows and the
        // text becomes its first 25 characters. That setText fires the watcher again with length
        // 25, which passes the check, so the cycle ends there.
        RxTextView.textChanges(viewBinding.etEditIdeaBookTitle).subscribe(c -> {
            int size = c.length();
            if (size > MAX_SIZE_TITLE) {
                if (bookType == 1) {
                    ToastUtil.show((Context) this, getString(R.string.my_collection_reach_max_length));
                } else {
                    ToastUtil.show((Context) this, getString(R.string.ideabook_reach_max_length));
                }
                String content = String.valueOf(c).substring(0, MAX_SIZE_TITLE);
                viewBinding.etEditIdeaBookTitle.setText(content);
                viewBinding.etEditIdeaBookTitle.setSelection(content.length());
            }
        });

        RxTextView.textChanges(viewBinding.etEditIdeaBookDesc).subscribe(c -> {
            int size = c.length();
            if (size > MAX_SIZE_DESCRIP) {
                if (bookType == 1) {
                    ToastUtil.show((Context) this, getString(R.string.my_collection_info_max_length));
                } else {
                    ToastUtil.show((Context) this, getString(R.string.ideabook_info_max_length));
                }
                String content = String.valueOf(c).substring(0, MAX_SIZE_DESCRIP);
                viewBinding.etEditIdeaBookDesc.setText(content);
                viewBinding.etEditIdeaBookDesc.setSelection(content.length());
            } else {
                // The counter is set only in this branch. textChanges emits the current text on
                // subscribe, so it starts at "0/200". After a cut, the refire with exactly 200
                // characters sets it to "200/200".
                viewBinding.tvDescNum.setText(c.length() + "/" + MAX_SIZE_DESCRIP);
            }
        });

        viewBinding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            is_private = isChecked ? 1 : 0;
        });

        viewBinding.etEditIdeaBookTitle.postDelayed(() -> KeyboardUtils.showKeyboard(viewBinding.etEditIdeaBookTitle.getContext()), 50);
    }

    private void bindViewModel() {
        // Scoped to this activity, so the same view model and its create result survive a
        // configuration change.
        mViewModel = new ViewModelProvider(this).get(CreateCollentionViewModel.class);

        // Runs on the main thread, and is disposed with the lifecycle. It returns RESULT_OK with
        // the title captured by the last save(), and has the lists of made books (ReportInfo type 0) reload.
        mViewModel.getCreateResult().observe(this, new StatefulObserver<>(new StatefulCallback<String>() {
            @Override
            public void onSuccess(String ideabook) {
                EventBus.getDefault().post(new ReportInfo());
                Intent t = new Intent();
                t.putExtra("ideaBook_name", title);
                setResult(RESULT_OK, t);
                hideKeyBoard();
                finish();
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                // On failure the screen stays open, so the user can edit the fields and submit
                // again.
                ToastUtil.show((Context) CreateIdeaBookActivity.this, message);
            }
        }));
    }

    /**
     * Shared by ivLeft and tvRight. It is created during instance initialisation, so it exists
     * before onCreate attaches it to the views.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        // join point passed to the click aspect, built with this listener's own class
        private JoinPoint.StaticPart clickJoinPoint;

        {
            initJoinPoint();
        }

        private void initJoinPoint() {
            // Built with the listener's own runtime class rather than the activity's.
            Factory factory = new Factory("CreateIdeaBookActivity.java", getClass());
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.main.ideabook.CreateIdeaBookActivity$1", "android.view.View",
                            "view", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                // Clicks on any other id do nothing here, but the aspect is still notified in
                // finally.
                switch (v.getId()) {
                    case R.id.ivLeft:
                        hideKeyBoard();
                        check();
                        break;
                    case R.id.tvRight:
                        save();
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };

    /**
     * Re-reads both fields. If both are empty, the screen finishes with no result set; text in
     * either field opens the confirm dialog.
     */
    public void check() {
        dec = viewBinding.etEditIdeaBookDesc.getText().toString();
        title = viewBinding.etEditIdeaBookTitle.getText().toString();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(dec)) {
            finish();
        } else {
            Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(getString(R.string.ideabook_leave))
                    .setNegativeButton(getString(R.string.sure), (dialog1, which) -> {
                        // The negative button, labelled with the sure string, submits through
                        // save(). If validation fails, a toast shows and the screen stays open.
                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                        save();
                    })
                    .setPositiveButton(getString(R.string.cancel), (dialog12, which) -> {
                        // The positive button, labelled cancel, discards the input but still
                        // returns RESULT_OK, with no ideaBook_name extra.
                        VdsAgent.lambdaOnDialogClick(dialog12, which);
                        Intent t = new Intent();
                        setResult(RESULT_OK, t);
                        hideKeyBoard();
                        finish();
                    }).create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    void hideKeyBoard() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Only the title is required, and the description may be empty. Both are stored in fields so
     * the success callback can read the title later.
     */
    public void save() {
        dec = viewBinding.etEditIdeaBookDesc.getText().toString();
        title = viewBinding.etEditIdeaBookTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, R.string.ideabook_title_is_empty);
            return;
        }
        // Rejects titles that SpanUtils.containsSpace reports, using a fixed message rather than a
        // string resource.
        if (SpanUtils.containsSpace(title)) {
            ToastUtil.show(viewBinding.etEditIdeaBookTitle.getContext(), "标题不能输入空格");
            return;
        }
        // Returns nothing. The outcome arrives through the observer bound in bindViewModel, either
        // closing the screen or showing a toast.
        mViewModel.createAndCollectPhotoToIdeaBook(photo_id, dec, title, is_private, fromAna, bookType);
    }
}
