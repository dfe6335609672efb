/*
 * Shows one day's recommended rows in a grid. It reads a RecommendEntity.RecommendInfo from the
 * "info" argument, puts its date in tv_date and copies its rows into mData for a
 * RecommGridAdapter. initView looks up both views, so it must run before onCreateBody, and
 * onActivityCreated keeps that order.
 */
package com.lorroro.m.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lorroro.m.IBaseActivity;
import com.lorroro.m.R;
import com.lorroro.m.adapter.RecommGridAdapter;
import com.entity.RecommendEntity;
import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommGridFragment extends Fragment implements IBaseActivity{
    private Activity mContext;
    private GridView gridView;
    /**
     * onCreateBody appends to this list rather than replacing it, so running it twice would hold
     * each row twice.
     */
    private List<RowsInfo> mData = new ArrayList<RowsInfo>();
    private RecommGridAdapter mAdapter;
    private TextView tv_date;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(contentViewID(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
        initListener();
        onCreateBody();
    }


    @Override
    public int contentViewID() {
        return R.layout.recomm_grid;
    }

    @Override
    public void initView() {
        gridView = (GridView) getView().findViewById(R.id.gridView);
        tv_date = (TextView) getView().findViewById(R.id.tv_date);

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onCreateBody() {
        Bundle bundle = getArguments();
        // Both "info" and a separate "date" string must be in the arguments.
        RecommendEntity.RecommendInfo info = bundle.getParcelable("info");
        tv_date.setText(info.date);
        mData.addAll(info.rows);
        // The adapter gets the "date" argument string, which is separate from the info.date shown
        // above the grid.
        mAdapter = new RecommGridAdapter(mContext, mData, bundle.getString("date"));
        gridView.setAdapter(mAdapter);
    }


    @Override
    public void addActivity(Activity activity) {

    }
}
