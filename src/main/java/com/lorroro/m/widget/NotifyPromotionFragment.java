/*
 * A full-screen dialog that asks the user to turn on push notifications, with a title chosen by
 * type. newInstance stores the type in the arguments and onCreate reads it back. onCreateView
 * inflates the layout, binds views with ButterKnife and maps the back key to a close, then
 * onViewCreated sets the image, button text and title. onStart stretches the window to the app's
 * stored display size on a transparent background. Back, the shadow and the button each report
 * "close" or "open" with the type through DialogUtil.initPushNotifyStatic before dismissing.
 */
package com.lorroro.m.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.DialogUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class NotifyPromotionFragment extends RxDialogFragment {

    /**
     * Values for newInstance's type; any other value leaves the title text unchanged.
     */
    public static final int SCREEN_SHOT = 1;
    public static final int COLLECT_ARTICLE = 2;
    public static final int PUBLISH_COMMENT = 3;
    public static final int ATTENT_TOPIC = 4;
    public static final int FLASH_SALE = 5;
    private static final String PARAMS_TYPE = "type";
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.rlShadow)
    RelativeLayout rlShadow;
    @BindView(R.id.cardGuide)
    LinearLayout cardGuide;
    @BindView(R.id.ivCardGuide)
    ImageView ivCardGuide;
    @BindView(R.id.tvCardGuidTitle)
    TextView tvCardGuidTitle;
    @BindView(R.id.tvCartClose)
    TextView tvCartClose;

    private int type;

    /**
     * The type travels in the arguments Bundle so it is still there when the system recreates the
     * fragment; onCreate reads it back.
     */
    public static NotifyPromotionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(PARAMS_TYPE, type);
        NotifyPromotionFragment fragment = new NotifyPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog and its window exist; width and height come from
        // JApplication's display size, so the window fills the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = JApplication.displayWidth;
        windowParams.height = JApplication.displayHeight;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when absent, and 0 matches no type constant, so initTitleContent leaves
        // the title as the layout sets it.
        type = getArguments().getInt(PARAMS_TYPE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_notify_promotion, container);
        // Must come before any use of the @BindView fields.
        ButterKnife.bind(this, view);

        // Back reports a close just like tapping the shadow; returning true consumes the key so
        // the dialog's own back handling does not also run.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogUtil.initPushNotifyStatic("close", type);
                dismiss();
                return true;
            } else {
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivCardGuide.setImageResource(R.mipmap.icon_push_notify);
        tvCartClose.setText("立即开启");
        // 标题
        initTitleContent();
    }

    private void initTitleContent() {
        switch (type) {
            case SCREEN_SHOT:
                tvCardGuidTitle.setText("喜欢这张图片？\n开启消息通知，为你推荐更多相似内容");
                break;
            case COLLECT_ARTICLE:
                tvCardGuidTitle.setText("喜欢ta的家？\n开启消息通知，为你推荐更多相似的住友家");
                break;
            case PUBLISH_COMMENT:
                tvCardGuidTitle.setText("开启消息通知\n第一时间收到回复~");
                break;
            case ATTENT_TOPIC:
                tvCardGuidTitle.setText("开启消息通知\n本话题下的精选回答将第一时间通知你");
                break;
            case FLASH_SALE:
                tvCardGuidTitle.setText("难道你想错过疯狂秒杀价？\n请前往手机系统设置中打开通知权限");
                break;
            // Covers 0 and any unknown type: the title keeps the layout's text.
            default:
                break;

        }
    }

    @OnClick({R.id.rlShadow, R.id.tvCartClose, R.id.cardGuide})
    public void onClick(View view) {
        // cardGuide is also routed here but falls to default, so tapping the card neither reports
        // nor dismisses.
        switch (view.getId()) {
            case R.id.rlShadow:
                // Reported with the stored type before dismissing.
                DialogUtil.initPushNotifyStatic("close", type);
                dismiss();
                break;
            case R.id.tvCartClose:
                DialogUtil.initPushNotifyStatic("open", type);
                dismiss();
                break;
            default:
                break;

        }
    }
}
