/*
 * Shows and submits a decoration-needs form: city, floor area, budget, house status and up to
 * three style tags. When the view is created, the fragment subscribes to the view model's streams
 * and then asks it to load the saved info while a loading view is shown. The loaded DecorationInfo
 * becomes the shared state: empty fields are replaced with NO_CONTENT or NO_SELECT markers so the
 * form can show placeholders, and the picker callbacks chooseLocation and chooseNum write into it.
 * On submit the markers are stripped, the edit-text values are copied in and checked in order. A
 * valid form is sent with the selected styleList, and a result with code 1 opens the designer
 * recommendation screen.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.DecorationInfo;
import com.entity.LocationInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.ChatRouter;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.KeyboardChangeListener;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.RxLifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LastInputEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 装修信息需求单
 */

public class DemandDecorationInfoFragment extends BaseLifeCycleSupportFragment implements
        ChooseNumFragment.NumChoosedListener,
        ChooseLocationFragment.LocationChooseListener {
    /**
     * These fields are assigned by DemandDecorationInfoFragment$$ViewBinder, so they are
     * package-visible and are only non-null between bind and unbind.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    LastInputEditText tvArea;
    @BindView(R.id.tv_budget)
    LastInputEditText tvBudget;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.fl_style)
    FlexboxLayout flStyle;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * Created in bindViewModel, which has to run before loadDecorationInfo is called in
     * onViewCreated.
     */
    private RecommendDesignerViewModel recommendDesignerViewModel;

    private final int MAX_TAG_COUNT = 3;  //最多能选取的标签个数
    /**
     * The selected styles. getView fills it from styles the server marked isSelected == 1, and tag
     * clicks add and remove styles. The whole list is sent on submit and passed to the router.
     */
    private ArrayList<DecorationInfo.Style> styleList = new ArrayList<>();

    /**
     * Empty string when no user is logged in. It is used only as the fallback area when the loaded
     * info has none.
     */
    private String currentUserArea; //当前用户的所在城市信息

    /**
     * Null until the first load result arrives. chooseNum, chooseLocation, getHouseStatus and the
     * location and submit clicks each check for null first.
     */
    private DecorationInfo decorationInfo;

    private KeyboardChangeListener keyboardChangeListener;

    public static final String TAG_HOUSE_STATUS = "house_status";

    public static Fragment newInstance() {
        return new DemandDecorationInfoFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.f_demand_decoration_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentUserArea = (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) ? JApplication.getInstance().getCurrentUserCache().getCurrentUser().area : "";
        keyboardChangeListener = new KeyboardChangeListener(getActivity());
        // When the keyboard closes, both number fields are normalised, for example "12." becomes
        // "12".
        keyboardChangeListener.setKeyboardListener((isOpenKeyboard, keyboardHeight) -> {
            if (!isOpenKeyboard) {
                removeEndDot(tvArea);
                removeEndDot(tvBudget);
            }
        });
        // The subscriptions are set up before the load starts, so the load result has a
        // subscriber.
        bindViewModel();
        initEditText();

        recommendDesignerViewModel.loadDecorationInfo();
        // Replaced by loadingComplete when data arrives, or by an error view with a retry action.
        loadingView.showLoading();
    }

    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject cd = RxLifecycleUtils.create(bindToLifecycle(), getActivity());
        recommendDesignerViewModel = new RecommendDesignerViewModel(cd);

        recommendDesignerViewModel.decorationInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(model -> {
                    // A result with null data changes nothing, so the loading view stays up.
                    if (model.data != null) {
                        loadingView.loadingComplete();
                        // Can be null; initDecorationInfo then creates an empty DecorationInfo.
                        decorationInfo = model.data.decorationInfo;
                        initDecorationInfo();
                    }
                }, ConsumerWrapper.errorConsumer(throwable -> recommendDesignerViewModel.handleError(throwable, recommendDesignerViewModel.loadErrorObs))));


        recommendDesignerViewModel.submitObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(model -> {
                    // Only code 1 navigates; any other code is ignored here. The route receives
                    // the activity's simple class name together with the submitted info and the
                    // styles.
                    if (model.code == 1) {
                        ChatRouter.openRecommendDesigner(getActivity().getClass().getSimpleName(), decorationInfo, styleList);
                    }
                }, ConsumerWrapper.errorConsumer(throwable -> recommendDesignerViewModel.handleSubmitError(throwable))));


        recommendDesignerViewModel.loadErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadingView.showError(getString(R.string.str_no_connect), v -> recommendDesignerViewModel.loadDecorationInfo()));
    }

    /**
     * Rounds the field to one decimal and drops a trailing ".0". For example, "12.34" becomes
     * "12.3" and "7" becomes "7.0" and then "7". Empty text is left unchanged; any other text must
     * parse as a float.
     */
    private void removeEndDot(EditText area) {
        Editable areaEditable = area.getText();
        if (TextUtils.isEmpty(areaEditable.toString())) {
            return;
        }
        float a = Float.parseFloat(areaEditable.toString());  //保留一位小数并去除末尾的.0
        String s = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(a);
        if (s.endsWith(".0")) {
            s = s.replace(".0", "");
        }
        // Rewriting the text runs the field's TextWatcher again on the new value.
        areaEditable.clear();
        areaEditable.append(s);
        area.setText(areaEditable);
    }

    /**
     * Builds one style tag sized for three tags per row. Each tag is (displayWidth − 60dp) / 3
     * wide; for example, with 1080px and a density of 3 that is (1080 − 180) / 3 = 300px. Every
     * tag has a 10dp bottom margin, and a 10dp right margin except the third in each row (position
     * % 3 == 2).
     */
    private View getView(DecorationInfo.Style style, int position) {
        TextView tag = new TextView(getContext());
        int realWidth = (JApplication.displayWidth - DisplayUtils.dip2px(getContext(), 60)) / 3;
        int lp = DisplayUtils.dip2px(getContext(), 10);
        int tpbp = DisplayUtils.dip2px(getContext(), 7);

        FlexboxLayout.LayoutParams flp = new FlexboxLayout.LayoutParams(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.setMargins(0, 0, position % 3 == 2 ? 0 : lp, lp);
        tag.setLayoutParams(flp);
        tag.setGravity(Gravity.CENTER);
        tag.setText(style.name);
        tag.setBackground(getResources().getDrawable(R.drawable.selector_tag_album));
        tag.setTextColor(getResources().getColorStateList(R.color.selector_theme_orgrange));
        tag.setSelected(style.isSelected == 1);
        // The contains check stops a style from being added twice when the tags are rebuilt from
        // the same info.
        if (style.isSelected == 1 && !styleList.contains(style)) {
            styleList.add(style);
        }

        tag.setPadding(tag.getPaddingLeft(), tpbp, tag.getPaddingRight(), tpbp);
        // Deselecting is always allowed. Selecting is refused with a dialog once MAX_TAG_COUNT
        // styles are chosen. The view's selected state, style.isSelected and styleList are always
        // changed together.
        tag.setOnClickListener(v -> {
            if (v.isSelected()) {
                v.setSelected(false);
                style.isSelected = 0;
                styleList.remove(style);
            } else {
                if (styleList.size() >= MAX_TAG_COUNT) {
                    AlertDialog overStyleFragment = new AlertDialog.Builder(getContext(), R.style.ConfirmPassWordTheme)
                            .setTitle(R.string.str_hint)
                            .setMessage("最多选择3个")
                            .setNegativeButton("好的", (dialog, which) -> {
                                dialog.dismiss();
                            }).create();
                    overStyleFragment.show();
                } else {
                    v.setSelected(true);
                    style.isSelected = 1;
                    styleList.add(style);
                }
            }

        });
        return tag;
    }

    private void initDecorationInfo() {
        if (decorationInfo == null) {
            decorationInfo = new DecorationInfo();
        }
        // 服务端返回的 area 为空时使用当前用户资料中的城市
        if (TextUtils.isEmpty(decorationInfo.area)) {
            decorationInfo.area = TextUtils.isEmpty(decorationInfo.area) ? currentUserArea : decorationInfo.area;
        }

        // The location is derived from the area code. If none is found, the city row shows the
        // not-selected placeholder.
        decorationInfo.location = LocationUtils.getLocationByAreaCode(decorationInfo.area);

        // The markers let initTextStatus show placeholders, and filterData strips them again
        // before submit.
        decorationInfo.space = TextUtils.isEmpty(decorationInfo.space) ? NO_CONTENT : decorationInfo.space;
        decorationInfo.budget = TextUtils.isEmpty(decorationInfo.budget) ? NO_CONTENT : decorationInfo.budget;
        decorationInfo.status = TextUtils.isEmpty(decorationInfo.status) ? NO_SELECT : decorationInfo.status;

        if (decorationInfo.location != null) {
            initTextStatus(tvCity, decorationInfo.location.province + " " + decorationInfo.location.city);
        } else {
            initTextStatus(tvCity, NO_SELECT);
        }
        // getHouseStatus(false) returns NO_SELECT for an unknown code, so the row shows the
        // placeholder instead of a default.
        initTextStatus(tvStatus, getHouseStatus(false));

        // Only real values are written into the edit texts, then normalised, for example "88.50"
        // becomes "88.5".
        if (!TextUtils.equals(NO_CONTENT, decorationInfo.space)) {
            initTextStatus(tvArea, decorationInfo.space);
            removeEndDot(tvArea);
        }

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.budget)) {
            initTextStatus(tvBudget, decorationInfo.budget);
            removeEndDot(tvBudget);
        }


        // The argument is the server's full style list, not the selectedstyleList field.
        initStyleTag(decorationInfo.style);
    }

    /**
     * Both fields accept decimals. Their watchers remove a leading "." or "0", cap the value at
     * 999.9 and keep ACCURACYNUM digits after the dot.
     */
    private void initEditText() {
        tvArea.setSelected(true);
        tvArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit in afterTextChanged runs the watcher again, so every branch fixes one
                // character and returns. For example, "05" becomes "5", and typing "9999" drops
                // the last digit to give "999".
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (s.toString().startsWith(".")||s.toString().startsWith("0")) {
                    s.delete(0, 1);
                    return;
                }
                if(Float.parseFloat(s.toString())>999.9F){
                    s.delete(s.length() - 1, s.length());
                    return;
                }
                int index = s.toString().indexOf(".");
                if (index > 0) {
                    // For "12.34", the index is 2 and 5 − 2 − 1 = 2 > 1, so the character at index
                    // 4 is deleted, giving "12.3".
                    if (s.length() - index - 1 > ACCURACYNUM) {
                        s.delete(index + ACCURACYNUM + 1, index + ACCURACYNUM + 1 + 1);
                    }
                }
            }
        });

        tvBudget.setSelected(true);
        tvBudget.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (s.toString().startsWith(".") || s.toString().startsWith("0")) {
                    s.delete(0, 1);
                    return;
                }
                if (s.toString().startsWith("0.0"))  //特别处理0.0的输入
                {
                    s.delete(2, 3);
                    return;
                }

                if (Float.parseFloat(s.toString()) > 999.9F) {
                    s.delete(s.length() - 1, s.length());
                    return;
                }
                int index = s.toString().indexOf(".");
                if (index > 0) {
                    if (s.toString().length() - index - 1 > ACCURACYNUM) {
                        s.delete(index + ACCURACYNUM + 1, index + ACCURACYNUM + 1 + 1);
                    }
                }
            }
        });
    }


    /**
     * Finds only the first occurrence of each key and skips keys that are absent. For example,
     * content "120 m2" with key "m2" gives start 4 and end 6.
     */
    private Pair<ArrayList<Integer>, ArrayList<Integer>> getStrIndexList(String keywords, String... str)  //获取关键字的位置
    {
        ArrayList<Integer> startIndexList = new ArrayList<>();
        ArrayList<Integer> endIndexList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            int start = keywords.indexOf(str[i]);
            if (start >= 0) {
                int end = start + str[i].length();

                startIndexList.add(start);
                endIndexList.add(end);
            }
        }

        return new Pair<>(startIndexList, endIndexList);
    }

    //处理标签
    private void initStyleTag(List<DecorationInfo.Style> styleList) {
        // A null or empty list hides the style section. Otherwise the old tags are removed before
        // rebuilding, so repeated loads do not duplicate them.
        if (styleList != null && styleList.size() > 0) {
            flStyle.removeAllViews();
            llStyle.setVisibility(View.VISIBLE);
            flStyle.setVisibility(View.VISIBLE);
            for (int i = 0; i < styleList.size(); i++) {
                flStyle.addView(getView(styleList.get(i), i));
            }
        } else {
            llStyle.setVisibility(View.GONE);
            flStyle.setVisibility(View.GONE);
        }
    }


    /**
     * Every call in this class passes no keys, so only the plain-text and placeholder branches
     * run.
     */
    private void initTextStatus(TextView textView, String content, String... key)   //设置字段的显示形式, 包括关键字的颜色
    {
        // Either marker counts as no content. The view is selected only for real content, and the
        // placeholder text depends on which marker it is.
        boolean isNonConDisplay = TextUtils.equals(content, NO_CONTENT) || TextUtils.equals(content, NO_SELECT);
        textView.setSelected(!isNonConDisplay);
        if (!isNonConDisplay && key != null && key.length > 0) {
            Pair<ArrayList<Integer>, ArrayList<Integer>> pair = getStrIndexList(content, key);
            if (pair != null && pair.first.size() > 0 && pair.second.size() > 0) {
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(content);
                for (int i = 0; i < pair.first.size(); i++) {
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_ffaa33));
                    spannable.setSpan(span, pair.first.get(i), pair.second.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannable);

            } else {
                textView.setText(content);
            }
        } else if (!isNonConDisplay) {
            textView.setText(content);
        } else {
            String showContent = TextUtils.equals(NO_SELECT, content) ? "未选择" : "未填写";
            textView.setText(showContent);
        }
    }

    /**
     * @param isDisplay 为 true 时, 未选择的状态返回默认的"毛坯房"
     * @return 房屋装修情况的中文名称, 未选择时为 isDisplay 对应的值
     */
    private String getHouseStatus(boolean isDisplay) {
        // For example, status "2" gives "精装房". Status "0" is not a marker, so it reaches default
        // and gives NO_SELECT, or "毛坯房" when isDisplay is true, which is how the picker gets a
        // starting option.
        if (decorationInfo == null) {
            return NO_SELECT;
        }
        String content = decorationInfo.status;
        if (TextUtils.equals(content, NO_SELECT) || TextUtils.equals(content, NO_CONTENT) || TextUtils.isEmpty(content)) {
            return isDisplay ? "毛坯房" : content;
        } else {
            switch (content) {
                case "1": {
                    return "毛坯房";
                }
                case "2": {
                    return "精装房";
                }
                case "3": {
                    return "老房重装";
                }
                default:

                    return isDisplay ? "毛坯房" : NO_SELECT;
            }
        }

    }

    @Override
    public void chooseNum(String chooseTag, String content) {
        // Only TAG_HOUSE_STATUS is handled. The chosen label is mapped back to the codes
        // getHouseStatus reads, and an unknown label is stored as "0". The label itself is shown
        // as-is.
        switch (chooseTag) {
            case TAG_HOUSE_STATUS:   //房屋装修情况选择(毛坯房,精装房...)
            {
                if (decorationInfo != null) {
                    switch (content) {
                        case "毛坯房": {
                            decorationInfo.status = "1";
                            break;
                        }
                        case "精装房": {
                            decorationInfo.status = "2";
                            break;
                        }
                        case "老房重装": {
                            decorationInfo.status = "3";
                            break;
                        }
                        default:
                        decorationInfo.status = "0";
                    }

                    initTextStatus(tvStatus, content);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the keyboard listener created in onViewCreated.
        keyboardChangeListener.destroy();
    }

    @Override
    public void chooseLocation(LocationInfo location) {
        // A location picked before the first load result is dropped.
        if (decorationInfo != null) {
            decorationInfo.location = location;
            // area holds the area code, and that code is what submit sends.
            decorationInfo.area = location.areaCode;
            initTextStatus(tvCity, decorationInfo.location.province + " " + location.city);
        }
    }

    @OnClick({R.id.ll_location, R.id.ll_status, R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.ll_location:  //选择城市
            {
                // Preselects the current area code, or passes "" when there is none.
                ChooseLocationFragment.getInstance((decorationInfo != null && decorationInfo.location != null) ? decorationInfo.location.areaCode : "", null).show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
                break;
            }
            case R.id.ll_status: {  //房屋装修详情
                String[] status = new String[]{"毛坯房", "精装房", "老房重装"};
                List<List<String>> dataList = new ArrayList<>();
                dataList.add(Arrays.asList(status));
                // getHouseStatus(true) gives the picker a valid starting label even when nothing
                // has been chosen.
                ChooseNumFragment numFragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus(true));
                numFragment.setDataList(Collections.singletonList("empty_keywords"), dataList);
                numFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            }
            case R.id.iv_close: {
                getActivity().finish();
                break;
            }
            case R.id.tv_submit: {

                if (decorationInfo == null) {
                    break;
                }
                // The markers are turned into "" so checkData sees them as missing. Space and
                // budget are read from the edit texts, because typing does not update
                // decorationInfo.
                decorationInfo.area = filterData(decorationInfo.area);  // 过滤数据
                decorationInfo.space = tvArea.getText().toString();
                decorationInfo.budget = tvBudget.getText().toString();
                decorationInfo.status = filterData(decorationInfo.status);

                // checkData reports only the first missing field, in the order area, space,
                // budget. Status and styles are optional.
                int checkResult = checkData();
                switch (checkResult) {
                    case LACK_NOTHING: {
                        recommendDesignerViewModel.submitDecorationInfo(decorationInfo.area, decorationInfo.space, decorationInfo.budget, decorationInfo.status, styleList);
                        break;
                    }
                    case LACK_AREA: {
                        ToastUtil.showToastText((Context) getActivity(), "请填写房屋所在城市");
                        break;
                    }
                    case LACK_SPACE: {
                        ToastUtil.showToastText((Context) getActivity(), "请填写建筑面积");
                        break;
                    }
                    case LACK_BUDGET: {
                        ToastUtil.showToastText((Context) getActivity(), "请填写装修预算");
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * The number of digits both watchers allow after the decimal point.
     */
    private static final int ACCURACYNUM = 1;  //保留小数位数

    /**
     * The two markers stand for a field left empty (NO_CONTENT) and a choice not made (NO_SELECT).
     * initTextStatus shows different placeholders for them, and filterData turns both into "".
     */
    private static final String NO_CONTENT = "no_content";

    private static final String NO_SELECT = "no_select";

    private String filterData(String data)  //将没有填写 和 默认选择丢弃
    {
        return (TextUtils.equals(data, NO_CONTENT) || TextUtils.equals(data, NO_SELECT)) ? "" : data;
    }

    /**
     * The result codes of checkData, matched in the submit branch of onViewClicked.
     */
    private final int LACK_NOTHING = 0;

    private final int LACK_AREA = 1;

    private final int LACK_SPACE = 2;

    private final int LACK_BUDGET = 3;

    /**
     * Assumes decorationInfo is non-null; its only caller checks that first.
     */
    private int checkData() {

        if (TextUtils.isEmpty(decorationInfo.area)) {
            return LACK_AREA;

        } else if (TextUtils.isEmpty(decorationInfo.space)) {
            return LACK_SPACE;
        } else if (TextUtils.isEmpty(decorationInfo.budget)) {
            return LACK_BUDGET;

        }

        return LACK_NOTHING;
    }

}
