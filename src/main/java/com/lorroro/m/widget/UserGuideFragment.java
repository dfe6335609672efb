/*
 * Shows a one-off guide overlay whose kind is chosen by an integer type and whose position comes
 * from a pair of offsets passed in by the caller. newInstance stores the type and offsets in the
 * arguments, and onCreate reads them back. onViewCreated picks the image or card for the type and
 * posts changeGuideLocation, which sets margins and alignment rules once the root has been laid
 * out and then reveals the guide. Taps, the search key and the hot-view callback all end in
 * onBackPressed, which notifies the removal listener once, records the dismissal for most types,
 * and removes the fragment.
 */
package com.lorroro.m.widget;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.DoSearchEvent;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.DeviceUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ShowGuideHelper;

import org.greenrobot.eventbus.EventBus;

public class UserGuideFragment extends BaseLifeCycleSupportFragment {

    /**
     * Type codes are compared only by value in the switches below, so each must stay distinct; a
     * type with no case gets the default layout and is not removed by onBackPressed.
     */
    public static final int GUIDE_TYPE_SEARCH = 10;
    public static final int GUIDE_TYPE_PHOTOWALL = 2;
    public static final int GUIDE_TYPE_TOPIC = 3;
    public static final int GUIDE_TYPE_ASK_LINK = 12;
    public static final int NOTICE_GUIDE = 13;
    public static final int GUIDE_TYPE_OLD_PHOTO = 14;
    public static final int GUIDE_TYPE_IM_SHARE_TOP = 17;
    public static final int GUIDE_TYPE_TOPIC_COLLECT = 6;
    public static final int GUIDE_TYPE_IMEI_PERMISSION = 20;

    public static final int GUIDE_RESEARCH = 301;
    public static final int GUIDE_TWO_FLOOR = 302;
    public static final int GUIDE_FANS_LIST = 303;
    public static final int GUIDE_USER_HISTORY = 304;
    public static final int GUIDE_VERT_PHOTO = 306;
    public static final int GUIDE_VERT_EDIT_PHOTO = 307;
    public static final int GUIDE_PUBLISH_NOTE_DRAG = 308;

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String PARAMS_TYPE = "type";
    private static final String PARAMS_LEFT = "left";
    private static final String PARAMS_TOP = "top";

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.ivGuide)
    UserGuideView ivGuide;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlShadow)
    RelativeLayout rlShadow;
    @BindView(R.id.rlShadow2)
    RelativeLayout rlShadow2;
    @BindView(R.id.cardGuide)
    LinearLayout cardGuide;
    @BindView(R.id.ivCardGuide)
    ImageView ivCardGuide;
    @BindView(R.id.ivFullScreenGuide)
    ImageView ivFullScreenGuide;
    @BindView(R.id.tvCardGuidTitle)
    TextView tvCardGuidTitle;
    @BindView(R.id.tvCardGuidContent)
    TextView tvCardGuidContent;
    @BindView(R.id.tvCartClose)
    TextView tvCartClose;
    @BindView(R.id.rlFullScreenGuide)
    RelativeLayout rlFullScreenGuide;
    @BindView(R.id.ivGuideSmall)
    UserGuideView ivGuideSmall;

    /**
     * Read from the arguments in onCreate. The two offsets mean different things per type: margins
     * from the left or right and from the top or bottom, or, for some types, screen coordinates
     * (see changeGuideLocation).
     */
    int type;
    int leftOrRight;
    int topOrBottom;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_guide;
    }

    /**
     * The listener is not put into the Bundle, so it lives only on this instance; a copy the
     * framework rebuilds from its arguments has none, which onBackPressed's null check allows.
     */
    public static UserGuideFragment newInstance(int type, int left, int top,
            UserGuideView.OnRemoveUserGuideListener listener) {
        Bundle args = new Bundle();
        args.putInt(PARAMS_TYPE, type);
        args.putInt(PARAMS_LEFT, left);
        args.putInt(PARAMS_TOP, top);

        UserGuideFragment fragment = new UserGuideFragment();
        fragment.setArguments(args);
        fragment.addRemoveUserGuideFragmentListener(listener);
        return fragment;
    }

    private UserGuideView.OnRemoveUserGuideListener onRemoveUserGuideListener;

    private void addRemoveUserGuideFragmentListener(UserGuideView.OnRemoveUserGuideListener listener) {
        this.onRemoveUserGuideListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // that is a precondition; missing keys fall back to 0.
        type = getArguments().getInt(PARAMS_TYPE, 0);
        leftOrRight = getArguments().getInt(PARAMS_LEFT, 0);
        topOrBottom = getArguments().getInt(PARAMS_TOP, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlGuide.setBackgroundColor(getResources().getColor(R.color.transparent_20));
        rlShadow.setBackgroundColor(getResources().getColor(R.color.transparent_20));
        // INVISIBLE rather than GONE keeps ivGuide in layout, so changeGuideLocation can read its
        // measured width and height while the image stays hidden at its default spot until moved.
        ivGuide.setVisibility(View.INVISIBLE);
        ivGuide.setOnClickHotView(v -> onBackPressed());
        switch (type) {
            case GUIDE_TYPE_SEARCH:
                ivGuide.setImageResource(R.mipmap.guide_search);
                etSearch.setVisibility(View.VISIBLE);
                etSearch.setOnEditorActionListener(editorActionListener);
                // The shadow starts DensityUtil.dip2px(…, 56) down, the same offset the guide
                // image gets later, and the root's own dim background is dropped for this type.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlShadow.getLayoutParams();
                layoutParams1.topMargin = DensityUtil.dip2px(getContext(), 56);
                rlShadow.setLayoutParams(layoutParams1);
                rlGuide.setBackgroundResource(R.color.transparent);
                break;
            case GUIDE_TYPE_PHOTOWALL:
                ivGuide.setImageResource(R.mipmap.guide_first_use_old);
                break;
            case GUIDE_TYPE_OLD_PHOTO:
                ivGuide.setImageResource(R.mipmap.guide_another_first_use_old);
                break;
            case GUIDE_TYPE_TOPIC:
                ivGuide.setImageResource(R.mipmap.guide_first_in_question);
                break;
            case GUIDE_TYPE_TOPIC_COLLECT:
                ivGuide.setImageResource(R.mipmap.tip_star);
                break;
            case GUIDE_TYPE_IM_SHARE_TOP:
                ivGuide.setImageResource(R.mipmap.guide_im_share_top);
                break;
            // The card types set no image here; their card content is filled in
            // changeGuideLocation.
            case GUIDE_TYPE_ASK_LINK:
                break;
            case NOTICE_GUIDE:
                break;
            case GUIDE_TYPE_IMEI_PERMISSION:
                break;
            // These two types show rlFullScreenGuide, whose image dismisses on click through
            // onClick, and changeGuideLocation leaves ivGuide's params untouched for them.
            case GUIDE_RESEARCH:
                rlFullScreenGuide.setVisibility(View.VISIBLE);
                ivFullScreenGuide.setImageResource(R.mipmap.guide_research);
                break;
            case GUIDE_TWO_FLOOR:
                rlFullScreenGuide.setVisibility(View.VISIBLE);
                ivFullScreenGuide.setImageResource(R.mipmap.guide_two_floor);
                break;
            case GUIDE_FANS_LIST:
                ivGuide.setImageResource(R.mipmap.guide_fans_list);
                break;
            case GUIDE_USER_HISTORY:
                ivGuide.setImageResource(R.mipmap.guide_user_history);
                break;
            case GUIDE_VERT_PHOTO:
                ivGuide.setImageResource(R.mipmap.guide_vert_photo);
                // setOnClickListener replaces the listener installed when the views were bound, so
                // for this type a tap on the image or anywhere on the root dismisses the guide.
                ivGuide.setOnClickListener(v -> onBackPressed());
                rlGuide.setOnClickListener(v -> onBackPressed());
                break;
            case GUIDE_VERT_EDIT_PHOTO:
                ivGuide.setImageResource(R.mipmap.guide_vert_edit_photo);
                break;
            case GUIDE_PUBLISH_NOTE_DRAG:
                ivGuide.setImageResource(R.mipmap.guide_publish_note_drag);
                break;
        }
        // Position the guide once the layout has been measured
        ivGuide.postDelayed(runnable, 100L);
    }

    Runnable runnable = () -> changeGuideLocation();
    /**
     * location[1] is the root's top on screen. PHOTOWALL and TOPIC treat the caller's top value as
     * a screen y and turn it into a margin inside the root by subtracting it, while other types
     * use their offsets as margins directly. addRule changes the view's own params in place, and
     * the single setLayoutParams at the end applies every change.
     */
    private void changeGuideLocation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivGuide.getLayoutParams();
        int[] location = new int[2];
        rlGuide.getLocationOnScreen(location);
        switch (type) {
            case GUIDE_TYPE_SEARCH:
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 56);
                layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 48);
                tvSearch.setVisibility(View.VISIBLE);
                break;
            case GUIDE_TYPE_PHOTOWALL:
                layoutParams.leftMargin = leftOrRight;
                // Puts the guide's bottom edge at the given y: with top 800, root at screen y 75
                // and a guide 200 tall, topMargin = 800 - 75 - 200 = 525.
                layoutParams.topMargin = topOrBottom - location[1] - ivGuide.getHeight();
                break;
            case GUIDE_TYPE_OLD_PHOTO:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.topMargin = topOrBottom + DensityUtil.dip2px(getContext(), 56);
                layoutParams.leftMargin = leftOrRight;
                break;
            case GUIDE_TYPE_TOPIC:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 15);
                layoutParams.topMargin = topOrBottom - location[1];
                break;
            case GUIDE_TYPE_TOPIC_COLLECT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 40);
                layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 10);
                break;
            case GUIDE_TYPE_IM_SHARE_TOP:
                // Treats leftOrRight as a gap from the right: displayWidth 1080, a guide 300 wide
                // and offset 40 give leftMargin 1080 - 300 - 40 = 740, so the right edge sits at x
                // 1040 inside the root.
                layoutParams.leftMargin = JApplication.displayWidth - ivGuide.getWidth() - leftOrRight;
                layoutParams.topMargin = topOrBottom + DensityUtil.dip2px(getContext(), 5);
                break;
            case GUIDE_TYPE_ASK_LINK:
                // Card types show cardGuide with hard-coded texts, and tvCartClose's text becomes
                // the dismiss label, since onClick dismisses on that view.
                cardGuide.setVisibility(View.VISIBLE);
                ivCardGuide.setImageResource(R.mipmap.icon_asklink_head);
                tvCardGuidTitle.setText("看上了哪件美物？");
                tvCardGuidContent.setText("先去看看图说或翻翻评论区吧！说不定屋主已经留下了购买方式呢");
                tvCartClose.setText("好，我先去找找");
                break;
            case NOTICE_GUIDE:
                cardGuide.setVisibility(View.VISIBLE);
                ivCardGuide.setImageResource(R.mipmap.icon_notice_head);
                tvCardGuidTitle.setText("打开通知");
                tvCardGuidContent.setText("难道你想错过疯狂秒杀价？请前往手机系统设置中打开通知权限。");
                tvCartClose.setText("打开通知，准时来抢");
                break;
            case GUIDE_TYPE_IMEI_PERMISSION:
                cardGuide.setVisibility(View.VISIBLE);
                ivCardGuide.setImageResource(R.mipmap.icon_request_imei);
                // The title is a formatted string resource filled with DeviceUtils.getAuthName(),
                // and the body view is hidden because this card shows no content text.
                tvCardGuidTitle.setText(getString(R.string.request_imei_permisson, DeviceUtils.getAuthName()));
                tvCardGuidContent.setVisibility(View.GONE);
                tvCartClose.setText("我知道了");
                break;
            case GUIDE_FANS_LIST:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 88);
                // The top margin depends on the platform level: 64 on Android 6.0 (M) and above,
                // 40 below.
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 64 : 40);
                break;
            case GUIDE_USER_HISTORY:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.topMargin = topOrBottom + DensityUtil.dip2px(getContext(), 56);
                layoutParams.rightMargin = leftOrRight;
                break;
            case GUIDE_VERT_EDIT_PHOTO:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = leftOrRight;
                layoutParams.topMargin = topOrBottom;
                break;
            case GUIDE_PUBLISH_NOTE_DRAG:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.leftMargin = leftOrRight;
                layoutParams.bottomMargin = topOrBottom;
                break;
            case GUIDE_VERT_PHOTO:
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
        }
        ivGuide.setLayoutParams(layoutParams);
        // Revealed only now, after the margins apply; types with no case above keep the layout's
        // default position.
        ivGuide.setVisibility(View.VISIBLE);
    }

    /**
     * actionId 0 is EditorInfo.IME_NULL, sent for the Enter key. A hardware key arrives as a
     * KeyEvent twice, once for down and once for up, so only the down (or a null event) triggers
     * the search, and returning true for both consumes the pair. Other actions return false and
     * stay with the default handling.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        boolean b = false;
        if (actionId == 0) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                // Posts the search request before removing itself, the same as tapping tvSearch.
                EventBus.getDefault().post(new DoSearchEvent());
                onBackPressed();
            }
            b = true;
        }
        return b;
    };

    @OnClick({R.id.rl_guide, R.id.tvSearch, R.id.tvCartClose, R.id.ivGuide, R.id.ivFullScreenGuide})
    public void onClick(View view) {
        // rl_guide and ivGuide are bound to this method but have no case here, so a click on them
        // leads to no action in this switch.
        switch (view.getId()) {
            case R.id.tvSearch:
                EventBus.getDefault().post(new DoSearchEvent());
                onBackPressed();
                break;
            case R.id.tvCartClose:
                onBackPressed();
                break;
            case R.id.ivFullScreenGuide:
                onBackPressed();
                break;
        }
    }

    public void onBackPressed() {
        // Notifies at most once: the listener is cleared after the call, so a second dismissal,
        // for example a click and a search key together, does not fire it again.
        if (onRemoveUserGuideListener != null) {
            onRemoveUserGuideListener.onRemove();
            onRemoveUserGuideListener = null;
        }
        // Each case stores false under its own SharedPrefenceUtil key, or hands the type to
        // ShowGuideHelper.dismissGuide, and then removes the fragment. commit() throws if the
        // activity state is already saved, and getFragmentManager() needs the fragment still
        // attached, so calls must come while it is shown. A type without a case still notifies the
        // listener but is not removed.
        switch (type) {
            case GUIDE_TYPE_SEARCH:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_SEARCH_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_TYPE_PHOTOWALL:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_OLD_PHOTO_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_TYPE_OLD_PHOTO:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_ANOTHER_OLD_PHOTO_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_TYPE_TOPIC:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_QUESTION_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_TYPE_TOPIC_COLLECT:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_QUESTION_COLLECT, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_TYPE_IM_SHARE_TOP:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_IM_SHARE_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            // ASK_LINK and NOTICE store nothing, so only removal happens.
            case GUIDE_TYPE_ASK_LINK:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case NOTICE_GUIDE:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case GUIDE_RESEARCH:
            case GUIDE_FANS_LIST:
            case GUIDE_TWO_FLOOR:
            case GUIDE_USER_HISTORY:
            case GUIDE_VERT_EDIT_PHOTO:
            case GUIDE_PUBLISH_NOTE_DRAG:
            case GUIDE_VERT_PHOTO:
            case GUIDE_TYPE_IMEI_PERMISSION:
                ShowGuideHelper.dismissGuide(getContext(), type);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
        }
    }
}
