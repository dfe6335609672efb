/*
 * A dialog with one scrolling, snapping column per keyword, used to pick one value from each
 * column and return the picks as a comma-joined string. setDataList must be called before the view
 * is created: onCreateView builds the columns from keyWordList and dataList, and onViewCreated
 * then applies the default. result holds the current pick for each column index. It starts from
 * the default value or from each column's first entry. Each column's PositionScrollListener
 * overwrites its slot when scrolling stops. The done click joins result and passes it, with the
 * tag, to the hosting activity if that activity implements NumChoosedListener.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseNumFragment extends RxDialogFragment{
    public static final String PARAM_DEFAULT_VALUE = "default_value";
    public static final String PARAM_TAG = "tag";
    /**
     * A keyword equal to this value hides that column's title.
     */
    public static final String EMPTY_KEYWORDS = "empty_keywords";


    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * keyWordList and dataList are parallel: column i takes its title from keyWordList.get(i) and
     * its values from dataList.get(i). initView iterates over keyWordList, so dataList needs at
     * least as many entries.
     */
    private List<String> keyWordList = new ArrayList<>();
    private List<List<String>> dataList = new ArrayList<>();
    /**
     * One selected string per column, indexed like dataList.
     */
    private List<String> result = new ArrayList<>();
    private NumChoosedListener numChoosedListener;

    private String defaultInfo;
    private String tag;

    /**
     * tag comes back unchanged in chooseNum. defaultValue is a comma-separated list with one value
     * per column.
     */
    public static ChooseNumFragment getInstance(String tag,String defaultValue){
        ChooseNumFragment fragment = new ChooseNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TAG,tag);
        bundle.putString(PARAM_DEFAULT_VALUE,defaultValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            defaultInfo = getArguments().getString(PARAM_DEFAULT_VALUE);
            tag = getArguments().getString(PARAM_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_choose_num,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    /**
     * With a default such as "3,2", result becomes ["3","2"] exactly as given, and column i
     * scrolls to the first entry equal to its part. A part is stored even when no entry matches
     * it. Without a default, result takes the first entry of each column.
     */
    private void initDefault(){
        if(!TextUtils.isEmpty(defaultInfo)){
            String[] defaultArr = defaultInfo.split(",");
            result.addAll(Arrays.asList(defaultArr));
            for (int i = 0; i < defaultArr.length; i++) {
                int position = 0;
                for(;position<dataList.get(i).size();position++){
                    if(!TextUtils.equals(defaultArr[i],dataList.get(i).get(position)))continue;
                    try {
                        // Child i of llMain is the column that initView added i-th. Any exception
                        // here leaves that column unscrolled.
                        HhzRecyclerView recyclerView = llMain.getChildAt(i).findViewById(R.id.recyclerview);
                        LinearLayoutManager ll = ((LinearLayoutManager)recyclerView.getLayoutManager());
                        // Putting adapter row position at the top shows data item position two
                        // rows lower, because of the adapter's two leading blank rows.
                        // PositionScrollListener reads back the same mapping.
                        ll.scrollToPositionWithOffset(position,0);
                    }catch (Exception ignored){}
                    break;
                }
            }
        }else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                list.add(dataList.get(i).get(0));
            }
            result.addAll(list);
        }
    }

    private void initView(){
        for (int i = 0; i < keyWordList.size(); i++) {
            LinearLayoutManager ll = new LinearLayoutManager(getActivity());
            ll.setOrientation(LinearLayoutManager.VERTICAL);
            ll.setAutoMeasureEnabled(false);

            ChooseNumAdapter adapter = new ChooseNumAdapter();
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_num,llMain,false);
            HhzRecyclerView recyclerView = v.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(ll);
            // The column index tells the listener which slot of result to write.
            recyclerView.addOnScrollListener(new PositionScrollListener(i));
            recyclerView.setAdapter(adapter);
            adapter.setItems(dataList.get(i));

            // The snap helper settles the row nearest the centre into the centre, so scrolling
            // always stops on a whole row.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            TextView tvBirth = v.findViewById(R.id.tv_choose_bir);
            if(TextUtils.equals(EMPTY_KEYWORDS,keyWordList.get(i))){
                tvBirth.setVisibility(View.GONE);
            }else {
                tvBirth.setVisibility(View.VISIBLE);
                tvBirth.setText(keyWordList.get(i));
            }

            // Columns are added in index order, which initDefault relies on through getChildAt(i).
            llMain.addView(v);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a hosting Activity is picked up as listener; a parent fragment that implements the
        // interface is ignored.
        if(activity instanceof NumChoosedListener){
            numChoosedListener = ((NumChoosedListener) activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the listener is cleared, done only dismisses the dialog.
        numChoosedListener = null;
    }


    @OnClick({R.id.tv_cancel,R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_done:
                // For example, ["3","2"] becomes "3,2", with no trailing comma; an empty result
                // gives "". The dialog dismisses either way, so with no listener the choice is
                // dropped.
                if (numChoosedListener != null) {
                    String a = "";
                    for (int i = 0; i < result.size(); i++) {
                        a += result.get(i) + (i != result.size() - 1 ? "," : "");
                    }
                    numChoosedListener.chooseNum(tag,a);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in initView because it scrolls the columns already placed in
        // llMain. Until it runs, result is empty.
        initDefault();
    }

    /**
     * Entries are appended, not replaced, so a second call adds further columns. Null arguments
     * add nothing.
     */
    public void setDataList(List<String> keyWords,List<List<String>> data){
        if(data!=null){
            dataList.addAll(data);
        }
        if(keyWords!=null){
            keyWordList.addAll(keyWords);
        }
    }

    private class PositionScrollListener extends RecyclerView.OnScrollListener{
        private int position;

        PositionScrollListener(int position) {
            this.position = position;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is the idle scroll state, reached once the snap has finished. The first visible
            // adapter position p is used directly as the data index. With first visible position
            // 3, the column stores dataList.get(column).get(3), the item shown at adapter row 5,
            // two rows lower.
            if(newState==0){
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int position = layoutManager.findFirstVisibleItemPosition();
                result.set(this.position,dataList.get(this.position).get(position));
            }
        }
    }

    public interface NumChoosedListener{
        void chooseNum(String tag,String result);
    }
}
