/*
 * Multi-column picker dialog. Each inner list of dataList becomes one vertically scrolling column,
 * optionally captioned by the keyword at the same index, and result holds the chosen value per
 * column. setDataList must be called before the view is created: onCreateView builds the columns
 * from it, then onViewCreated seeds result from the comma-separated default and scrolls each
 * column there. A column updates result when it comes to rest. Confirm joins result with commas
 * and reports it to the host activity's listener and to the activity-scoped
 * SettingCenterViewModel; cancel only dismisses.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseNumFragment extends RxDialogFragment {

    /**
     * Bundle keys for the preselected value and the caller's tag.
     */
    public static final String PARAM_DEFAULT_VALUE = "default_value";
    public static final String PARAM_TAG = "tag";
    /**
     * A keyword with this value keeps its column but hides its caption.
     */
    public static final String EMPTY_KEYWORDS = "empty_keywords";
    /**
     * Passed back with the result and used to choose which ViewModel field receives it.
     */
    private String tag;
    /**
     * Comma-separated values, one per column in order, such as "3,2" for two columns; null or
     * empty preselects each column's first value.
     */
    private String defaultInfo;
    /**
     * Set only when the host activity implements the interface, and cleared on detach.
     */
    private NumChoosedListener numChoosedListener;
    private SettingCenterViewModel settingViewModel;

    /**
     * Arguments travel in a Bundle, so they are kept when the fragment is re-created; onCreate
     * reads them back.
     */
    public static ChooseNumFragment getInstance(String tag, String info){
        ChooseNumFragment chooseNumFragment = new ChooseNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TAG, tag);
        bundle.putString(PARAM_DEFAULT_VALUE, info);
        chooseNumFragment.setArguments(bundle);
        return chooseNumFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof NumChoosedListener){
            numChoosedListener = (NumChoosedListener) activity;
        }
    }

    /**
     * Appends to the existing lists, so keywords and columns line up by index with anything
     * already added.
     */
    public void setDataList(List<String> keyWords, List<List<String>> dataList){
        if(dataList != null){
            this.dataList.addAll(dataList);
        }
        if(keyWords != null){
            this.keyWordList.addAll(keyWords);
        }
    }

    private void initClick(View view) {
        // Both buttons share onClick, which switches on the view id.
        view.findViewById(R.id.tvCancle).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvConfrim).setOnClickListener(this::onClick);
    }

    private void initDefault() {
        if (!TextUtils.isEmpty(defaultInfo)) {
            String[] dataStrs = defaultInfo.split(",");
            // result takes every part as given, even one that matches no entry, so its length is
            // the number of parts.
            result.addAll(Arrays.asList(dataStrs));
            for(int i = 0; i < dataStrs.length; i++){
                for(int j = 0; j < dataList.get(i).size(); j++){
                    if(TextUtils.equals(dataStrs[i], dataList.get(i).get(j))){
                        try{
                            // initView added the columns to llMain in order, so child i holds
                            // column i's list.
                            HhzRecyclerView recyclerView = llMain.getChildAt(i).findViewById(R.id.num_rv);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // With entry j's adapter position at the top, entry j appears two rows
                            // down because of the two leading blank rows. This is the same row
                            // NumScrollListener reads back.
                            layoutManager.scrollToPositionWithOffset(j, 0);
                        }catch (Exception exception){

                        }
                        // Only the first matching entry in a column is used.
                        break;
                    }
                }
            }
        }else{
            // Each column starts at its top, where the first value is the one read on scroll, so
            // preselecting index 0 matches the display. Each column needs at least one value here.
            List<String> defaultList = new ArrayList<>();
            for(int i = 0; i< dataList.size(); i++){
                defaultList.add(dataList.get(i).get(0));
            }
            result.addAll(defaultList);
        }
    }

    private void initView() {
        // Without keywords, columns get no caption and no snap helper. With keywords, one column
        // is built per keyword, so dataList needs at least that many lists.
        if (keyWordList.size() == 0){
            for (int i = 0; i < dataList.size(); i++) {
                final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager.setAutoMeasureEnabled(false);
                ChooseNumAdapter adapter = new ChooseNumAdapter();
                View root = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_num, llMain, false);
                HhzRecyclerView recyclerView = root.findViewById(R.id.num_rv);
                recyclerView.setLayoutManager(layoutManager);
                // The listener is bound to the column index, so it writes into the matching slot
                // of result.
                recyclerView.addOnScrollListener(new NumScrollListener(i));
                recyclerView.setAdapter(adapter);
                adapter.setItems(dataList.get(i));
                TextView key = root.findViewById(R.id.num_tv);
                key.setVisibility(View.GONE);
                // Reports the visibility change to the analytics agent alongside the real call.
                VdsAgent.onSetViewVisibility(key, View.GONE);
                llMain.addView(root);
            }
        }else {
            for (int i = 0; i < keyWordList.size(); i++) {
                final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager.setAutoMeasureEnabled(false);
                ChooseNumAdapter adapter = new ChooseNumAdapter();
                View root = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_num, llMain, false);
                HhzRecyclerView recyclerView = root.findViewById(R.id.num_rv);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addOnScrollListener(new NumScrollListener(i));
                recyclerView.setAdapter(adapter);
                adapter.setItems(dataList.get(i));
                // LinearSnapHelper makes a fling settle with a row centred, so the column stops on
                // a whole row before the idle callback reads it.
                LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                linearSnapHelper.attachToRecyclerView(recyclerView);
                TextView key = root.findViewById(R.id.num_tv);
                // Only the caption is hidden for EMPTY_KEYWORDS; the column still scrolls and
                // snaps.
                if(TextUtils.equals(EMPTY_KEYWORDS, keyWordList.get(i))){
                    key.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(key, View.GONE);
                }else {
                    key.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(key, View.VISIBLE);
                    key.setText(keyWordList.get(i));
                }
                llMain.addView(root);
            }
        }
    }

    /**
     * Holds the column views; child order is the column index relied on by initDefault.
     */
    LinearLayout llMain;
    private List<String> keyWordList = new ArrayList<>();

    private List<List<String>> dataList = new ArrayList<>();

    /**
     * Filled by initDefault and changed in place by NumScrollListener through set, so it must
     * already have a slot for every column that can scroll.
     */
    private List<String> result = new ArrayList<>();

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null){
            defaultInfo = getArguments().getString(PARAM_DEFAULT_VALUE);
            tag = getArguments().getString(PARAM_TAG);
        }
        // Scoped to the activity, so the values posted on confirm reach the activity and its other
        // fragments.
        settingViewModel = new ViewModelProvider(getActivity()).get(SettingCenterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested here, before the dialog's content is set.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_choose_num, container, false);
        llMain = view.findViewById(R.id.ll_main);
        // Columns are built before onViewCreated runs, so initDefault finds them in llMain.
        initView();
        initClick(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDefault();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        numChoosedListener = null;
    }

    @Instrumented
    public void onClick(View view) {
        // Analytics hooks that record the click before it is handled.
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()){
            case R.id.tvConfrim:
                if(numChoosedListener != null){
                    String strings = "";               //将list的数据转为String格式，每个数之间用逗号隔开
                    // Example: a result of "3" and "2" becomes "3,2"; an empty result gives an
                    // empty string.
                    for (int i = 0; i < result.size(); i++) {
                        strings = strings + result.get(i) + (i != result.size() - 1 ? "," : "");
                    }
                    numChoosedListener.chooseNum(tag, strings);
                }
                if(settingViewModel != null){
                    // The tag chooses the target: "house_status" goes to getRealName, any other
                    // tag to getAddress. postValue delivers on the main thread.
                    if(TextUtils.equals("house_status", tag)){
                        String status = "";               //将list的数据转为String格式，每个数之间用逗号隔开
                        for (int i = 0; i < result.size(); i++) {
                            status = status + result.get(i) + (i != result.size() - 1 ? "," : "");
                        }
                        settingViewModel.getRealName().postValue(status);
                    }else{
                        String resultStr = "";               //将list的数据转为String格式，每个数之间用逗号隔开
                        for (int i = 0; i < result.size(); i++) {
                            resultStr = resultStr + result.get(i) + (i != result.size() - 1 ? "," : "");
                        }
                        settingViewModel.getAddress().postValue(resultStr);
                    }
                }
                // The dialog closes whether or not a listener or ViewModel was present.
                dismiss();
                break;
            case R.id.tvCancle:
                // Cancel reports nothing.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host activity to receive the tag and the comma-joined selection.
     */
    public interface NumChoosedListener{
        void chooseNum(String tag, String info);
    }

    /**
     * Updates one column's slot in result, and only when scrolling stops, so positions passed
     * during a fling are ignored.
     */
    private class NumScrollListener extends RecyclerView.OnScrollListener{
        private int columnIndex;
        NumScrollListener(int columnIndex){
            this.columnIndex = columnIndex;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // If the top visible row is p, the value read is entry p, which is shown two rows
                // below the top because of the blank rows ahead of it. Example: top row 3 gives
                // entry 3, shown at adapter position 5.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                result.set(columnIndex, dataList.get(columnIndex).get(firstVisibleItemPosition));
            }
        }
    }
}
