/*
 * Shows a debug dialog whose contents depend on the arguments passed to newInstance: a user id
 * label, a checkbox that switches the global API base URLs between two sets of hosts, and rows
 * that open the network check, detect and upload-domain screens. newInstance stores the flags in
 * the fragment arguments, onCreate copies them into fields, and onViewCreated applies them to the
 * views. Toggling the checkbox rewrites the shared static URL fields and then calls
 * RetrofitManager.applyConfig.
 */
package com.lorroro.m.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.lorroro.base.UrlConfig;
import com.lorroro.m.databinding.FragmentDebugInfoBinding;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.mobile.utils.AppConstants;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class DebugInfoFragment extends RxDialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; if they differ, the flags read back as false
     * and the uid as null.
     */
    private static final String ARGS_SHOW_HTTP = "showHttp";
    private static final String ARGS_SHOW_UID = "showUid";
    private static final String ARGS_UID = "uid";

    /**
     * Filled only when arguments exist, so a fragment built without newInstance keeps false, false
     * and null.
     */
    boolean showHttp;
    boolean showUid;
    String uid;

    private FragmentDebugInfoBinding binding;

    /**
     * Values go into the arguments Bundle rather than fields, because the framework restores
     * arguments when it recreates the fragment.
     */
    public static DebugInfoFragment newInstance(boolean showHttp, boolean showUid,String uid) {
        DebugInfoFragment fragment = new DebugInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_HTTP, showHttp);
        args.putBoolean(ARGS_SHOW_UID, showUid);
        args.putString(ARGS_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showHttp = getArguments().getBoolean(ARGS_SHOW_HTTP);
            showUid = getArguments().getBoolean(ARGS_SHOW_UID);
            uid = getArguments().getString(ARGS_UID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDebugInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE rather than INVISIBLE, so hidden rows take no space in the dialog.
        binding.tvMyUid.setVisibility(showUid?View.VISIBLE:View.GONE);
        binding.cbHttp.setVisibility(showHttp?View.VISIBLE:View.GONE);
        binding.tvMyUid.setText(uid);
        setListener();

        // Checked switches every base URL field to the plain-http host set, and unchecked restores
        // the https set; UrlConfig.apiBaseUrl is kept equal to AppConstants.apiBaseUrl in both
        // branches.
        binding.cbHttp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppConstants.apiBaseUrl = "http://nosapi.homeapp-cn.example/index.php/Home/";
                    UrlConfig.apiBaseUrl = "http://nosapi.homeapp-cn.example/index.php/Home/";
                    AppConstants.fapiBaseUrl = "http://nosfapi.homeapp-cn.example/";
                    AppConstants.yapiBaseUrl = "http://nosyapi.homeapp-cn.example/";
                    AppConstants.tapiBaseUrl = "http://nostapi.homeapp-cn.example/";
                    AppConstants.baseUrl = "http://m.homeapp.example/";
                    AppConstants.trackBaseUrl = "http://t.homeapp.example/";
                } else {
                    AppConstants.apiBaseUrl = "https://api.homeapp-cn.example/index.php/Home/";
                    UrlConfig.apiBaseUrl = "https://api.homeapp-cn.example/index.php/Home/";
                    AppConstants.fapiBaseUrl = "https://fapi.homeapp-cn.example/";
                    AppConstants.yapiBaseUrl = "https://yapi.homeapp-cn.example/";
                    AppConstants.tapiBaseUrl = "https://tapi.homeapp-cn.example/";
                    AppConstants.baseUrl = "https://m.homeapp-cn.example/";
                    AppConstants.trackBaseUrl = "https://t.homeapp-cn.example/";
                }
                // Runs after all seven fields are written, so the configuration is applied from
                // the complete new set.
                RetrofitManager.applyConfig();
            }
        });
    }

    public void setListener() {
        binding.tvCheckNet.setOnClickListener(view ->
                CheckNetActivity.LaunchActivity(getActivity())
        );
        binding.tvDetect.setOnClickListener(view ->
                DetectNetActivity.LaunchActivity(getActivity())
        );

        binding.tvSwitchDomain.setOnClickListener(v ->
                ForeignUploadDomainsActivity.LaunchActivity(getActivity())
        );

        // Allowing state loss lets the dialog close even after the host's state has been saved,
        // where a plain dismiss would throw.
        binding.tvCancle.setOnClickListener(view -> dismissAllowingStateLoss());
    }
}
