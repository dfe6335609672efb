/*
 * Bridges page JavaScript to the SDK. An instance is registered on BaseWebView under
 * getJsObjectName, and its JavaScript-facing methods report SDK version and platform and accept
 * gio calls. injectedJsFun yields the script that defines window.gio, which turns every argument
 * into a string and forwards the array to gio. gio reads the first string as a command name, and
 * for track it builds a CustomEvent from the rest and uploads it immediately.
 */
package com.growingio.android.sdk.gtouch.widget.webview;

import android.webkit.JavascriptInterface;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.event.CustomEvent;
import com.growingio.android.sdk.gpush.core.event.EventUploader;
import com.growingio.android.sdk.gtouch.GTouchSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

class InjectedJsObject {

    private static final String TAG = "InjectedJsObject";
    private static final String FUN_TRACK = "track";

    static String getJsObjectName() {
        return GTouchSdk.getSdkName();
    }

    /**
     * Only methods with this annotation are callable from page JavaScript; track and the static
     * helpers are not exposed.
     */
    @JavascriptInterface
    public int getVersionCode() {
        return GTouchSdk.getVersionCode();
    }

    @JavascriptInterface
    public String getVersionName() {
        return GTouchSdk.getVersionName();
    }

    @JavascriptInterface
    public String getDevicePlatform() {
        return "Android";
    }

    @JavascriptInterface
    public void gio(String[] args) {
        // Null or empty arrays are ignored. Copying into an ArrayList allows removing the command
        // name, which the fixed-size list from Arrays.asList would reject.
        if (args == null || args.length == 0) {
            return;
        }

        List<String> argList = new ArrayList<>(args.length);
        argList.addAll(Arrays.asList(args));
        Logger.d(TAG, "JavascriptInterface gio argList: " + argList.toString());

        String function = argList.remove(0);
        // Commands other than track are logged above and otherwise dropped.
        if (FUN_TRACK.equals(function)) {
            track(argList);
        }
    }

    /**
     * Accepted shapes are [name], [name, variablesJson] and [name, number, variablesJson].
     * Example: gio('track','buy',3,{a:1}) arrives here as [buy, 3, {"a":1}] and gives name buy,
     * number 3.0 and variables {a:1}. With four or more arguments the builder gets all fields
     * null. A bad number or bad JSON throws, is logged, and nothing is uploaded.
     */
    private void track(List<String> args) {
        try {
            String eventName = null;
            Double eventNumber = null;
            JSONObject eventVariable = null;
            switch (args.size()) {
                case 0:
                    return;
                case 1:
                    eventName = args.get(0);
                    break;
                case 2:
                    eventName = args.get(0);
                    eventVariable = new JSONObject(args.get(1));
                    break;
                case 3:
                    eventName = args.get(0);
                    eventNumber = Double.parseDouble(args.get(1));
                    eventVariable = new JSONObject(args.get(2));
                    break;
                default:
                    break;
            }

            EventUploader.uploadEventImmediately(new CustomEvent.EventBuilder()
                    .setEventName(eventName)
                    .setEventNumber(eventNumber)
                    .setEventVariable(eventVariable)
                    .build());
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    static String injectedJsFun() {
        // Non-string arguments go through JSON.stringify so the bridge always receives a string
        // array. Strings pass unchanged, so track('buy','3','{}') arrives exactly like
        // track('buy',3,{}).
        return "javascript:("
                + "function () {\n"
                + "  console.log(\"gio map successfully\")\n"
                + "  window.gio = function () {\n"
                + "    var gioArgs = []\n"
                + "    for (var i = 0; i < arguments.length; i++) {\n"
                + "      var arg = arguments[i]\n"
                + "      if (typeof (arg) !== 'string') {\n"
                + "        gioArgs[i] = JSON.stringify(arg)\n"
                + "      } else {\n"
                + "        gioArgs[i] = arg\n"
                + "      }\n"
                + "    }\n"
                + "    GTouchSdk.gio(gioArgs)\n"
                + "  }\n"
                + "})()";
    }
}
