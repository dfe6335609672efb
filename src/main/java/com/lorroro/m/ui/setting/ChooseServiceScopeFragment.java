/*
 * Shows service scopes as a checkable list and hands the checked ones to the hosting activity.
 * newInstance stores the earlier choice, a space-separated string of names, and the entry point in
 * the arguments, and onCreate reads them back. onViewCreated sets up the list, the back and
 * confirm buttons, and starts a fetch through ChooseServiceScopeViewModel. When the view model's
 * LiveData fires, the fetched items replace dataList, names from the earlier choice are
 * pre-checked, the confirm button is re-evaluated and the adapter is attached. Confirm is enabled
 * only while at least one item is checked.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.ServiceScope;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.account.viewmodel.ChooseServiceScopeViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceScopeFragment extends BaseLifeCycleSupportFragment {
    /**
     * These two values are stored under ARGS_FROM, and onViewCreated uses them to pick the back
     * icon and the confirm label.
     */
    public static final String ARGS_FROM_USER_SETTING = "from_user_setting";
    public static final String ARGS_FROM_REGISTER = "from_register";
    public static final String ARGS_FROM = "from";
    private static final String ARGS_SERVICE_SCOPE = "serviceScope";
    /**
     * Filled by ajc$preClinit: tjp_0 describes the confirm click lambda and tjp_1 the back click
     * lambda.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Holds the space-separated names of earlier chosen scopes, matched against ServiceScope.name
     * in findCheckedItem; it stays null when there are no arguments.
     */
    private String checkedScope;
    private String from;

    private ChooseServiceScopeViewModel viewModel;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rv)
    RecyclerView rvServiceScope;

    /**
     * The same list instance is passed to the adapter and refilled in place on each fetch, so the
     * adapter sees the new items without being rebuilt.
     */
    private ArrayList<ServiceScope> dataList = new ArrayList<>();

    private ServiceScopeAdapter adapter;

    /**
     * Set only when the activity implements EditServiceScopeListener and cleared on detach; while
     * null, confirm clicks send nothing.
     */
    private EditServiceScopeListener editServiceScopeListener;

    /**
     * Passed to the adapter so that a check change can re-run initConfirmBtn.
     */
    private ConfirmStateListener checkConfirmStateListener = () -> initConfirmBtn();

    static {
        ajc$preClinit();
    }

    // Registers the AspectJ join points used to trace the click lambdas.
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseServiceScopeFragment.java", ChooseServiceScopeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onViewCreated$1", "com.lorroro.m.ui.setting.ChooseServiceScopeFragment",
                "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.setting.ChooseServiceScopeFragment",
                "android.view.View", "v", "", "void"), 0);
    }

    /**
     * A null or empty checkedScope leaves every item unchecked after the fetch.
     */
    public static ChooseServiceScopeFragment newInstance(String from, String checkedScope) {
        ChooseServiceScopeFragment fragment = new ChooseServiceScopeFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SERVICE_SCOPE, checkedScope);
        args.putString(ARGS_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditServiceScopeListener) {
            editServiceScopeListener = (EditServiceScopeListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            checkedScope = getArguments().getString(ARGS_SERVICE_SCOPE);
            from = getArguments().getString(ARGS_FROM);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editServiceScopeListener = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_visit_set_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvServiceScope.setLayoutManager(layoutManager);
        // The adapter is created here but attached to the RecyclerView only when data arrives,
        // inside the observer in bindViewModel.
        adapter = new ServiceScopeAdapter(getContext(), dataList, checkConfirmStateListener);

        // bindViewModel must run first because it assigns viewModel, which the next line
        // dereferences.
        bindViewModel();
        viewModel.fetchServiceScope();

        // Any other from value, including null, keeps the icon and label from the layout.
        if (TextUtils.equals(from, ARGS_FROM_USER_SETTING)) {
            ivBack.setImageResource(R.mipmap.ic_close_black);
            tvConfirm.setText("确定");
        } else if (TextUtils.equals(from, ARGS_FROM_REGISTER)) {
            ivBack.setImageResource(R.mipmap.ic_back);
            tvConfirm.setText("下一步");
        }

        // Confirm stays disabled until data arrives and at least one scope is checked.
        tvConfirm.setEnabled(false);
        ivBack.setOnClickListener(v -> {
            // The join point is built before the click body and passed to the aspect in finally,
            // so tracing still runs if the body throws.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                getActivity().onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                if (editServiceScopeListener != null) {
                    // getCheckedData builds the list of checked items at the moment of the click.
                    editServiceScopeListener.confirmServiceScope(getCheckedData());
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(ChooseServiceScopeViewModel.class);

        // Bound to the view's lifecycle so a late response does not touch views that are already gone.
        viewModel.getScopeLiveData().observe(getViewLifecycleOwner(), changed -> {
            // An empty result leaves the previous list and adapter as they were.
            if (viewModel.getServiceScopes().size() > 0) {
                dataList.clear();
                dataList.addAll(viewModel.getServiceScopes());

                // Order matters: items must be in dataList and pre-checked before initConfirmBtn
                // counts them and before the adapter binds them.
                findCheckedItem();
                initConfirmBtn();
                rvServiceScope.setAdapter(adapter);
            }
        });
    }

    /**
     * For checkedScope "A B" and items named A, B and C, items A and B become checked. A name with
     * no matching item is ignored, only the first item with a given name is marked, and checks
     * that are already set are never cleared.
     */
    private void findCheckedItem() {
        if (!TextUtils.isEmpty(checkedScope) && dataList.size() > 0) {
            String[] checkedItems = checkedScope.split(" ");
            if (checkedItems.length <= 0) return;
            for (String checkedItem : checkedItems) {
                for (ServiceScope serviceScope : dataList) {
                    if (TextUtils.equals(checkedItem, serviceScope.name)) {
                        serviceScope.isChecked = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns a new list on each call; it is empty, not null, when nothing is checked.
     */
    private List<ServiceScope> getCheckedData() {
        return Stream.of(dataList).filter(item -> item.isChecked).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Runs after each fetch and through checkConfirmStateListener, so the button's state follows
     * the current checks.
     */
    private void initConfirmBtn() {
        List<ServiceScope> checkedData = getCheckedData();
        if (checkedData != null && checkedData.size() > 0) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * Lets the activity receive the checked scopes when confirm is tapped.
     */
    public interface EditServiceScopeListener {
        void confirmServiceScope(List<ServiceScope> serviceScope);
    }

    /**
     * Lets the adapter ask the fragment to re-evaluate the confirm button.
     */
    public interface ConfirmStateListener {
        void refreshConfirmState();
    }
}
