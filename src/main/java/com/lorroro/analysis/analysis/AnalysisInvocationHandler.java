/*
 * Turns calls on an analytics interface proxy into uploaded event records. Each call reads
 * @AnaEvent and @AnaType from the method and @AnaParams or @AnaJSONObject from the arguments,
 * gathering values into a string map and a JSON object while picking out page name, pos, statSign,
 * show id and c_id. Missing event, show id and c_id values are filled from the JSON object or
 * BaseAnalysisUtil. Device and app details from AnalysisManager and DeviceInfoKt go into a
 * BaseAnalysisParams, and the assembled EventAnalysisParams is passed to BaseAnalysisUtil for
 * upload. The two fields are set once in the constructor and never changed by invoke().
 */
package com.lorroro.analysis.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.AnalysisInstaller;
import com.lorroro.analysis.AnalysisManager;
import com.lorroro.analysis.api.NetUtilMuti;
import com.lorroro.analysis.entity.BaseAnalysisParams;
import com.lorroro.analysis.entity.EventAnalysisParams;

import app.device.info.DeviceInfoKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

public class AnalysisInvocationHandler implements InvocationHandler {

    Gson gson;

    NetUtilMuti api;

    /**
     * Keeps the Retrofit API and takes the shared Gson singleton; both fields are assigned only
     * here.
     */
    public AnalysisInvocationHandler(NetUtilMuti api) {
        this.api = api;
        gson = GsonFactory.getSingletonGson();
    }

    @SuppressLint("CheckResult")
    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Object methods such as toString, equals and hashCode are run against the handler itself,
        // so they never produce an event.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, objects);
        }
        HashMap<String, String> params = new HashMap<>();
        AnaEvent annotation = method.getAnnotation(AnaEvent.class);

        // The type comes from the method's @AnaType and is "" when the method has none; it is
        // written into the JSON object and also passed to EventAnalysisParams.
        String type = Optional.ofNullable(method.getAnnotation(AnaType.class))
                .map(p -> p.value())
                .orElse("");

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("type", type);

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        String pageName = "";
        String pos = "";
        String statSign = "";
        String showId = "";
        String cId = "";
        // A method with no parameters can arrive with null arguments, so the bound falls to 0 and
        // the loop is skipped.
        for (int i = 0; i < (objects == null ? 0 : objects.length); i++) {
            Object o1 = objects[i];


            Annotation[] annotations = parameterAnnotations[i];


            //@AnaParams
            Optional<AnaParams> ope_params = Optional.ofNullable(annotations)
                    .map(p -> p[0])
                    .select(AnaParams.class);
            // Only the first annotation on each parameter is tested, so @AnaParams or
            // @AnaJSONObject must be listed first to take effect.
            if (ope_params.isPresent()) {
                AnaParams anaParams = ope_params.get();

                String key = anaParams.value();

                // A null argument becomes ""; empty values are left out of the JSON object but
                // still go into params, so a null argument under key "pos" leaves params holding
                // "pos" mapped to "" and the JSON object without a pos entry.
                String value = Optional.ofNullable(o1).map(k -> k.toString()).orElse("");
                if (!TextUtils.isEmpty(value)) {
                    jsonObject.put(key, value);
                }

                // Both "pagename" and "pageName" feed pageName; when several parameters match the
                // same tracked key, the later parameter overwrites the earlier value.
                if ("pagename".equals(key)) {
                    pageName = value;
                }
                if ("pageName".equals(key)) {
                    pageName = value;
                }
                if ("pos".equals(key)) {
                    pos = value;
                }
                if ("show_id".equals(key)) {
                    showId = value;
                }
                if ("statSign".equals(key)) {
                    statSign = value;
                }
                if ("c_id".equals(key)) {
                    cId = value;
                }
                params.put(key, value);
                // Skips the @AnaJSONObject check, since a parameter is handled by whichever
                // annotation matches first.
                continue;
            }

            //@AnaJSONObject
            Optional<AnaJSONObject> ope_jsonObject = Optional.ofNullable(annotations)
                    .map(p -> p[0])
                    .select(AnaJSONObject.class);
            if (ope_jsonObject.isPresent()) {

                // An argument that is not a JSONObject, including null, adds nothing even though
                // the parameter is annotated.
                if (null != o1 && o1 instanceof JSONObject) {
                    JSONObject obj = (JSONObject) o1;
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String string = obj.getString(key);
                        // Each entry is copied as a string into both the JSON object and params,
                        // replacing any earlier value under the same key; these entries never set
                        // pageName, pos, statSign, showId or cId.
                        jsonObject.put(key, string);
                        params.put(key, string);
                    }
                }
                continue;
            }
        }
        Context context = AnalysisInstaller.Companion.getContext();
        // Throws NullPointerException if AnalysisInstaller returned no context.
        Objects.requireNonNull(context);
        TextUtils.isEmpty(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator());


        // With no @AnaEvent, or an empty value, the event falls back to the "event" key in the
        // JSON object, which only an @AnaParams("event") argument or an @AnaJSONObject entry can
        // set; optString yields "" when the key is absent.
        String event = annotation == null ? "" : annotation.value();
        if (TextUtils.isEmpty(event)) {
            event = jsonObject.optString("event");
        }
        // showId and cId fall back to BaseAnalysisUtil's current page id and source id when no
        // parameter supplied a non-empty value.
        if (TextUtils.isEmpty(showId)) {
            showId = BaseAnalysisUtil.Companion.getPageId();
        }
        if (TextUtils.isEmpty(cId)) {
            cId = BaseAnalysisUtil.Companion.getSourceId();
        }
        // Collects user, app and device details from AnalysisManager and DeviceInfoKt in the order
        // the BaseAnalysisParams constructor expects.
        BaseAnalysisParams baseAnalysisParams = new BaseAnalysisParams(
                AnalysisManager.INSTANCE.getUserId(),
                AnalysisManager.INSTANCE.getOsVersion(),
                AnalysisManager.INSTANCE.getAppVersionName(),
                DeviceInfoKt.getPlatformName(),
                DeviceInfoKt.getOsVersion(),
                AnalysisManager.INSTANCE.getDeviceModel(),
                DeviceInfoKt.getNetworkType(),
                DeviceInfoKt.getTimestampSeconds(),
                DeviceInfoKt.getDeviceModel(),
                AnalysisManager.INSTANCE.getDeviceBrand(),
                AnalysisManager.INSTANCE.getDeviceLevel(),
                DeviceInfoKt.getOsName()
        );
        // The first argument is always the literal "event", followed by the values gathered above
        // and the shared base params.
        EventAnalysisParams eventAnalysisParams = new EventAnalysisParams(
                "event",
                event,
                type,
                pageName,
                params,
                pos,
                statSign,
                showId,
                cId,
                baseAnalysisParams
        );

        // The record is handed over for upload on every call that reaches this point.
        BaseAnalysisUtil.Companion.uploadEventAnalysis(eventAnalysisParams);

        // The proxy returns null for every handled call, so interface methods should be void or
        // return a reference type; a primitive return type makes the proxy throw
        // NullPointerException on unboxing.
        return null;
    }
}
