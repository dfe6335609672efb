/*
 * Lets the user pick a collected item to send. A title-bar dialog switches among four child lists
 * (photo, blank, all-house, answer), and these lists report choices as PhotoSelectEvent through
 * EventBus. Photos build up in photoList and are returned by the send button. Any other choice
 * becomes a single-item ImCostomInfo and opens a share dialog, and confirming that dialog returns
 * it. Either way the host activity gets it as the "costomInfo" extra with RESULT_OK and then
 * finishes. currentTab, the child fragment fields, photoList and resultInfo are shared by
 * showFragment, the dialogs and the event handler.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.entity.ImCostomInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.PhotoSelectEvent;
import com.lorroro.m.logicwidget.shareWidget.ShareActionListener;
import com.lorroro.m.logicwidget.shareWidget.ShareDialogHelper;
import com.lorroro.m.ui.homepage.me.favorite.allhouse.CollectionFragment;
import com.lorroro.m.ui.homepage.me.favorite.answer.FavoriteListFragment;
import com.lorroro.m.utils.DialogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseLifeCycleSupportFragment {

    /**
     * Tab keys also serve as child fragment tags and match the literals set as tags on the dialog
     * options, so they must stay equal.
     */
    public static final String TAB_PHOTO = "photo";
    public static final String TAB_BLANK = "blank";
    public static final String TAB_ALL_HOUSE = "all_house";
    public static final String TAB_ANSWER = "answer";

    @BindView(R.id.back_view)
    TextView backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.triangle_btn)
    ImageButton triangleBtn;
    @BindView(R.id.send_tv)
    TextView sendView;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    /**
     * Result handed to the host. While it is null, a send click does nothing.
     */
    private ImCostomInfo resultInfo;

    /**
     * Null until the first showFragment call in onViewCreated. showFilterDialog switches on it.
     */
    private String currentTab;

    /**
     * Payloads of selected photos in the order they were added. Selecting the same item twice
     * stores it twice, and removal drops the first equal entry.
     */
    private List<ShareBean> photoList = new ArrayList<>();
    private CollectPhotoFragment photoFragment;
    private CollectionFragment allHouseFragment;
    private CollectionFragment blankFragment;
    private FavoriteListFragment answerFragment;


    /**
     * Returns the child for a tab key and also sets the title to that tab's label. For example,
     * "blank" returns blankFragment with collect_type_blank as the title. An unknown key returns
     * null and leaves the title unchanged.
     */
    private Fragment findFragment(String tab) {

        switch (tab) {
            case TAB_PHOTO:
                titleView.setText(getResources().getString(R.string.collect_type_photo));
                return photoFragment;
            case TAB_BLANK:
                titleView.setText(getResources().getString(R.string.collect_type_blank));
                return blankFragment;
            case TAB_ALL_HOUSE:
                titleView.setText(getResources().getString(R.string.collect_type_allhouse));
                return allHouseFragment;
            case TAB_ANSWER:
                titleView.setText(getResources().getString(R.string.collect_type_answer));
                return answerFragment;
        }
        return null;
    }

    public static Fragment getInstance() {
        return new CollectFragment();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_collect;
    }


    /**
     * Points each field at the child already held by the child fragment manager under its tab tag,
     * as after recreation, and creates a new instance only when none is found. The numeric
     * arguments are passed through as given.
     */
    private void initFragment() {
        photoFragment = (CollectPhotoFragment) getChildFragmentManager().findFragmentByTag(TAB_PHOTO);
        if (null == photoFragment) {
            photoFragment = CollectPhotoFragment.getInstance();
        }
        allHouseFragment = (CollectionFragment) getChildFragmentManager().findFragmentByTag(TAB_ALL_HOUSE);
        if (null == allHouseFragment) {
            allHouseFragment = CollectionFragment.newInstance(6, true);
        }
        blankFragment = (CollectionFragment) getChildFragmentManager().findFragmentByTag(TAB_BLANK);
        if (null == blankFragment) {
            blankFragment = CollectionFragment.newInstance(5, true);
        }
        answerFragment = (FavoriteListFragment) getChildFragmentManager().findFragmentByTag(TAB_ANSWER);
        if (null == answerFragment) {
            answerFragment = FavoriteListFragment.newInstance("4", true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back finishes the host without setting any result here.
        backView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getActivity().finish();
        });
        titleView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showFilterDialog();
        });
        triangleBtn.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showFilterDialog();
        });
        sendView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (resultInfo != null) {
                Intent intent = new Intent();
                intent.putExtra("costomInfo", resultInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // Opens on the photo tab, and this first call sets currentTab, the title and the send
        // button state.
        showFragment(TAB_PHOTO);
    }

    private void showFilterDialog() {
        // The arrow turns to -180 while the dialog is open, and the dismiss listener below turns
        // it back to 0.
        rotateTriangle(0f, -180f);
        final View view = View.inflate(getActivity(), R.layout.view_custom_post_type, null);
        final Dialog dialog = DialogUtils.createDialog(getActivity(), view);

        TextView photoTab = dialog.findViewById(R.id.tv_photo);
        TextView allHouseTab = dialog.findViewById(R.id.tv_all_house);
        TextView blankTab = dialog.findViewById(R.id.tv_blank);
        TextView answerTab = dialog.findViewById(R.id.tv_answer);
        // Marks the option for the current tab as selected.
        switch (currentTab) {
            case TAB_PHOTO:
                photoTab.setSelected(true);
                break;
            case TAB_ALL_HOUSE:
                allHouseTab.setSelected(true);
                break;
            case TAB_BLANK:
                blankTab.setSelected(true);
                break;
            case TAB_ANSWER:
                answerTab.setSelected(true);
                break;
        }


        // A single listener serves all four options and reads the tab key from the clicked view's
        // tag. Those tags are set below, before any click can happen.
        View.OnClickListener listener = v -> {
            VdsAgent.lambdaOnClick(v);
            String tag = (String) v.getTag();
            if (!TextUtils.isEmpty(tag)) {
                // Leaving the photo tab with a selection asks before clearing it
                if (TextUtils.equals(currentTab, TAB_PHOTO) && !TextUtils.equals(tag, currentTab) && photoList.size() > 0) {
                    // Confirming clears both photoList and the photo child's own marks and then
                    // switches tabs. Cancelling keeps the selection on the photo tab.
                    Dialog dialog1 = new AlertDialog.Builder(getContext(), R.style.Dialog_Common).setTitle(R.string.common_warm_prompt)
                            .setMessage("切换后将清除当前已选内容")
                            .setPositiveButton("切换", (dialog11, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog11, which);
                                photoList.clear();
                                if (photoFragment != null) {
                                    photoFragment.clearStatus();
                                }
                                showFragment(tag);
                            })
                            .setNegativeButton("取消", (dialog12, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog12, which);
                                dialog12.dismiss();
                            })
                            .create();
                    dialog1.show();
                    VdsAgent.showDialog(dialog1);
                } else {
                    showFragment(tag);
                }
            }
            // The filter dialog closes on every option click, even while the confirm prompt is
            // still showing. Cancel triggers dismiss, so the arrow resets.
            dialog.cancel();
        };
        dialog.setOnDismissListener(dialog1 -> rotateTriangle(-180f, 0f));


        photoTab.setTag("photo");
        allHouseTab.setTag("all_house");
        blankTab.setTag("blank");
        answerTab.setTag("answer");

        // Observable.just emits the four views synchronously, which attaches the same listener to
        // each one.
        Observable.just(photoTab, allHouseTab, blankTab, answerTab)
                .subscribe(textView -> textView.setOnClickListener(listener));
    }

    /**
     * Snaps the arrow to start and then animates it to end over 250 ms. For example, (0, -180)
     * turns it half a turn.
     */
    private void rotateTriangle(float start, float end) {
        ViewCompat.setRotation(triangleBtn, start);
        ViewCompat.animate(triangleBtn).rotation(end).setDuration(250).start();
    }


    /**
     * Switches the visible child. For example, going from photo to answer sets currentTab to
     * "answer" and the title to the answer label, adds answerFragment under the tag "answer" if it
     * is not yet added, shows only that child and hides send.
     */
    private void showFragment(String tag) {
        initFragment();
        // initFragment runs before this check, so the fields are refreshed even when the tab does
        // not change.
        if (TextUtils.equals(tag, currentTab)) return;
        this.currentTab = tag;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = findFragment(currentTab);
        if (fragment != null) {
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(ft, R.id.fl_main, fragment, tag, ft.add(R.id.fl_main, fragment, tag));
            }
            // Hiding all four covers whichever child was visible without tracking it, and the
            // target is then shown in the same transaction.
            FragmentTransaction hidden = ft.hide(photoFragment).hide(allHouseFragment).hide(blankFragment).hide(answerFragment);
            FragmentTransaction shown = hidden.show(fragment);
            VdsAgent.onFragmentShow(hidden, fragment, shown);
            // Lets the switch go through even after state has been saved, but then the change is
            // not kept in that saved state.
            shown.commitAllowingStateLoss();
        }
        // Send is offered only on the photo tab, where several items are gathered first. Its
        // enabled state follows whether photoList is empty, so going back to photo with earlier
        // picks enables it.
        if (!TextUtils.equals(tag, TAB_PHOTO)) {
            sendView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(sendView, View.GONE);
        } else {
            sendView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sendView, View.VISIBLE);
            sendView.setEnabled(photoList.size()>0);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so selections posted by the child lists
        // reach processingData while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processingData(PhotoSelectEvent event) {
        PhotoSelectEvent.SelectInfo data = event.getSelectInfo();
        switch (data.tab) {
            case TAB_PHOTO:
                PhotoListInfo photoListInfo = data.photoInfo;
                if (photoListInfo != null) {
                    if (data.selected) {
                        photoList.add(photoListInfo.share_info.im);
                    } else {
                        photoList.remove(photoListInfo.share_info.im);
                    }
                }
                // resultInfo is rebuilt even when photoInfo is null. Its imlist is photoList
                // itself, so later additions or removals show up in the result.
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO;
                resultInfo.imlist = photoList;
                if (photoList.size() <= 0) {
                    sendView.setEnabled(false);
                } else {
                    sendView.setEnabled(true);
                }
                break;
            case TAB_BLANK:
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_BLANK;
                // A blank-tab choice takes its payload from guide when that is present and
                // otherwise from blank. If neither exists, im stays unset.
                if (event.getSelectInfo().collectInfo.guide != null) {
                    resultInfo.im = event.getSelectInfo().collectInfo.guide.share_info.im;
                } else if (event.getSelectInfo().collectInfo.blank != null) {
                    resultInfo.im = event.getSelectInfo().collectInfo.blank.share_info.im;
                }

                break;
            case TAB_ALL_HOUSE:
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_ART;
                resultInfo.im = event.getSelectInfo().collectInfo.article.share_info.im;
                break;
            case TAB_ANSWER:
                resultInfo = new ImCostomInfo();
                resultInfo.type = ImCostomInfo.TYPE_COSTOM_ANSWER;
                resultInfo.im = event.getSelectInfo().photoInfo.share_info.im;
                break;
        }
        // Photo choices wait for the send button, while other choices ask through the share
        // dialog. Cancel drops resultInfo, and confirm returns it to the host and finishes.
        if (!TextUtils.equals(data.tab, TAB_PHOTO) && resultInfo != null) {
            ShareDialogHelper.showShareDialog(getContext(), resultInfo.im, new ShareActionListener() {
                @Override
                public void onCancel() {
                    resultInfo = null;
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.putExtra("costomInfo", resultInfo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }
}
