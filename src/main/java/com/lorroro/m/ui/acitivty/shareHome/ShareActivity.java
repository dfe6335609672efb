/*
 * Shows a share screen by hosting ShareFragment in fl_content, giving it a SearchInfo filter read
 * from the launching intent. The LaunchActivity overloads store the caller's simple class name
 * under "pre_page" and, optionally, a filter under PARAM_FILTER_PARAMS, either as a JSON string or
 * as a Parcelable SearchInfo. onActivityResult passes results on to OpenActivityForResultHelper.
 */
package com.lorroro.m.ui.acitivty.shareHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.utils.NetRequestUtil;

public class ShareActivity extends BaseLifyCycleActivity {

    /**
     * Both filter forms use this one extra key, and a key holds a single value, so at most one of
     * the two reads in onCreate finds a filter.
     */
    public static String PARAM_FILTER_PARAMS = "fiter_params";

    Gson json = new Gson();
    /**
     * This empty default is kept when the intent carries no filter.
     */
    SearchInfo searchInfo = new SearchInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        Intent extrasIntent = getIntent();
        if (extrasIntent.getParcelableExtra(PARAM_FILTER_PARAMS) != null) {
            searchInfo = extrasIntent.getParcelableExtra(PARAM_FILTER_PARAMS);
        }
        // The string form is parsed as JSON into SearchInfo, and malformed text makes Gson throw
        // inside onCreate.
        if (extrasIntent.getStringExtra(PARAM_FILTER_PARAMS) != null) {
            searchInfo = getSearchInfo(extrasIntent.getStringExtra(PARAM_FILTER_PARAMS));
        }

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ShareFragment.newInstance(searchInfo)).commit();
        // Fresco's in-memory image caches are dropped each time this screen is created.
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * fiter_params should be SearchInfo JSON, because onCreate hands it to getSearchInfo.
     */
    public static void LaunchActivity(Context context, String fiter_params) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FILTER_PARAMS, fiter_params);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, SearchInfo searchInfo) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FILTER_PARAMS, searchInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, every result is also forwarded to the helper tied to this
        // activity.
        OpenActivityForResultHelper.from(this).onActivityResult(requestCode, resultCode, data);
    }

    private SearchInfo getSearchInfo(String string) {
        Gson gson = new Gson();
        return gson.fromJson(string, SearchInfo.class);
    }
}
