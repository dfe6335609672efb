/*
 * Turns calls on annotated tracking interfaces into event reports. The method's @AnaEvent gives
 * the event name, while @AnaType and the parameters' annotations build a JSON parameter object.
 * Device, network and user details are added before the report goes out through the client given
 * to the constructor. Sending is fire-and-forget on the IO scheduler.
 */
package com.lorroro.m.analysis;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.utils.Constant;
import com.lorroro.analysis.NetUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

public class AnalysisProxy implements InvocationHandler {

    Api.NetUtilMuti api;
    Gson gson;

    public AnalysisProxy(Api.NetUtilMuti api) {
        this.api = api;
        gson = new Gson();
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Methods such as toString, equals and hashCode run on this handler, not on the proxy, and
        // send nothing.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        } else {
            AnaEvent anaEvent = method.getAnnotation(AnaEvent.class);
            if (anaEvent == null) {
                throw new IllegalArgumentException("event 不能为空");
            }
            AnaType anaType = method.getAnnotation(AnaType.class);

            String eventName = anaEvent.value();
            // The type key is always present, as an empty string when the method has no @AnaType.
            String checkType = Optional.ofNullable(anaType)
                    .map(AnaType::value)
                    .orElse("");
            JSONObject params = new JSONObject();
            params.put("type", checkType);
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0, argsLength = args == null ? 0 : args.length; i < argsLength; i++) {
                Object arg = args[i];
                // Only each parameter's first annotation is looked at, so @AnaParams or
                // @AnaJSONObject must come first.
                Annotation[] annotations1 = annotations[i];
                Optional<AnaParams> anaParams = Optional
                        .ofNullable(annotations1)
                        .map(annotation -> annotation[0])
                        .select(AnaParams.class);
                if (anaParams.isPresent()) {
                    String key = anaParams.get().value();
                    String param = Optional.ofNullable(arg)
                            .map(Object::toString)
                            .orElse("");
                    if (!TextUtils.isEmpty(param)) {
                        params.put(key, param);
                    }
                } else {
                    Optional<AnaJSONObject> anaJsonObject = Optional.ofNullable(annotations1)
                            .map(annotation -> annotation[0])
                            .select(AnaJSONObject.class);
                    // Keys are copied flat in iteration order, so a key such as type in the object
                    // replaces the value set earlier; getString turns a value like 1 into the
                    // string 1.
                    if (anaJsonObject.isPresent() && arg != null && arg instanceof JSONObject) {
                        JSONObject json = (JSONObject) arg;
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = json.getString(key);
                            params.put(key, value);
                        }
                    }
                }
            }
            TelephonyManager tm = (TelephonyManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            //返回SIM卡运营商,“中国移动:46000 46002/中国联通 46001/中国电信 46003”
            String iccid = tm.getSimOperator();
            // An empty operator code, as with no SIM, is replaced by a fixed label.
            if (TextUtils.isEmpty(iccid)) {
                iccid = "其他";
            }
            String netType = NetUtils.getNetType(JApplication.getInstance().getApplicationContext());
            // The uid is sent only for a logged-in user, with the login flag 1, otherwise null
            // with flag 0; the visitor token is sent either way.
            api.reportEventWithParams(
                    Constant.STATISTICAL_LOG,
                    eventName,
                    params.toString(),
                    JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUserUid() : null,
                    JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                    JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? 1 : 0,
                    netType,
                    iccid)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.code == 1) {
                        }
                    }, throwable -> {

                    });
            return null;
        }
    }
}
