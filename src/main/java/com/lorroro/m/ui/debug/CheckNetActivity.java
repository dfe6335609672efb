/*
 * Network diagnostic screen that, once created, starts five checks: an API request through
 * GuideViewModel, a connectivity check through CheckNetViewModel, an image download, a remote IP
 * line from IpUtils and a local IPv4 lookup. Each outcome appends a line to the shared
 * resultBuilder and rewrites resultText with the whole text, so lines appear in the order the
 * checks finish. LiveData results come through observers registered in bindViewModel, the image
 * result through a loader callback, and the IP lines through a merged Rx stream held in
 * compositeDisposable. The copy button puts the accumulated report on the clipboard.
 */
package com.lorroro.m.ui.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.IpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityCheckNetBinding;
import com.lorroro.m.ui.viewModel.CheckNetViewModel;
import com.lorroro.m.ui.viewModel.GuideViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckNetActivity extends BaseLifyCycleActivity {
    GuideViewModel guideViewModel;
    CheckNetViewModel checkNetViewModel;
    private ActivityCheckNetBinding binding;
    /**
     * Never cleared, so every callback appends to one report and the text view shows all results
     * gathered so far.
     */
    StringBuilder resultBuilder = new StringBuilder();

    /**
     * Holds only the IP stream subscription; the LiveData observers and the image callback are not
     * tracked here.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Starts the screen with a bare intent carrying no extras.
     */
    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context, CheckNetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigns both view-model fields, so it has to run before onCreate calls getRecommend and
     * checkNet, which would otherwise hit null fields.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this);

        guideViewModel = new ViewModelProvider(this).get(GuideViewModel.class);
        checkNetViewModel = new ViewModelProvider(this).get(CheckNetViewModel.class);


        // Any value on recommend counts as API success; the payload itself is not inspected.
        HhzBizExtKt.observeSafely(guideViewModel.recommend, this, recommend -> {
            resultBuilder.append("接口服务器连接畅通\n");
            binding.resultText.setText(resultBuilder.toString());
            return null;
        })
                .onError(throwable -> {
                    // A throwable raised inside the success observer is posted to
                    // guideViewModel.error, which the next observer renders as the API failure
                    // line.
                    guideViewModel.postErrorTo(throwable, guideViewModel.error);
                    return null;
                });
        HhzBizExtKt.observeSafely(guideViewModel.error, this, throwable -> {
            resultBuilder.append("接口服务器异常\n");
            binding.resultText.setText(resultBuilder.toString());
            return null;
        });

        // Any value on checkLiveData counts as network success; its content is ignored.
        HhzBizExtKt.observeSafely(checkNetViewModel.checkLiveData, this, o -> {
            resultBuilder.append("网络连接畅通\n");
            binding.resultText.setText(resultBuilder.toString());
            return null;
        }).onError(throwable -> {
            // Throwables from this observer go to the same guideViewModel.error LiveData as the
            // API check, so they show with the API failure text.
            guideViewModel.postErrorTo(throwable, guideViewModel.error);
            return null;
        });
        HhzBizExtKt.observeSafely(checkNetViewModel.checkErrorLiveData, this, throwable -> {
            resultBuilder.append("网络连接异常\n");
            binding.resultText.setText(resultBuilder.toString());
            return null;
        }).onError(throwable -> {
            // If the failure observer itself throws, the network failure line is appended once
            // more here.
            resultBuilder.append("网络连接异常\n");
            binding.resultText.setText(resultBuilder.toString());
            return null;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckNetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clears Fresco's memory and disk caches first, so the image check below cannot be
        // answered from a cached copy.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearCaches();
        compositeDisposable = new CompositeDisposable();
        // setListener needs only binding; bindViewModel must come before the two view-model calls
        // that follow.
        setListener();
        bindViewModel();
        guideViewModel.getRecommend();
        checkNetViewModel.checkNet();
        // onFinish with a null bitmap adds nothing, so that case leaves no image line at all.
        BaseHhzImageLoader.fetchBitmap(this, "http://img.example/image/check?iv=1", new BaseHhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFailed() {
                resultBuilder.append("图片接口异常\n");
                binding.resultText.setText(resultBuilder.toString());
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                if (bitmap != null) {
                    resultBuilder.append("图片接口畅通\n");
                    // Width and height share one line with no separator; a 100 by 50 image gives
                    // width:100height:50.
                    resultBuilder.append("width:" + bitmap.getWidth());
                    resultBuilder.append("height:" + bitmap.getHeight() + "\n");
                    binding.resultText.setText(resultBuilder.toString());
                }
            }
        });


        // Emits one line and never calls onComplete, so the merged stream below never completes on
        // its own.
        Observable<String> ipObservable = Observable.create(emitter -> {
            emitter.onNext("remoteIp:" + IpUtils.getHostIp("http://img.example/image/check?iv=1") + "\n");
        });
        // Walks every interface and address; the first non-loopback IPv4 address is emitted and
        // completes the emitter, and RxJava drops later onNext calls, so only one local address is
        // shown.
        Observable<String> localIpObservable = Observable.create(emitter -> {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                            emitter.onNext("ip地址:" + inetAddress.getHostAddress() + "\n");
                            emitter.onComplete();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
                // This text has no trailing newline, so the next appended result continues on the
                // same line.
                emitter.onNext("ip地址:异常");
            }
        });
        // Both lookups run on the io scheduler and render on the main thread; an error from either
        // source ends the merged stream and the empty error handler shows nothing, while
        // bindToLifecycle and onDestroy both end the subscription.
        compositeDisposable.add(
                Observable.merge(ipObservable, localIpObservable)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(s -> {
                            resultBuilder.append(s);
                            binding.resultText.setText(resultBuilder.toString());
                        }, throwable -> {

                        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached the line that creates it.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    public void setListener() {
        // Each click lambda builds a join point, runs the VdsAgent hook and the action, and in
        // finally passes the join point to ViewOnClickListenerAspectj even when the action throws.
        binding.backIcon.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                onBackPressed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
        binding.copyText.setOnClickListener(view -> {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                // Copies the report as shown at the moment of the click; results that arrive later
                // are not included.
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipboardManager.setText(binding.resultText.getText().toString());
                ToastUtil.showToastText(this, "网络诊断结果已经复制到剪切板");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }

    // AspectJ join point metadata for the click lambdas
    private static  JoinPoint.StaticPart ajc$tjp_0;
    private static  JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Fills the static join-point descriptions when the class loads, before any click handler
        // can read them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CheckNetActivity.java", CheckNetActivity.class);
        // ajc$tjp_0 describes the copy-text lambda and ajc$tjp_1 the back-icon lambda, matching
        // the join points built in setListener.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setListener$12", "com.lorroro.m.ui.debug.CheckNetActivity", "android.view.View", "view", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setListener$11", "com.lorroro.m.ui.debug.CheckNetActivity", "android.view.View", "v", "", "void"), 0);
    }

}
