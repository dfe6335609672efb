/*
 * Hosts the tag category screen. The static launchers build an intent that records the caller's
 * simple class name under "pre_page". onCreate inflates a layout with one container, adds a
 * MapSortFragment to it and passes the intent to NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class MapSortActivity extends BaseLifyCycleActivity {


    public MapSortActivity() {
    }

    /**
     * Plain start with no result; the caller's own class name is stored as the previous page.
     */
    public static void LaunchActivity(Context context) {

        Intent intent = new Intent(context, MapSortActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Starts through OpenActivityForResultHelper bound to the fragment's activity, so the result
     * reaches resultListener under requestCode; the fragment must be attached, because
     * getActivity() is dereferenced twice.
     */
    public static void LaunchActivityForResult(Fragment fragment,
                                               int requestCode,
                                               OpenActivityForResultHelper.ResultListener resultListener) {
        Intent intent = new Intent(fragment.getActivity(), MapSortActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
       OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment,requestCode, intent,
                resultListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MapSortFragment.newInstance
                (), MapSortFragment
                .class
                .getSimpleName()).commit();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
