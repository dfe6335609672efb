/*
 * Wraps the Fresco image pipeline for the app. initImageLoader sets Fresco up once with an OkHttp
 * client whose progress interceptor reports percentages to listeners kept in a URL-keyed map.
 * Static helpers then build Drawee controllers or image requests that show remote URLs, local
 * files, resources, resized or blurred images in HhzImageView. Placeholder and background colors
 * come from a fixed list of fifteen color resources, chosen by hashing a string or view, or at
 * random. downloadBase fetches encoded bytes for a LargeImageView and registers its listener in
 * the shared map so progress reaches it. Every Fresco call here expects Fresco to be initialized
 * first, as initImageLoader does.
 */
package com.lorroro.m.widget.imageView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorroro.m.R;
import com.lorroro.m.net.retrofit.HttpInit;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.piclooker.imageloader.progress.DownloadProgressHandler;
import com.lorroro.piclooker.imageloader.ImageCacheParamsSupplier;
import com.lorroro.piclooker.imageloader.progress.ProgressInterceptors;
import com.lorroro.piclooker.ui.LargeImageView;
import com.lorroro.piclooker.decoder.ByteArrayDecoderFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pl.droidsonroids.gif.GifDrawable;

public class HhzImageLoader {
    private static final String TAG = "HhzImageLoader";
    /**
     * Filled lazily by initRandomColor with the same fifteen color resource ids as colors. Each
     * picker below calls initRandomColor before taking a modulo of list.size(), because an empty
     * list would make that modulo throw ArithmeticException.
     */
    private static List<Integer> list = new ArrayList<>();
    /**
     * Progress listeners keyed by URL. A second download of the same URL replaces the first
     * listener. An entry is removed when progress reports done, or when downloadBase finishes or
     * fails.
     */
    private static Map<String, DownloadListener> downloadListener = Collections.synchronizedMap(new HashMap<>());
    /**
     * The same fifteen resource ids, in the same order as list.
     */
    public static final int[] colors = {R.color.random_1, R.color.random_2, R.color.random_3, R.color.random_4, R.color.random_5,
                                        R.color.random_6, R.color.random_7, R.color.random_8, R.color.random_9, R.color.random_10,
                                        R.color.random_11, R.color.random_12, R.color.random_13, R.color.random_14, R.color.random_15};

    /**
     * Adds entries only when the list is empty, so repeated calls keep exactly fifteen entries.
     */
    public static void initRandomColor() {
        if (list.size() == 0) {
            list.add(R.color.random_1);
            list.add(R.color.random_2);
            list.add(R.color.random_3);
            list.add(R.color.random_4);
            list.add(R.color.random_5);
            list.add(R.color.random_6);
            list.add(R.color.random_7);
            list.add(R.color.random_8);
            list.add(R.color.random_9);
            list.add(R.color.random_10);
            list.add(R.color.random_11);
            list.add(R.color.random_12);
            list.add(R.color.random_13);
            list.add(R.color.random_14);
            list.add(R.color.random_15);
        }
    }

    /**
     * Works only when Fresco is not yet initialized; later calls do nothing. The bitmap setting is
     * therefore read once, and a changed SETTING_HIGH_PIC value applies only after the process
     * restarts. With the flag true (the default), bitmaps use ARGB_8888 at 4 bytes per pixel;
     * otherwise they use RGB_565 at 2 bytes per pixel. Downsampling lets ResizeOptions shrink
     * images while decoding. The memory cache params lambda builds a new ImageCacheParamsSupplier
     * on each query.
     */
    public static void initImageLoader(final Context context) {
        if (!Fresco.hasBeenInitialized()) {
            // All seven executor kinds below share this one pool of four threads. Disk reads,
            // writes, decoding and background work all compete for the same threads.
            final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);
            // The network fetcher uses the OkHttp client from getAllPassClient, so every image
            // download passes through its interceptors and progress reporting.
            ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                    .newBuilder(context, getAllPassClient(context))
                    .setExecutorSupplier(new ExecutorSupplier() {
                        @Override
                        public Executor forLocalStorageRead() {
                            return executor;
                        }
                        @Override
                        public Executor forLocalStorageWrite() {
                            return executor;
                        }
                        @Override
                        public Executor forDecode() {
                            return executor;
                        }
                        @Override
                        public Executor forBackgroundTasks() {
                            return executor;
                        }

                        @Override
                        public Executor forLightweightBackgroundTasks() {
                            return executor;
                        }

                        @Override
                        public Executor forThumbnailProducer() {
                            return executor;
                        }

                        @Override
                        public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
                            return executor;
                        }
                    })
                    .setBitmapsConfig(SharedPrefenceUtil.getBoolean(context,SharedPrefenceUtil.SETTING_HIGH_PIC,true)? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .setBitmapMemoryCacheParamsSupplier(() -> new ImageCacheParamsSupplier(context).get())
                    .build();
            // Fresco must be initialized before any other method in this class runs.
            Fresco.initialize(context, config);
        }
    }

    /**
     * A read or write timeout of 0 means no timeout in OkHttp, so a slow body never times out once
     * connected. Only connecting is limited, to 30 seconds. The progress handler set here is
     * process-wide and looks up listeners by the URL the interceptor reports.
     */
    private static OkHttpClient getAllPassClient(Context context){
        OkHttpClient.Builder builder =  new OkHttpClient.Builder()
                .addInterceptor(new HttpInit.LoadImageInterceptor())
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS);

        ProgressInterceptors.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done, String url) {
                // Listeners are looked up per URL; URLs without a registered listener report
                // nothing.
                if (downloadListener.get(url) != null) {
                    // Percent is reported only when the length is known and positive. This avoids
                    // division by zero and the negative values an unknown length would give.
                    // Example: 512 of 2048 bytes gives 512*100/2048 = 25. The multiply is done in
                    // long before the cast, so large files don't overflow.
                    if (contentLength > 0) {
                        downloadListener.get(url).onProgress((int)(bytesRead * 100 / contentLength));
                    }
                    // Removing on done stops any further progress for this URL. downloadBase also
                    // removes the entry on finish or failure, whichever comes first.
                    if (done) {
                        downloadListener.remove(url);
                    }
                }
            }
        });
        ProgressInterceptors.addProgressInterceptor(builder);
        return builder.build();
    }

    /**
     * Drops every registered listener. Downloads keep running and downloadBase still calls
     * onStart, onFinish and onFail on the listener it holds, but onProgress is no longer reported.
     */
    public static void clearDownloadListener() {
        downloadListener.clear();
    }

    /**
     * Pairs with onPause: requests held while the pipeline was paused start again here.
     */
    public static void onResume(Context context) {
        Fresco.getImagePipeline().resume();
    }

    /**
     * Pauses the pipeline so queued requests wait until onResume; calls must be paired or images
     * stay unloaded.
     */
    public static void onPause(Context context) {
        Fresco.getImagePipeline().pause();
    }

    public static void onDestroy(Context context) {
        // do nothing
    }

    /**
     * Clears the in-memory caches for every image, not just one; the disk cache is kept, so images
     * come back from disk.
     */
    public static void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static void loadImageResourceTo(HhzImageView hhzImageView, int resource) {
        loadImageResourceTo(hhzImageView, resource, false);
    }

    public static void loadImageResourceTo(HhzImageView hhzImageView, int resource, boolean showGif) {
        Uri uri = Uri.parse("res://com.lorroro.m/" + resource);
        if (showGif) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(hhzImageView.getController())
                    .setAutoPlayAnimations(true)
                    .setUri(uri)
                    .build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(uri);
        }
    }

    /**
     * Defaults to auto-playing animations and no resizing, since 0 by 0 takes the plain setUri
     * branch.
     */
    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl) {
        loadImageUrlTo(hhzImageView, imgUrl, true, 0, 0);
    }

    public static void load(HhzImageView hhzImageView, String imgUrl) {
        loadImageUrlTo(hhzImageView, imgUrl);
    }

    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl, ControllerListener mControllerListener) {
        loadImageUrlTo(hhzImageView, imgUrl, true, 0, 0, mControllerListener);
    }

    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl, int resizeWidth, int resizeHeight) {
        loadImageUrlTo(hhzImageView, imgUrl, true, resizeWidth, resizeHeight);
    }

    /**
     * A null or empty imgUrl sets an empty URI instead of building a request. Resizing happens
     * only when both sizes are positive, and the sizes are given in dp and converted to px.
     * Example: width 100 and height 0 falls to setUri and decodes at full size. setOldController
     * lets the view reuse its current controller instead of allocating a new one.
     */
    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl, boolean showGif, int resizeWidth, int resizeHeight) {
        if (!TextUtils.isEmpty(imgUrl)) {
            AbstractDraweeControllerBuilder abstractDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(hhzImageView.getController())
                    .setAutoPlayAnimations(showGif);

            Uri uri = Uri.parse(imgUrl);
            if (resizeWidth >0 && resizeHeight >0) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(hhzImageView.getContext(),resizeWidth),DensityUtil.dip2px(hhzImageView.getContext(),resizeHeight)))
                        .build();
                abstractDraweeControllerBuilder.setImageRequest(request);
            } else {
                abstractDraweeControllerBuilder.setUri(uri);
            }

            DraweeController controller = abstractDraweeControllerBuilder.build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * Same path as the five-argument overload, plus an optional listener; a null listener is
     * simply not set.
     */
    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl, boolean showGif, int resizeWidth, int resizeHeight, ControllerListener mControllerListener) {

        if (!TextUtils.isEmpty(imgUrl)) {
            AbstractDraweeControllerBuilder abstractDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(hhzImageView.getController())
                    .setAutoPlayAnimations(showGif);

            if(mControllerListener!=null){
                abstractDraweeControllerBuilder.setControllerListener(mControllerListener);
            }

            Uri uri = Uri.parse(imgUrl);
            if (resizeWidth >0 && resizeHeight >0) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(hhzImageView.getContext(),resizeWidth),DensityUtil.dip2px(hhzImageView.getContext(),resizeHeight)))
                        .build();
                abstractDraweeControllerBuilder.setImageRequest(request);
            } else {
                abstractDraweeControllerBuilder.setUri(uri);
            }

            DraweeController controller = abstractDraweeControllerBuilder.build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }

    }

    /**
     * Defaults to auto-playing animations.
     */
    public static void loadImageUrlToWithRandowLoading(HhzImageView hhzImageView, String imgUrl) {
        loadImageUrlToWithRandowLoading(hhzImageView, imgUrl, true);
    }

    /**
     * The placeholder color depends only on the URL, so the same URL always shows the same color.
     * The remainder lies between -14 and 14, and Math.abs maps it to 0 to 14. Taking abs after the
     * modulo also avoids the negative result Math.abs gives for Integer.MIN_VALUE. Example: a
     * hashCode of -37 gives -37 % 15 = -7, then 7, which picks random_8. The fade and placeholder
     * are set on the view's hierarchy, so they also apply to later loads into the same view.
     */
    public static void loadImageUrlToWithRandowLoading(HhzImageView hhzImageView, String imgUrl, boolean showGif) {
        initRandomColor();
        if (!TextUtils.isEmpty(imgUrl)) {
            int code = Math.abs(imgUrl.hashCode() % list.size());
            int i = list.get(code);
            GenericDraweeHierarchy hierarchy = hhzImageView.getHierarchy();
            hierarchy.setFadeDuration(600);
            hierarchy.setPlaceholderImage(i, ScalingUtils.ScaleType.FOCUS_CROP);
            Uri uri = Uri.parse(imgUrl);
            if (!showGif) {
                hhzImageView.setImageURI(uri);
            } else {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(hhzImageView.getController())
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                hhzImageView.setController(controller);
            }
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * Picks the background color from view.hashCode() the same way loadImageUrlToWithRandowLoading
     * picks from the URL hash.
     */
    public static void setViewBgRandow(View view) {
        initRandomColor();
        int code = Math.abs(view.hashCode() % list.size());
        view.setBackgroundResource(list.get(code));
    }


    /**
     * Returns a color resource id, not a color value. A null or empty info always gives random_1.
     * Otherwise the result is the same hash pick as for URLs, so equal strings get equal ids.
     */
    public static int getRandowColor(String info) {
        int i;
        if (TextUtils.isEmpty(info)) {
            i = R.color.random_1;
        } else {
            initRandomColor();
            int code = Math.abs(info.hashCode() % list.size());
            i = list.get(code);
        }
        return i;
    }

    /**
     * Unlike the string version, each call may return a different id, drawn uniformly from the
     * fifteen.
     */
    public static int getRandowColor() {
        initRandomColor();
        Random random = new Random();
        int code = random.nextInt(list.size());
        return list.get(code);
    }

    /**
     * color is passed as a resource id to setPlaceholderImage; 0 is skipped because it names no
     * resource.
     */
    public static void loadBackgroundColor(HhzImageView hhzImageView, int color) {
        if(color!=0){
            GenericDraweeHierarchy hierarchy = hhzImageView.getHierarchy();
            hierarchy.setPlaceholderImage(color, ScalingUtils.ScaleType.FOCUS_CROP);
        }
    }

    public static void loadImagePathTo(HhzImageView hhzImageView, String imgPath, boolean nocache) {
        loadImagePathTo(hhzImageView, imgPath, nocache, true);
    }

    public static void loadImagePathTo(HhzImageView hhzImageView, String imgPath, boolean nocache, boolean showGif) {
        if (nocache) {
            clearMemoryCaches();
        }
        if (!TextUtils.isEmpty(imgPath)) {
            String url = "file://" + imgPath;
            Uri uri = Uri.parse(url);
            if (!showGif) {
                hhzImageView.setImageURI(uri);
            } else {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(hhzImageView.getController())
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                hhzImageView.setController(controller);
            }
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    public static void resizeImagePathTo(HhzImageView hhzImageView, String imgPath, int resizeWidth, int resizeHeight) {
        resizeImagePathTo(hhzImageView, imgPath, resizeWidth, resizeHeight, true);
    }

    /**
     * Unlike loadImageUrlTo, the sizes go to ResizeOptions without a positive check, after
     * dp-to-px conversion. BaseControllerListener's callbacks are empty, so the listener adds no
     * behavior. The two branches differ only in auto-playing animations.
     */
    public static void resizeImagePathTo(HhzImageView hhzImageView, String imgPath, int resizeWidth, int resizeHeight, boolean showGif) {
        if (!TextUtils.isEmpty(imgPath)) {
            String url = "file://" + imgPath;
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(hhzImageView.getContext(),resizeWidth),DensityUtil.dip2px(hhzImageView.getContext(),resizeHeight)))
                    .build();
            DraweeController controller;
            if (showGif) {
                 controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(hhzImageView.getController())
                        .setAutoPlayAnimations(true)
                        .setControllerListener(new BaseControllerListener())
                        .build();
            } else {
                 controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(hhzImageView.getController())
                        .setControllerListener(new BaseControllerListener())
                        .build();
            }
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * Decodes the image through the pipeline and delivers the result on the UI thread; when the
     * data source already runs there, it is delivered at once. The pipeline's bitmap is only valid
     * during onNewResultImpl, so a mutable ARGB_8888 copy is made and handed to the listener,
     * which then owns it. A null bitmap or a fetch failure both end in onFailed.
     */
    public static void downloadImage(Context context, final String url, final DownLoadImageFinishedListener downLoadImageFinishedListener) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(ImageRequest.fromUri(url), "Context");
        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber
                = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    downLoadImageFinishedListener.onFinish(mutableBitmap);
                } else {
                    downLoadImageFinishedListener.onFailed();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                downLoadImageFinishedListener.onFailed();
            }
        };
        dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Receives the result of downloadImage and downloadImgBitmap. onFinish may run on a non-UI
     * thread for downloadImgBitmap.
     */
    public interface DownLoadImageFinishedListener{
        void onFinish(Bitmap bitmap);
        void onFailed();
    }

    /**
     * Callbacks for downloadBase; onProgress receives 0 to 100 from the OkHttp progress handler.
     */
    public interface DownloadListener{
        void onStart();
        void onProgress(int percent);
        void onFinish();
        void onFail(String errorInfo);
    }

    /**
     * The listener is put into the map before the fetch starts, so the progress handler can find
     * it, and onStart runs synchronously before subscribing. If the same URL is downloaded twice
     * at once, the second put replaces the first listener. Progress then goes only to the second
     * listener, and whichever download ends first removes the entry for both. Callbacks run on the
     * thread that delivers the result, because of CallerThreadExecutor.
     */
    public static void downloadBase(final boolean isGif, final LargeImageView view, final String url, final DownloadListener listener) {
        downloadListener.put(url,listener);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(ImageRequest.fromUri(url), "Context");
        listener.onStart();
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            @Override
            protected void onNewResultImpl(DataSource dataSource) {
                // Intermediate results are skipped; only the final encoded bytes are read.
                if(!dataSource.isFinished()) {
                    return;
                }
                // A null result reaches neither onFinish nor onFail, and the map entry stays.
                CloseableReference ref = (CloseableReference) dataSource.getResult();
                if (ref != null) {
                    PooledByteBuffer result = (PooledByteBuffer) ref.get();
                    InputStream is = new PooledByteBufferInputStream(result);
                    try {
                        // Copies the pooled bytes into a plain array in 1000-byte chunks. The
                        // pooled buffer reference is released in finally, so the image must not
                        // depend on it afterwards.
                        ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                        byte[] b = new byte[1000];
                        int n;
                        while ((n = is.read(b)) != -1) {
                            bos.write(b, 0, n);
                        }
                        is.close();
                        bos.close();

                        if (isGif) {
                            GifDrawable gifDrawable = new GifDrawable(bos.toByteArray());
                            // When the view is attached, setting the image is posted to its UI
                            // thread because this callback may run on a pipeline thread. A
                            // detached view is set directly on the current thread.
                            if (ViewCompat.isAttachedToWindow(view)) {
                                view.post(() -> {
                                    view.setImage(gifDrawable);
                                    view.startGif();
                                });
                            } else {
                                view.setImage(gifDrawable);
                                view.startGif();
                            }

                        } else {
                            if (ViewCompat.isAttachedToWindow(view)) {
                                view.post(() -> {
                                    view.setImage(new ByteArrayDecoderFactory(bos.toByteArray()));
                                });
                            } else {
                                view.setImage(new ByteArrayDecoderFactory(bos.toByteArray()));
                            }
                        }
                        // onFinish runs right after posting, so it can fire before the posted
                        // setImage has run.
                        listener.onFinish();
                        downloadListener.remove(url);

                    } catch (Exception e) {
                        listener.onFail(android.util.Log.getStackTraceString(e));
                        downloadListener.remove(url);
                    } finally {
                        // Closing the stream again is harmless. Closing the reference returns the
                        // pooled buffer even when reading or decoding threw.
                        Closeables.closeQuietly(is);
                        CloseableReference.closeSafely(ref);
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                // The failure message passed to onFail is the full stack trace of the pipeline's
                // failure cause.
                listener.onFail(android.util.Log.getStackTraceString(dataSource.getFailureCause()));
                downloadListener.remove(url);
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * The postprocessor runs on a pipeline background thread with the bitmap that will be
     * displayed in the view, before it is shown. The listener gets that same bitmap rather than a
     * copy, so the view keeps using it. That is why getSetupToolBarImageDownLoadListener posts its
     * view updates with runOnUiThread. With a null listener the image still loads and nothing is
     * reported.
     */
    public static void downloadImgBitmap(HhzImageView hhzImageView, String imgUrl, final DownLoadImageFinishedListener downLoadImageFinishedListener) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                    .setPostprocessor(new BasePostprocessor() {
                        @Override
                        public void process(Bitmap bitmap) {
                            if (bitmap != null && downLoadImageFinishedListener != null) {
                                downLoadImageFinishedListener.onFinish(bitmap);
                            } else if (downLoadImageFinishedListener != null) {
                                downLoadImageFinishedListener.onFailed();
                            }
                        }
                    })
                    .build();
            PipelineDraweeController controller =
                    (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(hhzImageView.getController())
                            .build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * The blur is applied by the postprocessor to the decoded bitmap before it is displayed. More
     * iterations or a larger radius give a stronger blur at more CPU cost. A null or empty URL
     * sets an empty URI.
     */
    public static void loadBlurImageUrlTo(HhzImageView hhzImageView, String imgUrl,int iterations, int blurRadius) {
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            ImageRequest request =
                    ImageRequestBuilder.newBuilderWithSource(uri)
                            .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                            .build();
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(hhzImageView.getController())
                            .setImageRequest(request)
                            .build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }


    /**
     * The listener runs Palette synchronously on the calling thread, then posts view changes to
     * the UI thread. Swatches are tried in this order: muted, vibrant, dominant, dark muted, dark
     * vibrant, light muted, light vibrant; the first non-null one sets the toolbar scrim color.
     * Without any swatch, only the bitmap is shown. Nothing happens when the bitmap is null or
     * recycled, or the activity is null or finishing. Clearing the padding lets the image fill the
     * view.
     */
    public static DownLoadImageFinishedListener getSetupToolBarImageDownLoadListener(
            final Activity activity,
            final ImageView imageView,
            final CollapsingToolbarLayout collapsingToolbarLayout) {
        return new DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {

                if (bitmap != null && !bitmap.isRecycled() && activity != null && !activity.isFinishing()){
                    Palette palette = Palette.generate(bitmap);
                    Palette.Swatch swatch = palette.getMutedSwatch();
                    if (swatch == null) {
                        swatch = palette.getVibrantSwatch();
                    }

                    if (swatch == null) {
                        swatch = palette.getDominantSwatch();
                    }

                    if (swatch == null) {
                        swatch = palette.getDarkMutedSwatch();
                    }

                    if (swatch == null) {
                        swatch = palette.getDarkVibrantSwatch();
                    }

                    if (swatch == null) {
                        swatch = palette.getLightMutedSwatch();
                    }

                    if (swatch == null) {
                        swatch = palette.getLightVibrantSwatch();
                    }


                    if (swatch != null) {
                        final int rgbColor = swatch.getRgb();
                        activity.runOnUiThread(() ->  {
                                    imageView.setImageBitmap(bitmap);
                                    imageView.setPadding(0, 0, 0, 0);
                                    collapsingToolbarLayout.setContentScrimColor(rgbColor);
                        });
                    } else {
                        activity.runOnUiThread(() ->  {
                                    imageView.setImageBitmap(bitmap);
                                    imageView.setPadding(0, 0, 0, 0);
                        });
                    }
                }
            }

            @Override
            public void onFailed() {
                // On failure, the default background image is shown unless the activity is
                // finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageResource(R.mipmap.def_big_bg);
                                }
                            }
                    );
                }
            }
        };
    }

    /**
     * Resizes the view to the loaded image's aspect ratio: the shorter side becomes pixel and the
     * longer side is capped at twice pixel. Example with pixel 200: a 300x600 image is exactly
     * 2:1, not over it, so the height is 200*(600/300) = 400 and the width 200. A 300x900 image
     * exceeds 2:1 and is capped at 400 by 200. A square 500x500 takes the else branch and becomes
     * 200 by 200. The layout params object is changed in place, then set again so the view lays
     * out. No old controller is passed, so each call builds a fresh controller.
     */
    public static void loadImageUrlWithListner(
            final HhzImageView simpleDraweeView,
            String imagePath,
            final int pixel) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // A null imageInfo leaves the view's size unchanged.
                if (imageInfo == null) {
                    return;
                }
                float height = imageInfo.getHeight();
                float width = imageInfo.getWidth();
                if (height > width) {
                    layoutParams.width = pixel;
                    if (height > width * 2.f){
                        layoutParams.height = pixel * 2;
                    } else {
                        layoutParams.height = (int) (pixel * (height / width));
                    }
                } else {
                    layoutParams.height = pixel;
                    if (width > height * 2.f){
                        layoutParams.width = pixel * 2;
                    } else {
                        layoutParams.width = (int) (pixel * width / height);
                    }
                }
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            // Intermediate images are ignored, so the size changes only once, for the final image.
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        simpleDraweeView.setController(controller);
    }
}
