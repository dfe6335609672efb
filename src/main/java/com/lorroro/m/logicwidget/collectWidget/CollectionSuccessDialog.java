/*
 * Shows a bottom popup confirming an item was collected into an idea book, built from the
 * arguments that newInstance stores. onCreate reads the idea book and analysis info back from
 * those arguments. onCreateDialog inflates the binding, sizes and places the window, and then
 * calls initView, which fills in the title and wires the tap. A tap closes the popup and opens the
 * idea book detail page with the current user's nick and avatar, and each tap is reported to the
 * click aspect through a join point prepared when the class loads.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCollectSuccessBinding;
import com.lorroro.m.router.RouteNavigator;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CollectionSuccessDialog extends RxDialogFragment {

    public static final String ARG_OBJ_INFO = "obj_info";
    /**
     * Static join point description for the click lambda, filled once by ajc$preClinit in the
     * static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private FragmentCollectSuccessBinding fragmentCollectSuccessBinding;
    FromAnalysisInfo fromAnalysisInfo;
    IdeaBookInfo ideaBookInfo;

    private void initView() {
        // Depends on onCreate having read ideaBookInfo and on onCreateDialog having inflated the
        // binding just before this call.
        fragmentCollectSuccessBinding.tvTitle.setText(ideaBookInfo.name);
        fragmentCollectSuccessBinding.llBase.setOnClickListener(v -> {
            // Built before the click body so the finally block can pass it to the aspect even if
            // dismiss or navigation throws.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                dismiss();
                RouteNavigator.openIdeaBookDetail("", ideaBookInfo, HHZAccountKitKt.currentUserNick(), HHZAccountKitKt.currentUserAvatar(), null, 0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
    }


    /**
     * Both objects travel in the argument bundle, so they are restored with the fragment, and
     * onCreate reads them back under the same two keys.
     */
    public static CollectionSuccessDialog newInstance(IdeaBookInfo detail, FromAnalysisInfo fromAnalysisInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_OBJ_INFO, detail);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        CollectionSuccessDialog fragment = new CollectionSuccessDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ideaBookInfo = getArguments().getParcelable(ARG_OBJ_INFO);
            try {
                fromAnalysisInfo = getArguments().getParcelable("fromAna");
                // When the "fromAna" entry is missing, clone is called on null and throws, and the
                // catch falls back to an empty FromAnalysisInfo; a failing clone ends the same
                // way.
                fromAnalysisInfo = fromAnalysisInfo.clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();

            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.fragmentCollectSuccessBinding = FragmentCollectSuccessBinding.inflate(LayoutInflater.from(getActivity()));
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(fragmentCollectSuccessBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        // Nothing is dimmed behind the popup. With BOTTOM gravity, y lifts it 100dp off the bottom
        // edge, and a width of the screen minus 40dp with x at 20dp leaves 20dp on each side: a
        // 1080px screen at density 3 gives a width of 960px and x of 60px.
        params.dimAmount = 0.0F;
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.y = com.lorroro.lib.utils.DisplayUtils.dipToPx(getActivity(), 100.0F);
        params.width = com.lorroro.lib.utils.DisplayUtils.getScreenWidth() - com.lorroro.lib.utils.DisplayUtils.dipToPx(getActivity(), 40.0F);
        params.x = com.lorroro.lib.utils.DisplayUtils.dipToPx(getActivity(), 20.0F);
        window.setAttributes(params);
        initView();
        return dialog;

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CollectionSuccessDialog.java", CollectionSuccessDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.lorroro.m.logicwidget.collectWidget.CollectionSuccessDialog", "android.view.View", "v", "", "void"), 0);
    }


    static {
        ajc$preClinit();
    }
}
