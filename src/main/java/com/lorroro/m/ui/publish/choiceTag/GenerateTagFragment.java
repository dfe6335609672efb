/*
 * Lets the user paste a goods link, has GenerateTagViewModel turn it into a goods tag, and returns
 * the resulting photo tag and goods info as the activity's result. A tap on tvGenerate rejects
 * empty input, shows a hint dialog once, then calls generateTag, which starts the request and
 * shows a loading dialog. The observers registered in bindViewModel dismiss that dialog on both
 * success and error, so bindViewModel must run before any tap. Coordinates passed in as arguments
 * override the tag's center when they are non-negative.
 */
package com.lorroro.m.ui.publish.choiceTag;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.entity.GoodsTag;
import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.ui.publish.video.LoadingDialog;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class GenerateTagFragment extends BaseLifeCycleSupportFragment {
    EditText etGenerate;
    private GenerateTagViewModel generateTagViewModel;
    TextView tvGenerate;

    /**
     * -1 means no position was given. onCreate replaces both values whenever arguments exist.
     */
    private float x = -1;
    private float y = -1;


    /**
     * The coordinates travel in the arguments Bundle, so onCreate can read them again after the
     * fragment is recreated.
     */
    public static GenerateTagFragment getInstance(float local_x, float local_y) {
        GenerateTagFragment generateTagFragment = new GenerateTagFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat(GenerateTagActivity.ARGS_LOCAL_X, local_x);
        bundle.putFloat(GenerateTagActivity.ARGS_LOCAL_Y, local_y);
        generateTagFragment.setArguments(bundle);
        return generateTagFragment;
    }

    private void bindViewModel() {
        // The ViewModel is scoped to this fragment.
        generateTagViewModel = new ViewModelProvider(this).get(GenerateTagViewModel.class);
        HhzBizExtKt.observeSafely(generateTagViewModel.tagResult, this, (ApiModel<GoodsTag> response) -> {
                    LoadingDialog.dismissLoading();
                    // A response with null data only dismisses the loading dialog, and the screen
                    // stays open.
                    if (response.data != null) {
                        PhotoTag photoTag = MallGoodsCache.INSTANCE.toPhotoTag(response.data);
                        // With x = 0.3, center_local.x becomes 0.3. With x = -1, the value
                        // produced by toPhotoTag is kept. A passed 0 also counts as a position.
                        if (x>=0){
                            photoTag.center_local.x = x;
                        }
                        if (y>=0){
                            photoTag.center_local.y = y;
                        }
                        photoTag.goods_info = response.data;
                        MallGoodsInfo mallGoodsInfo = MallGoodsCache.INSTANCE.toMallGoodsInfo(response.data);
                        Intent intent = new Intent();
                        // The caller receives the tag and the goods info under these two keys.
                        intent.putExtra("tap_pid_tag", photoTag);
                        intent.putExtra("photo_wiki",mallGoodsInfo);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        // finish() only schedules closing, so this report still runs after it.
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportAddPhotoTag("goods", photoTag.fromWhere);
                    }
                    return null;
                }).onError(e -> {
                    generateTagViewModel.postErrorTo(e, generateTagViewModel.generateTagError);
                    return null;
                });
        // On error this observer only dismisses the loading dialog and shows no message.
        HhzBizExtKt.observeSafely(generateTagViewModel.generateTagError, this, throwable -> {
            LoadingDialog.dismissLoading();
            return null;
        });
    }

    private void generateTag() {
        // Sends the field's raw text; the click handler has already rejected empty input.
        generateTagViewModel.generateTag(etGenerate.getText().toString(), null);
        LoadingDialog.showLoadingInternal(getContext(), "正在努力生成中...", false);
    }

    private void initView(View root) {
        tvGenerate = root.findViewById(R.id.tvGenerate);
        etGenerate = root.findViewById(R.id.etGenerate);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            x = getArguments().getFloat(GenerateTagActivity.ARGS_LOCAL_X);
            y = getArguments().getFloat(GenerateTagActivity.ARGS_LOCAL_Y);
        }
    }

    TextView tvTitle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        tvTitle.setText("插入商品链接");
        bindViewModel();
        tvGenerate.setOnClickListener(v -> {
            // TextUtils.isEmpty does not trim, so whitespace-only input passes this check.
            if (TextUtils.isEmpty(etGenerate.getText().toString())) {
                ToastUtil.show(getContext(), "链接不能为空");
                return;
            }
            // The hint dialog is shown only the first time a tag is generated
            if (SpUtils.getBoolean(getContext(), "show_generate_tag", true)) {
                // The flag is cleared before the dialog appears, so the hint never returns, even
                // if it is dismissed without tapping the button.
                SpUtils.putBoolean(getContext(), "show_generate_tag", false);
                // Only the positive button calls generateTag. Closing the dialog any other way
                // starts nothing, and the next tap skips the dialog.
                Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle).setTitle(getString(R.string.prompt)).setMessage("获取商品信息可能需要花费一定时间，在此期间你可以正常发布或进行其他操作。").setPositiveButton(getString(R.string.i_know), (dialog1, which) -> {
                    dialog1.dismiss();
                    generateTag();
                }).create();
                dialog.show();
            } else {
                generateTag();
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_generate_tag;
    }
}
