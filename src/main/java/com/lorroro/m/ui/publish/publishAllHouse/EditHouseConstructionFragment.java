/*
 * Lets the user choose how many rooms a house has, from one to five or a sixth choice for more.
 * The choice is stored in houseInfo.house_construction as the text "1" to "6". The row arrows and
 * labels are kept in two parallel lists ordered by that value, so value n highlights index n - 1
 * in both. Each tap records the value, moves the highlight and passes houseInfo to the host
 * activity when it implements InitHouseConstructionListener. With a HouseInfo argument it edits
 * that object and shows a back arrow; without one it starts a new HouseInfo and shows a close
 * icon.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.entity.HouseInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

import java.util.ArrayList;

public class EditHouseConstructionFragment extends BaseLifeCycleSupportFragment {

    /**
     * Parallel to roomViews; both are filled in onViewCreated in room-count order.
     */
    ArrayList<View> goViews = new ArrayList<>();
    ArrayList<TextView> roomViews = new ArrayList<>();


    ImageView viewOneRoomGo;
    TextView tvOneRoom;
    ImageView viewTwoRoomGo;
    TextView tvTwoRoom;
    ImageView viewThreeRoomGo;
    TextView tvThreeRoom;
    ImageView viewFourRoomGo;
    TextView tvFourRoom;
    ImageView viewFiveRoomGo;
    TextView tvFiveRoom;
    ImageView viewMoreRoomGo;
    TextView tvMoreRoom;
    ImageView ivBack;

    HouseInfo houseInfo;

    /**
     * True when the fragment was created without arguments; it only decides the back button's
     * icon.
     */
    boolean isInit;

    InitHouseConstructionListener initHouseConstructionListener;

    public static EditHouseConstructionFragment newInstance() {
        return new EditHouseConstructionFragment();
    }

    public static EditHouseConstructionFragment newInstance(HouseInfo houseInfo) {
        EditHouseConstructionFragment fragment = new EditHouseConstructionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_construction;
    }

    /**
     * Routes the back button and all six row containers to onClick, which tells them apart by view
     * id.
     */
    private void initViewAndClick(View v) {
        viewMoreRoomGo = (ImageView) v.findViewById(R.id.viewMoreRoomGo);
        tvMoreRoom = (TextView) v.findViewById(R.id.tvMoreRoom);
        viewFiveRoomGo = (ImageView) v.findViewById(R.id.viewFiveRoomGo);
        tvFiveRoom = (TextView) v.findViewById(R.id.tvFiveRoom);
        viewFourRoomGo = (ImageView) v.findViewById(R.id.viewFourRoomGo);
        tvFourRoom = (TextView) v.findViewById(R.id.tvFourRoom);
        viewThreeRoomGo = (ImageView) v.findViewById(R.id.viewThreeRoomGo);
        tvThreeRoom = (TextView) v.findViewById(R.id.tvThreeRoom);
        viewTwoRoomGo = (ImageView) v.findViewById(R.id.viewTwoRoomGo);
        tvTwoRoom = (TextView) v.findViewById(R.id.tvTwoRoom);
        viewOneRoomGo = (ImageView) v.findViewById(R.id.viewOneRoomGo);
        tvOneRoom = (TextView) v.findViewById(R.id.tvOneRoom);
        ivBack = (ImageView) v.findViewById(R.id.ivBack);

        v.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        v.findViewById(R.id.llOneRoom).setOnClickListener(this::onClick);
        v.findViewById(R.id.llTwoRoom).setOnClickListener(this::onClick);
        v.findViewById(R.id.llThreeRoom).setOnClickListener(this::onClick);
        v.findViewById(R.id.llFourRoom).setOnClickListener(this::onClick);
        v.findViewById(R.id.llFiveRoom).setOnClickListener(this::onClick);
        v.findViewById(R.id.llMoreRoom).setOnClickListener(this::onClick);
    }

    /**
     * Clears every highlight first so only one row stays selected. house_construction must parse
     * to 1 to 6, as onClick sets it; "6" from the more-rooms row selects index 5. The host is told
     * only if it implemented the listener when attached.
     */
    public void nextStep() {
        for (int i = 0; i < goViews.size(); i++) {
            goViews.get(i).setSelected(false);
            roomViews.get(i).setSelected(false);
        }
        goViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
        roomViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);

        if (initHouseConstructionListener != null) {
            initHouseConstructionListener.initConstruction(houseInfo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that don't implement the interface still work, and the choice then just stays in
        // houseInfo.
        if (activity instanceof InitHouseConstructionListener) {
            initHouseConstructionListener = (InitHouseConstructionListener) activity;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.llOneRoom:
                houseInfo.house_construction = "1";
                nextStep();
                break;
            case R.id.llTwoRoom:
                houseInfo.house_construction = "2";
                nextStep();
                break;
            case R.id.llThreeRoom:
                houseInfo.house_construction = "3";
                nextStep();
                break;
            case R.id.llFourRoom:
                houseInfo.house_construction = "4";
                nextStep();
                break;
            case R.id.llFiveRoom:
                houseInfo.house_construction = "5";
                nextStep();
                break;
            case R.id.llMoreRoom:
                // The more-rooms row stores 6, the value that maps to the last list index.
                houseInfo.house_construction = "6";
                nextStep();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance(HouseInfo); the plain newInstance leaves them null.
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
            isInit = false;
        } else {
            isInit = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not call into the old activity.
        initHouseConstructionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        // The lists are fields that outlive the view. Clearing them before refilling keeps exactly
        // six entries pointing at the current views if the view is created again.
        goViews.clear();
        roomViews.clear();
        goViews.add(viewOneRoomGo);
        goViews.add(viewTwoRoomGo);
        goViews.add(viewThreeRoomGo);
        goViews.add(viewFourRoomGo);
        goViews.add(viewFiveRoomGo);
        goViews.add(viewMoreRoomGo);
        roomViews.add(tvOneRoom);
        roomViews.add(tvTwoRoom);
        roomViews.add(tvThreeRoom);
        roomViews.add(tvFourRoom);
        roomViews.add(tvFiveRoom);
        roomViews.add(tvMoreRoom);
        // A fresh HouseInfo is made for the new-house case so onClick has an object to write to.
        // An existing one must hold a number in house_construction or parseInt throws. Values
        // outside 1 to 6 leave every row unselected.
        if (houseInfo == null) {
            houseInfo = new HouseInfo();
        } else if (Integer.parseInt(houseInfo.house_construction) > 0 && Integer.parseInt(houseInfo.house_construction) <= 6) {
            goViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
            roomViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
        }
        ivBack.setImageResource(isInit ? R.mipmap.close : R.mipmap.ic_back);
    }

    public interface InitHouseConstructionListener {
        void initConstruction(HouseInfo houseInfo);
    }
}
