/*
 * Hosts a React Native screen reached through the ARouter path /open/reactnative. onCreate reads
 * optional page and query extras and makes the window draw behind a transparent status bar. It
 * then finds the root view and builds a ReactInstanceManager from AppReactPackage plus the
 * autolinked packages, with the JS bundle file taken from CodePush and a bundled asset name. The
 * initial props carry the environment, the current user token, a JSON string of API endpoints, and
 * the page and query. The lifecycle overrides forward resume, pause and destroy to the manager.
 */
package com.lorroro.m.react;

import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.ApiConstants;
import com.microsoft.codepush.react.CodePush;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/open/reactnative")
public class ReactNativeActivity extends AppCompatActivity {

    /**
     * These are intent extra keys, and the same names are reused as keys in the initial props
     * handed to JS.
     */
    public static final String PARAMS_PAGE = "page";
    public static final String PARAMS_QUERY = "query";

    private static final String bundleName = "index.android.bundle";
    private static final String mainModuleName = "MyReactNativeApp";
    private static final String mainModulePath = "index";

    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;

    /**
     * Builds a flat JSON object mapping short names such as api or track_log to ApiConstants
     * values. A JSONException is only printed, so the keys put before the failure are kept and the
     * string is still returned.
     */
    private String getAPIEndpoints() {
        JSONObject json = new JSONObject();

        try {
            json.put("api", ApiConstants.API);
            json.put("fapi", ApiConstants.FAPI);
            json.put("yapi", ApiConstants.YAPI);
            json.put("tapi", ApiConstants.TAPI);
            json.put("turl", ApiConstants.TURL);
            json.put("www", ApiConstants.WWW);
            json.put("upload", ApiConstants.UPLOAD);
            json.put("video_upload", ApiConstants.VIDEO_UPLOAD);
            // track api
            json.put("track", ApiConstants.TRACK);
            json.put("track_log", ApiConstants.TRACK_LOG);
            // ad api
            json.put("ad_show", ApiConstants.AD_SHOW);
            json.put("ad_click", ApiConstants.AD_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    private String getCurrentUserToken() {
        return JApplication.getInstance().getCurrentUserCache().getCurrentUserToken();
    }
    private Bundle getInitialProperties(String page, String query) {
        Bundle props = new Bundle();
        props.putString("environment", "release");
        props.putString("token", getCurrentUserToken());
        props.putString("endpoints", getAPIEndpoints());

        // A missing or empty page or query is left out of the props rather than passed as an empty
        // string.
        if (page != null && !page.equals("")) {
            props.putString(PARAMS_PAGE, page);
        }
        if (query != null && !query.equals("")) {
            props.putString(PARAMS_QUERY, query);
        }

        return props;
    }

    private void initAndLoadReactView(String page, String query) {
        Application app = getApplication();
        List<ReactPackage> packages = new PackageList(app).getPackages();

        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .addPackage(new AppReactPackage());

        // Every autolinked package is added after AppReactPackage. The CodePush package gets its
        // deployment key set before it is added.
        for (int i = 0; i < packages.size(); i++) {
            ReactPackage react = packages.get(i);
            if (react instanceof CodePush) {
                CodePush codePush = (CodePush) react;
                codePush.setDeploymentKey("YOUR_CODEPUSH_DEPLOYMENT_KEY");
            }

            builder.addPackage(packages.get(i));
        }

        // Developer support is off and the initial state is BEFORE_RESUME, so the onHostResume
        // call in onResume is what moves the instance forward.
        reactInstanceManager =
                builder.setBundleAssetName(bundleName)
                .setJSMainModulePath(mainModulePath)
                .setJSBundleFile(CodePush.getJSBundleFile())
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .setUseDeveloperSupport(false)
                .build();

        rootView.startReactApplication(reactInstanceManager, mainModuleName,
              getInitialProperties(page, query));
    }

    private void initView() {
        rootView = findViewById(R.id.rn_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_react_native);
        ARouter.getInstance().inject(this);

        String page = null;
        if (getIntent().hasExtra(PARAMS_PAGE)) {
            page = getIntent().getStringExtra(PARAMS_PAGE);
        }

        String query = null;
        if (getIntent().hasExtra(PARAMS_QUERY)) {
            query = getIntent().getStringExtra(PARAMS_QUERY);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // initView must run first, because initAndLoadReactView calls startReactApplication on
        // rootView, which is null until findViewById sets it.
        initView();
        initAndLoadReactView(page, query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (rootView != null) {
            rootView.unmountReactApplication();
        }
    }
}
