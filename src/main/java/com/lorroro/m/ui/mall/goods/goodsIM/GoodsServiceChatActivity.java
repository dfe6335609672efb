/*
 * Customer-service chat screen for a mall shop, built on the third-party ChatActivity. Callers set
 * the shop id, goods details and a display mode through static setters before launching it, and
 * onDestroy clears them again. onCreate registers the SDK listeners and extension area before the
 * parent screen builds itself. In a non-DISPLAY mode the window shrinks to one pixel, a canned
 * text message is sent and the screen closes at once. Closing normally goes through finish, which
 * may first ask the user to enable notifications; the time the user confirms is stored so the
 * prompt is not shown every time.
 */
package com.lorroro.m.ui.mall.goods.goodsIM;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.uiapi.EPlusFunctionType;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.OnCustomMsgListener;
import cn.xiaoneng.uiapi.XNSendGoodsBtnListener;
import cn.xiaoneng.uiapi.XNTitleButtonListener;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.router.RouterBase;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.base.statusbarHelper.StatusBarHelper;

public class GoodsServiceChatActivity extends ChatActivity implements OnCustomMsgListener,
                                                                      XNSendGoodsBtnListener,
                                                                      XNTitleButtonListener {

    /**
     * DISPLAY shows the chat normally; SHOPPING and SALE each send a fixed text message and then
     * close without showing the chat.
     */
    public static final int DISPLAY = 0;
    public static final int SHOPPING = 1;
    public static final int SALE = 2;

    /**
     * These are static, so they are shared by every instance: the last setter call before launch
     * wins, and onDestroy resets them.
     */
    private static String goodsId;
    private static String goodsUrl;
    private static String shopId;
    private static int displayStatus = DISPLAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the extension area and callbacks are already registered
        // when ChatActivity's own onCreate runs.
        setExtra();
        super.onCreate(savedInstanceState);
        StatusBarHelper.detectStatusBarType(this);
        // Must come after super.onCreate because it resizes the window and may finish the
        // activity.
        sendNoDisplayMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the defaults so that the next launch shows the chat and starts with no shop or
        // goods unless the setters are called again.
        displayStatus = DISPLAY;
        shopId = "";
        goodsUrl = "";
        goodsId = "";
    }

    @Override
    public void finish() {
        long time = System.currentTimeMillis();
        long saveTime = SharedPrefenceUtil.getLong(this, "chat_attention_time", 0);
        // Because && binds tighter than ||, this reads saveTime == 0 || (more than 7 days &&
        // notifications off). For example, with no saved time the alert always shows; saved 10
        // days ago with notifications off, it shows; saved 10 days ago with notifications on, or
        // saved 3 days ago, the screen just closes.
        if (saveTime == 0 || TimeUtils.getDaysBetween(saveTime, time) > 7 && !NotificationUtils.isNotificationEnabled(
                this)) {
            showAlert();
        } else {

            super.finish();
        }
    }

    @Override
    public void setSendGoodsBtnListener(View view, final String title, final String price, final String pic) {
        final View viewById = view.findViewById(R.id.showgoodslayout);
        // Clears any click handler on the bar itself, so only the send button inside it reacts.
        viewById.setOnClickListener(null);
        view.findViewById(R.id.tv_sendgoods).setOnClickListener(v -> {
            AnalysisFactory.create(AnalysisAPI.class).shopChat("shop_chat_send_goods",shopId,"mall_goods",goodsId);
            Ntalker.getExtendInstance()
                   .message()
                   .sendCustomMsg(1,
                           new String[]{"[商品]", title, price, pic, goodsId, goodsUrl});
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setCustomViewFromDB(View view, int type, String[] values) {
        // Type numbers match the layouts registered in setExtra: 1 is the goods card and 2 is a
        // plain text message whose text is in values[0].
        if (type == 1) {
            HhzImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tv_titlebar_price = view.findViewById(R.id.tv_titlebar_price);
            TextView tv_titlebar_title = view.findViewById(R.id.tv_titlebar_title);
            HhzImageView iv_titlebar_icon = view.findViewById(R.id.iv_titlebar_icon);
            RelativeLayout rl_titlebarcustom = view.findViewById(R.id.rl_titlebarcustom);
            tv_titlebar_title.setText(values[1]);
            tv_titlebar_price.setText(values[2]);
            HhzImageLoader.loadImageUrlTo(iv_titlebar_icon,values[3]);
            // The small icon shows the current user's avatar, not the goods picture, which goes
            // into iv_titlebar_icon.
            HhzImageLoader.loadImageUrlTo(ivIcon,JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar());
            rl_titlebarcustom.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).shopChat("shop_chat_goods_detail",shopId,"mall_goods",goodsId);
                FromAnalysisInfo fromAna=new FromAnalysisInfo();
                fromAna.act_from="GoodsServiceChat";
                // Opens the goods id stored in the message (values[4]), while the analytics event
                // above uses the static goodsId of the current chat.
                RouterBase.toMallGoodsDetail(getClass().getSimpleName(),
                        values[4],
                        fromAna);
            });
        } else if (type == 2) {
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            tvMsg.setText(values[0]);
        }
    }

    @Override
    public void setTitleViewListener(View titleView) {
        titleView.findViewById(R.id.vh_iv_right).setOnClickListener(view -> showMoreDialog());
        // INVISIBLE hides the shop icon but keeps its space in the title bar.
        if (TextUtils.isEmpty(shopId)) {
            titleView.findViewById(R.id.vh_iv_shop).setVisibility(View.INVISIBLE);
        } else {
            titleView.findViewById(R.id.vh_iv_shop).setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).shopChat("shop_chat_shop_icon",shopId);
                RouterBase.toUserCenter(shopId,getClass().getSimpleName(),"","",null);
            });
        }
    }

    private void setExtra() {

        // Clears entries already on the shared SDK instance before adding camera and picture, so
        // they are not added more than once.
        Ntalker.getExtendInstance().extensionArea().removeAll();
        Ntalker.getExtendInstance().extensionArea().addPlusFunction(EPlusFunctionType.DEFAULT_CAMERA);
        Ntalker.getExtendInstance().extensionArea().addPlusFunction(EPlusFunctionType.DEFAULT_PICTRUE);

        // 设置头像为圆形。
        Ntalker.getExtendInstance().settings().setHeadIconCircle(this, true);
        Ntalker.getExtendInstance().chatHeadBar().setOnSendGoodsListener(this);

        // 设置自定义消息。商品1，自定义消息2
        Ntalker.getExtendInstance()
               .message()
               .setOnCustomMsgListener(1, R.layout.item_chat_custom_goods, this);
        Ntalker.getExtendInstance()
               .message()
               .setOnCustomMsgListener(2, R.layout.item_chat_custom_msg, this);

        // The SDK calls setTitleViewListener once the title bar is inflated.
        Ntalker.getExtendInstance().titleBar().setOnViewInflatedListener(this);
    }

    private void showMoreDialog() {
        // Reuses a three-option dialog: the first option is hidden, the second becomes "report"
        // and the third only closes the dialog.
        View v = View.inflate(this, R.layout.dialog_fonfirm_notitle, null);
        final Dialog dialog = DialogUtil.getDialog(this, v);

        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        TextView tv_three = (TextView) dialog.findViewById(R.id.tv_three);
        tv_one.setVisibility(View.GONE);
        tv_two.setText("举报");

        tv_two.setOnClickListener(v1 -> {
            // The report target is the shop id prefixed with "xiaonengim:".
            RouterBase.toReport(this.getClass().getSimpleName(),
                    "xiaonengim:" + shopId,
                    "",
                    false);
            dialog.cancel();
        });
        tv_three.setOnClickListener(v1 -> dialog.cancel());
        dialog.show();
    }

    /**
     * 不显示 页面
     **/
    private void sendNoDisplayMessage() {
        // In the hidden modes the window is shrunk to 1x1 at the top-left so nothing visible
        // appears while the message is sent.
        if (displayStatus != DISPLAY) {
            getWindow().setGravity(Gravity.LEFT | Gravity.TOP);//放置左上角
            WindowManager.LayoutParams params = getWindow().getAttributes();

            params.x = 0;
            params.y = 0;
            params.height = 1;
            params.width = 1;

            getWindow().setAttributes(params);
            HHZLOG.i("chatlog", "发送消息");
            if (displayStatus == SHOPPING) {
                Ntalker.getExtendInstance()
                       .message()
                       .sendCustomMsg(2,
                               new String[]{"Hi，我下单咯，希望尽快发货啦！期待！"});
            } else if (displayStatus == SALE) {
                Ntalker.getExtendInstance()
                       .message()
                       .sendCustomMsg(2,
                               new String[]{"你好，我申请维权，请尽快处理。"});
            }
            // Calls super.finish directly, so the notification prompt in finish is skipped and no
            // prompt time is saved.
            super.finish();
        }
    }

    private void showAlert() {
        // With notifications already on, the user only gets an informational alert; otherwise the
        // dialog also offers to open the notification settings.
        if (NotificationUtils.isNotificationEnabled(this)) {
            showAttentionAlert();
        } else {
            showCheckAttentionAlert();
        }
    }

    private void showAttentionAlert() {
        String msg = "点击底部「消息」模块，在「商城客服消息」中可查看你的所有会话";
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                                                                                      .setMessage(msg)
                                                                                      .setPositiveButton("确定",
                                                                                              (dialog1, which) -> saveAndFinsh())
                                                                                      .create();
        // Touching outside does not dismiss it, so the only way out is the button, which saves the
        // time and closes the screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showCheckAttentionAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this,
                R.style.AttentionDialogStyle).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.view_chat_checkattention, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvAction = (TextView) view.findViewById(R.id.tv_action);
        tvTitle.setText("点击底部「消息」模块，在「商城客服消息」中可查看你的所有会话");
        tvAction.setText("打开通知权限以免错过客服消息");

        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();


        // The dialog is made five-sixths of the screen width, for example 1080 - 1080/6 = 900
        // pixels; its attributes are applied after show().
        int width = getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = width - (width / 6);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        View tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            // Settings open only when the box is ticked; either way the dialog closes and the time
            // is saved.
            if (checkBox.isChecked()) {
                NotificationUtils.openNotificationSettings(this);
            }
            dialog.dismiss();
            saveAndFinsh();
        });
    }

    /**
     * Saving the current time restarts the seven-day window checked in finish; super.finish is
     * used so that check does not run again.
     */
    public void saveAndFinsh() {
        SharedPrefenceUtil.insertLong(this,
                "chat_attention_time",
                System.currentTimeMillis());
        super.finish();
    }

    /**
     * Takes DISPLAY, SHOPPING or SALE; it must be set before the activity is created, since
     * onCreate reads it once.
     */
    public static void setDisplay(int status) {
        displayStatus = status;
    }

    public static void setShopInfo(String shopInfo) {
        shopId = shopInfo;
    }

    public static void setGoodsInfo(String id, String url) {
        goodsId = id;
        goodsUrl = url;
    }
}
