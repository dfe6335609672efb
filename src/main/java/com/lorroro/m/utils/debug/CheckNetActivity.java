/*
 * A diagnostics screen that tests several network paths and shows the results as text that can be
 * copied. onCreate binds the view models, then starts four API requests, an image download, a
 * listing of the device's IPv4 addresses and a host lookup. Each success or failure appends a line
 * to the shared resultBuilder and resets tvResult to the whole text, so lines appear in the order
 * the results arrive. Each request has a success stream and an exception stream. Errors from the
 * success subscription are routed through handleError into the matching exception stream, whose
 * subscriber writes the failure line.
 */
package com.lorroro.m.utils.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ShopCartCounter;
import com.lorroro.m.ui.photo.mapdepot.HotTagInfo;
import com.lorroro.m.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.m.ui.viewModel.GuideViewModel;
import com.lorroro.m.ui.viewModel.HomePageViewModel;
import com.lorroro.m.ui.viewModel.MallEntryViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.PingUtils;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CheckNetActivity extends BaseLifyCycleActivity {
    /**
     * Opens this screen with no extras.
     */
    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context,CheckNetActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.tvResult)
    TextView tvResult;
    HomePageViewModel homePageViewModel;
    MallEntryViewModel mallEntryViewModel;
    AllCollectPhotoViewModel allCollectPhotoViewModel;
    GuideViewModel guideViewModel;

    /**
     * Only ever grows; every handler appends to it and then shows all of it again.
     */
    StringBuilder resultBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_net);
        ButterKnife.bind(this);
        // This must run before the requests below so that the subscriptions are in place before
        // any result is published.
        bindViewModel();
        allCollectPhotoViewModel.getIntelligentTag();
        guideViewModel.getRecommend();
        homePageViewModel.getSettledData();
        mallEntryViewModel.getShopCartCounter();
        // A null bitmap in onFinish adds nothing. Width and height are written with no separator,
        // as in "width:100height:50".
        HhzImageLoader.downloadImage(this, "http://img.example/Op-imageShow/2d67e30b408c00000oli8os?iv=1", new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if(bitmap != null){
                    resultBuilder.append("图片接口畅通\n");
                    resultBuilder.append("width:" + bitmap.getWidth());
                    resultBuilder.append("height:" + bitmap.getHeight()+ "\n");
                    tvResult.setText(resultBuilder.toString());
                }

            }

            @Override
            public void onFailed() {
                // This line has no trailing newline, so the next result continues on the same
                // line.
                resultBuilder.append("图片接口异常");
                tvResult.setText(resultBuilder.toString());
            }
        });
        try {
            // Each non-loopback IPv4 address on any interface gives its own line, for example one
            // for Wi-Fi and one for cellular. A SocketException stops the listing, and lines
            // already added stay.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        resultBuilder.append("ip地址:" + inetAddress.getHostAddress() + "\n");
                        tvResult.setText(resultBuilder.toString());
                    }
                }
            }
        } catch (SocketException ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        // A line is added only when the lookup returns a non-empty string.
        String remoteIp = PingUtils.getIPFromUrl("http://img.example/Op-imageShow/2d67e30b408c00000oli8os?iv=1");
        if(!TextUtils.isEmpty(remoteIp)){
            resultBuilder.append("remoteIp:" + remoteIp + "\n");
            tvResult.setText(resultBuilder.toString());
        }
    }

    private void bindViewModel() {
        // All four view models share this one error subject, so their errors go through
        // getShowMsgObs's throttle and end with this activity's lifecycle.
        PublishSubject<Throwable> showErrorObs = Utility.getShowMsgObs(this.<Throwable>bindToLifecycle(),this);

        allCollectPhotoViewModel = new AllCollectPhotoViewModel(showErrorObs);
        guideViewModel = new GuideViewModel(showErrorObs);
        homePageViewModel = new HomePageViewModel(showErrorObs);
        mallEntryViewModel = new MallEntryViewModel(showErrorObs);

        // The success and failure labels are paired per request: getIntelligentTag is 超高速,
        // getRecommend is 高速, getSettledData is 网络 and getShopCartCounter is 普通网络.
        allCollectPhotoViewModel.getIntelligentTagObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<HotTagInfo>>() {
                    @Override
                    public void call(ApiModel<HotTagInfo> blockPhotoInfoApiModel) {
                        resultBuilder.append("超高速接口畅通\n");
                        tvResult.setText(resultBuilder.toString());
                    }
                },CustomErrorAction.recordError(throwable -> allCollectPhotoViewModel.handleError(throwable,allCollectPhotoViewModel.loadingExceptionObs))));


        // Receives the errors that handleError routes here from the subscription above, and writes
        // the failure line.
        allCollectPhotoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    resultBuilder.append("超高速接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });


        guideViewModel.loadRecommend.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(guideHomeListInfoApiModel -> {
                        resultBuilder.append("高速接口畅通\n");
                        tvResult.setText(resultBuilder.toString());
                },CustomErrorAction.recordError((throwable) ->  guideViewModel.handleError(throwable, guideViewModel.loadMoreExceptionObs))));

        guideViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    resultBuilder.append("高速接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });

        homePageViewModel.settleDataObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(settledDataApiModel -> {
                        resultBuilder.append("网络接口畅通\n");
                        tvResult.setText(resultBuilder.toString());
                },CustomErrorAction.recordError((throwable) ->  homePageViewModel.handleError(throwable, homePageViewModel.toastExceptionObs))));

        homePageViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    resultBuilder.append("网络接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });

        // observeOn comes earlier in the chain, so the handler still runs on the main thread;
        // subscribeOn only moves the act of subscribing onto an io thread.
        mallEntryViewModel.getShopCounterObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new CustomErrorAction<>(new Action1<ShopCartCounter>() {
                    @Override
                    public void call(ShopCartCounter apiModel) {
                        resultBuilder.append("普通网络接口畅通\n");
                        tvResult.setText(resultBuilder.toString());
                    }
                },CustomErrorAction.recordError((throwable) ->  mallEntryViewModel.handleError(throwable, mallEntryViewModel.toastExceptionObs))));

        mallEntryViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    resultBuilder.append("普通网络接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });
    }

    /**
     * Copy puts the whole accumulated text on the clipboard; back acts like the system back key.
     */
    @OnClick({R.id.ivBack, R.id.tvCopy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvResult.getText().toString());
                ToastUtil.show(this,"复制成功！");
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
