/*
 * Measures latency to a list of upload domains and, with the auto_switch_domain preference on,
 * points the API client at the fastest one. startDomainCheck builds the list with the default
 * entry first. pingAll pings the entries in parallel on a pool with one thread per entry and waits
 * on a latch. selectFastest then picks the lowest average, sleeps 10 seconds and starts the next
 * round, until MAX_ROUNDS rounds are done. running, switched, round and skipCount are state shared
 * through the single instance, and cancelCheck stops the pool and uses skipCount to make a later
 * start return early.
 */
package com.lorroro.m.utils.debug;

import android.text.TextUtils;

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

import org.greenrobot.eventbus.EventBus;

public class DomainManager {

    /**
     * 最多轮训函数
     */
    private final static int MAX_ROUNDS = 3;

    private final String defaultName = "国内";

    /**
     * Recreated each round with one count per domain; each ping task and each failed submission
     * counts it down once.
     */
    private CountDownLatch pingLatch;
    private ExecutorService pingExecutor;

    /**
     * Rebuilt by each startDomainCheck; pingTime holds an entry's running average, and -1 marks an
     * entry with no usable measurement.
     */
    List<AppInfo.ForeignUploadDomain> domains = new ArrayList<>();

    /**
     * Set when a run starts and cleared when it ends, fails or is cancelled; together with
     * switched, which only a completed run sets, it makes isActive true.
     */
    private boolean running = false;
    private boolean switched = false;
    private int round;
    /**
     * While positive, startDomainCheck consumes one unit and returns without checking; cancelCheck
     * raises it unless it stops a live pool, and each completed or failed run lowers it.
     */
    private int skipCount = 0;

    public static boolean domainSwitching = false;

    private static DomainManager sInstance;

    private DomainManager() {

    }

    public static DomainManager getInstance() {
        if (sInstance == null) {
            sInstance = new DomainManager();
        }
        return sInstance;
    }

    /**
     * 获取域名的解析ip
     *
     * @param host 域名
     * @return 解析后的ip
     */
    private String resolveHost(String host) {
        String ip = "";

        try {
            ip = InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return ip;
    }

    /**
     * 测试某一个域名的延迟
     *
     * @param domain 域名
     */
    private void pingDomain(AppInfo.ForeignUploadDomain domain) {
        // An empty URL still counts down so the round's latch can reach zero.
        if (TextUtils.isEmpty(domain.domain)) {
            pingLatch.countDown();
            return;
        }
        String host = domain.domain.replace("http://", "").replace("https://", "");
        int pingTime = measurePing(host);

        // A failed measurement reuses the old value, which the weighted mean leaves unchanged: old
        // 40 at round 1 gives (40*1 + 40) / 2 = 40, and an old -1 stays -1. A first success after
        // round 0 replaces -1 directly; otherwise old 40 and new 70 at round 2 give (80 + 70) / 3
        // = 50 with integer division.
        if (pingTime == -1) {
            pingTime = domain.pingTime;
        }

        if (pingTime != -1 && domain.pingTime == -1 && round != 0) {
            domain.pingTime = pingTime;
        } else {
            domain.pingTime = (domain.pingTime * round + pingTime) / (round + 1);
        }

        pingLatch.countDown();
    }

    /**
     * 计算延迟
     *
     * @param host 计算的域名
     * @return 延迟
     */
    private int measurePing(String host) {
        String ping = "";

        String ip = resolveHost(host);
        Process process = null;
        BufferedReader in = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 4 -w 10 " + ip);

            InputStream input = process.getInputStream();

            in = new BufferedReader(new InputStreamReader(input));
            String line;

            while ((line = in.readLine()) != null) {
                if (line.contains("avg")) {
                    // On a summary line such as 'rtt min/avg/max/mdev = 10.123/20.456/30.789/1.234
                    // ms', searching for '/' from index 20 skips the label's slashes. The text up
                    // to the next '.' is then 20, the whole-millisecond part of the average.
                    int slashIndex = line.indexOf("/", 20);
                    int dotIndex = line.indexOf(".", slashIndex);
                    ping = line.substring(slashIndex + 1, dotIndex);
                }
            }

            input.close();
            in.close();

            process.destroy();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        if (TextUtils.isEmpty(ping)) {
            return -1;
        }

        return Integer.parseInt(ping);
    }

    /**
     * 测试所有域名的延迟
     *
     * @param pingExecutor 延迟检测runnable所在的线程池
     */
    private void pingAll(ExecutorService pingExecutor) {
        if (domains.size() <= 0 || pingExecutor.isShutdown()) {
            return;
        }
        pingLatch = new CountDownLatch(domains.size());
        //全部添加到线程池执行是否成功
        boolean execFlag = true;

        for (AppInfo.ForeignUploadDomain domain : domains) {
            if (pingExecutor.isShutdown()) {
                pingLatch.countDown();
                execFlag = false;
            } else {
                try {
                    pingExecutor.execute(() -> pingDomain(domain));
                } catch (Exception e) {
                    // A shut-down pool rejects execute; counting down keeps the latch balanced,
                    // and the flag ends the run without selecting a winner.
                    pingLatch.countDown();
                    execFlag = false;
                }
            }
        }

        try {
            pingLatch.await();

            if (execFlag) {
                // selectFastest may call pingAll again, so later rounds nest on this same thread.
                selectFastest(pingExecutor);
            } else {
                pingExecutor.shutdown();
                skipCount--;
                running = false;
            }
        } catch (InterruptedException e) {
            running = false;
            pingExecutor.shutdown();
            skipCount--;
            e.printStackTrace();
        }
    }

    /**
     * 判断那个域名最快
     *
     * @param pingExecutor 整个线程池
     * @throws InterruptedException 中断异常
     */
    private synchronized void selectFastest(ExecutorService pingExecutor) throws InterruptedException {
        if (domains.size() == 0 || pingExecutor.isShutdown()) {
            return;
        }
        AppInfo.ForeignUploadDomain targetDomain = null;

        // The lowest pingTime wins, -1 entries are skipped, and ties keep the earlier entry, so
        // the default entry, listed first, wins a tie at 50 against any other entry.
        for (AppInfo.ForeignUploadDomain domain : domains) {
            if (domain.pingTime == -1) {
                continue;
            }

            if (targetDomain == null) {
                targetDomain = domain;
            } else {
                if (targetDomain.pingTime > domain.pingTime) {
                    targetDomain = domain;
                }
            }
        }

        if (targetDomain != null) {
            // Applies only with the preference on: the default entry clears the cached URL, any
            // other winner is cached, and the API base URL is set to the winner either way.
            if (SpUtils.getBoolean(null, "auto_switch_domain", false)) {
                if (TextUtils.equals(targetDomain.name, defaultName)) {
                    DomainCache.getInstance().clearUrl();
                } else {
                    DomainCache.getInstance().setUrl(targetDomain.domain);
                }
                RetrofitManager.setApiUrl(targetDomain.domain);
            }
        }

        round++;

        // After the third round the pool is shut down and, with the preference on, a FastDomain
        // event carries the last winner, which is null if no entry had a measurement.
        if (round == MAX_ROUNDS) {
            running = false;
            switched = true;
            round = 0;
            pingExecutor.shutdown();
            skipCount--;
            //抛出事件
            if (SpUtils.getBoolean(null, "auto_switch_domain", false)) {
                EventBus.getDefault().post(new FastDomain(targetDomain));
            }
        } else {
            //10秒后继续轮训检测
            Thread.sleep(10000);
            // The next round runs on this thread inside this synchronized call, so a full run
            // spans three rounds and two 10-second sleeps.
            pingAll(pingExecutor);
        }
    }

    /**
     * Stays true after a completed run until clearSwitched is called, so enqueue starts no new
     * check in the meantime.
     */
    public boolean isActive() {
        return switched || running;
    }

    public void clearSwitched() {
        if (running) {
            return;
        }
        switched = false;
    }

    public void startDomainCheck() {
        if (skipCount > 0) {
            skipCount--;
            return;
        }
        running = true;

        domains.clear();
        round = 0;

        AppInfo appInfo = AppConfigCache.getInstance().getAppInfo();

        AppInfo.ForeignUploadDomain defaultDomain = new AppInfo.ForeignUploadDomain();
        defaultDomain.domain = AppConstants.uploadBaseUrlAlt;
        defaultDomain.name = defaultName;
        domains.add(defaultDomain);

        // Without a configured list the run ends at once and nothing is pinged.
        boolean hasDomainList = appInfo != null && appInfo.foreignUploadDomains != null && appInfo.foreignUploadDomains.size() > 0;

        if (hasDomainList) {
            for (AppInfo.ForeignUploadDomain domain : appInfo.foreignUploadDomains) {
                if (TextUtils.equals(defaultDomain.domain, domain.domain)) {
                    continue;
                }
                domains.add(domain);
            }

            // One thread per domain lets all pings of a round run at the same time.
            pingExecutor = Executors.newFixedThreadPool(domains.size());

            pingAll(pingExecutor);
        } else {
            running = false;
        }
    }

    /**
     * shutdownNow interrupts running ping tasks and makes later submissions fail; skipCount rises
     * by one only when there was no live pool, so the next startDomainCheck is skipped.
     */
    public void cancelCheck() {
        running = false;
        switched = false;
        skipCount++;
        if (pingExecutor != null && !pingExecutor.isShutdown()) {
            pingExecutor.shutdownNow();
            skipCount--;
        }
    }
}
