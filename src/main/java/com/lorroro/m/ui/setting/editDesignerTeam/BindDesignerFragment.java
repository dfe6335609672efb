/*
 * Runs the designer search-and-bind screen. Each change to the search box clears the shared result
 * list and, for non-blank text, asks DesignerTeamViewModel to search by that text. Search results,
 * bind results and errors come back through LiveData observers, which fill the list, mark and
 * record a bound user, or show a retry view. Tapping an unbound row's button requests a bind by
 * uid. After a successful bind, the fragment returns the bound users as the activity result and
 * finishes.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.entity.HZUserInfo;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.DesignerTeamViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import androidx.lifecycle.ViewModelProvider;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BindDesignerFragment extends BaseLifeCycleSupportFragment {

  @BindView(R.id.tranView)
  View transView;
  @BindView(R.id.vh_iv_back)
  ImageView vhIvBack;
  @BindView(R.id.vh_tv_title)
  TextView vhTvTitle;
  @BindView(R.id.vh_iv_right)
  ImageView vhIvRight;
  @BindView(R.id.rela_head)
  RelativeLayout relaHead;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.recyclerView)
  HhzRecyclerView recyclerView;
  @BindView(R.id.loading_view)
  HHZLoadingView loadingView;
  private DesignerTeamViewModel designerTeamViewModel;

  private BindDesignerAdapter adapter;
  /**
   * Shared by reference with the adapter. It is cleared on each text change and appended to by
   * search results.
   */
  private ArrayList<HZUserInfo> designerList = new ArrayList<>();
  /**
   * Users bound during this screen's lifetime, handed back to the caller in onBackPressed.
   */
  private ArrayList<HZUserInfo> bindList = new ArrayList<>();

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_bind_designer;
  }

  private void bindViewModel() {
    designerTeamViewModel = new ViewModelProvider(this).get(DesignerTeamViewModel.class);

    // Observers are tied to the view lifecycle, so they stop receiving updates once the view is
    // destroyed.
    designerTeamViewModel.searchResultLiveData.observe(getViewLifecycleOwner(), listApiModel -> {
      // A null payload, a null list or an empty list shows the empty state and leaves the list
      // untouched.
      if (listApiModel.data == null || listApiModel.data.list == null || listApiModel.data.list.size() <= 0) {
        loadingView.showEmpty(0, "没有搜到对应的示例社区账号，请确认该昵称账号是否已注册且认证。");
        return;
      }
      designerList.addAll(listApiModel.data.list);
      // The footer tip row appears only once results exist.
      adapter.setFooterCount(designerList.size() > 0 ? 1 : 0);
      adapter.notifyDataSetChanged();
      loadingView.loadingComplete();
    });

    designerTeamViewModel.bindResultLiveData.observe(getViewLifecycleOwner(), pair -> {
      // Only code 1 counts as success. pair.second holds the bound uid, which is matched against
      // each result.
      if (pair.first.code == 1) {
        for (int i = 0; i < designerList.size(); i++) {
          if (TextUtils.equals(designerList.get(i).uid, pair.second)) {
            designerList.get(i).is_bind = 1;
            bindList.add(designerList.get(i));
          } else {
            continue;
          }
          // Reached only for the first matching uid. The result is set and finish is requested,
          // then the toast is shown and the loop stops.
          onBackPressed();
          ToastUtil.showToastText(getContext(), "绑定成功");
          break;
        }
      }
    });

    // The retry action re-reads the current search text and repeats the search with it.
    designerTeamViewModel.errorLiveData.observe(getViewLifecycleOwner(), loadingView1 -> loadingView.showError(getString(R.string.request_lazy_error), view -> {
        adapter.setKeyword(etSearch.getText().toString().trim());
        designerTeamViewModel.searchDesigner(etSearch.getText().toString().trim());
    }));
  }

  public static BindDesignerFragment getInstance() {
    return new BindDesignerFragment();
  }

  private void initView() {
    vhTvTitle.setText("添加团队账号");
    vhIvBack.setOnClickListener(v -> {
      KeyboardUtils.hideKeyboard(getContext());
      getActivity().finish();
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    adapter = new BindDesignerAdapter(getContext(), designerList, null, userInfoListener, bindListener);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  public void onBackPressed() {
    KeyboardUtils.hideKeyboard(getContext());
    // When no bind was made, no result is set, so the caller receives the default cancelled
    // result.
    if (bindList.size()>0) {
      Intent intent = new Intent();
      intent.putParcelableArrayListExtra("userInfo", bindList);
      getActivity().setResult(Activity.RESULT_OK, intent);
    }
    getActivity().finish();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TransUtils.setStateBarHeight(getContext(), transView);
    // The view model and the adapter must both exist before the text subscription. It emits the
    // current text at once, and its callback touches both.
    bindViewModel();
    initView();
      RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
          @Override
          public void accept(CharSequence charSequence) throws Exception {
              // Every emission, including the initial one, wipes old results and the footer before
              // any new search.
              designerList.clear();
              adapter.setFooterCount(0);
              adapter.notifyDataSetChanged();
              // Blank or whitespace-only text stops here, leaving an empty list and sending no
              // request.
              if (charSequence.toString().trim().length() == 0){
                  return;
              }
                adapter.setKeyword(charSequence.toString().trim());
                designerTeamViewModel.searchDesigner(charSequence.toString().trim());
          }
      });
  }

  View.OnClickListener userInfoListener = v -> {

  };

  View.OnClickListener bindListener = v -> {
    HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_user);
    // Only users with is_bind 0 send a request. The tag is set by the row's bind method.
    if (userInfo != null && userInfo.is_bind ==0){
        designerTeamViewModel.bindDesigner(userInfo.uid);
    }
  };
}
