/*
 * Traces the route to a host by running the system ping once per step with a growing TTL and
 * reading, from each output, which address answered and how long it took. traceHop drives the loop
 * recursively on the caller's thread and shares currentTtl, targetIp and rttMillis with runPing
 * and the parsers, adding one TracerouteContainer per hop. When the target's address answers, that
 * hop is pinged again with the maximum TTL to take the time from the echo reply. The joined hop
 * strings then go to the listener. start begins the trace and blocks until it ends.
 */
package com.lorroro.m.ui.debug;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class TraceRoute {

    public interface CompletedListener {

        void onCompleted(String result);
    }

    private static final String PING_TAG = "PING";
    private static final String FROM_UPPER = "From";
    private static final String FROM_LOWER = "from";
    private static final String OPEN_PAREN = "(";
    private static final String CLOSE_PAREN = ")";
    private static final String TIME_PREFIX = "time=";
    private static final String EXCEED = "exceed";
    private static final String LOSS_100 = "100%";

    /**
     * Upper bound for currentTtl, and also the TTL used to ping the target a second time.
     */
    private final int maxHops = 128;
    private int currentTtl = 1;

    // 目标ip，第一次ping时解析
    private String targetIp;

    // 收到From回复时的耗时
    private float rttMillis;

    private List<TracerouteContainer> hops = new ArrayList<>();

    // traceroute结束回调
    private CompletedListener listener;
    private String targetUrl;

    public TraceRoute(CompletedListener listener, String url) {
        this.listener = listener;
        this.targetUrl = url;
    }

    /**
     * timeToLive is always maxHops here; currentTtl equals it only on the target re-ping or after
     * the last allowed step, and then the time comes from the reply's time= field.
     */
    private void traceHop(int timeToLive, String hostname) {
        String ping = "";
        try {
            ping = runPing(hostname);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        TracerouteContainer tr;
        // 100%丢包且没有ttl超时回复，说明该跳无响应
        if (ping.contains(LOSS_100) && !ping.contains(EXCEED)) {
            // Full loss with no time-exceeded reply means silence at this TTL; the hop is recorded
            // as "*" with whatever rttMillis the last From line set.
            tr = new TracerouteContainer("", "*", rttMillis);
        } else {
            // 最后一跳时取ping结果中的time
            tr = new TracerouteContainer("", parseHost(ping), currentTtl == timeToLive ? Float.parseFloat(parseTime(ping)) : rttMillis);
        }

        try {
            // Reverse lookup of the parsed address for a display name; on failure the hostname is
            // not set.
            tr.setHostname(InetAddress.getByName(tr.getIp()).getHostName());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        hops.add(tr);
        // An empty result ends the trace here and reports the hops collected so far.
        if (TextUtils.isEmpty(ping)) {
            notifyCompleted();
            return;
        }
        // With no "From" line, as in a plain echo reply, parseHost returns the address from the
        // PING header, so reaching the target shows up as a match with targetIp. Example: the
        // target answers at TTL 5; that hop is dropped, currentTtl becomes 128, the re-ping adds
        // the final hop, and since currentTtl now equals timeToLive the trace completes.
        boolean reachedEnd = hops.get(hops.size() - 1).getIp().equals(targetIp);
        if (reachedEnd) {
            if (currentTtl < timeToLive) {
                currentTtl = timeToLive;
                // 移除该结果，以最大ttl重新ping终点
                hops.remove(hops.size() - 1);
                traceHop(timeToLive, hostname);
            } else {
                // 第二次ping跟着结束了，任务完成
                notifyCompleted();
            }
        } else {
            // 没有到达终点的，调整ttl继续ping下家
            if (currentTtl < timeToLive) {
                // If TTL reaches maxHops without reaching the target, recursion stops and the
                // listener is called with the hops collected so far.
                currentTtl++;
                traceHop(timeToLive, hostname);
            } else {
                notifyCompleted();
            }
        }
    }

    // -c ping的次数 -t ttl
    private String runPing(String hostname) throws IOException {
        // One probe per call at the current TTL.
        String pingCmd = String.format("ping -c 1 -t %d ", currentTtl);
        long startNs = System.nanoTime();
        Process exec = Runtime.getRuntime().exec(pingCmd + hostname);

        BufferedReader reader = new BufferedReader(new InputStreamReader(exec.getInputStream()));

        String result = "";
        String line;
        while ((line = reader.readLine()) != null) {
            result += line + "\n";
            if (line.contains(FROM_UPPER) || line.contains(FROM_LOWER)) {
                // Wall-clock milliseconds from process start to the line naming a responder; only
                // lines containing From or from update it.
                rttMillis = (System.nanoTime() - startNs) / 1e6f;
            }
        }

        exec.destroy();
        if (result.equals("")) {
            // traceHop catches this and ends the trace.
            throw new IllegalArgumentException();
        }

        // Only the first probe reads the target address, from the "PING host (ip)" header.
        if (currentTtl == 1) targetIp = parseTargetIp(result);
        return result;
    }

    private String parseHost(String pingResult) {
        String t;

        if (pingResult.contains(FROM_UPPER)) {
            // 超时回复行：From <host> (<ip>) ... 或 From <ip>: ...
            t = pingResult.substring(pingResult.indexOf(FROM_UPPER) + 5);
            if (t.contains(OPEN_PAREN)) {
                t = t.substring(t.indexOf(OPEN_PAREN) + 1, t.indexOf(CLOSE_PAREN));
            } else {
                // 没有括号时取到冒号或空格为止
                t = t.substring(0, t.indexOf("\n"));
                String endChar = ":";
                if (!t.contains(endChar)) {
                    endChar = " ";
                }
                t = t.substring(0, t.indexOf(endChar));
            }
        } else {
            // PING <host> (<ip>): 56 data bytes
            int p1 = pingResult.indexOf(OPEN_PAREN);
            int p2 = pingResult.indexOf(CLOSE_PAREN);
            t = "";
            try {
                // Output without a usable pair of parentheses yields "".
                t = pingResult.substring(p1 + 1, p2);
            } catch (Exception ignored) {
            }
        }
        return t;
    }

    // PING <host> (<ip>): 56 data bytes
    private String parseTargetIp(String pingResult) {
        if (!pingResult.contains(PING_TAG)) return "";
        return pingResult.substring(pingResult.indexOf(OPEN_PAREN) + 1, pingResult.indexOf(CLOSE_PAREN));
    }

    // 64 bytes from <ip>: icmp_seq=1 ttl=63 time=18.5 ms
    private String parseTime(String pingResult) {
        // "time=18.5 ms" gives "18.5": five characters skip "time=" and the value ends at the next
        // space; "" when the field is absent.
        if (!pingResult.contains(TIME_PREFIX)) return "";
        pingResult = pingResult.substring(pingResult.indexOf(TIME_PREFIX) + 5);
        pingResult = pingResult.substring(0, pingResult.indexOf(" "));
        return pingResult;
    }

    /**
     * Joins each hop's toString with a newline and passes the result to the listener, if set, on
     * the tracing thread.
     */
    private void notifyCompleted() {
        StringBuilder sb = new StringBuilder();
        for (TracerouteContainer tr : hops) {
            sb.append(tr.toString() + "\n");
        }

        if (listener != null) {
            listener.onCompleted(sb.toString());
        }
    }

    /**
     * Starts at TTL 1 with maxHops as the ceiling and runs the ping processes one after another,
     * blocking the calling thread until the trace ends.
     */
    public void start() {
        this.traceHop(maxHops, targetUrl);
    }
}
