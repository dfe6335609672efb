/*
 * Lets the user choose which emblem is worn and preview it beside their avatar and nickname.
 * onViewCreated wires the header buttons and a three-span grid, creates the adapter over
 * userEmblemInfos, subscribes to the view model, then requests emblems with "1". A non-empty
 * result attaches the adapter and preselects the first emblem whose is_adorn is "1". Taps then
 * move currentPosition, a data index, and redraw the preview through initCardView. The "完成" button
 * saves the selected item, and the adornChanged handler copies it into the cached user and
 * finishes the activity.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import com.lorroro.mobile.utils.ErrorUtils;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.EmblemAdorn;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.viewModel.EmblemViewModel;
import com.lorroro.m.utils.CountFormatter;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EmblemManagerFragment extends BaseLifeCycleSupportFragment {

    private EmblemViewModel viewModel;
    private ImageView backView;
    private TextView titleView;
    private TextView rightView;
    private HhzRecyclerView emblemRecyclerView;
    private HHZLoadingView loadingView;
    private EmblemManagerAdapter adapter;
    private HhzImageView avatarView;
    private HhzImageView iconView;
    private TextView nameView;
    /**
     * Refilled in place on each non-empty load; the adapter is built over this list.
     */
    private List<EmblemAdorn> userEmblemInfos = new ArrayList<>();
    /**
     * A data index into userEmblemInfos, not an adapter position. It starts at -1 until a load
     * finds the adorned emblem.
     */
    private int currentPosition = -1;


    public static EmblemManagerFragment getInstance() {
        return new EmblemManagerFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_emblem_manger;
    }

    private void bindView(View view) {
        backView = view.findViewById(R.id.vh_iv_back);
        titleView = view.findViewById(R.id.vh_tv_title);
        rightView = view.findViewById(R.id.vh_tv_right);

        emblemRecyclerView = view.findViewById(R.id.rv_emblem);
        avatarView = view.findViewById(R.id.iv_avatar);
        nameView = view.findViewById(R.id.tv_name);
        iconView = view.findViewById(R.id.iv_icon);
        loadingView = view.findViewById(com.lorroro.base.R.id.loading);
    }

    private static JoinPoint.StaticPart joinPoint0 = null;

    static {
        initJoinPoints();
    }

    /**
     * Builds every static part for this class's click lambdas, including joinPoint1 to joinPoint3,
     * which are declared further down.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("EmblemManagerFragment.java", EmblemManagerFragment.class);
        joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$8", "com.lorroro.m.ui.homepage.me.emblem.EmblemManagerFragment", "android.view.View", "v", "", "void"), 0);
        joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$6", "com.lorroro.m.ui.homepage.me.emblem.EmblemManagerFragment", "android.view.View", "retryView", "", "void"), 0);
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$1", "com.lorroro.m.ui.homepage.me.emblem.EmblemManagerFragment", "android.view.View", "v", "", "void"), 0);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onViewCreated$0", "com.lorroro.m.ui.homepage.me.emblem.EmblemManagerFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Reads the tapped card's tag_position and compares it with currentPosition, a data index.
     * Tapping the selected card again does nothing; any other card becomes currentPosition and
     * redraws the preview.
     */
    private View.OnClickListener onClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);

            int position = (int) v.getTag(R.id.tag_position);
            if (position != currentPosition) {
                currentPosition = position;
                initCardView(position);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    /**
     * These have no initializer, so the values set by initJoinPoints in the earlier static block
     * are kept; an explicit "= null" here would reset them after that block ran.
     */
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        // Back closes the hosting activity without saving.
        backView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(joinPoint3, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);

                getActivity().finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        titleView.setText("徽章管理");
        // The right header button acts as the save button.
        rightView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightView, View.VISIBLE);
        rightView.setText("完成");
        rightView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(joinPoint2, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);

                // Until an emblem is selected currentPosition is -1, so nothing
                // is saved.
                if (currentPosition >= 0 && currentPosition < userEmblemInfos.size()) {
                    viewModel.saveAdorn(userEmblemInfos.get(currentPosition));
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });


        // Three spans: each emblem takes one and each separator takes all three, which gives the
        // adapter's rows of three.
        final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        emblemRecyclerView.setLayoutManager(layoutManager);
        emblemRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A view with no adapter position (-1) gives (-1 + 1) % 4 = 0 in getItemKind, so
                // it is treated as a line and gets no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (adapter.getItemKind(position) == EmblemManagerAdapter.ITEM_TYPE_EMBLEM) {
                    // Every emblem cell gets a 24 dp left inset; only the last adapter item also
                    // gets one on the right.
                    outRect.left = DisplayUtils.dip2px(view.getContext(), 24.0F);
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DisplayUtils.dip2px(view.getContext(), 24.0F);
                    }
                }
            }
        });
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemKind(position) == EmblemManagerAdapter.ITEM_TYPE_LINE) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });

        loadingView.showLoading();


        // Built after the decoration and span lookup, which read this field only during layout. It
        // is attached to the RecyclerView only when data arrives.
        adapter = new EmblemManagerAdapter(getContext(), userEmblemInfos, onClickListener);
        bindViewModel();


        // Requests with "1"; the retry button sends the same value.
        viewModel.loadEmblems("1");
    }

    private void bindViewModel() {
        PublishSubject<Throwable> throwableSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new EmblemViewModel(throwableSubject);

        viewModel.emblems
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    // An empty response changes nothing here except dismissing the loading
                    // view.
                    if (apiModel.data.size() > 0) {
                        userEmblemInfos.clear();
                        userEmblemInfos.addAll(apiModel.data);
                        // The adapter is attached again on every non-empty load.
                        emblemRecyclerView.setAdapter(adapter);
                        loadingView.loadingComplete();
                        adapter.notifyDataSetChanged();

                        // Preselects the first item whose is_adorn is "1". If no item has it,
                        // currentPosition keeps its earlier value, -1 after creation, and the
                        // preview card is not filled.
                        for (int i = 0; i < userEmblemInfos.size(); i++) {
                            if (TextUtils.equals(userEmblemInfos.get(i).is_adorn, "1")) {
                                initCardView(i);
                                currentPosition = i;
                                break;
                            }
                        }
                    } else {
                        loadingView.loadingComplete();
                    }
                }, SafeConsumer.errorConsumer(e -> viewModel.handleError(e, viewModel.errors))));


        viewModel.adornChanged
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Copies pair.second into the cached user's EmblemAdorn type through a JSON
                    // round trip, passes the user to updateUserInfo, then closes the screen. So
                    // "完成" only leaves after a successful save; a failed save goes to handleError
                    // and the screen stays.
                    UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().emblem_adorn = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(pair.second), com.lorroro.m.entity.EmblemAdorn.class);
                    ReLoginUtils.updateUserInfo(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser());
                    getActivity().finish();
                }, SafeConsumer.errorConsumer(e -> viewModel.handleError(e, viewModel.errors))));

        viewModel.errors
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // An error shows the retry view only while the list is empty; otherwise the
                    // loaded grid stays on screen.
                    if (userEmblemInfos.size() <= 0) {
                        loadingView.showError(getString(R.string.error_msg), v -> {
                            JoinPoint joinPoint = Factory.makeJP(joinPoint1, this, this, v);
                            try {
                                VdsAgent.lambdaOnClick(v);

                                viewModel.loadEmblems("1");
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });
    }

    /**
     * position is a data index and must be valid in userEmblemInfos. It marks that item checked,
     * then fills the preview with the current user's avatar and nickname and the chosen emblem's
     * icon. The icon call is given the name's text size, read after the name is set.
     */
    private void initCardView(int position) {
        adapter.selectItem(position);
        BaseHhzImageLoader.load(avatarView, UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserAvatar());
        nameView.setText(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserNick());
        CountFormatter.loadEmblemIcon(iconView, UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser(), userEmblemInfos.get(position), nameView.getTextSize(), false);
    }

}
