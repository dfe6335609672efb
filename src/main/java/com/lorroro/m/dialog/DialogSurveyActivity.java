/*
 * Shows a bottom-sheet style dialog screen built from a SystemDialogBean that ARouter injects, and
 * picks one of two layouts by the bean's type. Type 10 shows a two-column grid of buttons with a
 * title and a description. Type 11 shows one button, a description that may carry a coloured link,
 * and an optional check box that must be ticked before the button works. onCreate looks up every
 * view first and then initView fills in the chosen layout. Button taps from both layouts go
 * through the shared listener, which records a click, opens the button's link if it has one, and
 * closes the screen with the bottom-dialog animation.
 */
package com.lorroro.m.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.base.utils.PreferenceUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.dialog.HyperLink;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.StatTracker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel;

@Route(path = "/dialog/survey")
public class DialogSurveyActivity extends BaseLifyCycleActivity {

    FrameLayout flMain;
    RecyclerView hhzRecyclerView;

    /**
     * Root of the type 10 grid layout, made visible only when the bean's type is 10.
     */
    RelativeLayout layout10;
    ImageView ivClose;
    TextView tvTitle;
    TextView tvDesc;

    /**
     * Root of the type 11 single-button layout, made visible only when the bean's type is 11.
     */
    RelativeLayout layout11;
    ImageView ivCheck11;
    ImageView ivClose11;
    TextView tvTitle11;
    TextView tvButton11;
    TextView tvDesc11;

    /**
     * Every branch of initView and the shared listener read this bean.
     */
    @Autowired
    SystemDialogBean systemDialogBean;
    DecorationKeepAccountsViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the exit plays the bottom-dialog animations. Every
        // close path in this class ends here: the close icons, the background tap and the shared
        // listener.
        overridePendingTransition(R.anim.activity_in_from_bottom_dialog, R.anim.activity_out_from_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_survey);
        HzhuDialogUtils.Companion.handle(this);
        hhzRecyclerView = findViewById(R.id.hhzRecyclerView);

        // These two ids come from other modules' R classes, so the dialog_survey layout must hold
        // views with those ids.
        ivClose = findViewById(com.alvolia.commonui.R.id.ivClose);
        tvTitle = findViewById(com.lorroro.base.R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);

        ivCheck11 = findViewById(R.id.ivCheck11);
        ivClose11 = findViewById(R.id.ivClose11);
        tvTitle11 = findViewById(R.id.tvTitle11);
        tvButton11 = findViewById(R.id.tvButton11);
        layout10 = findViewById(R.id.rl10);
        layout11 = findViewById(R.id.rl11);
        tvDesc11 = findViewById(R.id.tvDesc11);
        flMain = findViewById(R.id.flMain);

        // Runs before initView, so the view model exists before the views are filled.
        initViewModel();
        initView();
    }

    /**
     * Shared by the grid adapter and tvButton11. The R.id.tag_item tag carries the tapped
     * SystemButtonInfo. A view without that tag only closes the dialog.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag(R.id.tag_item) != null) {
                // For show_type 2 the agreement preference is saved as 1 before any navigation, so
                // it is stored even when the button has no link.
                if (systemDialogBean.getPopup_info().getShow_type() == 2) {
                    PreferenceUtils.saveInt(JApplication.getInstance().getAppContext(), "agree_taobao_policy", 1);
                }
                SystemButtonInfo systemButtonInfo = (SystemButtonInfo) v.getTag(R.id.tag_item);
                // The click is recorded for every tagged button, including those without a link.
                StatTracker.trackClick(10, systemButtonInfo.getStatSign(), systemButtonInfo.getLink(), systemButtonInfo.getTitle());
                if (!TextUtils.isEmpty(systemButtonInfo.getLink())) {
                    LinkRouter.open(DialogSurveyActivity.this, systemButtonInfo.getLink(), "", null, null);
                }
            }
            // Runs whether or not a link was opened, so each button tap dismisses the dialog.
            finish();
        }
    };

    private void initView() {
        if (systemDialogBean.getType() == 10) {
            layout10.setVisibility(View.VISIBLE);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // With GAP_HANDLING_NONE the items stay in their spans and are not moved to fill gaps,
            // so the rows keep the fixed 47dp grid that the height below assumes.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            layoutManager.setAutoMeasureEnabled(true);
            hhzRecyclerView.setLayoutManager(layoutManager);
            if (systemDialogBean != null && systemDialogBean.getPopup_info() != null
                    && systemDialogBean.getPopup_info().getButton_list() != null) {
                if (systemDialogBean.getPopup_info().getButton_list() != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hhzRecyclerView.getLayoutParams();
                    // two columns, 47dp per row
                    if (systemDialogBean.getPopup_info().getButton_list().size() % 2 == 1) {
                        // Odd counts round up to a whole extra row. For example, 5 buttons give
                        // 5/2+1 = 3 rows = 141dp, and 4 buttons give 2 rows = 94dp.
                        params.height = DisplayUtils.dp2px(this, (systemDialogBean.getPopup_info().getButton_list().size() / 2 + 1) * 47);
                    } else {
                        params.height = DisplayUtils.dp2px(this, (systemDialogBean.getPopup_info().getButton_list().size() / 2) * 47);
                    }
                    hhzRecyclerView.setLayoutParams(params);
                    // The adapter is given the shared listener, so grid taps follow the same
                    // tracking and navigation path as tvButton11.
                    DialogSurveyAdapter adapter = new DialogSurveyAdapter(this, systemDialogBean.getPopup_info().getButton_list(), listener);
                    hhzRecyclerView.setAdapter(adapter);
                } else {
                    finish();
                }
                // An empty title or description leaves the text that the layout file sets.
                if (!TextUtils.isEmpty(systemDialogBean.getPopup_info().getTitle())) {
                    tvTitle.setText(systemDialogBean.getPopup_info().getTitle());
                }
                if (!TextUtils.isEmpty(systemDialogBean.getPopup_info().getDesc())) {
                    tvDesc.setText(systemDialogBean.getPopup_info().getDesc());
                }

                // Only 0 hides the close icon; any other value shows it.
                if (systemDialogBean.getPopup_info().getShow_close() == 0) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        } else if (systemDialogBean.getType() == 11) {
            layout11.setVisibility(View.VISIBLE);
            // Tapping the full-screen background closes the type 11 dialog.
            flMain.setOnClickListener(view -> {
                finish();
            });
            if (systemDialogBean != null && systemDialogBean.getPopup_info() != null) {
                if (!TextUtils.isEmpty(systemDialogBean.getPopup_info().getTitle())) {
                    tvTitle11.setText(systemDialogBean.getPopup_info().getTitle());
                }
                //判断描述是否加超链
                if (systemDialogBean.getPopup_info().getDesc_hyperlink() != null) {
                    // Held in a final local so that the click lambda below can read it.
                    final HyperLink hyperLink = systemDialogBean.getPopup_info().getDesc_hyperlink();
                    String clickText = hyperLink.getText();
                    // The whole description view responds to taps, not only the coloured part.
                    // With an empty link a tap does nothing and the dialog stays open.
                    tvDesc11.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(hyperLink.getLink())) {
                            LinkRouter.open(DialogSurveyActivity.this, hyperLink.getLink(), "", null, null);
                        }
                    });
                    int start = systemDialogBean.getPopup_info().getDesc().indexOf(clickText);
                    // The link text is coloured wherever it is found, index 0 included. No match
                    // shows the description without colour.
                    if (start >= 0) {
                        SpannableStringBuilder style = new SpannableStringBuilder(systemDialogBean.getPopup_info().getDesc());
                        // Example: for the description "Read the terms" and the link text "terms",
                        // start is 9 and the colour covers indices 9 to 14.
                        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvDesc11.getContext(), R.color.main_blue_color)),
                                start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvDesc11.setText(style);
                    } else {
                        tvDesc11.setText(systemDialogBean.getPopup_info().getDesc());
                    }
                } else {
                    tvDesc11.setText(systemDialogBean.getPopup_info().getDesc());
                }


                if (systemDialogBean.getPopup_info().getShow_close() == 0) {
                    ivClose11.setVisibility(View.GONE);
                } else {
                    ivClose11.setVisibility(View.VISIBLE);
                }
                ivClose11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // show_check 1 shows the check box and starts the button disabled. Any other value
                // hides the box and leaves the button enabled.
                ivCheck11.setVisibility(systemDialogBean.getPopup_info().getShow_check() == 1 ? View.VISIBLE : View.GONE);
                tvButton11.setEnabled(systemDialogBean.getPopup_info().getShow_check() == 1 ? false : true);
                // Each tap flips the selected state and sets the button's enabled state to match,
                // so the button works only while the box is ticked.
                ivCheck11.setOnClickListener(view -> {
                    if (systemDialogBean.getPopup_info().getShow_check() == 1) {
                        if (ivCheck11.isSelected()) {
                            ivCheck11.setSelected(false);
                            tvButton11.setEnabled(false);
                        } else {
                            ivCheck11.setSelected(true);
                            tvButton11.setEnabled(true);
                        }
                    }
                });
                // Only the first entry of the button list is used. If the list is null or empty,
                // the button keeps its layout text and gets no click listener.
                if (systemDialogBean.getPopup_info().getButton_list() != null && !systemDialogBean.getPopup_info().getButton_list().isEmpty()) {
                    // The tag is what lets the shared listener handle this tap as a button tap
                    // rather than a plain close.
                    tvButton11.setTag(R.id.tag_item, systemDialogBean.getPopup_info().getButton_list().get(0));
                    tvButton11.setOnClickListener(listener);
                    tvButton11.setText(systemDialogBean.getPopup_info().getButton_list().get(0).getTitle());
                }
            }
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DecorationKeepAccountsViewModel.class);
        viewModel.getResultLiveData().observe(this, data -> {
        });
    }

    @Override
    protected void onPause() {
        // The same helper call as in onCreate, made before super.onPause().
        HzhuDialogUtils.Companion.handle(this);
        super.onPause();
    }
}
