/*
 * Measures round-trip latency to the domestic upload base URL and to each configured foreign
 * upload domain. When the auto_switch_domain preference is on, it points DomainCache and
 * RetrofitManager at the fastest one. onHandleIntent builds the candidate list and a pool sized to
 * it, then pingAll pings every domain at once, waits on a latch and calls checkRound. checkRound
 * picks the lowest running average and either starts another round after ten seconds or, after
 * maxPingRounds rounds, shuts the pool down and posts a FastDomain event. The static flags report
 * progress to other callers.
 */
package com.lorroro.m.ui.debug;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.entity.AppInfo;
import com.entity.FastDomain;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.DomainCache;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.mobile.utils.AppConstants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动测速，优选延迟最小的域名
 */
public class DomainSwitchService extends IntentService {
    /**
     * Name of the entry built from the domestic base URL; checkRound compares against it to choose
     * between clearing and setting the cached URL.
     */
    private final String domesticName = "国内";
    List<AppInfo.ForeignUploadDomain> domains = new ArrayList<>();
    private ExecutorService pingExecutor;
    private CountDownLatch pingLatch;
    private int pingRound;
    public static int maxPingRounds = 3;
    public static boolean switchDone = false;
    /**
     * Static, so shared across service instances; start() reads this to skip a launch while a run
     * is in progress.
     */
    public static boolean switching = false;


    public DomainSwitchService() {
        super("DomainSwitchService");
    }

    //多次测速
    private void pingAll() {
        if (domains.size() > 0) {
            if (!pingExecutor.isShutdown()) {
                // One count per domain, so each domain must count down exactly once or await
                // blocks forever.
                pingLatch = new CountDownLatch(domains.size());
                boolean submitDone = true;

                for (AppInfo.ForeignUploadDomain foreignUploadDomain : domains) {
                    if (pingExecutor.isShutdown()) {
                        pingLatch.countDown();
                        submitDone = false;
                    } else {
                        try {
                            // 提交ping任务
                            pingExecutor.execute(() -> pingDomain(foreignUploadDomain));
                        } catch (RejectedExecutionException e) {
                            pingLatch.countDown();
                            submitDone = false;
                        }
                    }
                }

                try {
                    // 等待所有ping任务结束
                    pingLatch.await();
                    //每一轮ping全部提交，才叫一轮，否则结束本次测速
                    if (submitDone) {
                        // checkRound may call pingAll again, so later rounds run as nested calls
                        // on this worker thread.
                        checkRound();
                    } else {
                        // A partly submitted round is not counted, and the run ends without
                        // applying a result.
                        switching = false;
                    }
                } catch (InterruptedException e) {
                    switching = false;
                    pingExecutor.shutdown();
                    e.printStackTrace();
                }
            }
        }
    }

    private synchronized void checkRound() throws InterruptedException {
        if (domains.size() == 0) {
            return;
        }

        AppInfo.ForeignUploadDomain minTimeDomain = null;

        for (AppInfo.ForeignUploadDomain uploadDomain : domains) {
            int thisRoundTime = uploadDomain.pingTime;
            // -1 means no measurement yet, so such a domain cannot be chosen.
            if (thisRoundTime == -1) {
                continue;
            }

            if (minTimeDomain == null) {
                minTimeDomain = uploadDomain;
            } else if (minTimeDomain.pingTime > thisRoundTime) {
                minTimeDomain = uploadDomain;
            }
        }

        //更新到RetrofitManager中,选择延迟最小的
        if (minTimeDomain != null && SpUtils.getBoolean(this, "auto_switch_domain", false)) {
            if (TextUtils.equals(minTimeDomain.name, domesticName)) {
                DomainCache.getInstance().clearUrl();
            } else {
                DomainCache.getInstance().setUrl(minTimeDomain.domain);

            }
            RetrofitManager.setWebDomain(minTimeDomain.domain);
        }

        pingRound++;
        // With the default of 3, rounds 0 and 1 each sleep ten seconds and ping again; after round
        // 2, pingRound reaches 3, the flags are set and the counter resets.
        if (pingRound == maxPingRounds) {
            switching = false;
            switchDone = true;
            pingRound = 0;
            pingExecutor.shutdown();
            //通知最快的域名
            if (SpUtils.getBoolean(this, "auto_switch_domain", false)) {
                // The event carries the domain chosen in this final round, which is null if no
                // domain produced a time.
                EventBus.getDefault().post(new FastDomain(minTimeDomain));
            }
        } else {
            Thread.sleep(1000 * 10);
            pingAll();
        }
    }


    /**
     * 将域名转化为ip地址
     */
    private String resolveHost(String domain) {
        String ip = "";
        try {
            InetAddress address = InetAddress.getByName(domain);
            ip = address.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static boolean isSwitchDone() {
        return switchDone;
    }

    //ping 一个domain，更新平均延迟
    private void pingDomain(AppInfo.ForeignUploadDomain domain) {
        if (TextUtils.isEmpty(domain.domain)) {
            pingLatch.countDown();
            return;
        }
        // Removes the scheme so only the host part is resolved.
        String domainName = domain.domain.replace("http://", "").replace("https://", "");
        int thisTime = pingLatency(domainName);
        // A failed ping reuses the previous average, so this round leaves it unchanged apart from
        // integer rounding.
        if (thisTime == -1) {
            thisTime = domain.pingTime;
        }

        // A domain with no earlier time takes its first real measurement as is, rather than
        // averaging it with -1.
        if (domain.pingTime == -1 && pingRound != 0 && thisTime != -1) {
            domain.pingTime = thisTime;
        } else {
            // Running mean with integer division: in round 1, an old average of 40 and a new 60
            // give (40*1+60)/2 = 50; in round 0 the old value has weight zero, so the new time is
            // taken.
            domain.pingTime = (domain.pingTime * pingRound + thisTime) / (pingRound + 1);
        }

        pingLatch.countDown();
    }

    /**
     * 检测延迟时长 单位ms
     */
    private int pingLatency(String domainOrIp) {
        String ip = resolveHost(domainOrIp);
        String avgTime = "";
        try {
            Process process = Runtime.getRuntime().exec("ping -c 4 -w 10 " + ip);
            InputStream inputStream = process.getInputStream();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("avg")) {
                    // For a summary such as "rtt min/avg/max/mdev = 12.345/23.456/34.567/1.2 ms",
                    // the first slash from index 20 is at 29 and the next dot is at 32, giving
                    // "23", the integer part of the average.
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);

                    avgTime = line.substring(i + 1, j);
                }
            }

            inputStream.close();
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(avgTime)) {
            return -1;
        }
        return Integer.parseInt(avgTime);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void start(Context context) {
        // Skipped while a run is in progress; the foreground start is needed because newer Android
        // versions restrict starting background services.
        if (context != null && !switching) {
            Intent intent = new Intent(context, DomainSwitchService.class);
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public static void stop(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DomainSwitchService.class);
            context.stopService(intent);
            switching = false;
            switchDone = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // After startForegroundService, Android O and later require startForeground to be
            // called promptly, or the system raises an error.
            startForeground(1, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        if (pingExecutor != null && !pingExecutor.isShutdown()) {
            pingExecutor.shutdownNow();
        }

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, new Notification());
        }
        // Set before any work so start() calls that arrive during this run are skipped.
        switching = true;
        domains.clear();
        pingRound = 0;
        //获取上传域名列表
        AppInfo info = AppConfigCache.getInstance().getAppInfo();

        //获取国内域名
        AppInfo.ForeignUploadDomain domestic = new AppInfo.ForeignUploadDomain();
        domestic.domain = AppConstants.uploadBaseUrlAlt;
        domestic.name = domesticName;
        domains.add(domestic);

        if (info != null && info.foreignUploadDomains != null && info.foreignUploadDomains.size() > 0) {
            for (AppInfo.ForeignUploadDomain foreignUploadDomain : info.foreignUploadDomains) {
                // Foreign entries that equal the domestic URL are dropped so that URL is not
                // pinged twice.
                if (!TextUtils.equals(domestic.domain, foreignUploadDomain.domain)) {
                    domains.add(foreignUploadDomain);
                }
            }

            // One thread per candidate, so every ping in a round runs at the same time.
            pingExecutor = Executors.newFixedThreadPool(domains.size());

            pingAll();
        } else {
            // Without a foreign list, nothing is measured and the run ends here.
            switching = false;
        }
    }
}
