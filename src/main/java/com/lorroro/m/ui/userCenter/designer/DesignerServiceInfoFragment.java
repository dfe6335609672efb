/*
 * Shows a designer's service details for the uid passed in the fragment arguments. Each time the
 * fragment resumes it shows loadingView and asks UserCenterViewModel to load that user; the
 * observed result fills every section and hides any section whose text is empty. Location
 * permission decides whether location updates trigger distance requests, whose text lands in
 * tvLocation. Phone taps go through UserCenterHeadViewModel's virtual switch info, which either
 * opens VirtualPhoneModifyDialog or dials reserve_call directly. The chat entry hands the user to
 * IMTalkHelper, and loadingView is shared by the load, error and chat flows.
 */
package com.lorroro.m.ui.userCenter.designer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.entity.AreaInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.DesignerType;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.lib.utils.HHZJNILibUtils;
import com.lorroro.lib.utils.SignatureUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog;
import com.lorroro.m.ui.viewModel.UserCenterHeadViewModel;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class DesignerServiceInfoFragment extends BaseLifeCycleSupportFragment {

    /**
     * Recomputed on every load from the loaded uid; when true, the edit entry tvRight is shown and
     * the chat block is hidden.
     */
    private boolean isMe = false;
    /**
     * Read from the "user_info" argument in onCreate and used for loads, distance requests and the
     * virtual phone dialog.
     */
    private String uid;
    HhzImageView mBusinessLicenseImage;
    ImageView mBackView;
    HHZLoadingView loadingView;
    ImageView ivLocation;
    ImageView ivPhone;
    TextView tvChatInfo;
    TextView mTvPriceTitle;
    TextView mTvPrice;
    TextView mTvArea;
    View mTvAreaLine;
    TextView mTvAreaTitle;
    View mTvPriceLine;
    TextView mTvCompanyPriceTitle;
    TextView mTvCompanyPrice;
    View mTvCompanyPriceLine;
    TextView mTvScopeTitle;
    TextView mTvScope;
    TextView mTvMoreAreaTitle;
    TextView mTvMoreArea;
    View mScopeLine;
    View mMoreAreaLine;
    TextView mAddressTitle;
    TextView mAddress;
    View mAddressLine;
    TextView mRewardTitle;
    TextView mReward;
    View mRewardLine;
    View mBusinessLicenseLine;
    TextView mBusinessLicenseTitle;
    TextView mTvIntroduce;
    TextView mTvIntroduceTitle;
    TextView mTeamTitle;
    TextView mTeam;
    TextView tvLocation;
    TextView tvPhone;
    TextView companyAddress;
    View flChat;
    LinearLayout llDesigner;
    View mTvIntroduceLine;
    View mTeamLine;
    ConstraintLayout connectLayout;
    TextView tvCompanyAllName;
    View company_all_name_split;
    TextView company_all_name;
    TextView tvCompanyAddressTitle;
    LinearLayout ll_designer_user_test;
    TextView tvRight;
    
    

    private UserOperationViewModel userOperationViewModel;
    private UserCenterViewModel mUserCenterViewModel;
    private UserCenterHeadViewModel mUserCenterHeadViewModel;

    /**
     * Last loaded user; null until the first result arrives, so the virtual switch observer checks
     * it before dialing or opening the dialog.
     */
    private HZUserInfo userInfo;
    /**
     * Despite the key name "user_info", only the uid string is stored; onCreate reads the same key
     * back.
     */
    public static DesignerServiceInfoFragment getInstance(String uid) {
        DesignerServiceInfoFragment fragment = new DesignerServiceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_info", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            uid = getArguments().getString("user_info");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the page reloads each time it returns to
        // the foreground; the ApiModel overload of setUserInfoData hides loadingView again when
        // data arrives.
        loadingView.showLoading();
        mUserCenterViewModel.loadUserCenter(uid);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_designer_service_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        EventTracker.INSTANCE.trackPage(getActivity(), "page_designer_homepage_service_detail", null, "");
        bindViewModel();

        // Runs after bindViewModel because its location listener calls mUserCenterHeadViewModel,
        // which is only assigned there.
        checkRxPermissions();
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // This one is scoped to the activity and shared with anything else using it; the other two
        // are scoped to this fragment.
        userOperationViewModel = new ViewModelProvider(requireActivity()).get(UserOperationViewModel.class);
        mUserCenterViewModel = new ViewModelProvider(this).get(UserCenterViewModel.class);
        mUserCenterHeadViewModel = new ViewModelProvider(this).get(UserCenterHeadViewModel.class);

        // Errors only end the loading indicator; the page keeps whatever it last showed.
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), error -> {
            loadingView.loadingComplete();
        });

        mUserCenterViewModel.userInfo.observe(getViewLifecycleOwner(), this::setUserInfoData);

        // An empty or null distance leaves the previous text in place, such as the prompt set by
        // checkRxPermissions.
        mUserCenterHeadViewModel.getDistance().observe(getViewLifecycleOwner(), distanceEntity -> {
            if (distanceEntity!=null && !TextUtils.isEmpty(distanceEntity.getDistance_word())) {
                tvLocation.setText(distanceEntity.getDistance_word());
            }
        });

        mUserCenterHeadViewModel.getVirtualSwitchInfo().observe(getViewLifecycleOwner(), virtualSwitchInfoEntity -> {
            // Only a switch value of exactly 1 with a loaded user opens the dialog; any other
            // value dials reserve_call directly, and with no loaded user nothing happens.
            if (virtualSwitchInfoEntity.getVirtualSwitch()!=null && virtualSwitchInfoEntity.getVirtualSwitch() == 1 && userInfo!=null) {
                String key = SignatureUtils.getSignatureKey(JApplication.getInstance().getApplicationContext());
                // The phone arrives encrypted and is decrypted with a key derived from the app
                // signature before it goes to the dialog.
                String phone = HHZJNILibUtils.decryptPhone(virtualSwitchInfoEntity.getPhone(), key);
                // showNow commits the dialog synchronously rather than scheduling the transaction.
                VirtualPhoneModifyDialog.newInstance(
                                userInfo.reserve_call,
                                phone, uid, 4, "", "")
                        .showNow(requireActivity().getSupportFragmentManager(),
                                VirtualPhoneModifyDialog.class.getSimpleName());
            } else {
                if (userInfo!=null) {
                    callPhone(userInfo.reserve_call);
                }
            }
        });
    }

    private void callPhone(String mobilePhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri date = Uri.parse("tel:" + mobilePhone);
        intent.setData(date);
        requireActivity().startActivity(intent);
    }

    private void checkRxPermissions() {
        // Both coarse and fine location must be granted; if either is missing, no listener is
        // registered and tvLocation gets a fixed prompt instead of a distance.
        Boolean bf = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        Boolean bf2 = ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean isGranted = bf && bf2;
        if (isGranted) {
            // Every location update sends a new distance request, passing latitude before
            // longitude, as strings.
            LocationCenter.getInstance().addUpdateListener((locationInfo, bdLocation) -> {
                double longitude = bdLocation.getLongitude();
                double latitude = bdLocation.getLatitude();
                mUserCenterHeadViewModel.requestDistance(String.valueOf(latitude), String.valueOf(longitude), uid);
            });
        } else {
            tvLocation.setText("查看距离");
        }
    }

    private void initView(View view) {
        mBackView = view.findViewById(R.id.ivBack);
        tvRight = view.findViewById(R.id.tvRight);
        
        // Area
        mTvArea = view.findViewById(R.id.tv_area);
        mTvAreaTitle = view.findViewById(R.id.tvAreaTitle);
        mTvAreaLine = view.findViewById(R.id.tvAreaSplit);

        // More Area
        mTvMoreAreaTitle = view.findViewById(R.id.tv_more_area_title);
        mTvMoreArea = view.findViewById(R.id.tv_more_area);

        // Price
        mTvPriceTitle = view.findViewById(R.id.tv_price_title);
        mTvPrice = view.findViewById(R.id.tv_price);
        mTvPriceLine = view.findViewById(R.id.tv_price_line);

        // Company_price
        mTvCompanyPriceTitle = view.findViewById(R.id.tv_company_price_title);
        mTvCompanyPrice = view.findViewById(R.id.tv_company_price);
        mTvCompanyPriceLine = view.findViewById(R.id.tv_company_price_line);

        // Scope
        mTvScopeTitle = view.findViewById(R.id.tv_scope_title);
        mTvScope = view.findViewById(R.id.tv_scope);

        // Introduce
        mTvIntroduce = view.findViewById(R.id.tv_introduce);
        mTvIntroduceTitle = view.findViewById(R.id.tvIntroduceTitle);
        mTvIntroduceLine = view.findViewById(R.id.tvIntroduceLine);

        mScopeLine = view.findViewById(R.id.tv_scope_line);
        mMoreAreaLine = view.findViewById(R.id.tv_more_area_line);

        // Address
        mAddressTitle = view.findViewById(R.id.tv_address_title);
        mAddress = view.findViewById(R.id.tv_address);
        mAddressLine = view.findViewById(R.id.tv_address_line);

        // Reward
        mRewardTitle = view.findViewById(R.id.tv_reward_title);
        mReward = view.findViewById(R.id.tv_reward);
        mRewardLine = view.findViewById(R.id.tv_reward_line);

        // Business License
        mBusinessLicenseLine = view.findViewById(R.id.business_license_line);
        mBusinessLicenseImage = view.findViewById(R.id.iv_business_license);
        mBusinessLicenseTitle = view.findViewById(R.id.business_license_title);

        // Team
        mTeamTitle = view.findViewById(R.id.tv_team_title);
        mTeam = view.findViewById(R.id.tv_team);
        mTeamLine = view.findViewById(R.id.tv_team_line);

        llDesigner = view.findViewById(R.id.ll_designer);

        loadingView = view.findViewById(R.id.loading);

        ll_designer_user_test = view.findViewById(R.id.ll_designer_user_test);
        tvChatInfo = view.findViewById(R.id.tvChatInfo);
        flChat = view.findViewById(R.id.flChat);
        companyAddress = view.findViewById(R.id.company_address);
        tvCompanyAddressTitle = view.findViewById(R.id.tv_company_address_title);
        connectLayout = view.findViewById(R.id.connect_layout);
        ivPhone = view.findViewById(R.id.ivPhone);
        ivLocation = view.findViewById(R.id.ivLocation);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvCompanyAllName = view.findViewById(R.id.tv_company_all_name);
        company_all_name_split = view.findViewById(R.id.company_all_name_split);
        company_all_name = view.findViewById(R.id.company_all_name);
    }

    /**
     * Ends the loading indicator first, then unwraps the payload for the overload that fills the
     * views.
     */
    private void setUserInfoData(ApiModel<HZUserInfo> model) {
        loadingView.loadingComplete();
        setUserInfoData(model.data);
    }

    /**
     * A null or empty array is a no-op.
     */
    private void setViewsVisibility(int flag, View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.setVisibility(flag);
            }
        }
    }

    /**
     * The TextView passed as title is the one that receives content; every view in views only
     * follows its visibility. For example, an empty service_area hides mTvArea, mTvAreaTitle and
     * mTvAreaLine together.
     */
    public void setViewContent(String content, TextView title, View... views) {
        if (TextUtils.isEmpty(content)) {
            title.setVisibility(View.GONE);
            setViewsVisibility(View.GONE, views);
        } else {
            title.setText(content);
            title.setVisibility(View.VISIBLE);
            setViewsVisibility(View.VISIBLE, views);
        }
    }

    private void setUserInfoData(HZUserInfo userInfo) {
        isMe = HHZAccountKitKt.isCurrentUser(userInfo.uid);
        this.userInfo = userInfo;
        // Area
        String s = (userInfo.service_area);
        setViewContent(s, mTvArea, mTvAreaTitle, mTvAreaLine);

        // Scope
        s = (userInfo.service_scope);
        setViewContent(s, mTvScope, mTvScopeTitle, mScopeLine);

        // Rewrites the loaded object itself, so an empty range or one such as "0-0" becomes the
        // fixed placeholder and the price row is never hidden for lack of text.
        if (TextUtils.isEmpty(userInfo.price_range) || userInfo.price_range.startsWith("0-0")) {
            userInfo.price_range = "暂无报价";
        }

        // Price
        setViewsVisibility(View.VISIBLE, mTvPriceTitle, mTvPrice, mTvPriceLine);
        setViewsVisibility(View.GONE, mTvCompanyPriceTitle, mTvCompanyPrice, mTvCompanyPriceLine);
        // An accept_discuss of exactly "1" appends a suffix; a range such as "200-500" then shows
        // with it appended.
        s = userInfo.price_range + (TextUtils.equals(userInfo.accept_discuss, "1") ? " (接受面议)" : "");
        setViewContent(s, mTvPrice, mTvPriceTitle, mTvPriceLine);

        // Introduce
        s = (userInfo.profile);
        setViewContent(s, mTvIntroduce, mTvIntroduceTitle, mTvIntroduceLine);
        // Re-registered on every load; the back arrow finishes the hosting activity.
        mBackView.setOnClickListener(v -> getActivity().finish());

        // More Area
        setViewsVisibility(View.VISIBLE, mTvMoreArea, mTvMoreAreaTitle, mMoreAreaLine);
        s = "";
        // Area names are joined with a trailing space, so areas A and B give "A B "; a null or
        // empty list leaves s empty, which hides the row.
        if (userInfo.other_area != null && userInfo.other_area.size() > 0) {
            StringBuilder moreArea = new StringBuilder();
            for (AreaInfo areaInfo : userInfo.other_area) {
                moreArea.append(areaInfo.name).append(" ");
            }
            s = moreArea.toString();
        }
        setViewContent(s, mTvMoreArea, mTvMoreAreaTitle, mMoreAreaLine);

        // Address
        s = userInfo.company_address;
        mAddressTitle.setText("公司地址");
        setViewContent(s, mAddress, mAddressTitle, mAddressLine);

        //company_all_name
        setViewContent(userInfo.enterprise_name, tvCompanyAllName, company_all_name_split, company_all_name);
        // Runs after setViewContent so that, for organization sub-accounts, the company name rows
        // stay hidden even when enterprise_name is set.
        if (userInfo.designer_type == DesignerType.DESIGN_ORGANIZATION_SUB.getValue()) {
            // Organization sub-accounts don't show the company name
            tvCompanyAllName.setVisibility(View.GONE);
            company_all_name_split.setVisibility(View.GONE);
            company_all_name.setVisibility(View.GONE);
        }

        // Reward
        if (TextUtils.isEmpty(userInfo.honor)) {
            mReward.setVisibility(View.GONE);
            mRewardLine.setVisibility(View.GONE);
            mRewardTitle.setVisibility(View.GONE);
        } else {
            mRewardLine.setVisibility(View.VISIBLE);
            mRewardTitle.setVisibility(View.VISIBLE);
            mReward.setVisibility(View.VISIBLE);
            mReward.setText(userInfo.honor);
        }

        // Team
        if (TextUtils.isEmpty(userInfo.team_size)) {
            mTeam.setVisibility(View.GONE);
            mTeamLine.setVisibility(View.GONE);
            mTeamTitle.setVisibility(View.GONE);
        } else {
            mTeamLine.setVisibility(View.VISIBLE);
            mTeam.setVisibility(View.VISIBLE);
            mTeamTitle.setVisibility(View.VISIBLE);
            // The explicit visibility calls above are repeated inside setViewContent, which also
            // sets the text.
            setViewContent(userInfo.team_size, mTeam, mTeamTitle, mTeamLine);
        }

        if (TextUtils.isEmpty(userInfo.business_img)) {
            mBusinessLicenseLine.setVisibility(View.GONE);
            mBusinessLicenseTitle.setVisibility(View.GONE);
            mBusinessLicenseImage.setVisibility(View.GONE);
        } else {
            mBusinessLicenseLine.setVisibility(View.VISIBLE);
            mBusinessLicenseTitle.setVisibility(View.VISIBLE);
            mBusinessLicenseImage.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(mBusinessLicenseImage, userInfo.business_img);
            // Reads userInfo.business_img at click time, opening the full-size image browser for
            // the license.
            mBusinessLicenseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HHZImageBrowseActivity.launch(getActivity(), userInfo.business_img);
                }
            });
        }

        // tvRight is only made visible here, never hidden, so it keeps its layout default for
        // other users.
        if (isMe) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(v -> {
                RouteNavigator.toSettingUserInfo(true, "", "");
            });
        }

        // The chat block is hidden for the user themselves or when the current account has the
        // named permission; otherwise it is shown with the chat counts.
        if (isMe || HHZAccountKitKt.hasPermission("USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED")) {
            //隐藏
            llDesigner.setVisibility(View.GONE);
        } else {
            llDesigner.setVisibility(View.VISIBLE);
            ll_designer_user_test.setVisibility(View.VISIBLE);

            // throttleFirst passes the first tap and drops further taps for 3 seconds, so a quick
            // double tap starts only one chat.
            RxView.clicks(flChat)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(v -> talk(userInfo));
            // Combines the formatted session count with reply_time into a single summary line.
            tvChatInfo.setText(ViewStateHelper.formatCountWan(userInfo.im_session_num)
                    + "人聊过·" + userInfo.reply_time + "响应");
        }

        // The contact block depends on new_company_address, not company_address; the shown text
        // appends house_number directly, with no separator.
        if (!TextUtils.isEmpty(userInfo.new_company_address)) {
            tvCompanyAddressTitle.setVisibility(View.VISIBLE);
            connectLayout.setVisibility(View.VISIBLE);
            String companyAddressStr = userInfo.new_company_address + userInfo.house_number;
            companyAddress.setText(companyAddressStr);

            // The tap only fetches switch info; the observer in bindViewModel decides between the
            // dialog and the dialer.
            ivPhone.setOnClickListener(v ->
                    mUserCenterHeadViewModel.fetchVirtualSwitchInfo("", "", userInfo.uid, userInfo.reserve_call, false));

            // The text labels forward to the icons with performClick, so each action has a single
            // handler.
            tvPhone.setOnClickListener(v -> ivPhone.performClick());

            companyAddress.setOnClickListener(v -> {
                ivLocation.performClick();
            });
            
            tvLocation.setOnClickListener(v -> 
                    ivLocation.performClick()
                    );

            // Uses the latest distance text, or "" if none has arrived; the map only opens when
            // both company_lat and company_lng are non-empty, otherwise the tap does nothing.
            ivLocation.setOnClickListener(v -> {
                String distance = "";
                if (mUserCenterHeadViewModel.getDistance().getValue()!=null) {
                    distance = mUserCenterHeadViewModel.getDistance().getValue().getDistance_word();
                }
                if (!TextUtils.isEmpty(userInfo.company_lat)&&!TextUtils.isEmpty(userInfo.company_lng)) {
                    String mapUrl = AppConstants.getMapUrl(companyAddressStr,
                            userInfo.address_name,
                            distance,
                            userInfo.company_lng,
                            userInfo.company_lat);
                    RouteNavigator.toNormalWeb(requireActivity().getClass().getSimpleName(), mapUrl, null, 0);
                }
            });
        } else {
            tvCompanyAddressTitle.setVisibility(View.GONE);
            connectLayout.setVisibility(View.GONE);
        }

        // Decided after the address block and independently of it, so this permission controls the
        // call button alone.
        if (HHZAccountKitKt.hasPermission("user_permission_show_call_button")) {
            ivPhone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            ivPhone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the chat click, then starts IMTalkHelper; loading shows on start and is hidden on every
     * reported outcome: failed check, error or jump.
     */
    private void talk(HZUserInfo userInfo) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickServiceInfoChat(userInfo.uid);
        new IMTalkHelper(loadingView.getContext(), userInfo, new IMTalkHelper.IMTalkStatusListener() {
            @Override
            public void onStart() {
                loadingView.showLoading();
            }

            @Override
            public void onUserCheckFailed(IMUserCheckInfo checkInfo) {
                loadingView.loadingComplete();
            }

            @Override
            public void onError(String err) {
                loadingView.loadingComplete();
            }

            @Override
            public void onJumped() {
                loadingView.loadingComplete();
            }
        }).start();
    }
}
