/*
 * Receives Huawei HMS push callbacks. When a notification is opened or one of its buttons is
 * tapped, it parses the pushMsg extra as a JSON list of PushEntity, cancels the notification whose
 * id equals the first entry's push_id, and reports the click through PushStat. The three-argument
 * token callback stores a non-empty token in JApplication's hw_token. State changes and the
 * two-argument token callback are only logged.
 */
package com.lorroro.m.push.hwPush;

import com.lorroro.m.analysis.ServiceLocator;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.entity.PushEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.analysis.PushStat;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HWPushReceiver extends PushReceiver {
    @Override
    public boolean onPushMsg(Context context, byte [] msg, Bundle bundle) {
        // Payload handling is left to the HMS base class, and its result is passed through
        // unchanged.
        boolean retVal = super.onPushMsg(context, msg, bundle);
        return retVal;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        // Only notification opens and button clicks are handled; every other event ends after the
        // base class call.
        if(Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            String pushmsg = extras.getString("pushMsg");
            if (!TextUtils.isEmpty(pushmsg)) {
                Gson gson = new Gson();
                List<PushEntity> li1 = new ArrayList<PushEntity>();
                PushEntity item = new PushEntity();
                item.push_id = "2";
                item.link = "hhz://photo:000b8xs0000045jj";
                li1.add(item);
                String k = gson.toJson(li1);

                LogUtils.info(PushAttentionHelper.TAG, k+"~");

                // The TypeToken keeps the generic element type, so Gson builds PushEntity objects
                // rather than maps.
                Type type = new TypeToken<List<PushEntity>>() {
                }.getType();

                List<PushEntity> li = gson.fromJson(pushmsg, type);
                boolean b1 = li != null;
                boolean b2 = li.size() != 0;
                if (b1 & b2) {
                    // Only the first entry is used; any further entries are ignored.
                    PushEntity p = li.get(0);
                    if (!TextUtils.isEmpty(p.push_id)) {
                        String pid = p.push_id;
                        NotificationManager msgMng=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // push_id is parsed as an int and used as the notification id to cancel,
                        // so a non-numeric id throws NumberFormatException here before the click
                        // is reported.
                        msgMng.cancel(Integer.valueOf(pid));
                        ServiceLocator.create(PushStat.class).clickPush(pid+"");
                    }
                }
            }
        }
    }

    @Override
    public void onPushState(Context context, boolean b) {
        super.onPushState(context, b);
        LogUtils.error(PushAttentionHelper.TAG, b + "type");
    }

    /**
     * This variant only logs; hw_token is set only by the three-argument variant below.
     */
    @Override
    public void onToken(Context ctx, String token) {
        super.onToken(ctx, token);
        LogUtils.info(PushAttentionHelper.TAG, "hwtoken"+token);
    }

    @Override
    public void onToken(Context ctx, String token, Bundle ext) {
        super.onToken(ctx, token, ext);
        // Both a null and an empty token count as a failed registration and leave hw_token
        // untouched.
        if(token != null && !token.equals("")) {
            JApplication.getInstance().hw_token = token;
            LogUtils.info(PushAttentionHelper.TAG, "hwtoken"+token);
        } else {
            LogUtils.error(PushAttentionHelper.TAG, "register huawei hms push token fail!");
        }
    }
}
