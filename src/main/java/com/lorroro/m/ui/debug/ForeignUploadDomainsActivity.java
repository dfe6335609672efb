/*
 * Lists upload domains with a measured round-trip time, or shows the one domain picked by an
 * automatic switch job, depending on a stored "auto_switch_domain" flag. In manual mode
 * checkDomainSpeed builds rows through getView, which hands each domain to a thread pool that runs
 * the system ping. Each finished ping posts back to the UI thread, tags its row and calls
 * checkSpeed, which waits until every row is measured before marking the fastest and slowest.
 * Tapping a measured row stores that domain in DomainCache and RetrofitManager. In auto mode
 * findFastDomain enqueues DomainSwitchJob and receiveFastDomain draws the single chosen row. Ping
 * results live on the domain objects themselves, so onDestroy clears them.
 */
package com.lorroro.m.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.AppInfo;
import com.entity.FastDomain;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.DomainCache;
import com.lorroro.m.databinding.ActivityDetectNetBinding;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.debug.DomainManager;
import com.lorroro.m.utils.debug.DomainSwitchJob;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForeignUploadDomainsActivity extends BaseLifyCycleActivity {
    private ActivityDetectNetBinding binding;

    /**
     * Display name of the built-in domain row; onClickListener matches on this name to clear the
     * cached URL instead of storing one.
     */
    private final String COMMON_DOMAIN = "国内";
    /**
     * Row styles passed to getView: the checked row gets a check mark, both dividers and a wider
     * bottom margin, the first row the top divider, the last row the bottom divider, and the
     * others only the inset divider.
     */
    private final int TYPE_CHECKED = 0;
    private final int TYPE_FIRST = 1;
    private final int TYPE_LAST = 2;
    private final int TYPE_NORMAL = 3;

    /**
     * Created on each checkDomainSpeed call with one thread per row, so all pings start at once;
     * getView submits to it and needs it to exist.
     */
    private ExecutorService executorService;
    /**
     * Domain whose URL equals AppConstants.uploadBaseUrl; it is shown above the list and removed
     * from domains, so checkSpeed checks its pingCompleted separately. In auto mode it holds the
     * domain from the last FastDomain event.
     */
    private AppInfo.ForeignUploadDomain checkDomain = null;
    /**
     * Rows below the checked one; entries are the AppInfo objects themselves, so pingTime and
     * pingCompleted written by the pool threads are what checkSpeed and onDestroy read.
     */
    List<AppInfo.ForeignUploadDomain> domains = new ArrayList<>();
    /**
     * Mirrors the stored flag for the switch; checkSpeed and receiveFastDomain read the preference
     * directly instead.
     */
    private boolean isAuto;

    public static void LaunchActivity(Context context) {
        context.startActivity(new Intent(context, ForeignUploadDomainsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDetectNetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> onBackPressed());
        isAuto = SpUtils.getBoolean(this, "auto_switch_domain", false);
        // The switch state is restored before its listener is attached, so restoring it does not
        // trigger a mode change.
        binding.autoSwitch.setChecked(isAuto);
        binding.autoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning auto on clears DomainManager.domainSwitching, stores the flag and starts the
            // job; turning it off sets domainSwitching, cancels the job and falls back to manual
            // measuring. The preference is written before the work starts because checkSpeed and
            // receiveFastDomain read the preference, not the field.
            if (isChecked) {
                isAuto = true;
                DomainManager.domainSwitching = false;
                SpUtils.putBoolean(ForeignUploadDomainsActivity.this, "auto_switch_domain", true);
                findFastDomain();
            } else {
                isAuto = false;
                DomainManager.domainSwitching = true;
                SpUtils.putBoolean(ForeignUploadDomainsActivity.this, "auto_switch_domain", false);
                DomainSwitchJob.cancel();
                checkDomainSpeed();
            }
        });
        if (isAuto) {
            // On entering in auto mode, DomainManager's switched state is cleared before the job
            // is queued.
            DomainManager.getInstance().clearSwitched();
            findFastDomain();
        } else {
            checkDomainSpeed();
        }
    }

    /**
     * Rebuilds the manual list: the built-in domain first, then AppInfo's foreign domains except
     * one with the same URL, with the current upload domain moved to the top. With no foreign
     * domains nothing is drawn and no ping starts.
     */
    private void checkDomainSpeed() {
        domains.clear();
        binding.domainLayout.removeAllViews();

        AppInfo appInfo = AppConfigCache.getInstance().getAppInfo();

        AppInfo.ForeignUploadDomain commonDomain = new AppInfo.ForeignUploadDomain();
        commonDomain.domain = AppConstants.uploadBaseUrlAlt;
        commonDomain.name = COMMON_DOMAIN;
        domains.add(commonDomain);

        boolean hasForeignDomain = appInfo != null && appInfo.foreignUploadDomains != null && appInfo.foreignUploadDomains.size() > 0;
        if (hasForeignDomain) {
            binding.progressBar.setVisibility(View.VISIBLE);
            for (AppInfo.ForeignUploadDomain appInfoDomain : appInfo.foreignUploadDomains) {
                if (!TextUtils.equals(commonDomain.domain, appInfoDomain.domain)) {
                    domains.add(appInfoDomain);
                }
            }

            // Sized before the current domain is removed from domains, so there is a thread for
            // every row including the checked one.
            executorService = Executors.newFixedThreadPool(domains.size());
            //找到当前使用的上传域名
            for (int i = 0; i < domains.size(); i++) {
                if (TextUtils.equals(domains.get(i).domain, AppConstants.uploadBaseUrl)) {
                    checkDomain = domains.get(i);
                }
            }
            if (checkDomain != null) {
                binding.domainLayout.addView(getView(checkDomain, TYPE_CHECKED));
                domains.remove(checkDomain);
            }

            // With three remaining rows, indexes 0, 1 and 2 get TYPE_FIRST, TYPE_NORMAL and
            // TYPE_LAST; a single row gets TYPE_FIRST because the index 0 test comes first.
            for (int i = 0; i < domains.size(); i++) {
                int type = TYPE_NORMAL;
                if (i == 0) {
                    type = TYPE_FIRST;
                } else if (i == domains.size() - 1) {
                    type = TYPE_LAST;
                }
                binding.domainLayout.addView(getView(domains.get(i), type));
            }
            // Must follow every getView call, since those submit the ping tasks; shutdown refuses
            // new tasks but lets the submitted pings finish.
            executorService.shutdown();
        }
    }

    /**
     * Runs on the UI thread after each ping and returns early until every row, including the
     * checked one, has pingCompleted set and auto mode is off.
     */
    private synchronized void checkSpeed() {
        for (AppInfo.ForeignUploadDomain domain : domains) {
            if (!domain.pingCompleted) {
                return;
            }
        }

        if (checkDomain != null && !checkDomain.pingCompleted) {
            return;
        }

        // Reading the preference here means a ping that finishes after the user turned auto mode
        // on does not redraw rows.
        boolean isAuto = SpUtils.getBoolean(this, "auto_switch_domain", false);
        if (isAuto) return;

        binding.progressBar.setVisibility(View.GONE);

        int fastIndex = -1;
        int slowIndex = -1;
        int minTime = -1;
        int maxTime = -1;
        //找到最大值最小值
        for (int i = 0; i < binding.domainLayout.getChildCount(); i++) {
            View view = binding.domainLayout.getChildAt(i);
            AppInfo.ForeignUploadDomain domain = (AppInfo.ForeignUploadDomain) view.getTag();
            // A row without a tag has not posted its ping result yet, so no marking happens.
            if (domain == null) return;
            // Trace for times 30, -1, 12, 50: minTime is 30 at row 0, row 1 is skipped, 12 wins at
            // row 2; maxTime is 30 then 50 at row 3, so row 2 gets the fast icon and row 3 the
            // slow one. A -1 in the first row lasts only until the next row, since -1 also means
            // unset.
            if (minTime == -1) {
                minTime = domain.pingTime;
                fastIndex = i;
            } else {
                if (domain.pingTime < minTime && domain.pingTime != -1) {
                    minTime = domain.pingTime;
                    fastIndex = i;
                }
            }
            if (maxTime == -1) {
                maxTime = domain.pingTime;
                slowIndex = i;
            } else {
                if (maxTime < domain.pingTime && domain.pingTime != -1) {
                    maxTime = domain.pingTime;
                    slowIndex = i;
                }
            }
        }

        //刷新ui
        for (int i = 0; i < binding.domainLayout.getChildCount(); i++) {
            View view = binding.domainLayout.getChildAt(i);
            ImageView ivSpeed = view.findViewById(R.id.ivSpeed);
            if (i == fastIndex) {
                ivSpeed.setImageResource(R.mipmap.icon_fast);
            } else if (i == slowIndex) {
                ivSpeed.setImageResource(R.mipmap.icon_slow);
            } else {
                ivSpeed.setImageResource(R.mipmap.icon_middle);
            }
            ivSpeed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the list and shows the spinner; rows reappear only when receiveFastDomain draws the
     * chosen domain.
     */
    private void findFastDomain() {
        domains.clear();
        binding.domainLayout.removeAllViews();
        binding.progressBar.setVisibility(View.VISIBLE);
        DomainSwitchJob.enqueue(this);
    }

    /**
     * Returns "" when the name cannot be resolved.
     */
    private String getTargetIp(String hostAddress) {
        InetAddress ipAddress;
        String ipAddressResult = "";
        try {
            ipAddress = InetAddress.getByName(hostAddress);
            ipAddressResult = ipAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ipAddressResult;
    }

    /**
     * Runs the system ping with four probes and a ten-second deadline against the resolved
     * address, and returns the integer part of the average in milliseconds, or -1 when no line
     * contains "avg" or the command fails. It blocks, so it runs only on the pool.
     */
    private int pingTime(String host) {
        Process process = null;
        BufferedReader bufferedReader = null;
        String destIP = getTargetIp(host);
        String res = "";
        int restult = -1;
        try {
            process = Runtime.getRuntime().exec("ping -c 4 -w 10 " + destIP);
            InputStream it = process.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(it));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                // For "rtt min/avg/max/mdev = 10.123/12.456/15.789/1.234 ms", the first '/' at or
                // after index 20 follows 10.123 and the next '.' follows 12, giving 12.
                if (line.contains("avg")) {
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);
                    res = line.substring(i + 1, j);
                }
            }
            it.close();
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader and process are closed and destroyed again here so they are released when
            // reading throws.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        if (TextUtils.isEmpty(res)) {
            restult = -1;
        } else {
            restult = Integer.parseInt(res);
        }
        return restult;
    }

    /**
     * Inflates one row, styles it by type and queues its ping; the tag and click listener are set
     * only after the ping, so a row cannot be chosen until it is measured. A domain with an empty
     * URL is never pinged, tagged or made clickable.
     */
    private View getView(AppInfo.ForeignUploadDomain domain, int type) {
        // Inflating against domainLayout without attaching gives the row layout params from that
        // parent, which the cast below expects to be LinearLayout ones.
        View view = LayoutInflater.from(binding.domainLayout.getContext()).inflate(R.layout.item_upload_domain, binding.domainLayout, false);
        TextView tvName = view.findViewById(R.id.tvDomain);
        View lineTop = view.findViewById(R.id.lineTop);
        View lineBottom = view.findViewById(R.id.lineBottom);
        View lineBottomWithMargin = view.findViewById(R.id.lineBottomWithMargin);
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        ImageView ivSpeed = view.findViewById(R.id.ivSpeed);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        ivSpeed.setVisibility(View.GONE);
        switch (type) {
            case TYPE_CHECKED:
                ivCheck.setVisibility(View.VISIBLE);
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                lineBottomWithMargin.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtils.dipToPx(this, 25.0F);
                view.setLayoutParams(layoutParams);
                break;
            case TYPE_NORMAL:
                ivCheck.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
                lineBottomWithMargin.setVisibility(View.VISIBLE);
                layoutParams.bottomMargin = DisplayUtils.dipToPx(this, 0.0F);
                view.setLayoutParams(layoutParams);
                break;
            case TYPE_FIRST:
                ivCheck.setVisibility(View.GONE);
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.GONE);
                lineBottomWithMargin.setVisibility(View.VISIBLE);
                layoutParams.bottomMargin = DisplayUtils.dipToPx(this, 0.0F);
                view.setLayoutParams(layoutParams);
                break;
            case TYPE_LAST:
                ivCheck.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
                lineBottom.setVisibility(View.VISIBLE);
                lineBottomWithMargin.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtils.dipToPx(this, 0.0F);
                view.setLayoutParams(layoutParams);
                break;
        }

        tvName.setText(domain.name);
        executorService.execute(() -> {
            if (TextUtils.isEmpty(domain.domain)) return;
            domain.pingTime = pingTime(domain.domain.replace("http://", "").replace("https://", ""));
            domain.pingCompleted = true;
            // The tag, the listener and checkSpeed touch views, so they run on the UI thread;
            // pingCompleted is set before posting so checkSpeed sees it.
            runOnUiThread(() -> {
                view.setTag(domain);
                view.setOnClickListener(onClickListener);
                checkSpeed();
            });
        });
        return view;
    }

    /**
     * Switches uploads to the tapped domain and leaves the screen: the built-in row clears
     * DomainCache, any other row stores its URL, and RetrofitManager gets the URL in both cases.
     */
    View.OnClickListener onClickListener = v -> {
        AppInfo.ForeignUploadDomain domain = (AppInfo.ForeignUploadDomain) v.getTag();
        if (domain != null && !TextUtils.isEmpty(domain.domain)) {
            if (TextUtils.equals(domain.name, COMMON_DOMAIN)) {
                DomainCache.getInstance().clearUrl();
            } else {
                DomainCache.getInstance().setUrl(domain.domain);
            }
            RetrofitManager.setWebDomain(domain.domain);
            ToastUtil.showToastText(ForeignUploadDomainsActivity.this, "使用" + domain.name + "节点");
            onBackPressed();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The checked domain may be the locally built built-in entry, which is not in AppInfo's
        // list, so it is reset on its own.
        if (checkDomain != null) {
            checkDomain.pingTime = -1;
            checkDomain.pingCompleted = false;
        }
        // AppInfo's domain objects outlive this screen and carry ping results, so they are reset
        // to -1 and not completed, and the next visit starts from unmeasured entries.
        AppInfo appInfo = AppConfigCache.getInstance().getAppInfo();
        if (appInfo != null && appInfo.foreignUploadDomains != null) {
            for (AppInfo.ForeignUploadDomain domain : appInfo.foreignUploadDomains) {
                domain.pingCompleted = false;
                domain.pingTime = -1;
            }
        }
    }

    /**
     * Delivered on the main thread; ignored when the screen is finishing, the event is null or the
     * stored flag says manual mode, so a late result does not overwrite the manual list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFastDomain(FastDomain domain) {
        if (isFinishing()) return;
        if (domain == null) return;
        boolean isAuto = SpUtils.getBoolean(this, "auto_switch_domain", false);
        if (!isAuto) return;
        binding.progressBar.setVisibility(View.GONE);
        // Replaces all rows with one checked row for the chosen domain; it gets no tag or click
        // listener, so it cannot be tapped, and uses a 20dp bottom margin where getView uses 25dp.
        binding.domainLayout.removeAllViews();
        checkDomain = domain.getDomain();
        View view = LayoutInflater.from(binding.domainLayout.getContext()).inflate(R.layout.item_upload_domain, binding.domainLayout, false);
        TextView tvName = view.findViewById(R.id.tvDomain);
        View lineTop = view.findViewById(R.id.lineTop);
        View lineBottom = view.findViewById(R.id.lineBottom);
        View lineBottomWithMargin = view.findViewById(R.id.lineBottomWithMargin);
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        ImageView ivSpeed = view.findViewById(R.id.ivSpeed);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        ivSpeed.setVisibility(View.GONE);
        tvName.setText(checkDomain.name);
        ivCheck.setVisibility(View.VISIBLE);
        lineTop.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        lineBottomWithMargin.setVisibility(View.GONE);
        layoutParams.bottomMargin = DisplayUtils.dipToPx(this, 20.0F);
        view.setLayoutParams(layoutParams);
        binding.domainLayout.addView(view);
    }
}
