/*
 * Turns each call on an analytics proxy into an uploaded event. invoke gathers the arguments keyed
 * by GioParams, plus JSONObject arguments marked AnaJSONObject, into a JSON object and a string
 * map. It then takes the event name and type from method annotations when present and falls back
 * to BaseAnalysisUtil for missing page and source ids. sendEvent hands the JSON to EventTracker,
 * adds user and device fields, and uploads through BaseAnalysisUtil.
 */
package com.lorroro.analysis.gio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.AnalysisInstaller;
import com.lorroro.analysis.AnalysisManager;
import com.lorroro.analysis.analysis.AnaJSONObject;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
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

public class GioInvocationHandler implements InvocationHandler {

    NetUtilMuti api;
    Gson gson;

    public GioInvocationHandler(NetUtilMuti api) {
        this.api = api;
        this.gson = GsonFactory.getSingletonGson();
    }

    /**
     * EventTracker gets the JSON before the context is read, so a NullPointerException from
     * requireNonNull below comes after the event is already tracked.
     */
    @SuppressLint("CheckResult")
    public void sendEvent(String eventName, String eventType, String pageName, String pos, String statSign, String showId, String c_id, JSONObject jsonObject, HashMap<String, String> paramsMap) {

        // With no GioEvent annotation and no non-empty event argument, invoke passes an empty name
        // and this throws back to the proxy's caller.
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException("event 不能为空");
        }

        EventTracker.INSTANCE.trackEventJson(eventName, jsonObject);

        Context context = AnalysisInstaller.Companion.getContext();
        TelephonyManager telephonyManager = (TelephonyManager) Objects.requireNonNull(context).getSystemService(Context.TELEPHONY_SERVICE);
        TextUtils.isEmpty(telephonyManager.getSimOperator());

        AnalysisManager is = AnalysisManager.INSTANCE;

        // Arguments are positional, so their order must follow the BaseAnalysisParams constructor;
        // values come partly from AnalysisManager and partly from DeviceInfoKt.
        BaseAnalysisParams baseAnalysisParams = new BaseAnalysisParams(
                is.getUserId(), is.getOsVersion(), is.getAppVersionName(), DeviceInfoKt.getPlatformName(),
                DeviceInfoKt.getOsVersion(), is.getDeviceModel(), DeviceInfoKt.getNetworkType(), DeviceInfoKt.getTimestampSeconds(),
                DeviceInfoKt.getDeviceModel(), is.getDeviceBrand(), is.getDeviceLevel(), DeviceInfoKt.getOsName()
        );

        EventAnalysisParams eventAnalysisParams = new EventAnalysisParams(
                "event", eventName, eventType, pageName, paramsMap,
                pos, statSign, showId, c_id, baseAnalysisParams
        );

        BaseAnalysisUtil.Companion.uploadEventAnalysis(eventAnalysisParams);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        // Object methods such as toString, equals and hashCode run on this handler itself and send
        // no event.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }

        // common receives every GioParams key, even with an empty value, while jsonObject receives
        // only non-empty values.
        HashMap<String, String> common = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        Annotation[][] annArr = method.getParameterAnnotations();
        String pageName = "";
        String pos = "";
        String statSign = "";
        String eventType = "";
        String showId = "";
        String c_id = "";
        String eventName = "";
        // args is null for a method with no parameters, and the loop then does not run; annArr[i]
        // matches args[i] by position.
        for (int i = 0, len = args != null ? args.length : 0; i < len; i++) {
            Object arg = args[i];

            Annotation[] anns = annArr[i];
            Optional<Annotation[]> annsOpt = Optional.ofNullable(anns);
            // only the first annotation of each parameter is considered
            Optional<Annotation> annotationFirst = annsOpt.map(ann -> {
                return ann.length > 0 ? ann[0] : null;
            });
            // select yields empty unless that first annotation is a GioParams, so a parameter
            // whose GioParams follows another runtime-retained annotation is skipped.
            Optional<GioParams> hasVal = annotationFirst.select(GioParams.class);
            if (hasVal.isPresent()) {
                GioParams gioParams = hasVal.get();
                String key = gioParams.value();
                String value = Optional.ofNullable(arg).map(s -> s.toString()).orElse("");
                if (!TextUtils.isEmpty(value)) {
                    jsonObject.put(key, value);
                }

                if ("event".equals(key)) {
                    eventName = value;
                }

                // event_type always sets the type, while type fills it only when it is still
                // empty; in funcClick, a null event_type with type "btn" gives "btn", and a
                // non-empty event_type wins because it comes earlier.
                if ("event_type".equals(key)) {
                    eventType = value;
                }
                if (TextUtils.isEmpty(eventType) && "type".equals(key)) {
                    eventType = value;
                }

                // Both spellings set pageName, so if a method has both, the later parameter wins,
                // even when its value is empty.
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
                    c_id = value;
                }

                common.put(key, value);

            } else {
                Optional<Annotation[]> annsOpt2 = Optional.ofNullable(anns);
                Optional<Annotation> obj = annsOpt2.map(ann -> ann.length > 0 ? ann[0] : null);

                // A JSONObject argument marked AnaJSONObject is copied key by key into both
                // containers with no empty-value filter and may overwrite GioParams entries, but
                // it sets none of the local fields.
                Optional<AnaJSONObject> hasVal2 = obj.select(AnaJSONObject.class);
                if (hasVal2.isPresent()) {
                    if (arg != null) {
                        if (arg instanceof JSONObject) {
                            JSONObject data = (JSONObject) arg;
                            Iterator<String> it = data.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                String value = data.getString(key);
                                jsonObject.put(key, value);
                                common.put(key, value);
                            }
                        }
                    }
                }
            }
        }

        // Read after the loop, a GioEvent value replaces any event argument and a GioEvenType
        // value replaces event_type or type.
        GioEvent event = method.getAnnotation(GioEvent.class);
        if (event != null) {
            eventName = event.value();
        }
        GioEvenType eventType2 = method.getAnnotation(GioEvenType.class);
        if (eventType2 != null) {
            eventType = eventType2.value();
        }
        String objId = "";
        if (!TextUtils.isEmpty(objId)) {
            common.put("obj_id", objId);
        }

        String objType = "";
        if (!TextUtils.isEmpty(objType)) {
            common.put("obj_type", objType);
        }

        String tag = "";

        if (!TextUtils.isEmpty(tag)) {
            common.put("tag", tag);
        }

        // The fallback applies only when no show_id or c_id argument gave a non-empty value.
        if (TextUtils.isEmpty(showId)) {
            showId = BaseAnalysisUtil.Companion.getPageId();
        }
        if (TextUtils.isEmpty(c_id)) {
            c_id = BaseAnalysisUtil.Companion.getSourceId();
        }

        AnalysisManager is = AnalysisManager.INSTANCE;
        // Put after the loop, these replace any same-named parameter: oaid_id takes the network
        // type, aaid_id the session id and vaid_id the device UUID.
        common.put("oaid_id", is.getNetworkType());
        common.put("aaid_id", is.getSessionId());
        common.put("vaid_id", is.getDeviceUuid());
        sendEvent(eventName, eventType, pageName, pos, statSign, showId, c_id, jsonObject, common);
        // Returning null suits void methods; a proxy method with a primitive return type would
        // throw NullPointerException here.
        return null;
    }

}
