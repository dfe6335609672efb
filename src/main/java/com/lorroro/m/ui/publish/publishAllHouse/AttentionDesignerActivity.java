/*
 * Shows the designers returned by UserListViewModel in a vertical list and lets the user pick one.
 * A pick sends that designer back to the caller as "desginer_info" with RESULT_OK and closes the
 * screen. The mHZUserInfo field, read from the "mHZUserInfo" extra, is handed to the row adapter.
 * Load errors go to a lifecycle-bound error subject from ErrorUtils.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiList;
import com.entity.HZUserInfo;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.search.SearchDesginerMatchAdapter;
import com.lorroro.m.ui.viewModel.UserListViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

@Route(path = "/publish/attention_designer")
public class AttentionDesignerActivity extends BaseLifyCycleActivity {

    @Autowired
    public HZUserInfo mHZUserInfo;
    public static final String PARAMS_USER_INFO = "mHZUserInfo";

    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRvSearchMatch)
    HhzRecyclerView mRvSearchMatch;
    @BindView(R.id.mRlTitleBar)
    RelativeLayout mRlTitleBar;

    /**
     * This list instance is shared with the adapter, so it is refilled in place and never
     * replaced.
     */
    private ArrayList<HZUserInfo> relaSearch = new ArrayList<>();
    private SearchDesginerMatchAdapter mSearchDesginerMatchAdapter;
    UserListViewModel mUserListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.activity_attention_designer);
        ButterKnife.bind(this);
        // The observers are registered before the adapter exists. LiveData delivers no value until
        // the activity is started, and by then mSearchDesginerMatchAdapter has been assigned.
        bindViewModel();

        //init view
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSearchMatch.setLayoutManager(manager);
        mSearchDesginerMatchAdapter = new SearchDesginerMatchAdapter(this, relaSearch, mOnClickListener, mHZUserInfo, "");
        mRvSearchMatch.setAdapter(mSearchDesginerMatchAdapter);

        // This starts the load; the rows arrive later through the designerList observer.
        mUserListViewModel.attentionDesignerList();

    }

    private void bindViewModel() {
        mUserListViewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        mUserListViewModel.designerList.observe(this, model -> {
                    // Clearing and refilling the shared list, rather than assigning a new one,
                    // keeps the adapter's reference valid before notifyDataSetChanged.
                    relaSearch.clear();
                    relaSearch.addAll(model.data.list);
                    mSearchDesginerMatchAdapter.notifyDataSetChanged();
                });
        // Errors from the view model are pushed into a subject tied to this activity's lifecycle,
        // so handling stops when the activity ends.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        mUserListViewModel.error.observe(this, errorSubject::onNext);

    }


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The designer is read from the tapped row's tag_first tag and overwrites mHZUserInfo
            // before it is returned as the result.
            mHZUserInfo = (HZUserInfo) v.getTag(R.id.tag_first);
            Intent intent = new Intent();
            intent.putExtra("desginer_info", mHZUserInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @OnClick({R.id.mIvBack, R.id.mRlTitleBar})
    public void onClick(View view) {
        // Both ids reach this method, but only mIvBack has a case, so a title bar click does
        // nothing here.
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
        }
    }
}
