/*
 * Shows a system popup described by a SystemDialogBean and closes itself once the user acts on it.
 * The bean comes from ARouter injection into the field or, failing that, from the intent extra
 * under the same key. It is read after the view model is bound, so button handlers can report
 * scenes types. Type 3 popups go to the decoration-finish alert; other types become an AlertDialog
 * when the popup has at least one button. Each button handler reports the click to StatTracker,
 * may open the button's link through LinkRouter, and finishes the activity.
 */
package com.lorroro.m.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationFinishPrompt;
import com.google.gson.Gson;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.StatTracker;
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel;

import java.util.List;

import kotlin.Unit;

@Route(path = "/dialog/common")
public class OpenPushActivity extends BaseLifyCycleActivity {
    /**
     * Intent extra key; it matches the key the injector reads, so either path finds the same bean.
     */
    public static String PARAM_DIALOG = "systemDialogBean";
    @Autowired
    SystemDialogBean systemDialogBean;
    /**
     * Created in bindViewModel; the dialog button handlers use it to submit a button's scenes
     * type.
     */
    DecorationKeepAccountsViewModel viewModel;
    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(DecorationKeepAccountsViewModel.class);
        viewModel.getResultLiveData().observe(this, fitRemind -> {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_open_push);
        // Reads the extra directly when injection has not filled the field; if neither gives a
        // bean, initView shows nothing and the activity stays open.
        if (systemDialogBean==null)
            systemDialogBean = getIntent().getParcelableExtra(PARAM_DIALOG);
        // bindViewModel runs before initView, so viewModel is set before any dialog, and so any
        // button handler, exists.
        bindViewModel();
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with markDialogDismissed in onPause, so the shown mark covers only the time this
        // activity is in the foreground.
        HzhuDialogUtils.INSTANCE.markDialogShown(this);
    }
    @Override
    protected void onPause() {
        HzhuDialogUtils.INSTANCE.markDialogDismissed(this);
        super.onPause();
    }

    /**
     * An empty colour string falls back to white, except an empty text colour on an empty
     * background, which falls back to black. A non-empty one goes through Color.parseColor, which
     * throws IllegalArgumentException on an unknown format.
     */
    private static void initButton(Button btn, SystemButtonInfo button_info) {
        int bgColor = TextUtils.isEmpty(button_info.getBackground_color()) ? btn.getContext().getResources().getColor(R.color.white) : Color.parseColor(button_info.getBackground_color());
        int txColor = TextUtils.isEmpty(button_info.getColor()) ? (TextUtils.isEmpty(button_info.getBackground_color()) ? Color.BLACK : btn.getContext().getResources().getColor(R.color.white)) : Color.parseColor(button_info.getColor());
        btn.setTextColor(txColor);
        btn.setBackgroundColor(bgColor);
        btn.setText(button_info.getTitle());
    }

    private void initView() {
        if (systemDialogBean == null) {
            return;
        }
        // Type 3 takes the decoration-finish path and reads popup_info without a null check, so
        // such a bean must carry popup info.
        if (systemDialogBean.getType() == 3) {
            Gson gson =new Gson();
            DecorationFinishPrompt item = new DecorationFinishPrompt();
            item.type=1;
            item.img_url=systemDialogBean.getPopup_info().getImg_url();
            // statSign is stored as its Gson JSON text rather than as an object.
            item.statSign=gson.toJson(systemDialogBean.getPopup_info().getStatSign());
            item.link=systemDialogBean.getPopup_info().getLink();
            // The callback passed last finishes this activity and returns Unit.INSTANCE, as a
            // Kotlin function returning Unit requires.
            com.lorroro.m.decorationTask.DecorationAlertUtilKt.showDecorationFinishAlert(OpenPushActivity.this, item, null, ()->{
                finish();
                return Unit.INSTANCE;
            });
        } else {
            // A null popup_info gives an empty title and desc, but neither branch below then shows
            // a dialog, so the activity stays open on its layout.
            String title = systemDialogBean.getPopup_info()==null?"":systemDialogBean.getPopup_info().getTitle();
            String desc = systemDialogBean.getPopup_info()==null?"":systemDialogBean.getPopup_info().getDesc();
            // With two or more buttons only the first two are used: index 0 becomes the negative
            // button and index 1 the positive one. For example, a list of three ignores the third.
            if (systemDialogBean.getPopup_info() != null && systemDialogBean.getPopup_info().getButton_list().size() >= 2) {
                List<SystemButtonInfo> buttonInfoList = systemDialogBean.getPopup_info().getButton_list();
                Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(title)
                    .setMessage(desc)
                    .setNegativeButton(buttonInfoList.get(0).getTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel() also fires the cancel listener set below, which calls
                            // finish(). finish only schedules the close, so the rest of this
                            // handler still runs.
                            dialog.cancel();
                            SystemButtonInfo info = buttonInfoList.get(0);
                            // An empty or null scenes type is skipped, so only buttons that carry
                            // one reach the view model.
                            if (!TextUtils.isEmpty(info.getScenes_type())){
                                viewModel.submitScenesType(info.getScenes_type());
                            }
                            StatTracker.trackDialogButtonClick(systemDialogBean.getType(), info.getStatSign(), info.getLink(),info.getTitle());
                            // Navigation starts from this activity before finish() closes it.
                            if (!TextUtils.isEmpty(info.getLink()))
                                LinkRouter.navigate(OpenPushActivity.this, info.getLink(),"",null,null);
                            finish();
                        }
                    }).setPositiveButton(buttonInfoList.get(1).getTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Same steps as the negative button, applied to the second entry.
                            SystemButtonInfo info = buttonInfoList.get(1);
                            if (!TextUtils.isEmpty(info.getScenes_type())){
                                viewModel.submitScenesType(info.getScenes_type());
                            }
                            StatTracker.trackDialogButtonClick(systemDialogBean.getType(), info.getStatSign(), info.getLink(),info.getTitle());
                            if (!TextUtils.isEmpty(info.getLink()))
                                LinkRouter.navigate(OpenPushActivity.this, info.getLink(),"",null,null);
                            finish();
                        }
                    }).create();

                // Back dismisses the dialog, but an outside touch does not. Dismissing with back
                // runs no button handler, so the cancel listener finishes the activity.
                dialog.setCancelable(true);
                dialog.setOnCancelListener(d -> finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }  else if (systemDialogBean.getPopup_info() != null && systemDialogBean.getPopup_info().getButton_list().size() >= 1) {
                List<SystemButtonInfo> buttonInfoList = systemDialogBean.getPopup_info().getButton_list();
                Dialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(title)
                    .setMessage(desc)
                    .setPositiveButton(buttonInfoList.get(0).getTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            SystemButtonInfo info = buttonInfoList.get(0);
                            // Here the click is tracked before the scenes type is submitted, the
                            // reverse of the two-button handlers.
                            StatTracker.trackDialogButtonClick(systemDialogBean.getType(), info.getStatSign(), info.getLink(),info.getTitle());
                            if (!TextUtils.isEmpty(info.getScenes_type())){
                                viewModel.submitScenesType(info.getScenes_type());
                            }
                            if (!TextUtils.isEmpty(info.getLink()))
                                LinkRouter.navigate(OpenPushActivity.this, info.getLink(),"",null,null);
                            finish();
                        }
                    }).create();
                // Same dismissal rules as the two-button dialog: back cancels and finishes, and
                // outside touches are ignored.
                dialog.setCancelable(true);
                dialog.setOnCancelListener(d -> finish());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

}
