/*
 * Creates or edits one delivery address held in acceptInfo, which is the state shared by every
 * step. onCreate reads the optional "acceptInfo" argument. onViewCreated loads the province list
 * from a raw JSON resource, fills the form or starts a blank AcceptInfo, and installs length
 * limits on the text fields. Picker dialogs report back through chooseAcceptArea and chooseNum,
 * which write into acceptInfo and refresh the labels. On save, submitCheck validates the form and
 * copies it into acceptInfo, a progress dialog is shown, and the view model receives the object.
 * Its success stream returns the saved address as the activity result and finishes the activity.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.lorroro.m.utils.SafeConsumer;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AcceptInfo;
import com.entity.AcceptList;
import com.entity.AcceptProvince;
import com.google.gson.Gson;
import com.lorroro.base.data.ResourceReader;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.StatusText;
import com.lorroro.lib.utils.StringUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditAcceptInfoFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.tv_big_goods_title)
    TextView mTvBigGoodsTitle;

    @BindView(R.id.tv_cart_can_go_chose)
    TextView mTvCartCanGoChose;

    @BindView(R.id.tv_have_elevator_chose)
    TextView mTvHaveElevatorChose;

    @BindView(R.id.tv_floor_num)
    EditText mTvFloorNum;

    /**
     * These keys are passed to ChooseNumFragment and are matched again in chooseNum to decide
     * which flag to set.
     */
    public static final String HAVE_ELEVATOR = "have_elevator";
    public static final String CAN_ENTER_COMMUNITY = "can_enter_community";
    private EditAcceptInfoViewModel editAcceptInfoViewModel;
    /**
     * Created on the first save and reused after that. Both the success observer and the failure
     * observer dismiss it.
     */
    ProgressDialog dialog;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_accept_info;
    }

    /**
     * A null acceptInfo is stored as a null argument, which onViewCreated treats as add mode.
     */
    public static EditAcceptInfoFragment newInstance(AcceptInfo acceptInfo) {
        Bundle args = new Bundle();
        EditAcceptInfoFragment fragment = new EditAcceptInfoFragment();
        args.putParcelable("acceptInfo", acceptInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private AcceptInfo acceptInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            acceptInfo = getArguments().getParcelable("acceptInfo");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // acceptProvinces has to be loaded before any getAreaText call, both here and in
        // chooseAcceptArea.
        String json = ResourceReader.readRaw(getActivity(), R.raw.myaddress);
        acceptProvinces = new Gson().fromJson(json, AcceptList.class).data;
        mTvBigGoodsTitle.setText("大件商品收货信息");

        // With no argument, an empty AcceptInfo is created so that the pickers and submitCheck
        // always have an object to write into.
        if (acceptInfo == null) {
            tvTitle.setText("添加新地址");
            tvArea.setText("省份、城市、区县");
            acceptInfo = new AcceptInfo();
        } else {
            tvTitle.setText("编辑地址");
            etName.setText(acceptInfo.accept_name);
            etAddressDetail.setText(acceptInfo.info_address);
            // The field shows the masked number, and acceptInfo.mobile keeps the real one.
            // submitCheck replaces it only when the field text contains no '*'.
            etMobile.setText(StringUtil.maskPhone(acceptInfo.mobile));
            tvArea.setText(AcceptAreaUtil.getAreaText(acceptProvinces, acceptInfo));
        }
        mTvCartCanGoChose.setText(StatusText.enterStatusText(acceptInfo.can_enter_community));
        mTvHaveElevatorChose.setText(StatusText.tagStatusText(acceptInfo.have_elevator));

        // A which_floor of 0 means no floor is set, so the field stays empty.
        int floorNum = acceptInfo.which_floor;
        if (floorNum != 0) {
            mTvFloorNum.setText(String.valueOf(floorNum));
        }

        // Input longer than 3 characters is cut to the first 3, for example "1234" becomes "123"
        // with the cursor at the end. setText fires this observer again with length 3, which
        // passes.
        RxTextView.textChanges(mTvFloorNum).subscribe(charSequence -> {
            if (charSequence.length() > 3) {
                ToastUtil.show(mTvFloorNum.getContext(), "超过最大楼层");
                mTvFloorNum.setText(charSequence.subSequence(0, 3));
                mTvFloorNum.setSelection(3);
            }
        });

        // A masked mobile number that gets edited is cleared completely
        RxTextView.textChanges(etMobile).subscribe(charSequence -> {
            // The field is cleared when a stored number exists, the field length no longer equals
            // the stored length, and a '*' is still present. This stops a partly edited mask from
            // being saved. Otherwise trimmed input is capped at 11 characters.
            if (!TextUtils.isEmpty(acceptInfo.mobile) && acceptInfo.mobile.length()
                    != etMobile.getText().toString().length() && etMobile.getText().toString().contains("*")) {
                etMobile.setText("");
            } else if (charSequence.toString().trim().length() > 11) {
                ToastUtil.show(getActivity(), "手机号码最多11位");
                etMobile.setText(charSequence.toString().trim().substring(0, 11));
                etMobile.setSelection(11);
            }
        });
        // Setting the trimmed, cut text also removes leading and trailing spaces from the field.
        // The address watcher below works the same way with a limit of 50.
        RxTextView.textChanges(etName).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 20) {
                ToastUtil.show(getActivity(), "姓名最多20个字");
                etName.setText(charSequence.toString().trim().substring(0, 20));
                etName.setSelection(20);
            }
        });
        RxTextView.textChanges(etAddressDetail).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 50) {
                ToastUtil.show(getActivity(), "详细地址最多50个字");
                etAddressDetail.setText(charSequence.toString().trim().substring(0, 50));
                etAddressDetail.setSelection(50);
            }
        });
        bindViewModel();
    }

    /**
     * 绑定viewmodel
     */
    private void bindViewModel() {
        // The error subject is tied to this fragment's lifecycle and activity.
        editAcceptInfoViewModel = new EditAcceptInfoViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // On success, the saved address is returned as the "acceptInfo" extra with RESULT_OK and
        // the activity closes. Errors are pushed into editAcceptInfoFailedObs.
        editAcceptInfoViewModel.editAcceptInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new SafeConsumer<>(addressBean -> {
            // dialog is not null here, because editAcceptInfo is only called after onClick has
            // created it.
            dialog.dismiss();
            ToastUtil.show(getActivity(), "保存成功");
            Intent intent = new Intent();
            intent.putExtra("acceptInfo", addressBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }, SafeConsumer.errorConsumer(e -> {
            editAcceptInfoViewModel.handleError(e, editAcceptInfoViewModel.editAcceptInfoFailedObs);
        })));

        // Failure handling here only dismisses the progress dialog. An error thrown by the stream
        // itself goes to handleError.
        editAcceptInfoViewModel.editAcceptInfoFailedObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new SafeConsumer<>(
                requestErrorType -> dialog.dismiss(), SafeConsumer.errorConsumer(e -> {
            editAcceptInfoViewModel.handleError(e);
        })));
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false
     * with acceptInfo unchanged. Only after every check passes are the form values copied in. A
     * province of 0 means no area has been picked.
     */
    public boolean submitCheck() {

        if (acceptInfo.province == 0) {
            ToastUtil.show(getActivity(), "请选择省份、城市、区县");
            return false;
        }

        if (TextUtils.isEmpty(etAddressDetail.getText().toString().trim())) {
            ToastUtil.show(getActivity(), "请填写详细地址");
            return false;
        }

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show(getActivity(), "请填写姓名");
            return false;
        }
        if (etName.getText().toString().trim().length() < 2) {
            ToastUtil.show(getActivity(), "姓名至少2个字");
            return false;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtil.show(getActivity(), "请填写手机号码");
            return false;
        }
        // Only a minimum is checked here, because the text watcher already caps the number at 11
        // characters.
        if (etMobile.getText().toString().trim().length() < 11) {
            ToastUtil.show(getActivity(), "手机号码不得低于11位");
            return false;
        }
        acceptInfo.accept_name = etName.getText().toString().trim();
        // A field still showing the mask keeps the stored number.
        if (!etMobile.getText().toString().contains("*")) {
            acceptInfo.mobile = etMobile.getText().toString().trim();
        }
        acceptInfo.info_address = etAddressDetail.getText().toString().trim();
        String floor = mTvFloorNum.getText().toString().trim();
        // An empty or non-digit floor becomes 0, and "12" becomes 12. The 3-character cap keeps
        // parseInt well within int range.
        acceptInfo.which_floor = !floor.isEmpty() && TextUtils.isDigitsOnly(floor) ? Integer.parseInt(floor) : 0;

        return true;
    }

    private ArrayList<AcceptProvince> acceptProvinces = new ArrayList<>();

    /**
     * Stores the picked ids and redraws the label. A nonzero province is what lets submitCheck
     * pass its first check.
     */
    public void chooseAcceptArea(int prov, int city, int area) {
        acceptInfo.province = prov;
        acceptInfo.city = city;
        acceptInfo.area = area;
        tvArea.setText(AcceptAreaUtil.getAreaText(acceptProvinces, acceptInfo));
    }

    /**
     * An unknown name is ignored. Any data other than the exact literal "没有" sets have_elevator to
     * 1, and any data other than "不能进入" sets can_enter_community to 1.
     */
    public void chooseNum(String name, String data) {
        switch (name) {
            case HAVE_ELEVATOR:
                if ("没有".equals(data)) {
                    acceptInfo.have_elevator = 0;
                } else {
                    acceptInfo.have_elevator = 1;
                }
                mTvHaveElevatorChose.setText(StatusText.tagStatusText(acceptInfo.have_elevator));
                break;
            case CAN_ENTER_COMMUNITY:
                if ("不能进入".equals(data)) {
                    acceptInfo.can_enter_community = 0;
                } else {
                    acceptInfo.can_enter_community = 1;
                }
                mTvCartCanGoChose.setText(StatusText.enterStatusText(acceptInfo.can_enter_community));
                break;
        }
    }

    @OnClick({R.id.back_view, R.id.save_view, R.id.area_view, R.id.can_enter_view, R.id.elevator_view})
    public void onClick(View view) {
        List<List<String>> dataList;
        switch (view.getId()) {
            case R.id.back_view:
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.save_view:
                KeyboardUtils.hideSoftInput(getActivity());
                if (submitCheck()) {
                    // The dialog is reused across saves, so a failed save can be retried without
                    // creating another one.
                    if (dialog == null) {
                        dialog = ProgressDialog.show(getActivity(), "", "正在保存，请稍后", true, true);
                    }
                    dialog.show();
                    editAcceptInfoViewModel.editAcceptInfo(acceptInfo);
                }
                break;
            case R.id.area_view:
                // The area picker receives the current province, city and area ids.
                DialogFragment
                        fragment = ChooseAcceptAreaFragment.newInstance(acceptInfo.province, acceptInfo.city, acceptInfo.area);
                fragment.show(getChildFragmentManager(), ChooseAcceptAreaFragment.class.getSimpleName());
                break;
            case R.id.can_enter_view:
                dataList = new ArrayList<>();
                // The option labels must include the literals that chooseNum compares against. The
                // current status text is passed as the picker's initial value.
                List<String> chooseList = Arrays.asList("可以进入", "不能进入");
                dataList.add(chooseList);
                ChooseNumFragment chooseNumFragment = ChooseNumFragment.getInstance(CAN_ENTER_COMMUNITY, StatusText.enterStatusText(acceptInfo.can_enter_community));
                chooseNumFragment.setDataList(Collections.singletonList("empty_keywords"), dataList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());

                break;
            case R.id.elevator_view:
                dataList = new ArrayList<>();
                // chooseNum treats only "没有" as no elevator, so "有" maps to 1.
                List<String> elevatorList = Arrays.asList("有", "没有");
                dataList.add(elevatorList);
                ChooseNumFragment chooseNumFragment1 = ChooseNumFragment.getInstance(HAVE_ELEVATOR, StatusText.tagStatusText(acceptInfo.have_elevator));
                chooseNumFragment1.setDataList(Collections.singletonList("empty_keywords"), dataList);
                chooseNumFragment1.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
        }
    }
}
