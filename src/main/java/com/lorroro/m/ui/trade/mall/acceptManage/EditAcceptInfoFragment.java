/*
 * Lets the user add or edit a delivery address held in one AcceptInfo, which every handler reads
 * and writes in place. onViewCreated fills the form from that object, or starts a blank one, and
 * adds length limits to the text fields; it then binds the view model before wiring the click
 * handlers. Pickers write the area code, elevator flag and community-entry flag straight into
 * acceptInfo, and submitCheck copies the text fields in only after every check passes. The view
 * model's save result then closes the dialog, broadcasts and returns the saved info, and finishes
 * the activity.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.entity.AcceptInfo;
import com.lorroro.base.eventbus.HHZEventBus;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.base.utils.location.ui.AddressAreaChooseFragment;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentEditAcceptInfoBinding;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.ui.trade.mall.viewmodel.EditAcceptInfoViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.StatusText;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditAcceptInfoFragment extends BaseFragment<FragmentEditAcceptInfoBinding> {

    /**
     * These tags are passed to ChooseNumFragment and matched again in chooseNum to tell which flag
     * a picked value belongs to.
     */
    public static final String HAVE_ELEVATOR = "have_elevator";
    public static final String CAN_ENTER_COMMUNITY = "can_enter_community";
    /**
     * Created on the first valid submit and reused after that; both view-model observers dismiss
     * it.
     */
    ProgressDialog dialog;
    private EditAcceptInfoViewModel editAcceptInfoViewModel;
    private AcceptInfo acceptInfo;

    /**
     * A null argument makes the fragment open in "add new address" mode, because onCreate then
     * leaves acceptInfo null.
     */
    public static EditAcceptInfoFragment newInstance(AcceptInfo acceptInfo) {
        EditAcceptInfoFragment fragment = new EditAcceptInfoFragment();
        Bundle args = new Bundle();
        //传递一个可序列化的值
        args.putParcelable("acceptInfo", acceptInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //获取传递过来的参数值
            acceptInfo = getArguments().getParcelable("acceptInfo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().llGoods.tvBigGoodsTitle.setText("大件商品收货信息");

        // A blank AcceptInfo is created here so every later handler can write fields without null
        // checks.
        if (acceptInfo == null) {
            getViewBinding().tvTitle.setText("添加新地址");
            getViewBinding().tvArea.setText("省份、城市、区县");
            acceptInfo = new AcceptInfo();
        } else {
            getViewBinding().tvTitle.setText("编辑地址");
            getViewBinding().etName.setText(acceptInfo.accept_name);
            getViewBinding().etAddressDetail.setText(acceptInfo.info_address);
            // Only the masked number is shown; the real number stays in acceptInfo.mobile, and
            // submitCheck keeps it unless the user typed a new one.
            getViewBinding().etMobile.setText(StringUtil.maskPhone(acceptInfo.mobile));
            // The stored county code is resolved to province, city and region names just for
            // display; acceptInfo itself is not changed here.
            HHZAreaKit.INSTANCE.getProvinceAndCityAndNameByCountyCode(acceptInfo.area_code, true, (provinceData, cityData, defaultAreaData) -> {
                getViewBinding().tvArea.setText(provinceData.getName() + " " + cityData.getName() + " " + defaultAreaData.getSubRegion());
                return null;
            });
        }
        getViewBinding().llGoods.tvCartCanGoChose.setText(StatusText.enterStatusText(acceptInfo.can_enter_community));
        getViewBinding().llGoods.tvHaveElevatorChose.setText(StatusText.tagStatusText(acceptInfo.have_elevator));
        // A floor of 0 leaves the field empty, matching submitCheck, which stores 0 when the field
        // is empty or not all digits.
        if (acceptInfo.which_floor != 0) {
            getViewBinding().llGoods.tvFloorNum.setText(String.valueOf(acceptInfo.which_floor));
        }

        // Caps the floor at 3 characters: typing "1234" becomes "123" with the cursor at the end.
        // The setText call fires this watcher again, but the 3-character text passes.
        RxTextView.textChanges(getViewBinding().llGoods.tvFloorNum).subscribe(charSequence -> {
            if (charSequence.length() > 3) {
                ToastUtil.showToastText(getViewBinding().llGoods.tvFloorNum.getContext(), "超过最大楼层");
                getViewBinding().llGoods.tvFloorNum.setText(charSequence.subSequence(0, 3));
                getViewBinding().llGoods.tvFloorNum.setSelection(3);
            }
        });
        // The first branch clears the whole field when the text still holds '*' but its length no
        // longer equals the stored number's, for example after one character of the masked text is
        // deleted, so a partly masked number is never saved. Otherwise trimmed input over 11
        // characters is cut to 11. Clearing fires the watcher again with empty text, which passes
        // both checks.
        RxTextView.textChanges(getViewBinding().etMobile).subscribe(charSequence -> {
            if (!TextUtils.isEmpty(acceptInfo.mobile) && acceptInfo.mobile.length() != getViewBinding().etMobile.getText().toString().length() && getViewBinding().etMobile.getText().toString().contains("*")) {
                getViewBinding().etMobile.setText("");
            } else if (charSequence.toString().trim().length() > 11) {
                ToastUtil.showToastText(getActivity(), "手机号码最多11位");
                getViewBinding().etMobile.setText(charSequence.toString().trim().substring(0, 11));
                getViewBinding().etMobile.setSelection(11);
            }
        });

        // The length is checked after trimming, so the text written back also loses its leading
        // and trailing spaces.
        RxTextView.textChanges(getViewBinding().etName).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 20) {
                ToastUtil.showToastText(getActivity(), "姓名最多20个字");
                getViewBinding().etName.setText(charSequence.toString().trim().substring(0, 20));
                getViewBinding().etName.setSelection(20);
            }
        });

        RxTextView.textChanges(getViewBinding().etAddressDetail).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 50) {
                ToastUtil.showToastText(getActivity(), "详细地址最多50个字");
                getViewBinding().etAddressDetail.setText(charSequence.toString().trim().substring(0, 50));
                getViewBinding().etAddressDetail.setSelection(50);
            }
        });

        // The view model must be bound before setEvent, because the submit handler calls
        // editAcceptInfoViewModel directly.
        bindViewModel();

        setEvent();
    }

    private void bindViewModel() {
        editAcceptInfoViewModel = new ViewModelProvider(this).get(EditAcceptInfoViewModel.class);
        // On save success, the progress dialog closes, the saved info is broadcast and handed back
        // as the result (the confirm page reads acceptInfo), and the host activity finishes.
        HhzBizExtKt.observeSafely(editAcceptInfoViewModel.acceptInfo, this, acceptInfo -> {
            dialog.dismiss();
            ToastUtil.showToastText(getActivity(), "保存成功");
            HHZEventBus.observeKeyClass("choose_shopping_address", AcceptInfo.class).post(acceptInfo);
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("acceptInfo", acceptInfo));
            getActivity().finish();
            return null;
        }).onError(e -> {
            editAcceptInfoViewModel.postErrorTo(e, editAcceptInfoViewModel.error);
            return null;
        });

        // Errors only dismiss the progress dialog here, leaving the form filled in so the user can
        // submit again.
        HhzBizExtKt.observeSafely(editAcceptInfoViewModel.error, this, e -> {
            dialog.dismiss();
            return null;
        }).onError(e -> {
            editAcceptInfoViewModel.postError(e);
            return null;
        });
    }

    private void setEvent() {
        getViewBinding().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getActivity());
            getActivity().onBackPressed();
        });

        getViewBinding().tvSubmit.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getActivity());
            if (submitCheck()) {
                // The dialog is indeterminate and cancelable; later submits re-show the same
                // instance instead of making a new one.
                if (dialog == null)
                    dialog = ProgressDialog.show(getActivity(), "", "正在保存，请稍后", true, true);
                dialog.show();
                // submitCheck has just copied the form values into acceptInfo, so the object saved
                // here holds the current input.
                editAcceptInfoViewModel.editAcceptInfo(acceptInfo);
            }
        });

        getViewBinding().llArea.setOnClickListener(v -> {
            // The chooser opens on the current area code. Only the county code is stored, and that
            // code is what submitCheck requires.
            AddressAreaChooseFragment.newInstance(true, acceptInfo.area_code, (province, city, county) -> {
                acceptInfo.area_code = county.getCode();
                getViewBinding().tvArea.setText(province.getName() + " " + city.getName() + " " + county.getName());
                return null;
            }).show(getChildFragmentManager(), AddressAreaChooseFragment.class.getSimpleName());
        });

        // Builds a one-column picker with two labels. The current label is passed so the picker
        // can start on it, and the tag lets chooseNum route the result.
        getViewBinding().llGoods.flCartCanGo.setOnClickListener(v -> {
            List<List<String>> listpick = new ArrayList<>();
            listpick.add(Arrays.asList("可以进入", "不能进入"));
            ChooseNumFragment numFragment = ChooseNumFragment.getInstance(CAN_ENTER_COMMUNITY, StatusText.enterStatusText(acceptInfo.can_enter_community));
            numFragment.setDataList(Collections.singletonList("empty_keywords"), listpick);
            numFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
        });

        getViewBinding().llGoods.flHaveElevator.setOnClickListener(v -> {
            List<List<String>> listpick = new ArrayList<>();
            listpick.add(Arrays.asList("有", "没有"));
            ChooseNumFragment numFragment = ChooseNumFragment.getInstance(HAVE_ELEVATOR, StatusText.tagStatusText(acceptInfo.have_elevator));
            numFragment.setDataList(Collections.singletonList("empty_keywords"), listpick);
            numFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
        });

    }

    /**
     * Turns a picked label back into a 0/1 flag. Only the exact negative label gives 0; any other
     * value gives 1, and unknown tags are ignored.
     */
    public void chooseNum(String tag, String num) {
        switch (tag) {
            case HAVE_ELEVATOR:
                acceptInfo.have_elevator = "没有".equals(num) ? 0 : 1;
                getViewBinding().llGoods.tvHaveElevatorChose.setText(StatusText.tagStatusText(acceptInfo.have_elevator));
                break;
            case CAN_ENTER_COMMUNITY:
                acceptInfo.can_enter_community = "不能进入".equals(num) ? 0 : 1;
                getViewBinding().llGoods.tvCartCanGoChose.setText(StatusText.enterStatusText(acceptInfo.can_enter_community));
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false without
     * changing acceptInfo. Fields are copied in only after every check passes, so this method both
     * validates and fills the object to be saved.
     */
    public boolean submitCheck() {
        if (TextUtils.isEmpty(acceptInfo.area_code)) {
            ToastUtil.showToastText(getActivity(), "请选择省份、城市、区县");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().etAddressDetail.getText().toString().trim())) {
            ToastUtil.showToastText(getActivity(), "请填写详细地址");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().etName.getText().toString().trim())) {
            ToastUtil.showToastText(getActivity(), "请填写姓名");
            return false;
        }
        if (getViewBinding().etName.getText().toString().trim().length() < 2) {
            ToastUtil.showToastText(getActivity(), "姓名至少2个字");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().etMobile.getText().toString().trim())) {
            ToastUtil.showToastText(getActivity(), "请填写手机号码");
            return false;
        }
        // Length is counted after trimming, so a 10-digit entry such as "1380013800" fails here.
        // Longer input cannot reach this point because the watcher cuts it to 11.
        if (getViewBinding().etMobile.getText().toString().trim().length() < 11) {
            ToastUtil.showToastText(getActivity(), "手机号码不得低于11位");
            return false;
        }
        acceptInfo.accept_name = getViewBinding().etName.getText().toString().trim();
        // A masked number still containing '*' means the user left it as shown, so the stored real
        // number is kept.
        if (!getViewBinding().etMobile.getText().toString().contains("*")) {
            acceptInfo.mobile = getViewBinding().etMobile.getText().toString().trim();
        }
        acceptInfo.info_address = getViewBinding().etAddressDetail.getText().toString().trim();
        String floor = getViewBinding().llGoods.tvFloorNum.getText().toString().trim();
        // Non-numeric or empty floor text becomes 0. The watcher limits the field to 3 characters,
        // so parseInt sees at most "999".
        acceptInfo.which_floor = !floor.isEmpty() && TextUtils.isDigitsOnly(floor) ? Integer.parseInt(floor) : 0;
        return true;
    }
}
