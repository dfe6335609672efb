/*
 * Edits a decoration-demand record: it loads the record through RecommendDesignerViewModel, shows
 * city, area, budget, house status and style tags, lets the user change them, and saves.
 * onViewCreated binds the views, subscribes to the view model's streams and then requests the
 * load. The loaded DecorationInfo is the shared state that the pickers, text watchers and save
 * button read or write. Empty fields are replaced by the NO_CONTENT or NO_SELECT markers for
 * display and turned back into empty strings before saving. Selected style tags accumulate in
 * styleList, which both the save request and the follow-up recommend-designer page receive.
 */
package com.lorroro.m.im.ui.decorationInfo;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.entity.DecorationInfo;
import com.entity.LocationInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.lib.utils.KeyboardChangeListener;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.viewmodel.RecommendDesignerViewModel;
import com.lorroro.m.router.ChatRouter;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DemandDecorationInfoFragment extends BaseLifeCycleSupportFragment implements ChooseNumFragment.NumChoosedListener, ChooseLocationFragment.LocationChoosedListener {

    TextView tvCity;
    LastInputEditText tvArea;
    LastInputEditText tvBudget;
    TextView tvStatus;
    LinearLayout llStyle;
    FlexboxLayout flStyle;
    HHZLoadingView loadingView;

    /**
     * Marker for an unfilled text field; initTextStatus shows the not-filled placeholder for it,
     * and filterData turns it back into an empty string.
     */
    private static final String NO_CONTENT = "no_content";
    /**
     * Marker for an unchosen option such as city or house status; it is shown as the not-selected
     * placeholder and is also cleared by filterData.
     */
    private static final String NO_SELECT = "no_select";
    /**
     * Number of digits allowed after the decimal point in the area and budget fields.
     */
    private static final int ACCURACYNUM = 1;
    /**
     * Tag passed to ChooseNumFragment for the house-status picker and matched again in chooseNum
     * to route the result.
     */
    public static final String TAG_HOUSE_STATUS = "house_status";
    /**
     * Most style tags that can be selected at once; getView also uses it for the row layout, where
     * index % 3 == 2 marks the last item in a row.
     */
    private final int MAX_TAG_COUNT = 3;

    private RecommendDesignerViewModel recommendDesignerViewModel;
    private String currentUserArea;
    private KeyboardChangeListener keyboardChangeListener;
    /**
     * Loaded record; it is null until the first load with data, so the pickers and the save
     * handler check it before use.
     */
    private DecorationInfo decorationInfo;
    /**
     * Styles the user has selected, kept in step with each Style's isSelected flag by getView's
     * click handler and sent with the save request.
     */
    private ArrayList<DecorationInfo.Style> styleList = new ArrayList<>();


    public static Fragment newInstance() {
        return new DemandDecorationInfoFragment();
    }


    /**
     * Subscribes to the view model's load, save and load-error streams on the main thread, tied to
     * this fragment's lifecycle; onViewCreated calls it before loadDecorationInfo so the
     * subscribers are in place when the result arrives.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        recommendDesignerViewModel = new RecommendDesignerViewModel(errorSubject);

        recommendDesignerViewModel.decorationInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // A response without data leaves the loading view showing and the form
                    // untouched.
                    if (model.data != null) {
                        loadingView.loadingComplete();
                        decorationInfo = model.data.decorationInfo;
                        initDecorationInfo();
                    }

                }, SafeConsumer.just(e -> recommendDesignerViewModel.handleError(e, recommendDesignerViewModel.loadErrorObs))));

        recommendDesignerViewModel.saveResultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // Only code 1 counts as a successful save; the next page gets this activity's
                    // class name plus the record and the selected styles.
                    if (model.code == 1) {
                        ChatRouter.openRecommendDesigner(getActivity().getClass().getSimpleName(), decorationInfo, styleList);
                    }
                }, SafeConsumer.just(e -> recommendDesignerViewModel.handleError(e))));

        // Load failures end here: the loading view shows an error, and its retry click requests
        // the record again.
        recommendDesignerViewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadingView.showError(getString(R.string.error_msg), v -> {
                        recommendDesignerViewModel.loadDecorationInfo();
                    });
                });
    }

    /**
     * Reports the first missing required field, checked in the order city, area, budget; house
     * status is not required. The save handler calls it after clearing the markers, so NO_CONTENT
     * counts as empty by then.
     */
    private int checkData() {
        if (TextUtils.isEmpty(decorationInfo.area)) {
            return LACK_AREA;
        } else if (TextUtils.isEmpty(decorationInfo.space))
            return LACK_SPACE;
        else if (TextUtils.isEmpty(decorationInfo.budget))
            return LACK_BUDGET;
        else
            return LACK_NOTHING;
    }

    private final int LACK_NOTHING = 0;
    private final int LACK_AREA = 1;
    private final int LACK_SPACE = 2;
    private final int LACK_BUDGET = 3;


    private void initClick(View view) {
        view.findViewById(R.id.rl_city).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_status).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.left_image).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_save).setOnClickListener(this::onViewClicked);
    }

    /**
     * Installs watchers that keep both numeric fields to a number no larger than 999.9 with at
     * most one decimal digit. Each edit made inside afterTextChanged triggers the watcher again,
     * so one rule is applied per pass until the text stops changing.
     */
    private void initEditText() {
        tvArea.setSelected(true);
        tvArea.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tvArea.addTextChangedListener(new TextWatcher() {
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
                // A leading dot or zero is dropped, so typing 0 leaves the field empty and .5
                // becomes 5.
                if (s.toString().startsWith(".") || s.toString().startsWith("0")) {
                    s.delete(0, 1);
                    return;
                }
                // A value that is too large loses its last character, so typing 1000 goes back to
                // 100.
                if (Float.parseFloat(s.toString()) > 999.9f) {
                    s.delete(s.length() - 1, s.length());
                    return;
                }
                // An index of 0 would mean a leading dot, which the check above already removed;
                // -1 means there is no decimal part to trim.
                int index = s.toString().indexOf(".");
                if (index <= 0) {
                    return;
                }
                // Trims digits past ACCURACYNUM: for 12.34 the index is 2 and 5 - 2 - 1 = 2 > 1,
                // so the character at 4 is deleted, giving 12.3.
                if (s.length() - index - 1 > ACCURACYNUM) {
                    s.delete(index + 1 + ACCURACYNUM, index + 2 + ACCURACYNUM);
                }
            }
        });

        // The budget field gets the same rules as the area field.
        tvBudget.setSelected(true);
        tvBudget.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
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
                if (s.toString().startsWith("0.0")) {
                    s.delete(2, 3);
                    return;
                }
                if (Float.parseFloat(s.toString()) > 999.9f) {
                    s.delete(s.length() - 1, s.length());
                    return;
                }
                int index = s.toString().indexOf(".");
                if (index <= 0) {
                    return;
                }
                if (s.toString().length() - index - 1 > ACCURACYNUM) {
                    s.delete(index + 1 + ACCURACYNUM, index + 2 + ACCURACYNUM);
                }
            }
        });
    }


    /**
     * Normalises a numeric field to one rounded decimal and drops a trailing .0, so 12. becomes
     * 12, 12.5 stays 12.5 and 12.34 becomes 12.3. It runs when the keyboard hides and after loaded
     * values are shown. Locale.US keeps the dot as the decimal separator, which matches
     * Float.parseFloat and the watchers.
     */
    private void removeEndDot(EditText editText) {
        Editable editable = editText.getText();
        if (TextUtils.isEmpty(editable.toString())) {
            return;
        }
        float number = Float.parseFloat(editable.toString());
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String result = decimalFormat.format(number);
        if (result.endsWith(".0")) {
            // The pattern yields exactly one dot, so the only match is the trailing decimal part;
            // 100.0 becomes 100.
            result = result.replace(".0", "");
        }
        editable.clear();
        editable.append(result);
        // setText hands the new text to the field, which runs the watcher on it again.
        editText.setText(editable);
    }

    @Override
    public void onLocationChosen(LocationInfo info) {
        // Ignored until a record is loaded; otherwise it stores the picked location and its area
        // code, which is the value later saved as the city.
        if (decorationInfo != null) {
            decorationInfo.location = info;
            decorationInfo.area = info.areaCode;
            initTextStatus(tvCity, decorationInfo.location.province + " " + info.city);
        }
    }

    @Override
    public void chooseNum(String tag, String num) {
        // Maps the chosen house-status label to a code: the three labels offered in onViewClicked
        // become 1, 2 and 3, and anything else becomes 0, which getHouseStatus reads as
        // unselected.
        switch (tag) {
            case TAG_HOUSE_STATUS:
                if (decorationInfo != null) {
                    switch (num) {
                        case "毛坯房":
                            decorationInfo.status = "1";
                            break;
                        case "精装房":
                            decorationInfo.status = "2";
                            break;
                        case "老房重装":
                            decorationInfo.status = "3";
                            break;
                        default:
                            decorationInfo.status = "0";
                            break;
                    }
                    initTextStatus(tvStatus, num);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the form from decorationInfo, creating an empty record if the load gave none. Empty
     * fields get the user's own area code or a marker so the views can show placeholders, and
     * location is rebuilt from the area code each time. Area and budget are written into their
     * fields only when real values exist, and are then normalised by removeEndDot.
     */
    private void initDecorationInfo() {
        if (decorationInfo == null) {
            decorationInfo = new DecorationInfo();
        }
        decorationInfo.area = TextUtils.isEmpty(decorationInfo.area) ? currentUserArea : decorationInfo.area;
        decorationInfo.location = LocationUtils.getLocationInfo(decorationInfo.area);
        decorationInfo.space = TextUtils.isEmpty(decorationInfo.space) ? NO_CONTENT : decorationInfo.space;
        decorationInfo.budget = TextUtils.isEmpty(decorationInfo.budget) ? NO_CONTENT : decorationInfo.budget;
        decorationInfo.status = TextUtils.isEmpty(decorationInfo.status) ? NO_SELECT : decorationInfo.status;

        if (decorationInfo.location != null) {
            initTextStatus(tvCity, decorationInfo.location.province + " " + decorationInfo.location.city);
        } else {
            initTextStatus(tvCity, NO_SELECT);
        }

        // With false, an unset or unknown status comes back as NO_SELECT, which initTextStatus
        // shows as the not-selected placeholder.
        initTextStatus(tvStatus, getHouseStatus(false));

        if (!NO_CONTENT.equals(decorationInfo.space)) {
            initTextStatus(tvArea, decorationInfo.space);
            removeEndDot(tvArea);
        }
        if (!NO_CONTENT.equals(decorationInfo.budget)) {
            initTextStatus(tvBudget, decorationInfo.budget);
            removeEndDot(tvBudget);
        }
        initStyleTag(decorationInfo.style);
    }


    /**
     * @param status 为true时，状态未设置或无法识别则返回“毛坯房”；为false时则返回状态标记
     * @return 房屋状态的文字描述或状态标记
     */
    private String getHouseStatus(boolean status) {
        // A null record counts as unselected whatever the flag is.
        if (decorationInfo == null) {
            return NO_SELECT;
        }
        String res = decorationInfo.status;
        if (TextUtils.equals(res, NO_SELECT) || TextUtils.equals(res, NO_CONTENT) || TextUtils.isEmpty(res)) {
            return status ? "毛坯房" : res;
        }
        // Codes 1 to 3 map to the labels offered in onViewClicked; the code 0 written by chooseNum
        // falls to the default.
        switch (res) {
            case "1":
                return "毛坯房";
            case "2":
                return "精装房";
            case "3":
                return "老房重装";
            default:
                return status ? "毛坯房" : NO_SELECT;
        }
    }


    /**
     * Shows a value or, for either marker, a placeholder, and sets the view's selected state only
     * for real values. When keywords are given, the first occurrence of each is coloured with
     * main_blue_color; for example, the value ab cd with the keyword cd gets a span from 3 to 5.
     */
    private void initTextStatus(TextView tv, String value, String... keyword) {
        boolean isEmpty = TextUtils.equals(value, NO_CONTENT) || TextUtils.equals(value, NO_SELECT);
        tv.setSelected(!isEmpty);
        if (isEmpty) {
            tv.setText(TextUtils.equals(NO_SELECT, value) ? "未选择" : "未填写");
        } else if (keyword != null && keyword.length > 0) {
            Pair<ArrayList<Integer>, ArrayList<Integer>> indexList = getStrIndexList(value, keyword);
            // Keywords missing from the value add no index, so empty lists fall back to plain
            // text.
            if (indexList != null && indexList.first.size() > 0 && indexList.second.size() > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(value);
                for (int i = 0; i < indexList.first.size(); i++) {
                    ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue_color)),
                            indexList.first.get(i), indexList.second.get(i),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(ssb);
            } else {
                tv.setText(value);
            }
        } else {
            tv.setText(value);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the keyboard listener created in onViewCreated.
        keyboardChangeListener.unregisterLayoutListener();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decoration_info_demand;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        tvArea = (LastInputEditText) view.findViewById(R.id.tv_house_area);
        tvBudget = (LastInputEditText) view.findViewById(R.id.tv_house_budget);
        tvStatus = (TextView) view.findViewById(R.id.tv_house_status);
        llStyle = (LinearLayout) view.findViewById(R.id.llStyle);
        flStyle = (FlexboxLayout) view.findViewById(R.id.flStyle);
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadView);
        initClick(view);
        // Empty when nobody is logged in; initDecorationInfo uses it as the default city code.
        currentUserArea = UserCacheManager.INSTANCE.getCurrentUserCache().haveLoginUser() ? UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().area : "";
        keyboardChangeListener = new KeyboardChangeListener(getActivity());
        // When the keyboard hides, both numeric fields are normalised so a trailing dot such as
        // 12. is not left behind.
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
                    if (!isShow) {
                        removeEndDot(tvArea);
                        removeEndDot(tvBudget);
                    }
                }
        );
        bindViewModel();
        initEditText();
        // The load is requested last, after the subscriptions and watchers are in place; the
        // loading view stays until a response with data arrives.
        recommendDesignerViewModel.loadDecorationInfo();
        loadingView.showLoading();
    }


    /**
     * Rebuilds the tag grid from scratch on each load; a null or empty list hides both the title
     * row and the grid.
     */
    private void initStyleTag(List<DecorationInfo.Style> list) {
        if (list != null && list.size() > 0) {
            flStyle.removeAllViews();
            llStyle.setVisibility(View.VISIBLE);
            flStyle.setVisibility(View.VISIBLE);
            for (int i = 0, len = list.size(); i < len; i++) {
                flStyle.addView(getView(list.get(i), i));
            }

        } else {
            llStyle.setVisibility(View.GONE);
            flStyle.setVisibility(View.GONE);
        }
    }

    private View getView(DecorationInfo.Style style, int index) {
        TextView view = new TextView(getContext());
        // Each tag is a third of the screen width less 60dp; on a 1080px screen at density 3 that
        // is (1080 - 180) / 3 = 300px.
        int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(getContext(), 60)) / 3;
        int marginSmall = DisplayUtils.dip2px(getContext(), 10);
        int bottomMargin = DisplayUtils.dip2px(getContext(), 7);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every item gets a 10dp bottom margin, and every item except the third in each row also
        // gets a 10dp right margin.
        if (index % 3 == MAX_TAG_COUNT - 1) {
            params.setMargins(0, 0, 0, marginSmall);
        } else {
            params.setMargins(0, 0, marginSmall, marginSmall);
        }
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setText(style.name);
        view.setBackground(getResources().getDrawable(R.drawable.bg_decoration_style_3));
        view.setTextColor(getResources().getColorStateList(R.color.decoration_style_text_color));
        view.setSelected(style.isSelected == 1);
        // Styles already selected in the loaded data join styleList, and contains skips one that
        // is already listed.
        if (style.isSelected == 1 && !styleList.contains(style)) {
            styleList.add(style);
        }
        view.setPadding(view.getPaddingLeft(), bottomMargin, view.getPaddingRight(), bottomMargin);
        // Deselecting always works; selecting beyond MAX_TAG_COUNT is refused with a dialog, so
        // styleList never exceeds three entries through clicks.
        view.setOnClickListener(v -> {
            if (v.isSelected()) {
                v.setSelected(false);
                style.isSelected = 0;
                styleList.remove(style);
            } else {
                if (styleList.size() < MAX_TAG_COUNT) {
                    v.setSelected(true);
                    style.isSelected = 1;
                    styleList.add(style);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("最多选择3个")
                            .setNegativeButton("好的", (dialogInterface, which) -> dialogInterface.dismiss()).create();
                    dialog.show();
                }
            }
        });
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                // The location picker opens at the current area code, or with an empty code when
                // none is known.
                String areaCode = decorationInfo != null && decorationInfo.location != null ? decorationInfo.location.areaCode : "";
                ChooseLocationFragment.getInstance(areaCode, null).show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
                break;
            case R.id.rl_house_status:
                // The picker is preset to the current label, defaulting to the first label when
                // the status is unset; its single column holds the three labels, which chooseNum
                // maps back to codes.
                ChooseNumFragment fragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus(true));
                String[] items = new String[]{
                        "毛坯房",
                        "精装房",
                        "老房重装"};
                List<List<String>> datalist = new ArrayList<>();
                datalist.add(Arrays.asList(items));
                fragment.setDataList(Collections.singletonList("empty_keywords"), datalist);
                fragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.tv_save://保存
                // Markers are turned back into empty strings and both numeric fields are read as
                // typed, so checkData sees real emptiness; only a complete record is sent,
                // together with the selected styles.
                if (decorationInfo == null) return;
                decorationInfo.area = filterData(decorationInfo.area);
                decorationInfo.space = tvArea.getText().toString();
                decorationInfo.budget = tvBudget.getText().toString();
                decorationInfo.status = filterData(decorationInfo.status);
                // Every branch returns, so this case never falls through to the back button.
                switch (checkData()) {
                    case LACK_AREA:
                        ToastUtil.show(getActivity(), "请填写房屋所在城市");
                        return;
                    case LACK_SPACE:
                        ToastUtil.show(getActivity(), "请填写建筑面积");
                        return;
                    case LACK_BUDGET:
                        ToastUtil.show(getActivity(), "请填写装修预算");
                        return;
                    case LACK_NOTHING:
                    default:
                        recommendDesignerViewModel.saveDecorationInfo(decorationInfo.area, decorationInfo.space, decorationInfo.budget, decorationInfo.status, styleList);
                        return;
                }
            case R.id.left_image:
                getActivity().finish();
                break;
        }
    }

    private String filterData(String value) {
        // Turns either display marker into an empty string; any other value, including null, is
        // returned unchanged.
        if (TextUtils.equals(value, NO_CONTENT) || TextUtils.equals(value, NO_SELECT)) {
            return "";
        }
        return value;
    }

    /**
     * Collects the start and end index of each keyword's first occurrence in two parallel lists; a
     * keyword that does not occur adds nothing, and the returned pair is never null.
     */
    private Pair<ArrayList<Integer>, ArrayList<Integer>> getStrIndexList(String orignalStr, String... keyword) {
        ArrayList<Integer> startList = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        for (String key : keyword) {
            int keyIndex = orignalStr.indexOf(key);
            if (keyIndex >= 0) {
                startList.add(keyIndex);
                endList.add(keyIndex + key.length());
            }
        }
        return new Pair<>(startList, endList);
    }
}
