/*
 * Shows the pictures of one space as a vertical list, lets the user edit a picture or add new ones
 * in other activities, and hands the edited list back to the host activity. newInstance stores the
 * id and space name as arguments, onCreate reads them, and onViewCreated builds the adapter over
 * the shared houseSpacePicInfos list, subscribes to the view model and requests the list. Loaded
 * data, activity results and the adapter's callback all change that one list. Any change sets
 * isSpacePicChanged, and onBackPressed returns the list only when that flag is set.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.ui.acitivty.EditReleaseActivity;
import com.lorroro.m.ui.acitivty.PhotoWallActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.bean.HouseSpaceShowPicInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.SpacePicListViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class EditSpacePicFragment extends BaseLifeCycleSupportFragment {
    public static final String PARAMS_A_P_ID = "a_p_id";
    public static final String PARAMS_SPACE_NAME = "spaceName";
    /**
     * Extra key under which the launched activities return the saved HouseSpacePicInfo.
     */
    public static final String PARAMS_SPACE_PIC_INFO = "spacePicInfo";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvSpacePic)
    RecyclerView rvSpacePic;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    LinearLayoutManager spacePicLinearLayoutManager;

    /**
     * When this is null or empty, no list is requested and the list stays empty.
     */
    private String a_p_Id;
    private String spaceName;
    /**
     * Set by the adapter's callback and by each successful activity result. Only read in
     * onBackPressed.
     */
    private boolean isSpacePicChanged;

    public static EditSpacePicFragment newInstance(String a_p_id, String spaceName) {
        EditSpacePicFragment fragment = new EditSpacePicFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_A_P_ID, a_p_id);
        args.putString(PARAMS_SPACE_NAME, spaceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            a_p_Id = getArguments().getString(PARAMS_A_P_ID);
            spaceName = getArguments().getString(PARAMS_SPACE_NAME);
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_space_pic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(spaceName);

        spacePicLinearLayoutManager = new LinearLayoutManager(getActivity());
        spacePicLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpacePic.setLayoutManager(spacePicLinearLayoutManager);

        // The adapter gets this same list instance, so later changes to houseSpacePicInfos show
        // once the adapter is notified.
        spacePicAdapter = new SpacePicAdapter(getActivity(), houseSpacePicInfos,
                onSpacePicClickListener, onAddSpacePicClickListener, () -> isSpacePicChanged = true);

        rvSpacePic.setAdapter(spacePicAdapter);
        // ItemTouchHelper sends touch gestures on the list's rows to a callback built on the
        // adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(spacePicAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSpacePic);
        // bindViewModel creates spacePicListViewModel, so it has to run before the getSpaceList
        // call below, which would otherwise use a null field.
        bindViewModel();

        if (!TextUtils.isEmpty(a_p_Id)) {
            loadingView.showLoading();
            spacePicListViewModel.getSpaceList(a_p_Id);
        }

    }

    SpacePicAdapter spacePicAdapter;

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }


    SpacePicListViewModel spacePicListViewModel;
    ArrayList<HouseSpacePicInfo> houseSpacePicInfos = new ArrayList<>();
    View.OnClickListener onSpacePicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's position comes from the R.id.tag_position tag on the clicked view. It is
            // kept in editPosition so the request-code-1 result can update that same entry.
            editPosition = (int) v.getTag(R.id.tag_position);
            HouseSpacePicInfo houseSpacePicInfo = houseSpacePicInfos.get(editPosition);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.new_pic_url = houseSpacePicInfo.new_pic_url;
            photoInfo.remark = houseSpacePicInfo.remark;
            photoInfo.tags = houseSpacePicInfo.img_tags;
            photoInfo.thumb_pic_url = houseSpacePicInfo.thumb_pic_url;
            photoInfo.id = houseSpacePicInfo.pic_id;
            // The picture's fields are copied into a new PhotoInfo, so the editor works on a copy.
            // Only the result handler writes back to the list entry.
            EditReleaseActivity.LaunchActivityForResult(EditSpacePicFragment.this,
                    true, true, photoInfo, 1, resultListener);
        }
    };

    View.OnClickListener onAddSpacePicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the current list and request code 0. The result is appended in
            // resultListener.
            PhotoWallActivity.LaunchActivityForResult(EditSpacePicFragment.this, houseSpacePicInfos,
                    0, resultListener);
        }
    };

    private void bindViewModel() {
        spacePicListViewModel = new SpacePicListViewModel();
        spacePicListViewModel.getSpacePicListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                            // The success payload is appended to the list, not swapped in. A
                            // reload on top of existing entries would list them twice.
                            ApiModel<HouseSpaceShowPicInfo> spacePicListData = (ApiModel<HouseSpaceShowPicInfo>) o;
                            houseSpacePicInfos.addAll(spacePicListData.data.show_pics);
                            spacePicAdapter.notifyDataSetChanged();
                            loadingView.loadingComplete();
                        },
                        CustomErrorAction.recordError(o -> {
                            // Errors from the list request go into loadingErrorObs, so one
                            // subscriber handles every load failure.
                            spacePicListViewModel.loadingErrorObs.onNext((Throwable) o);
                        })));


        spacePicListViewModel.loadingErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = (Throwable) o;

                    // LaunchLogin returning true means the error was handled as a login case, and
                    // no error view is shown. Otherwise the error view offers a retry.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.showError(getString(R.string.error_msg), view -> 
								retryLoadSpacePicInfo());

                    }


                });
    }

    public void onBackPressed() {
        // The list goes back under "spacePicList" with RESULT_OK only after a change. Otherwise no
        // result is set, so the caller gets Android's default RESULT_CANCELED.
        if (isSpacePicChanged) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("spacePicList", houseSpacePicInfos);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    private int editPosition;
    // Request code 0: picture added from the photo wall; 1: existing picture edited.
    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Request code 0 appends the returned picture to the end of the list and redraws the
            // whole list.
            if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                ToastUtil.show(getActivity(), "保存成功");
                HouseSpacePicInfo houseSpacePicInfo = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
                houseSpacePicInfos.add(houseSpacePicInfo);
                spacePicAdapter.notifyDataSetChanged();
                isSpacePicChanged = true;
            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                ToastUtil.show(getActivity(), "保存成功");
                HouseSpacePicInfo houseSpacePicInfo = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
                HouseSpacePicInfo oldpic = houseSpacePicInfos.get(editPosition);
                oldpic.remark = houseSpacePicInfo.remark;
                oldpic.img_tags = houseSpacePicInfo.img_tags;
                spacePicAdapter.notifyItemChanged(editPosition);
                isSpacePicChanged = true;
            }
        }
    };
    
    /**
     * Called from the error view's retry action with the same id as the first load.
     */
    private void retryLoadSpacePicInfo(){
        loadingView.showLoading();
        spacePicListViewModel.getSpaceList(a_p_Id);
    }
}
