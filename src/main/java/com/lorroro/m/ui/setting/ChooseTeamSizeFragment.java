/*
 * Lets the user pick one team size from four fixed labels and reports it to the hosting activity.
 * newInstance stores a preselected label; onCreate reads it and fills dataList. onViewCreated
 * hands both to TeamSizeAdapter together with checkConfirmStateListener. Each check change
 * reported through that listener updates checkedItem and the confirm button, and a confirm click
 * passes checkedItem to EditTeamSizeListener.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class ChooseTeamSizeFragment extends BaseLifeCycleSupportFragment {
    private static final String ARGS_SIZE = "size";
    /**
     * Filled by ajc$preClinit: tjp_0 describes the confirm click lambda and tjp_1 the back click
     * lambda.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Holds the current choice. It starts from the arguments and is then overwritten by
     * initConfirmBtn, where an empty string means nothing is chosen.
     */
    private String checkedItem;
    private ArrayList<String> dataList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rv)
    RecyclerView rv;

    private EditTeamSizeListener editTeamSizeListener;

    /**
     * Given to the adapter so that each check or uncheck updates checkedItem and the confirm
     * button.
     */
    private TeamSizeCheckListener checkConfirmStateListener = (item, checked) -> initConfirmBtn(item, checked);

    static {
        ajc$preClinit();
    }

    // Registers the AspectJ join points used to trace the click lambdas.
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseTeamSizeFragment.java", ChooseTeamSizeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onViewCreated$1", "com.lorroro.m.ui.setting.ChooseTeamSizeFragment",
                "android.view.View", "v", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.setting.ChooseTeamSizeFragment",
                "android.view.View", "v", "", "void"), 0);
    }

    /**
     * A null or empty checkedItem starts with confirm disabled.
     */
    public static ChooseTeamSizeFragment newInstance(String checkedItem) {
        ChooseTeamSizeFragment fragment = new ChooseTeamSizeFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SIZE, checkedItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditTeamSizeListener) {
            editTeamSizeListener = (EditTeamSizeListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            checkedItem = getArguments().getString(ARGS_SIZE);
        }

        // The four labels, in display order, read as: under 10 people, 11-50 people, 51-100
        // people, and over 100 people.
        dataList.add("10人以下");
        dataList.add("11-50人");
        dataList.add("51-100人");
        dataList.add("100人以上");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editTeamSizeListener = null;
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
        rv.setLayoutManager(layoutManager);
        // The adapter receives the preselected label along with the list and the check listener.
        TeamSizeAdapter adapter = new TeamSizeAdapter(getContext(), dataList, checkedItem, checkConfirmStateListener);
        rv.setAdapter(adapter);

        ivBack.setImageResource(R.mipmap.ic_close_black);
        tvConfirm.setText("确定");

        // Set false here and then recomputed at the end of this method, so confirm starts enabled
        // only when a preselected label was passed in.
        tvConfirm.setEnabled(false);
        ivBack.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                getActivity().onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                if (editTeamSizeListener != null) {
                    // Sends the label as it stands at click time, which can be a preselected value
                    // that was never touched.
                    editTeamSizeListener.confirmTeamSize(checkedItem);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });

        tvConfirm.setEnabled(!TextUtils.isEmpty(checkedItem));
    }

    /**
     * Checking "11-50人" stores that label and enables confirm. An uncheck clears the choice to ""
     * and disables confirm, so a later confirm click cannot send a stale label.
     */
    private void initConfirmBtn(String item, boolean isChecked) {
        if (isChecked) {
            checkedItem = item;
            tvConfirm.setEnabled(true);
        } else {
            checkedItem = "";
            tvConfirm.setEnabled(false);
        }
    }

    public interface EditTeamSizeListener {
        void confirmTeamSize(String size);
    }

    public interface TeamSizeCheckListener {
        void onItemChecked(String item, boolean isChecked);
    }
}
