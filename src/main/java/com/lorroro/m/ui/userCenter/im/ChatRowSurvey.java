/*
 * Renders a survey prompt asking whether the current user is willing to design the other user's
 * new home. Its confirm and cancel buttons follow info.currentUserStatus.reply_status. Every
 * answer goes out through one caller-supplied View.OnClickListener. Confirm passes the clicked
 * view tagged with index 1 and an empty item. Cancel first opens a multiple-choice dialog, then
 * passes the dialog button tagged with index 2 and the chosen option numbers.
 */
package com.lorroro.m.ui.userCenter.im;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.lorroro.m.R;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.DialogUtils;

public class ChatRowSurvey extends EaseChatRow {

    IMUserCheckInfo info;
    HZUserInfo userInfo;
    private View rlConfirm;
    private View rlCancel;
    View.OnClickListener onClickListener;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvTitle2;
    DecorationInfo decorationInfo;

    /**
     * info, userInfo and the listener are dereferenced in onSetUpView or on click. decorationInfo
     * may be null, which selects the generic subtitle.
     */
    public ChatRowSurvey(Context context, EMMessage message, int position, BaseAdapter adapter, IMUserCheckInfo info, HZUserInfo userInfo, DecorationInfo decorationInfo, View.OnClickListener onClickListener) {
        super(context, message, position, adapter);
        this.info = info;
        this.onClickListener = onClickListener;
        this.userInfo = userInfo;
        this.decorationInfo = decorationInfo;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_im_row_survey, this);
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        rlCancel = findViewById(R.id.rlCancel);
        rlConfirm = findViewById(R.id.rlConfirm);
    }

    /**
     * The local tvConfirm here is the dialog's button and shadows the row's field of the same
     * name.
     */
    private void showDialog() {
        View v = View.inflate(context, R.layout.dialog_im_survey_option, null);
        Dialog dialog = DialogUtils.showDialog(context, v);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_two);
        CheckBox tv1 = (CheckBox) dialog.findViewById(R.id.textView1);
        CheckBox tv2 = (CheckBox) dialog.findViewById(R.id.textView2);
        CheckBox tv3 = (CheckBox) dialog.findViewById(R.id.textView3);
        CheckBox tv4 = (CheckBox) dialog.findViewById(R.id.textView4);
        // Index 2 marks a cancel answer, while the row's confirm button uses index 1.
        tvConfirm.setTag(R.id.tag_index, 2);
        tvConfirm.setOnClickListener((v1)->{
            // With no box checked the click is ignored and the dialog stays open.
            if (tv1.isChecked() || tv2.isChecked() || tv3.isChecked() || tv4.isChecked() ){
                StringBuilder sb = new StringBuilder();
                if (tv1.isChecked()) sb.append("1").append(",");
                if (tv2.isChecked()) sb.append("2").append(",");
                if (tv3.isChecked()) sb.append("3").append(",");
                if (tv4.isChecked()) sb.append("4").append(",");
                // Each checked box appends its number and a comma, so boxes 1 and 3 give "1,3,"
                // and dropping the last character leaves "1,3". The guard above ensures at least
                // one comma exists.
                sb.deleteCharAt(sb.length() - 1);
                v1.setTag(R.id.tag_item, sb.toString());
                onClickListener.onClick(v1);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        // The subtitle mentions showing the other user's phone only when decorationInfo carries a
        // non-empty phone. Gender "2" picks the feminine pronoun here and in the title, and any
        // other value picks the masculine one.
        if (decorationInfo != null && !TextUtils.isEmpty(decorationInfo.phone)) {
            tvTitle2.setText("2".equals(userInfo.gender) ? "如果愿意，将显示她的手机号码。" : "如果愿意，将显示他的手机号码。");
        }else {
            tvTitle2.setText("让我们知道什么样的业主更适合你。");
        }
        tvTitle.setText("2".equals(userInfo.gender) ? "你愿意为她设计新家吗？" : "你愿意为他设计新家吗？");
        // State 0 means unanswered, so both buttons show active with white text. Icons from an
        // answered state are cleared in case this row was drawn earlier in state 1 or 2.
        if (info.currentUserStatus.reply_status == 0 ) {
            rlCancel.setVisibility(View.VISIBLE);
            rlConfirm.setVisibility(View.VISIBLE);
            rlCancel.setBackgroundResource(R.drawable.bg_blue_corner_90);
            rlConfirm.setBackgroundResource(R.drawable.bg_blue_corner_90);
            tvCancel.setTextColor(tvCancel.getResources().getColor(R.color.white));
            tvConfirm.setTextColor(tvCancel.getResources().getColor(R.color.white));
            tvCancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rlConfirm.setOnClickListener(onClickListener);
            rlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
            // Confirm carries no options, so its item is an empty string, unlike the option list
            // sent by the cancel path.
            rlConfirm.setTag(R.id.tag_index, 1);
            rlConfirm.setTag(R.id.tag_item, "");
        }else if (info.currentUserStatus.reply_status == 1){//已确认
            // After an answer only the chosen button stays, greyed with a check icon. Both
            // listeners are removed so the answer can't be sent again.
            rlCancel.setVisibility(View.GONE);
            rlConfirm.setVisibility(View.VISIBLE);
            rlConfirm.setBackgroundResource(R.drawable.bg_gray_corner_90);
            tvConfirm.setTextColor(tvCancel.getResources().getColor(R.color.hint_color));
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ich_im_s),null,null,null);
            tvConfirm.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 6));
            rlConfirm.setOnClickListener(null);
            rlCancel.setOnClickListener(null);
        }else if (info.currentUserStatus.reply_status == 2){//已取消
            // This mirrors state 1 for a cancelled answer. Any other reply_status matches no
            // branch and leaves the views untouched.
            rlConfirm.setVisibility(View.GONE);
            rlCancel.setVisibility(View.VISIBLE);
            rlCancel.setBackgroundResource(R.drawable.bg_gray_corner_90);
            tvCancel.setTextColor(getResources().getColor(R.color.hint_color));
            tvCancel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ich_im_s),null,null,null);
            tvCancel.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 6));
            rlConfirm.setOnClickListener(null);
            rlCancel.setOnClickListener(null);
        }
    }

    @Override
    protected void onBubbleClick() {

    }
}
