/*
 * Screen that lists upload domains with their measured ping latency, where tapping a row switches
 * the upload-image endpoint. onCreate puts a built-in entry first, appends the domains from the
 * cached AppInfo and builds one TextView per entry. Each row's ping runs on a pool thread, and
 * only after it finishes does the row get its text, tag and click listener. A click clears the
 * stored upload URL for the built-in entry, or stores the chosen domain otherwise. It then
 * reinitialises the upload factory and closes the screen.
 */
package com.lorroro.m.utils.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.cache.DomainConfigCache;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.entity.AppInfo;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ForeignUploadDomainsActivity extends BaseLifyCycleActivity {
    @BindView(R.id.ivBack)
    ImageView backView;

    @BindView(R.id.ll_domain)
    LinearLayout domainLayout;
    private ExecutorService executorService;
    /**
     * Used both as the name of the built-in entry and, on click, to recognise that entry.
     */
    private final String COMMON_DOMAIN = "常用";

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, ForeignUploadDomainsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_net);

        backView.setOnClickListener((v -> onBackPressed()));
        // May be null. The check below treats a null value like an empty domain list.
        AppInfo app_info = SettingCache.getInstance().getSettledData();
        AppInfo.ForeignUploadDomain localDomain = new AppInfo.ForeignUploadDomain();
        localDomain.domain = Constant.ORI_URL_IMAIN;
        localDomain.name = COMMON_DOMAIN;
        // The built-in entry is always put in domains. It is only shown, though, when at least one
        // remote domain exists, because the views are built inside the check.
        domains.add(localDomain);

        boolean haveDomains = app_info != null && app_info.foreignUploadDomains != null && app_info.foreignUploadDomains.size() > 0;
        if (haveDomains) {

            domains.addAll(app_info.foreignUploadDomains);

            // One thread per entry, so every ping runs at the same time. For example, 3 remote
            // domains plus the built-in entry gives 4 threads.
            executorService = Executors.newFixedThreadPool(domains.size());
            for (int i = 0; i < domains.size(); i++) {
                domainLayout.addView(getView(domains.get(i)));
            }
            // Called after the loop, because getView submits the ping tasks. Tasks already queued
            // still run, and no new ones are accepted.
            executorService.shutdown();
        }
    }

    /**
     * Field initialisers run when the activity is constructed, so this list exists before onCreate
     * adds to it.
     */
    List<AppInfo.ForeignUploadDomain> domains = new ArrayList<>();

    View.OnClickListener onClickListener = view -> {
        AppInfo.ForeignUploadDomain tag = (AppInfo.ForeignUploadDomain) view.getTag();
        // Rows with no tag never get this listener. The check still guards a tag whose domain is
        // missing.
        if (tag == null || TextUtils.isEmpty(tag.domain)) {
            return;
        }
        // The built-in entry is matched by name, so any entry carrying the same name takes this
        // branch.
        if (TextUtils.equals(tag.name, COMMON_DOMAIN)) {
            DomainConfigCache.getInstance().clearUploadImgUrl();
        } else {
            DomainConfigCache.getInstance().setUploadImgUrl(tag.domain);
        }
        RetrofitFactory.reInitUploadImgFactory(tag.domain);
        ToastUtil.show(this, "使用" + tag.name + "节点");
        onBackPressed();
    };

    /**
     * Layout values: 20dp side margins, a 10dp bottom margin and 20dp vertical padding. The row is
     * returned empty and filled in later by its ping task.
     */
    private View getView(AppInfo.ForeignUploadDomain domain) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(this, 20);
        params.setMargins(margin, 0, margin, margin / 2);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, margin, 0, margin);
        tv.setTextSize(15);

        executorService.execute(() -> {
            // If the domain is empty, the row stays blank and never becomes clickable.
            if (!TextUtils.isEmpty(domain.domain)) {
                String s = domain.domain.replace("http://", "").replace("https://", "");
                String time = pingTime(s);
                // Views may only be changed on the UI thread, so the text, tag and listener are
                // set there once the ping has returned.
                runOnUiThread(() -> {
                    // If the ping failed, time is an empty string and the row shows no number
                    // before "ms".
                    tv.setText(domain.name + "  延迟  " + time + "ms");
                    tv.setTag(domain);
                    tv.setOnClickListener(onClickListener);
                });
            }

        });

        return tv;
    }

    /**
     * 设置ping的延时报文包的次数
     */
    private static int COUNT = 4;

    /**
     * 设置ping延时时间的最大值
     */
    private static int TIME_OUT = 10;

    /**
     * Resolves the host to an IP and runs the system ping with COUNT packets and a TIME_OUT-second
     * deadline. It returns the whole-number part of the average round-trip time, or an empty
     * string if none was found. For the summary line "rtt min/avg/max/mdev =
     * 12.345/23.456/34.567/1.234 ms", the first '/' at or after index 20 is at 29, past the
     * label's slashes. The next '.' is at 32, so the result is "23".
     */
    private String pingTime(String domains) {
        String resultValue = "";
        String ip = getTargetIp(domains);
        Process process = null;
        BufferedReader reader = null;
        try {
            // If the host did not resolve, ip is empty, the command has no target and no avg line
            // appears, so the result stays empty.
            process = Runtime.getRuntime().exec("ping -c " + COUNT + " -w " + TIME_OUT + " " + ip);
            InputStream inputStream = process.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String content;
            // readLine returns null only when the process closes its output, so this loop blocks
            // for the duration of the ping.
            while ((content = reader.readLine()) != null) {
                if (content.contains("avg")) {
                    // The search starts at index 20 to skip the slashes inside the
                    // "min/avg/max/mdev" label and land on the one after the minimum value.
                    int start = content.indexOf("/", 20);
                    int end = content.indexOf(".", start);
                    resultValue = content.substring(start + 1, end);
                }
            }
            inputStream.close();
            reader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception, whatever was parsed so far is returned, and the finally block still
            // closes the reader and destroys the process.
            return resultValue;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return resultValue;
    }

    /**
     * Returns the resolved address as text, or an empty string when the host cannot be resolved.
     */
    private String getTargetIp(String host) {
        try {
            InetAddress info = InetAddress.getByName(host);
            return info.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return "";
        }
    }
}
