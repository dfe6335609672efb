/*
 * Tells the EaseUI chat list how to build rows for text and image messages, mapping each to one of
 * twelve view types and a matching EaseChatRow subclass. Text messages are split by their integer
 * "type" attribute, which defaults to -1 when absent, into decoration, other, attention, survey or
 * plain text. Each kind is further split by direction. Avatar and survey data are read from fields
 * when a row is created, so setAvatar and setDesignerSurveyInfo must be called before the rows
 * that need them are built.
 */
package com.lorroro.m.ui.userCenter.im;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;

public class CustomChatRowProvider implements EaseCustomChatRowProvider {
    /**
     * View types run from 1 to 12 in received/sent pairs: text 1/2, image 3/4, decoration 5/6,
     * other 7/8, attention 9/10, survey 11/12.
     */
    final int MESSAGE_TYPE_RECV_COSTOM_TXT = 1;
    final int MESSAGE_TYPE_SENT_COSTOM_TXT = MESSAGE_TYPE_RECV_COSTOM_TXT+1;
    final int MESSAGE_TYPE_RECV_COSTOM_IMAGE = MESSAGE_TYPE_SENT_COSTOM_TXT + 1;
    final int MESSAGE_TYPE_SENT_COSTOM_IMAGE = MESSAGE_TYPE_RECV_COSTOM_IMAGE + 1;
    final int MESSAGE_TYPE_RECV_COSTOM_DECORATION = MESSAGE_TYPE_SENT_COSTOM_IMAGE + 1;
    final int MESSAGE_TYPE_SENT_COSTOM_DECORATION = MESSAGE_TYPE_RECV_COSTOM_DECORATION + 1;
    final int MESSAGE_TYPE_RECV_COSTOM_OTHER = MESSAGE_TYPE_SENT_COSTOM_DECORATION + 1;
    final int MESSAGE_TYPE_SENT_COSTOM_OTHER = MESSAGE_TYPE_RECV_COSTOM_OTHER + 1;
    final int MESSAGE_TYPE_RECV_COSTOM_ATTENTION = MESSAGE_TYPE_SENT_COSTOM_OTHER + 1;
    final int MESSAGE_TYPE_SENT_COSTOM_ATTENTION = MESSAGE_TYPE_RECV_COSTOM_ATTENTION + 1;
    final int MESSAGE_TYPE_RECV_COSTOM_SURVEY = MESSAGE_TYPE_SENT_COSTOM_ATTENTION + 1;
    final int MESSAGE_TYPE_SENT_COSTOM_SURVEY = MESSAGE_TYPE_RECV_COSTOM_SURVEY + 1;

    private Context context;
    private String avatar;
    private IMUserCheckInfo info;
    private View.OnClickListener onDesignerSurveyClickListener;
    private HZUserInfo userInfo;
    private DecorationInfo decorationInfo;
    public CustomChatRowProvider(Context context, IMUserCheckInfo info){
        this.context = context;
        this.info = info;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // This count matches the twelve constants above, so adding a row kind means raising it
        // too.
        return 12;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        int type;
        if(message.getType() == EMMessage.Type.TXT){
            // For example, a received text with type 5 falls in the 3-to-7 range and gets view
            // type 7. Types 1, 2, 9 and 11, or a missing attribute, fall through to plain text.
            // Messages that are neither text nor image get -1.
            int messagetype = message.getIntAttribute("type", -1);
            if (messagetype == 8){
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_DECORATION : MESSAGE_TYPE_SENT_COSTOM_DECORATION;
            } else if (messagetype > 2 && messagetype <= 7){
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_OTHER : MESSAGE_TYPE_SENT_COSTOM_OTHER;
            }else if(messagetype == 10){
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_ATTENTION : MESSAGE_TYPE_SENT_COSTOM_ATTENTION;
            } else if (messagetype == 12){
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_SURVEY : MESSAGE_TYPE_SENT_COSTOM_SURVEY;
            } else {
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_TXT : MESSAGE_TYPE_SENT_COSTOM_TXT;
            }
        }else if(message.getType() == EMMessage.Type.IMAGE){
            type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COSTOM_IMAGE : MESSAGE_TYPE_SENT_COSTOM_IMAGE;
        }else{
            type = -1;
        }
        return type;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow row = null;
        // These branches must classify messages exactly as getCustomChatRowType does, so that each
        // row matches its view type. Messages other than text and image return null.
        if(message.getType() == EMMessage.Type.TXT){
            int type = message.getIntAttribute("type", -1);
            if (type == 8) {//风向标
                row = new ChatRowDecoration(context, message, position, adapter, info);
            }else if (type > 2 && type <= 7){//留言
                row = new ChatRowCostom(context, message, position, adapter, avatar, info);
            }  else if(type == 10){//添加到关注列表
                row = new ChatRowAttention(context, message, position, adapter);
            }else if(type == 12){//问卷
                // Survey rows are the only ones given userInfo, decorationInfo and the survey
                // listener. Rows built before setDesignerSurveyInfo get null for all three.
                row = new ChatRowSurvey(context, message, position, adapter, info, userInfo, decorationInfo, onDesignerSurveyClickListener);
            }
            else {//文字
                row = new ChatRowText(context, message, position, adapter, avatar, info);
            }

        }else if(message.getType() == EMMessage.Type.IMAGE){
            //图片，分别表示是左边还是右边的
            row = new ChatRowImage(context, message, position, adapter, avatar, info);
        }
        return row;
    }

    /**
     * This affects only rows created afterwards, and existing rows keep the avatar they were
     * given.
     */
    public void setAvatar(String url) {
        this.avatar = url;
    }

    public void setDesignerSurveyInfo(View.OnClickListener onDesignerSurveyClickListener, HZUserInfo userInfo, DecorationInfo decorationInfo) {
        this.onDesignerSurveyClickListener = onDesignerSurveyClickListener;
        this.userInfo = userInfo;
        this.decorationInfo = decorationInfo;
    }
}
