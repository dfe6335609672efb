/*
 * Shows a small floating prompt near the bottom of the screen whose single button hands the user
 * on to the full idea-book picker. newInstance packs the arguments, and onCreate unpacks them
 * before onCreateDialog inflates the layout and wires the button. Tapping it dismisses this
 * prompt, records in preferences that an idea book was chosen, and calls
 * DialogUtil.showCollectionDialogOrSnack with the stored values.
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
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCollectAllBinding;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class CollectionAllDialog extends RxDialogFragment {
    public static final String ARG_OBJ_ID = "obj_id";
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String ARG_IDEABOOK_ID = "fragment_name";
    public static final String ARG_FRAGMENT_MANAGER = "fragment_tag";

    String photo_id;
    String ideabookid;
    int requestCode;

    private FragmentCollectAllBinding fragmentCollectAllBinding;

    FromAnalysisInfo fromAnalysisInfo;
    int type = 0;

    CollectionDialog.OnDismissListener onDismissListener;

    private void initView() {
        // The handler reads fields filled in onCreate, which runs before onCreateDialog, so they
        // already hold the argument values when the button can be pressed.
        fragmentCollectAllBinding.tvChoice.setOnClickListener(view -> {
            dismiss();
            SpUtils.putBoolean(view.getContext(), AppConstants.COLLECT_IDEABOOK_CHOSEN, true);
            // The literal 1 equals CollectionDialog.TYPE_FROM_DIALOG. The listener given to
            // setListener is passed along unchanged, and is null if setListener was never called.
            DialogUtil.showCollectionDialogOrSnack(getFragmentManager(), view.getContext(), photo_id, requestCode, ideabookid, fromAnalysisInfo, 1, null, onDismissListener);
        });
    }

    public static CollectionAllDialog newInstance(String obj_id, int requestCode, String ideabookName, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString(ARG_OBJ_ID, obj_id);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        // The idea-book value travels under the "ideaBook_name" key rather than ARG_IDEABOOK_ID,
        // and onCreate reads it back from that same key into ideabookid.
        args.putString("ideaBook_name", ideabookName);
        args.putParcelable("fromAna", fromAnalysisInfo);

        CollectionAllDialog fragment = new CollectionAllDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photo_id = getArguments().getString(ARG_OBJ_ID);
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            ideabookid = getArguments().getString("ideaBook_name");

            try {
                // A missing parcelable makes the cast yield null and the clone call throw. The
                // catch then falls back to an empty FromAnalysisInfo, so this path never leaves
                // the field null.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        fragmentCollectAllBinding = FragmentCollectAllBinding.inflate(LayoutInflater.from(getActivity()));
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(fragmentCollectAllBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true); //外部点击取消

        //设置宽度为屏宽减去左右边距、靠近屏幕左下角。
        final Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = win.getAttributes();
        // A dim amount of zero leaves the screen behind the prompt undarkened.
        lp.dimAmount = 0.0f;
        // With bottom-left gravity, x and y are offsets from the left and bottom edges. x of 20dp
        // plus a width of screen width minus 40dp leaves 20dp on each side, and y lifts the window
        // 100dp. At density 3 on a 1080px screen, that gives x 60px and width 960px.
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        lp.y = DisplayUtils.dipToPx(getActivity(), 100);
        lp.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(getActivity(), 40);
        lp.x = DisplayUtils.dipToPx(getActivity(), 20);

        win.setAttributes(lp);

        // Must follow inflation, because it sets a listener on the binding's button.
        initView();
        return dialog;

    }

    /**
     * Set this before the button is tapped, since the value is read only inside the click handler.
     */
    public void setListener(CollectionDialog.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}
