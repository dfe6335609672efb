/*
 * Runs a network diagnosis against nine hosts at once and shows the reports in a text view whose
 * content can be copied to the clipboard. onCreate starts one pool task per host, and each task
 * builds its own report. The report holds app and device info, SIM-derived operator codes and
 * local DNS, followed by a chain of DNS lookup, four TCP connects to port 80, ping and traceroute.
 * A report reaches the UI thread only from the traceroute callback, where it is appended after
 * earlier hosts, so reports appear in completion order.
 */
package com.lorroro.m.utils.debug;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.NetConnectionUtil;
import com.lorroro.m.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetectNetActivity extends BaseLifyCycleActivity {

    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.ivBack)
    ImageView backView;
    @BindView(R.id.tvCopy)
    TextView copyView;
    private TelephonyManager telephonyManager;
    private RxPermissions rxPermissions;
    private static final String URL_API = "api.decorapp-web.example";
    private static final String URL_FAPI = "fapi.decorapp-web.example";
    private static final String URL_YAPI = "yapi.decorapp-web.example";
    private static final String URL_WWW = "www.decorapp-web.example";
    private static final String URL_CAPI = "capi.decorapp-web.example";
    private static final String URL_M = "m.decorapp-web.example";
    private static final String URL_UPLOAD = "upload.decorapp-web.example";
    private static final String URL_TAPI = "t.decorapp-web.example";
    private static final String URL_IAPI = Constant.URL_IMAIN;
    /**
     * This sentinel replaces the IP when DNS resolution fails; tcpTest checks for it and then
     * skips the connect, ping and traceroute steps.
     */
    private final String FAILED = "failed";

    /**
     * The pool has nine threads for the nine tasks below, so every host is probed in parallel and
     * a slow host does not hold up the others.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(9);
    /**
     * These values are selectors for getIMSI, choosing which part of the subscriber ID it returns.
     */
    private final int OPERATORS = 0;
    private final int MCC = 1;
    private final int MNC = 2;

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, DetectNetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_net);

        backView.setOnClickListener(v -> onBackPressed());

        // The copy takes the whole accumulated text, including every host report finished so far.
        copyView.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvResult.getText());
            ToastUtil.show(DetectNetActivity.this, "文本已复制到剪贴板！");
        });

        rxPermissions = new RxPermissions(this);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Each task gets a fresh StringBuilder, so concurrent reports never interleave.
        executorService.execute(() -> getPhoneBaseInfo(URL_API, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_FAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_YAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_WWW, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_CAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_M, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_UPLOAD, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_TAPI, new StringBuilder()));
        executorService.execute(() -> getPhoneBaseInfo(URL_IAPI, new StringBuilder()));

        // shutdown lets the nine queued tasks run to the end but accepts no new tasks.
        executorService.shutdown();
    }

    private void getPhoneBaseInfo(String url, StringBuilder stringBuilder) {
        // An empty url ends the task without producing any report.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.contains("http://")) {
            url = url.replace("http://", "");
        }

        if (url.contains("https://")) {
            url = url.replace("https://", "");
        }

        stringBuilder.append("=============开始诊断===============\n");

        PackageManager pm = this.getPackageManager();
        ApplicationInfo mInfo = null;
        String strAppName = "";
        String strPkgName = this.getPackageName();// 包名
        int vCode = 0;
        String vName = "";
        try {
            mInfo = pm.getApplicationInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }
        // 应用名
        strAppName = (String) pm.getApplicationLabel(mInfo);
        // 版本号

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(strPkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package info cannot be read, the version code stays 0 and the version name stays
        // empty.
        if (packageInfo != null) {
            vCode = packageInfo.versionCode;
            vName = packageInfo.versionName;
        }

        appendStr(stringBuilder, "应用名称", strAppName);
        appendStr(stringBuilder, "应用版本code", String.valueOf(vCode));
        appendStr(stringBuilder, "应用版本name", vName);
        appendStr(stringBuilder, "用户id", JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
        appendStr(stringBuilder, "机器类型", "Android");
        appendStr(stringBuilder, "手机型号", Build.MODEL);
        appendStr(stringBuilder, "SDK版本", String.valueOf(Build.VERSION.SDK_INT));
        appendStr(stringBuilder, "系统版本", Build.VERSION.RELEASE);
        // Each getIMSI call may block this pool thread while the phone-state permission request
        // resolves.
        appendStr(stringBuilder, "运营商", getIMSI(OPERATORS));
        appendStr(stringBuilder, "ISOCountryCode", telephonyManager.getNetworkCountryIso());
        appendStr(stringBuilder, "MobileCountryCode", getIMSI(MCC));
        appendStr(stringBuilder, "MobileNetworkCode", getIMSI(MNC));
        appendStr(stringBuilder, "诊断域名", getTag(url));
        appendStr(stringBuilder, "当前是否联网", NetConnectionUtil.isNetworkAvalible(this) ? "已联网" : "未联网");
        // 4G is checked before wifi, and any other network is reported as unknow.
        appendStr(stringBuilder, "当前联网类型", NetConnectionUtil.is4GAvailable() ? "4G" : NetConnectionUtil.isWifiAvailable() ? "wifi" : "unknow");
        appendStr(stringBuilder, "当前本机IP", NetConnectionUtil.getIPAddress(this));
        appendStr(stringBuilder, "本地DNS", getLocalDNS());

        //dns诊断
        getTargetIp(url, stringBuilder);
    }

    /**
     * Requests READ_PHONE_STATE and blocks until the first result arrives, so callers must be off
     * the UI thread. For a subscriber ID such as "123456789", MCC returns "123" and MNC returns
     * "45" (characters 3 and 4). OPERATORS returns a provider name for a few known prefixes and
     * empty text for any other prefix. An empty ID gives "unknow" for every type, and an unknown
     * type gives empty text.
     */
    public String getIMSI(int type) {

        StringBuilder IMSI = new StringBuilder();
        Boolean aBoolean = rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .toBlocking().first();
        if (aBoolean) {
            try {
                IMSI.append(telephonyManager.getSubscriberId());
            } catch (Exception e) {
            }
        }
        String ProvidersName = "";
        String result;
        if (TextUtils.isEmpty(IMSI.toString())) {
            result = "unknow";
        } else {
            result = IMSI.toString();
            if (type == OPERATORS) {
                if (result.startsWith("46000") || result.startsWith("46002") || result.startsWith("46007")) {
                    ProvidersName = "中国移动";
                } else if (result.startsWith("46001")) {
                    ProvidersName = "中国联通";
                } else if (result.startsWith("46003")) {
                    ProvidersName = "中国电信";
                }
                result = ProvidersName;
            } else if (type == MCC) {
                // The length guards keep substring from throwing on a short ID; a shorter ID is
                // returned whole.
                if (result.length() >= 3) {
                    result = String.valueOf(result.substring(0, 3));
                }
            } else if (type == MNC) {
                if (result.length() >= 5) {
                    result = String.valueOf(result.substring(3, 5));
                }
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * Returns the first line that the getprop command prints for net.dns1. An IOException while
     * starting or reading the process gives null, which appendStr prints as "null".
     */
    private String getLocalDNS() {
        BufferedReader reader = null;
        Process cmdProcess = null;
        String dnsIP;
        try {
            cmdProcess = Runtime.getRuntime().exec("getprop net.dns1");
            reader = new BufferedReader(new InputStreamReader(cmdProcess.getInputStream()));
            dnsIP = reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
            }
            cmdProcess.destroy();
        }

        return dnsIP;
    }

    /**
     * Resolves the host to a single address. On failure the FAILED sentinel is both reported and
     * passed on, which makes tcpTest stop the chain.
     */
    private void getTargetIp(String url, StringBuilder stringBuilder) {
        String ip_devdiv;
        try {
            InetAddress x = InetAddress.getByName(url);
            ip_devdiv = x.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            ip_devdiv = FAILED;
        }
        appendStr(stringBuilder, "DNS解析结果", ip_devdiv);
        tcpTest(url, ip_devdiv, stringBuilder);
    }

    /**
     * Makes four attempts (i from 1 to 4) and times only socket creation, which includes the
     * connect. For example, 30 ms, 40 ms, a failure and 50 ms give count 3 and an average of 120 /
     * 3 = 40 ms. Failed attempts are left out of the average, and if no attempt succeeds no
     * average line is written.
     */
    private void tcpTest(String url, String ip, StringBuilder stringBuilder) {
        stringBuilder.append("\n开始TCP连接测试...\n");
        stringBuilder.append("connect to host " + ip + "...\n");
        if (!TextUtils.isEmpty(ip) && !TextUtils.equals(ip, FAILED)) {
            long allTime = 0;
            int count = 0;
            for (int i = 1; i < 5; i++) {
                String message;
                try {
                    long startTime = System.nanoTime();
                    Socket socket = new Socket(ip, 80);
                    OutputStream os = socket.getOutputStream();
                    long worstTime = System.nanoTime() - startTime;
                    message = i + "'s time=" + worstTime / 1000000 + "ms    ";
                    allTime += worstTime;
                    count++;
                    os.flush();
                    os.close();
                    socket.close();
                } catch (Exception e) {
                    message = i + "'s time=failed    ";
                }
                stringBuilder.append(message);
            }
            if (count > 0) {
                stringBuilder.append("average=" + allTime / 1000000 / count + "ms\n");
            }

            // Ping still runs when every TCP attempt failed, as long as the host resolved.
            pingTest(url, ip, stringBuilder);
        }
    }

    private void pingTest(String url, String ip, StringBuilder stringBuilder) {
        stringBuilder.append("\n开始ping...\n");
        try {
            // -c 10 sends ten echo requests, and -w 10 limits the whole run to ten seconds.
            Process p = Runtime.getRuntime().exec("ping -c 10 -w 10 " + ip);
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer buffer = new StringBuffer();
            String line;
            while (true) {

                line = in.readLine();
                if (line == null) {
                    break;
                }

                buffer.append(line);
            }
            // readLine drops line breaks, so the lines arrive joined together; breaks are put back
            // after each "ms" and after the statistics header.
            String data = buffer.toString()
                    .replace("ping statistics ---", "ping statistics ---\n")
                    .replaceAll("ms", "ms\n");
            stringBuilder.append(data);

            input.close();
            in.close();
            p.destroy();

            // Traceroute starts only when the ping output was read without an IOException;
            // otherwise this host's chain and its report display stop here.
            traceRouteTest(url, stringBuilder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void traceRouteTest(String url, StringBuilder stringBuilder) {
        stringBuilder.append("\n开始traceroute...\n");
        // This callback finishes the report and is the only place where it reaches the screen.
        TraceRoute.CompletedListener listener = new TraceRoute.CompletedListener() {
            @Override
            public void onCompleted(String str) {
                stringBuilder.append(str);
                stringBuilder.append("网络诊断结束\n\n\n");
                showMessage(stringBuilder);
            }
        };

        TraceRoute traceRoute = new TraceRoute(listener, url);
        traceRoute.exe();
    }

    private void appendStr(StringBuilder stringBuilder, String key, String value) {
        stringBuilder.append(key + ": " + value + "\n");

    }


    private void showMessage(StringBuilder builder) {
        // Appends to the current text instead of replacing it, so each finished host adds its
        // report below the earlier ones. setText must run on the UI thread, hence runOnUiThread.
        runOnUiThread(() -> tvResult.setText(tvResult.getText() + builder.toString()));
    }


    /**
     * Returns the first dot-separated label, so "api.a.b" becomes "api"; empty input gives empty
     * text.
     */
    private String getTag(String tag) {
        String t;
        if (TextUtils.isEmpty(tag)) {
            return "";
        } else {
            String[] strs = tag.split("\\.");
            t = strs.length > 0 ? strs[0] : "";
        }
        return t;
    }

}
