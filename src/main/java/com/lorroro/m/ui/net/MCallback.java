/*
 * Base Retrofit callback that screens every reply before handing it to the subclass. onResponse
 * turns the body into JSON with fastjson, logs it, and parses it again as ApiModel to read code
 * and msg. A not-logged-in reply clears the stored session and opens the login screen. A msg with
 * the "m:" prefix is broadcast as a toast. In both cases onSuccessd still runs afterwards, while
 * transport failures go to onFailed.
 */
package com.lorroro.m.ui.net;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lorroro.m.ui.account.ui.login.LoginActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MCallback<T> implements Callback {

    @Override
    public void onResponse(Call call, Response response) {

        // A missing body is reported through onFailed so the caller learns the request ended.
        if (response == null || response.body() == null) {
            onFailed(call, new Exception("empty response body"));
            return;
        }

        // Turning the body into a JSON string and parsing it again lets a body of any type be read
        // as ApiModel. Only code and msg are used from it.
        String sresponse = JSON.toJSONString(response.body());
        Class<? extends Context> mClass = JApplication.getInstance().getApplicationContext().getClass();
        Logger.t(mClass.getSimpleName()).e("response : " + sresponse);
        ApiModel baseEntity = JSON.parseObject(sresponse, ApiModel.class);
        // All three conditions must hold, for example code 2 with msg "NO LOGIN". Code 2 with any
        // other msg does not log the user out.
        if (baseEntity.getCode() == 2 && baseEntity.getMsg() != null && baseEntity.getMsg().contains("NO LOGIN")) {
            // Session fields and the saved userinfo are cleared only when both the token and the
            // user data are set. The login screen opens either way.
            if (JApplication.hhz_token != null && JApplication.userDataInfo != null) {
                JApplication.userDataInfo = null;
                JApplication.hhz_token = null;
                JApplication.uid = "";
                SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), "userinfo", null);
            }
            Logger.t(JApplication.getInstance().getApplicationContext()
                    .getClass().getSimpleName()).e("NOT LOGIN");
            Intent loginIntent = new Intent(JApplication.getInstance().getApplicationContext(), LoginActivity.class);
            // NEW_TASK is required here because the activity is started from the application
            // context, not from an activity.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JApplication.getInstance().getApplicationContext().startActivity(loginIntent);
        }

        // For example, msg "m:Saved" broadcasts the toast text "Saved", because substring(2) drops
        // the two-character prefix.
        if (baseEntity.getMsg() != null && baseEntity.getMsg().startsWith("m:")) {
            Intent toastIntent = new Intent("com.zhuqu.m.app.rceiver");
            toastIntent.putExtra("toast", baseEntity.getMsg().substring(2));
            JApplication.getInstance().getApplicationContext().sendBroadcast(toastIntent);
        }

        // This runs even after the login redirect or the toast broadcast, so subclasses must check
        // the reply code themselves.
        onSuccessd(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        // Network and conversion failures go to the same onFailed hook as a missing body.
        onFailed(call, t);
    }

    public abstract void onSuccessd(Call<T> call, Response<T> response);

    public abstract void onFailed(Call<T> call, Throwable t);

}
