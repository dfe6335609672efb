/*
 * Runs a network diagnosis against nine hosts at once and shows each host's report on screen as it
 * finishes. onCreate submits one task per host to a pool of nine threads, and each task has its
 * own StringBuilder. That builder is passed through a chain of steps, each calling the next:
 * getPhoneBaseInfo, getTargetIp, tcpTest, pingTest and traceRouteTest. TraceRouteResultListener
 * appends the finished report to the result text on the UI thread. The copy button puts the
 * accumulated text on the clipboard.
 */
package com.lorroro.m.ui.debug;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityCheckNetBinding;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.NetworkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetectNetActivity extends BaseLifyCycleActivity {

    private ActivityCheckNetBinding binding;
    /**
     * Hosts to diagnose; URL_IAPI comes from AppConstants.uploadBaseUrl and may carry a scheme,
     * which getPhoneBaseInfo strips.
     */
    private static final String URL_M = "m.homeapp.example";
    private static final String URL_API = "api.homeapp.example";
    private static final String URL_FAPI = "fapi.homeapp.example";
    private static final String URL_IAPI = AppConstants.uploadBaseUrl;
    private static final String URL_YAPI = "yapi.homeapp.example";
    private static final String URL_WWW = "www.homeapp.example";
    private static final String URL_CAPI = "capi.homeapp.example";
    private static final String URL_UPLOAD = "upload.homeapp.example";
    private static final String URL_TAPI = "t.homeapp.example";

    private RxPermissions rxPermissions;
    /**
     * getTargetIp writes the same literal when a lookup fails, and tcpTest compares against it to
     * skip the connection tests.
     */
    private final String FAILED = "failed";

    private TelephonyManager telephonyManager;

    /**
     * Nine threads for the nine tasks submitted in onCreate, so every host's diagnosis runs
     * concurrently.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(9);

    /**
     * Selectors for getIMSI, choosing operator label, country code or network code.
     */
    private final int OPERATORS = 0;
    private final int MCC = 1;
    private final int MNC = 2;

    public static void LaunchActivity(Context context) {
        context.startActivity(new Intent(context, DetectNetActivity.class));
    }

    /**
     * Each entry becomes "title: value" plus a newline; a null value is appended as the text
     * "null".
     */
    private void appendStr(StringBuilder sb, String title, String string) {
        sb.append(title + ": " + string + "\n");
    }

    /**
     * Static so it holds no implicit reference to the activity; only the WeakReference points
     * back, so the activity can be collected while a trace route runs.
     */
    private static class TraceRouteResultListener implements TraceRoute.CompletedListener {

        private WeakReference<DetectNetActivity> activityRef;

        private StringBuilder builder;

        public TraceRouteResultListener(DetectNetActivity activity, StringBuilder builder) {
            this.builder = builder;
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Concatenates the current text with this host's report, so reports from different hosts
         * appear in the order their trace routes complete.
         */
        private void appendResult(DetectNetActivity activity) {
            activity.binding.resultText.setText(
                    activity.binding.resultText.getText() + builder.toString());
        }

        @Override
        public void onCompleted(String summary) {
            // The builder is the one threaded through the whole chain, so the summary lands after
            // the TCP and ping output.
            builder.append(summary);
            builder.append("网络诊断结束\n\n\n");
            DetectNetActivity activity = activityRef.get();
            // Drops the report if the activity was collected or is closing, so no view of a dead
            // screen is touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(() -> appendResult(activity));
        }
    }

    /**
     * Reads the first line printed by "getprop net.dns1"; returns null if the command cannot run
     * or prints nothing, and always closes the reader and destroys the process.
     */
    private String getLocalDNS() {
        String dns = null;
        Process ifc = null;
        BufferedReader bufferedReader = null;
        try {
            ifc = Runtime.getRuntime().exec("getprop net.dns1");
            bufferedReader = new BufferedReader(new InputStreamReader(
                    ifc.getInputStream()));
            dns = bufferedReader.readLine();
        } catch (IOException e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
            if (ifc != null) {
                ifc.destroy();
            }
        }

        return dns;
    }

    private void getPhoneBaseInfo(String url, StringBuilder sBuild) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        if(url.contains("http://")) {
            url = url.replace("http://", "");
        }
        if(url.contains("https://")) {
            url = url.replace("https://", "");
        }

        sBuild.append("=============开始诊断===============\n");

        PackageManager pm = getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        appendStr(sBuild,"应用名称", (String) pm.getApplicationLabel(appInfo));
        appendStr(sBuild,"应用版本code", String.valueOf(DeviceInfo2.INSTANCE.getVersionCode(this)));
        appendStr(sBuild,"应用版本name", DeviceInfo2.INSTANCE.getAppVersionName(this));
        appendStr(sBuild,"用户id", HHZAccountKitKt.currentUserUid());
        appendStr(sBuild,"机器类型", "Android");
        appendStr(sBuild,"手机型号", android.os.Build.MODEL);
        appendStr(sBuild,"SDK版本", String.valueOf(android.os.Build.VERSION.SDK_INT));
        appendStr(sBuild,"系统版本", android.os.Build.VERSION.RELEASE);
        appendStr(sBuild,"ISOCountryCode", telephonyManager.getNetworkCountryIso());

        //获取IMSI
        CountDownLatch imsiLatch = new CountDownLatch(1);
        runOnUiThread(() -> {
            // These run on the UI thread; this thread waits for them before appending more.
            appendStr(sBuild,"运营商", getIMSI(OPERATORS));
            appendStr(sBuild,"MobileCountryCode", getIMSI(MCC));
            appendStr(sBuild,"MobileNetworkCode", getIMSI(MNC));
            imsiLatch.countDown();
        });
        try {
            imsiLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the diagnosis continues.
            Thread.currentThread().interrupt();
        }

        // Uses the first dot-separated label as the host's tag, for example "api.homeapp.example"
        // gives "api".
        appendStr(sBuild,"诊断域名", getTag(url));
        appendStr(sBuild,"当前是否联网", NetworkUtils.isNetworkConnected(this) ? "已联网" : "未联网");
        // Any connection that is not wifi is reported as 4G.
        appendStr(sBuild,"当前联网类型", NetworkUtils.isWifi() ? "wifi" : "4G");
        appendStr(sBuild,"当前本机IP", NetworkUtils.getLocalIpAddress(this));
        appendStr(sBuild,"本地DNS", getLocalDNS());
        getTargetIp(url, sBuild);
    }

    /**
     * Empty input gives "". A string with no dot comes back whole, and "." splits to an empty
     * array, which also gives "".
     */
    private String getTag(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        String tag;
        String[] strS = url.split("\\.");
        if(strS.length > 0) {
            tag = strS[0];
        } else {
            tag = "";
        }
        return tag;
    }

    /**
     * Takes the first address the resolver returns; on UnknownHostException it records "failed",
     * and in both cases it continues to tcpTest.
     */
    private void getTargetIp(String url, StringBuilder sBuild) {
        String ip = null;
        try {
            InetAddress inetAddress = InetAddress.getByName(url);
            ip = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            ip = "failed";
        }

        appendStr(sBuild,"DNS解析结果", ip);
        tcpTest(url, ip, sBuild);
    }

    /**
     * Pings the resolved IP with a count of 10 and a 10-second deadline. Output lines are joined
     * without separators, then newlines are put back after the statistics header and after every
     * "ms". traceRouteTest is reached only if no IOException occurs, so an exception ends this
     * host's chain.
     */
    private void pingTest(String url, String ip, StringBuilder sBuild) {
        sBuild.append("\n开始ping...\n");
        Process pingProcess = null;
        String pingCommand = "ping -c 10 -w 10 " + ip;
        try {
            pingProcess = Runtime.getRuntime().exec(pingCommand);
            InputStream inputStream = pingProcess.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String content = "";
            StringBuffer stringBuffer = new StringBuffer();
            while ((content = bufferedReader.readLine()) != null) {
                stringBuffer.append(content);
            }
            content = stringBuffer.toString();
            content = content.replace("ping statistics ---", "ping statistics ---\n");
            content = content.replaceAll("ms", "ms\n");
            sBuild.append(content);
            inputStream.close();
            bufferedReader.close();
            pingProcess.destroy();
            traceRouteTest(url, sBuild);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes four connection attempts (i from 1 to 4) to port 80, timing each from before the
     * Socket constructor to after getOutputStream. The average uses integer division of total
     * milliseconds by successful attempts: attempts of 30, 50, failed and 41 ms give count 3,
     * total 121, average 40ms.
     */
    private void tcpTest(String url, String ip, StringBuilder sBuild) {
        sBuild.append("\n开始TCP连接测试...\n");
        sBuild.append("connect to host " + ip + "...\n");
        // The header is written before this check, so when the lookup failed, the report ends here
        // and neither ping nor traceroute runs for that host.
        if(TextUtils.isEmpty(ip) || TextUtils.equals(ip, FAILED)) {
            return;
        }
        int count = 0;
        long totalTime = 0;
        for (int i = 1; i < 5; i++) {
            String tmp;
            try {
                long startTime = System.nanoTime();
                Socket socket = new Socket(ip, 80);
                OutputStream outputStream = socket.getOutputStream();
                long endTime = System.nanoTime();
                long time = endTime - startTime;
                tmp = i + "\'s" + " time=" + time / 1000000 + "ms" + "    ";
                totalTime += time;

                count++;
                outputStream.flush();
                outputStream.close();
                socket.close();
            } catch (Exception e) {
                tmp = i + "\'s" + " time=failed" + "    ";
            }
            sBuild.append(tmp);
        }
        // Printed only when at least one attempt connected, which also keeps count from being zero
        // in the division.
        if (count > 0) {
            sBuild.append("average=" + (totalTime / 1000000) / count + "ms\n");
        }
        pingTest(url,ip,sBuild);
    }

    /**
     * The listener receives this same builder, and its onCompleted appends the summary and posts
     * the whole report to the screen.
     */
    private void traceRouteTest(String url, StringBuilder sb) {
        sb.append("\n开始traceroute...\n");
        TraceRoute traceRoute = new TraceRoute(new TraceRouteResultListener(this, sb), url);
        traceRoute.start();
    }

    /**
     * The subscriber ID is appended only inside the permission callback when permission is
     * granted. The builder is read right after subscribe returns, and if nothing was appended by
     * then, the method returns "unknow".
     */
    public String getIMSI(int type) {
        StringBuilder builder = new StringBuilder();
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(b -> {
                    if(b) {
                        try {
                            String imsi = telephonyManager.getSubscriberId();
                            builder.append(imsi);
                        } catch (Exception e) {
                        }
                    }
                });
        String imsi = "unknow";
        if (TextUtils.isEmpty(builder.toString())) {
            return imsi;
        }
        imsi = builder.toString();

        // The listed five-digit prefixes map to an operator label and any other prefix to "". For
        // MCC, "123456789" gives "123", and for MNC it gives "45"; strings too short to cut are
        // returned unchanged.
        if (type == OPERATORS) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")){
                imsi = "中国移动";
            } else if (imsi.startsWith("46001")){
                imsi = "中国联通";
            } else if (imsi.startsWith("46003")){
                imsi = "中国电信";
            } else {
                imsi = "";
            }
        } else if (type == MCC) {
            if (imsi.length() < 3) {
                return imsi;
            }
            imsi = String.valueOf(imsi.substring(0, 3));
        } else if (type == MNC) {
            if (imsi.length() < 5) {
                return imsi;
            }
            imsi = String.valueOf(imsi.substring(3, 5));
        } else {
            imsi = "";
        }
        return imsi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckNetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIcon.setOnClickListener(v -> onBackPressed());
        // Copies whatever reports have arrived so far, since hosts still running have not yet
        // appended theirs.
        binding.copyText.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(binding.resultText.getText());
            ToastUtil.showToastText(this, "文本已复制到剪贴板！");
        });

        // Both are created before any task is submitted, because every task uses them through
        // getPhoneBaseInfo.
        rxPermissions = new RxPermissions(this);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        executorService.execute(() -> getPhoneBaseInfo(URL_API, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_FAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_YAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_WWW, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_CAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_M, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_UPLOAD, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_TAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_IAPI, new StringBuilder()));
        // Shutdown only blocks new submissions; the nine queued tasks still run to completion.
        executorService.shutdown();
    }
}
