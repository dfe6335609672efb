/*
 * Lets the user view, add, reorder and re-edit the pictures of one house space, then saves the
 * list back to the server. The pictures live in houseSpacePicInfos, a list SpacePicAdapter shares.
 * When the space has an a_p_id, the list is loaded through SpacePicListViewModel. Add and edit
 * clicks open the note publisher with request codes from EditSpacePicActivity, which forwards the
 * results to addSpacePicResult and editSpacePicResult. Those methods and the adapter's change
 * callback set isSpacePicChanged. On back, an unchanged list just finishes. A changed list is
 * written into the space info and sent through editSpacePic, and the spaceResult observer returns
 * the updated info as RESULT_OK and closes the activity.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HouseSpaceInfo;
import com.entity.HouseSpaceShowPicInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.PublishHouseSpaceViewModel;
import com.lorroro.m.ui.viewModel.SpacePicListViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditSpacePicFragment extends BaseLifeCycleSupportFragment {

    /**
     * Same key for the fragment arguments, the launching intent extra and the result intent sent
     * back to the caller.
     */
    public static final String PARAMS_SPACE_INFO = "spaceInfo";
    public static final String PARAMS_ARTICLE_ID = "articleId";
    /**
     * Extra key under which addSpacePicResult and editSpacePicResult read the PhotoInfo the
     * publisher returns.
     */
    public static final String PARAMS_SPACE_PIC_INFO = "spacePicInfo";
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Opens the publisher for new pictures with REQUEST_ADD_SPACE_PIC; the pictures come back
     * through addSpacePicResult.
     */
    View.OnClickListener onAddSpacePicClickListener = new View.OnClickListener() {
        // join point of onClick for the click aspect
        private final JoinPoint.StaticPart onClickPart = createOnClickPart();

        private JoinPoint.StaticPart createOnClickPart() {
            Factory factory = new Factory("EditSpacePicFragment.java", getClass());
            return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicFragment$2", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                RouteNavigator.openPublishNoteWithPermission("housePublisherRoom", new EntryParams().setCancelType(), getActivity(), EditSpacePicFragment.this, EditSpacePicActivity.REQUEST_ADD_SPACE_PIC);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };
    TextView tvTitle;
    RecyclerView rvSpacePic;
    HHZLoadingView loadingView;
    LinearLayoutManager spacePicLinearLayoutManager;
    SpacePicAdapter spacePicAdapter;
    /**
     * Shared by reference with SpacePicAdapter, so every change here is followed by an adapter
     * notify call. Indexes are data positions; adapter positions are shifted by the header count.
     */
    ArrayList<PicEntity> houseSpacePicInfos = new ArrayList<>();
    View.OnClickListener onSpacePicClickListener = new View.OnClickListener() {
        // join point of onClick for the click aspect
        private final JoinPoint.StaticPart onClickPart = createOnClickPart();

        private JoinPoint.StaticPart createOnClickPart() {
            Factory factory = new Factory("EditSpacePicFragment.java", getClass());
            return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicFragment$1", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                // The clicked item view must carry its data index as an Integer under
                // tag_position. It is kept in editPosition so editSpacePicResult knows which entry
                // to update.
                editPosition = (int) v.getTag(R.id.tag_position);
                PicEntity picEntity = houseSpacePicInfos.get(editPosition);
                // Wraps the one picture and its remark for second edit; editSpacePicResult relies
                // on this by reading image_list.get(0) from the result.
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.remark = picEntity.remark;
                photoInfo.image_list.add(picEntity);
                RouteNavigator.openPublishNoteWithPermission("housePublisherRoom", new EntryParams().setSecondEdit(true).setPhotoInfo(photoInfo).setCancelType(), getActivity(), EditSpacePicFragment.this, EditSpacePicActivity.REQUEST_EDIT_SPACE_PIC);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };
    private HouseSpaceInfo houseSpaceInfo;
    private String articleId;
    SpacePicListViewModel spacePicListViewModel;
    PublishHouseSpaceViewModel publishHouseSpaceViewModel;
    /**
     * Set on each edit click and read when that edit's result returns, so it tracks only the
     * latest edit.
     */
    private int editPosition;
    /**
     * Decides in onBackPressed whether a save request is sent or the activity simply finishes.
     */
    private boolean isSpacePicChanged;

    // join points of the click lambdas for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("EditSpacePicFragment.java", EditSpacePicFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$bindViewModel$4", "com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicFragment", "android.view.View", "retryView", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$1", "com.lorroro.m.ui.publish.publishAllHouse.EditSpacePicFragment", "android.view.View", "v", "", "void"), 0);
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity());
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        spacePicListViewModel = new ViewModelProvider(this).get(SpacePicListViewModel.class);
        publishHouseSpaceViewModel = new ViewModelProvider(this).get(PublishHouseSpaceViewModel.class);
        HhzBizExtKt.observeSafely(spacePicListViewModel.picListLiveData, this, model -> {
            // Appends to what the list already holds rather than replacing it; on the first load
            // the list starts empty.
            houseSpacePicInfos.addAll(model.data.show_pics);
            spacePicAdapter.notifyDataSetChanged();
            loadingView.loadingComplete();
            return null;
        }).onError(throwable -> {
            // Failures of the list request are routed to errorLiveData, whose observer below shows
            // the retry view.
            spacePicListViewModel.postErrorTo(throwable, spacePicListViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(spacePicListViewModel.errorLiveData, this, e -> {
            loadingView.showError(getString(R.string.error_msg), retryView -> {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, retryView);
                try {
                    VdsAgent.lambdaOnClick(retryView);
                    // Retry shows loading again and refetches with the same a_p_id.
                    loadingView.showLoading();
                    spacePicListViewModel.getSpaceList(houseSpaceInfo.a_p_id);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
                }
            });
            return null;
        });
        HhzBizExtKt.observeSafely(publishHouseSpaceViewModel.spaceResult, this, pair -> {
            // Copies the a_p_id from the server response into the space info, so the caller gets
            // the id back even when the space had none.
            houseSpaceInfo.a_p_id = ((HouseSpaceInfo) ((ApiModel) pair.first).data).a_p_id;
            Intent intent = new Intent();
            intent.putExtra(PARAMS_SPACE_INFO, houseSpaceInfo);
            // The result goes to whoever started EditSpacePicActivity; the activity closes only
            // here, after a successful save.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return null;
        }).onError(throwable -> {
            // A failed save is only posted as an error; the screen stays open and the change flag
            // stays set, so another back press tries again.
            publishHouseSpaceViewModel.postError(throwable);
            return null;
        });
    }

    private void initView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        rvSpacePic = (RecyclerView) v.findViewById(R.id.rvSpacePic);
        loadingView = (HHZLoadingView) v.findViewById(R.id.loadingView);
        // The toolbar back button uses the same save-or-finish path as the system back key.
        v.findViewById(R.id.iv_back).setOnClickListener(view -> {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
    }

    /**
     * Passes the values through the arguments bundle, which onCreate reads back, so they survive
     * the fragment being recreated.
     */
    public static EditSpacePicFragment newInstance(HouseSpaceInfo houseSpaceInfo, String articleId){
        EditSpacePicFragment editSpacePicFragment = new EditSpacePicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMS_SPACE_INFO, houseSpaceInfo);
        bundle.putString(PARAMS_ARTICLE_ID, articleId);
        editSpacePicFragment.setArguments(bundle);
        return editSpacePicFragment;
    }

    public void addSpacePicResult(Intent data) {
        ToastUtil.showToastText(getActivity(), "保存成功");
        // The note publisher hands back its PhotoInfo under PARAMS_SPACE_PIC_INFO: its pictures,
        // each with the text as remark, are appended at the end.
        PhotoInfo photoInfo = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
        // Each returned picture takes the shared remark and goes to the end of the list. Example:
        // three pictures with remark "X" add three entries, each with remark "X".
        for (PicEntity picEntity : photoInfo.image_list) {
            picEntity.remark = photoInfo.remark;
            houseSpacePicInfos.add(picEntity);
        }
        spacePicAdapter.notifyDataSetChanged();
        isSpacePicChanged = true;
    }

    public void editSpacePicResult(Intent data) {
        ToastUtil.showToastText(getActivity(), "保存成功");
        // The publisher's PhotoInfo, with the one picture sent for second edit.
        PhotoInfo newSpacePic = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
        // Only the remark and the first returned picture's img_tags are copied; the existing entry
        // and its image stay in place.
        PicEntity oldSpacePic = houseSpacePicInfos.get(editPosition);
        oldSpacePic.remark = newSpacePic.remark;
        oldSpacePic.img_tags = newSpacePic.image_list.get(0).img_tags;
        // Converts the data index to an adapter position. Example: with editPosition 2 and one
        // header, adapter item 3 is refreshed.
        spacePicAdapter.notifyItemChanged(editPosition + spacePicAdapter.getHeaderCount());
        isSpacePicChanged = true;
    }

    public void onBackPressed() {
        if (isSpacePicChanged) {
            // The list is assigned by reference; the thumbnail comes from the first picture, or is
            // empty when no pictures remain.
            houseSpaceInfo.photo_list = houseSpacePicInfos;
            houseSpaceInfo.photo_count = houseSpacePicInfos.size();
            if (houseSpacePicInfos.size() > 0) {
                houseSpaceInfo.thumb_pic_url = houseSpacePicInfos.get(0).thumb_pic_url;
            } else {
                houseSpaceInfo.thumb_pic_url = "";
            }
            // The activity is not finished here; the spaceResult observer finishes it once the
            // save succeeds.
            publishHouseSpaceViewModel.editSpacePic(houseSpaceInfo, articleId);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseSpaceInfo = getArguments().getParcelable(PARAMS_SPACE_INFO);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        tvTitle.setText(houseSpaceInfo.name);
        spacePicLinearLayoutManager = new LinearLayoutManager(getActivity());
        spacePicLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpacePic.setLayoutManager(spacePicLinearLayoutManager);
        // The last argument is the adapter's change callback, which marks the list as changed so
        // back will save it.
        spacePicAdapter = new SpacePicAdapter(getActivity(), houseSpacePicInfos, onSpacePicClickListener, onAddSpacePicClickListener, () -> {isSpacePicChanged = true;});
        rvSpacePic.setAdapter(spacePicAdapter);
        // Attaches the touch gestures defined by SimpleItemTouchHelperCallback, which works on the
        // adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(spacePicAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvSpacePic);
        // Runs after the adapter exists, because the list observer calls
        // spacePicAdapter.notifyDataSetChanged.
        bindViewModel();
        // With an empty a_p_id nothing is loaded, the loading view is not shown, and the list
        // starts empty.
        if (!TextUtils.isEmpty(houseSpaceInfo.a_p_id)) {
            loadingView.showLoading();
            spacePicListViewModel.getSpaceList(houseSpaceInfo.a_p_id);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_space_pic;
    }
}
