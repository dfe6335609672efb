/*
 * Shows a debug dialog whose optional rows are chosen by arguments. newInstance packs the two show
 * flags and the uid into a Bundle, and onCreate reads them back. onCreateView inflates and binds
 * the layout, and onViewCreated then applies visibility, the uid text and the checkbox listener.
 * Toggling the checkbox clears every cached Retrofit instance and rewrites the shared base URLs in
 * Constant, so clients built afterwards use the chosen hosts. Taps on the four action views arrive
 * in onClick through the generated binder.
 */
package com.lorroro.m.utils.debug;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class DebugInfoFragment extends RxDialogFragment {

    private static final String ARGS_SHOW_HTTP = "showHttp";
    private static final String ARGS_SHOW_UID = "showUid";
    private static final String ARGS_UID = "uid";

    @BindView(R.id.cbHttp)
    AppCompatCheckBox cbHttp;
    @BindView(R.id.tvMyUid)
    TextView tvMyUid;

    boolean showHttp;

    boolean showUid;

    String uid;

    /**
     * The values travel in the Bundle rather than in fields, so they survive the system recreating
     * the fragment. A null uid leaves the uid text empty.
     */
    public static DebugInfoFragment newInstance(boolean showHttp, boolean showUid, String uid) {

        DebugInfoFragment fragment = new DebugInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_HTTP, showHttp);
        args.putBoolean(ARGS_SHOW_UID, showUid);
        args.putString(ARGS_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both flags stay false, so the checkbox and the uid row are both
        // hidden.
        if (getArguments() != null) {
            showHttp = getArguments().getBoolean(ARGS_SHOW_HTTP);
            showUid = getArguments().getBoolean(ARGS_SHOW_UID);
            uid = getArguments().getString(ARGS_UID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it comes ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_debug_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The code uses GONE rather than INVISIBLE, so a hidden row takes up no space in the
        // layout.
        tvMyUid.setVisibility(showUid ? View.VISIBLE : View.GONE);
        cbHttp.setVisibility(showHttp ? View.VISIBLE : View.GONE);

        tvMyUid.setText(uid);

        cbHttp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // drop cached clients so they are rebuilt with the new base urls
                RetrofitFactory.retrofit = null;
                RetrofitFactory.retrofitFapi = null;
                RetrofitFactory.retrofitFastJson = null;
                RetrofitFactory.retrofitYapi = null;
                RetrofitFactory.retrofitCapi = null;
                RetrofitFactory.retrofitTapi = null;
                // Checked selects the plain-http host set and unchecked restores the https set.
                // The change is global and stays until the box is toggled again.
                if (isChecked) {
                    Constant.URL_MAIN = "http://nosapi.decorapp.example/index.php/Home/";
                    Constant.URL_FMAIN = "http://nosfapi.decorapp.example/";
                    Constant.URL_YMAIN = "http://nosyapi.decorapp.example/";
                    Constant.URL_TMAIN = "http://nostapi.decorapp.example/";
                    Constant.URL_WEB_MAIN = "http://m.decorapp-web.example/";
                    Constant.URL_WEB_TMAIN = "http://t.decorapp-web.example/";
                } else {
                    Constant.URL_MAIN = "https://api.decorapp.example/index.php/Home/";
                    Constant.URL_FMAIN = "https://fapi.decorapp.example/";
                    Constant.URL_YMAIN = "https://yapi.decorapp.example/";
                    Constant.URL_TMAIN = "https://tapi.decorapp.example/";
                    Constant.URL_WEB_MAIN = "https://m.decorapp.example/";
                    Constant.URL_WEB_TMAIN = "https://t.decorapp.example/";
                }
            }
        });
    }

    /**
     * One handler serves all four ids. tvCheckNet and tvDetect open a screen and keep the dialog
     * open, tvSwitchDomain opens a screen and then dismisses, and tvCancle only dismisses.
     */
    @OnClick({R.id.tvCheckNet, R.id.tvCancle, R.id.tvDetect, R.id.tvSwitchDomain})
    public void onClick(View view) {
        switch(view.getId()) {

            case R.id.tvCheckNet:
                CheckNetActivity.LaunchActivity(getActivity());
                break;
            case R.id.tvSwitchDomain:
                ForeignUploadDomainsActivity.LaunchActivity(getActivity());
                // falls through to dismiss the dialog
            case R.id.tvCancle:
                // The state-loss variant avoids the exception that plain dismiss raises when it is
                // called after the host has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.tvDetect:
                DetectNetActivity.LaunchActivity(getActivity());
                break;
        }
    }
}
