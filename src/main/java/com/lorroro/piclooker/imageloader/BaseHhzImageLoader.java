/*
 * Static helpers that set up Fresco and load images into SimpleHhzImageView and LargeImageView.
 * Most url loaders build a controller that reuses the view's old one, optionally with dp-based
 * resizing, placeholders, a retry image or a ring progress drawable. An empty url falls back to an
 * empty Uri. Pipeline calls assume Fresco was initialized, which initFrescoWithInterceptor does
 * once with an OkHttp client whose progress handler reports to the shared listeners map keyed by
 * url. downloadLargeImage and saveImageToGallery register in that map before fetching encoded
 * bytes and remove their entry when they finish or fail.
 */
package com.lorroro.piclooker.imageloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorroro.piclooker.R;
import com.lorroro.piclooker.decoder.ByteArrayDecoderFactory;
import com.lorroro.piclooker.imageloader.progress.DownloadProgressHandler;
import com.lorroro.piclooker.imageloader.progress.ProgressInterceptors;
import com.lorroro.piclooker.ui.LargeImageView;
import com.lorroro.piclooker.utils.CacheDirUtils;
import com.lorroro.piclooker.utils.ScreenUtils;
import com.lorroro.piclooker.utils.ThrowableFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * All members are static; the only mutable state kept here is the listeners map, alongside
 * Fresco's own singleton.
 */
public class BaseHhzImageLoader {
    private static final String TAG = "HhzImageLoader";
    /**
     * Maps a request url to the DownloadListener waiting on it. It is synchronized so that each
     * put, get and remove from callers, subscribers and the progress handler runs atomically. A
     * second download of the same url replaces the first listener, so progress goes only to the
     * latest one.
     */
    private static Map<String, DownloadListener> listeners = Collections.synchronizedMap(new HashMap<>());

    public static void setResImage(SimpleHhzImageView simpleDraweeView, int resId, boolean isAnimate) {
        String uriStr = "res://com.lorroro.m/" + resId;
        Uri uri = Uri.parse(uriStr);
        // Animated resources need a controller with autoplay on; the plain setImageURI path leaves
        // autoplay off.
        if (isAnimate) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
            builder.setAutoPlayAnimations(true);
            builder.setUri(uri);
            simpleDraweeView.setController(builder.build());
        } else {
            simpleDraweeView.setImageURI(uri);
        }
    }

    public static void loadImage(SimpleHhzImageView simpleDraweeView, @Nullable String url) {
        // Passes the view's current size, which applyImage treats as dp. Before layout both are 0,
        // so no resizing happens and the image loads at full size.
        loadImageAdvanced(simpleDraweeView, url, true, simpleDraweeView.getWidth(), simpleDraweeView.getHeight(), false, 0, false);
    }

    /**
     * loadImage under the names other callers use.
     */
    public static void load(SimpleHhzImageView simpleDraweeView, @Nullable String url) {
        loadImage(simpleDraweeView, url);
    }

    public static void loadUrl(SimpleHhzImageView simpleDraweeView, @Nullable String url) {
        loadImage(simpleDraweeView, url);
    }

    /**
     * A local file (or content:// uri) at full size, without clearing the memory cache.
     */
    public static void loadLocalImage(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String path, boolean isAnimate) {
        loadImageFile(simpleDraweeView, path, false, isAnimate);
    }

    public static void loadImageWithRepeat(SimpleHhzImageView simpleDraweeView, @Nullable String url, int repeats) {
        // A count of 0 or below takes the plain path. Otherwise FrameRetryListener receives the
        // count and applies it once the animated image is set.
        if (repeats <= 0) {
            loadImage(simpleDraweeView, url);
        } else {
            applyImage(simpleDraweeView, url, true, simpleDraweeView.getWidth(), simpleDraweeView.getHeight(), false, 0, false, new FrameRetryListener(repeats, simpleDraweeView, url));
        }

    }

    public static void loadImageSized(SimpleHhzImageView simpleDraweeView, @Nullable String url, int wpx, int hpx) {
        loadImageAdvanced(simpleDraweeView, url, true, wpx, hpx, false, 0, false);
    }

    public static void loadImageWithListener(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String
            url, @Nullable ControllerListener listener) {
        // Passes 0 by 0, so loadImageWithOptions never resizes on this path.
        loadImageWithOptions(simpleDraweeView, url, true, 0, 0, listener);
    }

    /**
     * Unlike applyImage, this sets no progressive rendering, placeholder or retry image. An empty
     * url sets an empty Uri instead of building a controller.
     */
    public static void loadImageWithOptions(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, boolean
            autoPlay, int wpx, int hpx, @Nullable ControllerListener listener) {
        if (!TextUtils.isEmpty(url)) {
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
            builder.setAutoPlayAnimations(autoPlay);
            if (listener != null) {
                builder.setControllerListener(listener);
            }
            Uri uri = Uri.parse(url);
            // Resizing needs both sizes positive. They are taken as dp and converted, e.g. 100 by
            // 50 becomes dpToPx(100) by dpToPx(50) pixels.
            if (wpx > 0 && hpx > 0) {
                builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(ScreenUtils.dpToPx(wpx), ScreenUtils.dpToPx(hpx))).build());
            } else {
                builder.setUri(uri);
            }
            simpleDraweeView.setController(builder.build());
        } else {
            simpleDraweeView.setImageURI(Uri.parse(""));
        }

    }

    public static void loadImageAdvanced(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, boolean
            autoPlay, int wpx, int hpx, boolean progress, int emptyId, boolean retry) {
        applyImage(simpleDraweeView, url, autoPlay, wpx, hpx, progress, emptyId, retry, null);
    }

    /**
     * Central builder behind most url loaders. It makes a controller with tap-to-retry when retry
     * is set, plus an optional listener and resize, then adjusts the view's hierarchy before
     * attaching the controller. Hierarchy changes stay on the view, so a placeholder or retry
     * image set here remains for later loads that do not reset it.
     */
    public static void applyImage(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, boolean
            autoPlay, int wpx, int hpx, boolean progress, int emptyId, boolean retry, @Nullable ControllerListener
                                          listener) {
        // setOldController lets Fresco reuse the view's existing controller instead of allocating
        // a new one.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(retry).setOldController(simpleDraweeView.getController());
        builder.setAutoPlayAnimations(autoPlay);
        if (listener != null) {
            builder.setControllerListener(listener);
        }
        // A null or empty url becomes an empty string, so null never reaches Uri.parse.
        Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
        // Only the resized branch turns on progressive rendering; without sizes, setUri uses the
        // request defaults.
        if (wpx > 0 && hpx > 0) {
            builder.setImageRequest(
                    ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).setResizeOptions(new ResizeOptions(ScreenUtils.dpToPx(wpx), ScreenUtils.dpToPx(hpx))).build());
        } else {
            builder.setUri(uri);
        }

        AbstractDraweeController controller = builder.build();
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // A zero id leaves the current placeholder and background untouched. Any other id also
        // sets a fixed background color on the view.
        if (emptyId != 0) {
            simpleDraweeView.setBackgroundResource(R.color.color_f5f5f5);
            hierarchy.setPlaceholderImage(emptyId, ScalingUtils.ScaleType.CENTER);
        }
        if (retry) {
            hierarchy.setRetryImage(R.drawable.hhz_lib_pic_looker_icon_retry, ScalingUtils.ScaleType.CENTER);
        }
        if (progress) {
            // Ring sizes scale from one dp in pixels: times 40 for the constructor argument and
            // times 2 for the bar width. For example, 3 px per dp gives 120 and 6.
            int strokeWidth = ScreenUtils.dpToPx(1.0F);
            int fillColor = simpleDraweeView.getContext().getResources().getColor(R.color.color_fff);
            int borderColor = simpleDraweeView.getContext().getResources().getColor(R.color.color_d4);
            ProgressBarDrawable drawable = new RingProgressDrawable(strokeWidth * 40);
            drawable.setBarWidth(strokeWidth * 2);
            drawable.setColor(borderColor);
            drawable.setBackgroundColor(fillColor);
            hierarchy.setProgressBarImage(drawable, ScalingUtils.ScaleType.CENTER);
        }
        // The controller is attached last, so the hierarchy already holds the placeholder, retry
        // and progress images when it takes over the view.
        simpleDraweeView.setController(controller);
    }

    public static void loadImageWithPlaceholder(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, boolean progress, int drawableId, boolean retry) {
        // Loads at full size (0 by 0) with autoplay on, and passes no listener to applyImage.
        loadImageAdvanced(simpleDraweeView, url, true, 0, 0, progress, drawableId, retry);
    }

    public static void loadPlaceholderImage(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, int drawableId) {
        loadPlaceholderImageWithFade(simpleDraweeView, url, true, drawableId);
    }

    /**
     * The 600 ms fade and the FOCUS_CROP placeholder are set in both branches. needFade only
     * chooses between setImageURI, which leaves animations unplayed, and an autoplaying
     * controller.
     */
    public static void loadPlaceholderImageWithFade(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, boolean needFade, int drawableId) {
        if (!TextUtils.isEmpty(url)) {
            GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            hierarchy.setFadeDuration(600);
            hierarchy.setPlaceholderImage(drawableId, ScalingUtils.ScaleType.FOCUS_CROP);
            Uri uri = Uri.parse(url);
            if (!needFade) {
                simpleDraweeView.setImageURI(uri);
            } else {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
                builder = builder.setUri(uri);
                builder.setAutoPlayAnimations(true);
                simpleDraweeView.setController(builder.build());
            }
        } else {
            simpleDraweeView.setImageURI(Uri.parse(""));
        }
    }

    public static void warmUp(Context context) {
        // Pauses the Fresco pipeline; requests wait until resumeRequests or prepare resumes it.
        Fresco.getImagePipeline().pause();
    }

    public static void warmUp2(Context context) {
    }

    public static void resumeRequests(Context context) {
        Fresco.getImagePipeline().resume();
    }

    /** A page that opens readies the pipeline: requests paused by warmUp go on. */
    public static void prepare() {
        if (Fresco.hasBeenInitialized()) Fresco.getImagePipeline().resume();
    }

    public static void loadResizedUri(@NonNull SimpleHhzImageView simpleDraweeView, @NonNull Uri uri, int wpx, int hpx) {

        // Here wpx and hpx go straight to ResizeOptions as pixels, without the dpToPx conversion
        // the other loaders apply.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(wpx, hpx)).build();

        PipelineDraweeControllerBuilder mBuilder =
                Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(simpleDraweeView.getController());
        simpleDraweeView.setController(mBuilder.setControllerListener(new BaseControllerListener<>()).build());
    }

    public static void loadResizedFile(@NonNull SimpleHhzImageView simpleDraweeView, @NonNull String path, int wpx, int hpx) {
        loadLocalResized(simpleDraweeView, path, wpx, hpx, true);
    }

    public static void loadLocalResized(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, int wpx, int hpx, boolean isAnimate) {
        if (!TextUtils.isEmpty(url)) {
            String furi = "file://" + url;
            if (url.startsWith("content://")) furi = url;

            Uri uri = Uri.parse(furi);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).setResizeOptions(new ResizeOptions(ScreenUtils.dpToPx
                    (wpx), ScreenUtils.dpToPx(hpx))).build();

            PipelineDraweeControllerBuilder mBuilder =
                    Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController
                            (simpleDraweeView.getController()).setAutoPlayAnimations(isAnimate);

            simpleDraweeView.setController(mBuilder.setControllerListener(new BaseControllerListener<>()).build());
        } else {
            simpleDraweeView.setImageURI(Uri.parse(""));
        }

    }

    /**
     * Later progress lookups by url find no listener. Subscribers already running keep their own
     * reference to their listener and still report finish or failure.
     */
    public static void clearListeners() {
        listeners.clear();
    }

    public static void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Registers the listener for progress, fetches the encoded bytes, copies them into a byte
     * array and hands a ByteArrayDecoderFactory to the view. The view is held weakly, so a pending
     * download does not keep it alive. onStart runs on the calling thread before subscribing.
     */
    public static void downloadLargeImage(LargeImageView largeImageView, String url, DownloadListener listener) {
        listeners.put(url, listener);
        final WeakReference<LargeImageView> viewRef = new WeakReference<>(largeImageView);
        DataSource<CloseableReference<PooledByteBuffer>> getImageDataSource
                = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri
                        (url), "Context");

        listener.onStart();
        // CallerThreadExecutor runs these callbacks on whichever thread delivers the result. That
        // need not be the main thread, which is why an attached view receives the image through
        // post.
        getImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            @Override
            protected void onNewResultImpl(@NonNull DataSource dataSource) {
                // Intermediate results are skipped; only the finished result is copied.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> closeableReference =
                        (CloseableReference<PooledByteBuffer>) dataSource.getResult();
                if (closeableReference != null) {
                    PooledByteBuffer imageBuffer = closeableReference.get();
                    InputStream is = new PooledByteBufferInputStream(imageBuffer);
                    try {
                        // Copies the buffer in 1000-byte reads. The output stream grows as needed,
                        // so 1000 is only its starting capacity.
                        ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                        byte[] b = new byte[1000];
                        int n;
                        while ((n = is.read(b)) != -1) {
                            bos.write(b, 0, n);
                        }
                        is.close();
                        bos.close();

                        final LargeImageView tempView = viewRef.get();
                        // An attached view gets the image through post on its UI thread; a
                        // detached one is set directly on this thread.
                        if (ViewCompat.isAttachedToWindow(tempView)) {
                            tempView.post(() -> setImageFromStream(tempView, bos));
                        } else {
                            tempView.setImage(new ByteArrayDecoderFactory(bos.toByteArray()));
                        }

                        listener.onFinish();
                        // Removing the entry after success means any later progress for this url
                        // is ignored.
                        listeners.remove(url);
                    } catch (Exception e) {
                        listener.onFail(ThrowableFormatter.INSTANCE.getErrorInfo(e));

                        listeners.remove(url);
                    } finally {
                        // Runs on every path: closes the stream quietly and closes the pooled
                        // buffer reference so its memory returns to the pipeline's pool.
                        Closeables.closeQuietly(is);
                        CloseableReference.closeSafely(closeableReference);
                    }
                }
            }

            private static void setImageFromStream(LargeImageView tempView, ByteArrayOutputStream bos) {
                tempView.setImage(new ByteArrayDecoderFactory(bos.toByteArray()));
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                // Pipeline failures report an empty error string, unlike copy failures, which
                // carry formatted exception info.
                listener.onFail("");
                listeners.remove(url);
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Builds the client Fresco downloads through. Read and write timeouts of 0 switch those limits
     * off in OkHttp, and connecting gives up after 30 seconds. The optional interceptor is added
     * before ProgressInterceptors adds its own.
     */
    private static OkHttpClient createOkHttpClient(@Nullable Interceptor Interceptor) {
        // OKHttp3 Client for Fresco
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS);
        if (Interceptor != null) {
            builder.addInterceptor(Interceptor);
        }
        // Routes byte counts to the listener registered for the same url; urls with no entry are
        // ignored.
        ProgressInterceptors.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesWritten, long contentLength, boolean done, String url) {
                if (listeners.get(url) == null) {
                    return;
                }
                if (listeners.get(url) != null) {
                    // A length of 0, or -1 when unknown, reports 0 rather than dividing by zero
                    // or going negative. Otherwise the math runs in long: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25.
                    if (contentLength <= 0) {
                        listeners.get(url).onProgress(0);
                    } else {
                        listeners.get(url).onProgress((int) ((bytesWritten * 100) / contentLength));
                    }
                    if (done) {
                        // After the last chunk the entry is dropped, so no further progress
                        // reaches that listener.
                        listeners.remove(url);
                    }
                }
            }

        });
        ProgressInterceptors.addProgressInterceptor(builder);

        return builder.build();
    }

    public static DiskCacheConfig createDiskCache(Context context, File dir) {
        // Main disk cache in dir/default: 120 MB normally, 40 MB on low disk space and 20 MB
        // (DISK_CACHE_LOW_DISK_SPACE_SIZE) on very low disk space.
        return DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(dir).setBaseDirectoryName("default").setMaxCacheSize(1024 * 1024 * 120).setMaxCacheSizeOnLowDiskSpace(1024 * 1024 * 40)
                .setMaxCacheSizeOnVeryLowDiskSpace(DISK_CACHE_LOW_DISK_SPACE_SIZE).build();
    }

    private static MemoryTrimmableRegistry createMemoryTrimRegistry() {
        MemoryTrimmableRegistry trimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();

        trimmableRegistry.registerMemoryTrimmable(type -> onMemoryTrim(type));
        return trimmableRegistry;
    }

    /**
     * Callbacks for downloadLargeImage and saveImageToGallery. onStart fires before the fetch and
     * onProgress receives percentages from the progress handler. On success, downloadLargeImage
     * calls onFinish and saveImageToGallery calls onComplete; a failure calls onFail.
     */
    public static interface DownloadListener {
        void onStart();

        default void onFinish() {

        }

        default void onComplete(String path, String mimeType, Long length) {

        }

        void onFail(@Nullable String error);

        void onProgress(int progress);

    }

    /**
     * Callbacks for fetchBitmap and loadBitmap. loadBitmap can pass null to onFinish when the
     * bytes do not decode.
     */
    public static interface DownLoadImageFinishedListener {
        void onFinish(@Nullable Bitmap bitmap);

        void onFailed();
    }

    /**
     * Returns the absolute path of a fixed subfolder of the public Pictures directory, creating it
     * if needed. Returns an empty string when mkdirs fails.
     */
    public static String getSavePath() {
        File geekerCacheFile = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "haohaozhu");
        if (!geekerCacheFile.exists()) {
            if (!geekerCacheFile.mkdirs()) {
                return "";
            }
        }
        return geekerCacheFile.getAbsolutePath();
    }

    public static DiskCacheConfig createSmallDiskCache(Context context, File dir) {
        // Small-image disk cache in dir/header: 30 MB, a third (10 MB) on low disk space and a
        // sixth (5 MB) on very low disk space.
        return DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(dir).setBaseDirectoryName("header").setMaxCacheSize(MIN_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MIN_DISK_CACHE_SIZE / 3)
                .setMaxCacheSizeOnVeryLowDiskSpace(MIN_DISK_CACHE_SIZE / 6).build();
    }

    public static void initFresco(Context context) {
        initFrescoWithMode(context, false);

    }

    public static void initFrescoWithMode(Context context, boolean lowMemoryMode) {
        initFrescoWithInterceptor(context, lowMemoryMode, null);
    }

    /**
     * Initializes Fresco only once; while hasBeenInitialized is true, later calls, even with other
     * options, do nothing. lowMemoryMode picks ARGB_4444 bitmaps, otherwise RGB_565, which has no
     * alpha. Both use two bytes per pixel. Downsampling and network resize-and-rotate are on.
     */
    public static void initFrescoWithInterceptor(Context context, boolean lowMemoryMode, Interceptor frescoInterceptor) {
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig.Builder okHttpBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, createOkHttpClient(frescoInterceptor))
                    .setBitmapsConfig(
                            lowMemoryMode ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .setResizeAndRotateEnabledForNetwork(true)
                    .setMemoryTrimmableRegistry
                            (createMemoryTrimRegistry());

            // Both disk caches get the same /Fresco/ folder and are told apart by their base
            // directory names, default and header.
            CacheDirUtils instance = CacheDirUtils.INSTANCE;
            Fresco.initialize(context, okHttpBuilder.setMainDiskCacheConfig
                    (createDiskCache(context, instance.getCacheFile(context, "/Fresco/")))
                    .setSmallImageDiskCacheConfig(createSmallDiskCache(context, instance.getCacheFile(context, "/Fresco/")))
                    .setBitmapMemoryCacheParamsSupplier(
                            () -> createBitmapCacheParams(context))
                    .build());

        }
    }

    /**
     * Small-cache limit of 30 MB, also the basis for that cache's low-space sizes.
     */
    private static final long MIN_DISK_CACHE_SIZE = (long) (1024 * 1024 * 30);
    /**
     * Main-cache limit of 20 MB when disk space is very low.
     */
    private static final long DISK_CACHE_LOW_DISK_SPACE_SIZE = (long) (1024 * 1024 * 20);

    /**
     * Clears the memory caches only for the three trim types compared here. Types are matched by
     * suggested trim ratio, so any other type with an equal ratio also triggers the clear.
     */
    private static void onMemoryTrim(MemoryTrimType type) {
        double suggestedTrimRatio = type.getSuggestedTrimRatio();
        if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                ) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }

    private static MemoryCacheParams createBitmapCacheParams(Context context) {
        return new ImageCacheParamsSupplier(context).get();
    }

    public static void setPlaceholder(SimpleHhzImageView view, int drawableId) {
        // A zero id leaves the hierarchy's current placeholder as it is.
        if (drawableId != 0) {

            GenericDraweeHierarchy hierarchy = view.getHierarchy();
            hierarchy.setPlaceholderImage(drawableId, ScalingUtils.ScaleType.FOCUS_CROP);
        }
    }

    public static void loadBlurImage(@NonNull SimpleHhzImageView simpleDraweeView, @Nullable String url, int radius, int iterations) {
        if (!TextUtils.isEmpty(url)) {
            // The pipeline blurs the image before display; IterativeBoxBlurPostProcessor takes
            // iterations first, then radius. Autoplay is not set on this controller.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(iterations, radius)).build();

            PipelineDraweeControllerBuilder mBuilder;
            mBuilder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
            mBuilder = mBuilder.setImageRequest(request);


            simpleDraweeView.setController(mBuilder.build());
        } else {
            simpleDraweeView.setImageURI(Uri.parse(""));
        }

    }

    public static void loadImageWithCache(@NonNull SimpleHhzImageView simpleDraweeView,
                                          @Nullable String url,
                                          boolean isClear) {
        loadImageFile(simpleDraweeView, url, isClear, true);
    }

    /**
     * With isClear set, memory caches are cleared first, so the file is decoded again rather than
     * served from memory. Path handling matches loadLocalResized. isAnimate picks an autoplaying
     * controller over setImageURI.
     */
    public static void loadImageFile(@NonNull SimpleHhzImageView simpleDraweeView,
                                     @Nullable String url,
                                     boolean isClear,
                                     boolean isAnimate) {
        if (isClear) {
            clearMemoryCache();
        }
        if (!TextUtils.isEmpty(url)) {
            String furi = "file://" + url;
            if (url.startsWith("content://")) furi = url;

            Uri uri = Uri.parse(furi);
            if (!isAnimate) {
                simpleDraweeView.setImageURI(uri);
            } else {
                PipelineDraweeControllerBuilder mBuilder;
                mBuilder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
                mBuilder = mBuilder.setUri(uri);
                mBuilder.setAutoPlayAnimations(true);
                simpleDraweeView.setController(mBuilder.build());
            }
        } else {
            simpleDraweeView.setImageURI(Uri.parse(""));
        }

    }

    public static void loadResourceImage(@NonNull SimpleHhzImageView simpleDraweeView, int resId) {
        setResImage(simpleDraweeView, resId, false);
    }

    /**
     * Fetches the encoded bytes and reads the format from a bounds-only decode. It then inserts a
     * MediaStore row, streams the bytes into it and passes the uri path, format and byte count to
     * onComplete. A failed write deletes the inserted row.
     */
    public static void saveImageToGallery(Context context, String url, final DownloadListener listener) {
        if (TextUtils.isEmpty(url)) return;
        listeners.put(url, listener);
        DataSource<CloseableReference<PooledByteBuffer>> getImageDataSource
                = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri
                        (url), "Context");

        listener.onStart();

        getImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> closeableReference =
                        (CloseableReference<PooledByteBuffer>) dataSource.getResult();
                if (closeableReference != null) {

                    // The default name is the current milliseconds plus .jpg, kept when the mime
                    // type cannot be read.
                    String title = System.currentTimeMillis() + ".jpg";
                    boolean isSuccess = true;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the header, so outMimeType is filled without
                    // allocating a bitmap.
                    options.inJustDecodeBounds = true;
                    PooledByteBuffer imageBuffer = closeableReference.get();
                    InputStream is = new PooledByteBufferInputStream(imageBuffer);
                    Long size = 0L;
                    BitmapFactory.decodeStream(is, null, options);
                    String fileName = options.outMimeType;
                    String format = fileName;
                    if (!TextUtils.isEmpty(fileName)) {
                        // Drops the six-character image/ prefix, e.g. image/png gives png and a
                        // name ending in .png.
                        format = fileName.substring(6);
                        title = System.currentTimeMillis() + "." + format;
                    }
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + format);
                    // MediaStore date columns hold seconds, hence the division of milliseconds by
                    // 1000.
                    contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    FileOutputStream bos = null;
                    try {
                        // the bounds decode above consumed the first stream, so the copy reads a fresh one
                        InputStream copyStream = new PooledByteBufferInputStream(imageBuffer);
                        // A null insert is turned into an IOException, so the catch branch reports
                        // it like any write failure.
                        if (uri == null) {
                            throw new IOException("MediaStore insert returned null");
                        }
                        bos = (FileOutputStream) contentResolver.openOutputStream(uri);
                        byte[] b = new byte[1000];
                        int n;
                        while ((n = copyStream.read(b)) != -1) {
                            bos.write(b, 0, n);
                            // size counts the bytes written and is passed to onComplete.
                            size += n;
                        }
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        isSuccess = false;
                        if (uri != null) {
                            contentResolver.delete(uri, null, null);
                        }
                        listener.onFail(ThrowableFormatter.INSTANCE.getErrorInfo(e));
                        listeners.remove(url);
                    } finally {
                        // Closes the output stream whether or not the copy threw, then releases
                        // the input stream and the pooled buffer reference.
                        if(bos != null){
                            try {
                                bos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFail(ThrowableFormatter.INSTANCE.getErrorInfo(e));
                                listeners.remove(url);
                            }
                        }
                        Closeables.closeQuietly(is);

                        CloseableReference.closeSafely(closeableReference);

                    }
                    // Only a copy that raised no IOException reaches onComplete.
                    if (isSuccess) {
                        listener.onComplete(uri.getPath(), format, size);
                        listeners.remove(url);
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                listener.onFail("");
                listeners.remove(url);
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Decodes through the pipeline and delivers on the UI thread. The bitmap is copied to a
     * mutable ARGB_8888 one because the subscriber's bitmap belongs to the pipeline and must not
     * be kept after the callback.
     */
    public static void fetchBitmap(Context context, String url, DownLoadImageFinishedListener listener) {
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, "Context");
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onFailed();
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    Bitmap safeBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    listener.onFinish(safeBitmap);
                } else {
                    listener.onFailed();
                }
            }
        }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Copies the encoded bytes like downloadLargeImage, then decodes them with BitmapFactory on
     * the delivering thread. It uses no listener map entry and no progress.
     */
    public static void loadBitmap(String url, DownLoadImageFinishedListener listener) {
        DataSource<CloseableReference<PooledByteBuffer>> getImageDataSource
                = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri
                        (url), "Context");

        getImageDataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            @Override
            protected void onNewResultImpl(DataSource dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> closeableReference =
                        (CloseableReference<PooledByteBuffer>) dataSource.getResult();
                if (closeableReference != null) {
                    PooledByteBuffer imageBuffer = closeableReference.get();
                    InputStream is = new PooledByteBufferInputStream(imageBuffer);
                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                        byte[] b = new byte[1000];
                        int n;
                        while ((n = is.read(b)) != -1) {
                            bos.write(b, 0, n);
                        }
                        is.close();
                        bos.close();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size());

                        listener.onFinish(bitmap);
                    } catch (Exception e) {
                        listener.onFailed();
                    } finally {
                        Closeables.closeQuietly(is);
                        CloseableReference.closeSafely(closeableReference);
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                listener.onFailed();
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    /**
     * Package-private access to the shared listeners map, returned as a raw Map.
     */
    static Map getListeners() {
        return listeners;
    }
}
