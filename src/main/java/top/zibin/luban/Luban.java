/*
 * Compresses images loaded through a builder, either synchronously returning Files or
 * asynchronously reporting to a listener on the main thread. Builder.load wraps each String, File
 * or Uri as an InputStreamProvider in one list, which every built Luban shares. get() and launch()
 * send each loaded provider through compress and remove it from that list, while Builder.get(path)
 * compresses a single path directly. compress picks an output File in the target or cache
 * directory, then either runs Engine or returns the source path unchanged, depending on the filter
 * predicate and Checker.needCompress.
 */
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 鲁班压缩主要类库，支持同步、异步，以及重命名
 */
public class Luban implements Handler.Callback {

    private static final String TAG = "Luban";
    /**
     * Subdirectory created under the context's external cache directory when no target directory
     * was set.
     */
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    /**
     * Message codes for handleMessage: MSG_COMPRESS_START marks a start, MSG_COMPRESS_SUCCESS a
     * success carrying the File, and MSG_COMPRESS_ERROR an error carrying the exception. They must
     * stay distinct.
     */
    private static final int MSG_COMPRESS_SUCCESS = 0;
    private static final int MSG_COMPRESS_START = 1;
    private static final int MSG_COMPRESS_ERROR = 2;

    private String mTargetDir;              // 目标路径
    private boolean focusAlpha;            // 是否支持透明度压缩
    /**
     * Passed as the first argument to Checker.needCompress; set by Builder.ignoreBy, with a
     * default of 100.
     */
    private int mLeastCompressSize;                   // 压缩质量
    private OnCompressListener mCompressListener;     // 压缩监听
    private OnRenameListener mRenameListener;    // 重命名
    private List<InputStreamProvider> mStreamProviders;  // 输入数据
    private Handler mHandler;
    private CompressionPredicate mCompressionPredicate;   // 压缩限定规则

    // 获取压缩文件
    private File compress(Context context, InputStreamProvider provider) throws IOException {
        // The output path is built first. Engine then compresses only when the optional predicate
        // and Checker.needCompress with mLeastCompressSize both agree. Otherwise the source path
        // itself is returned and nothing is written.
        File result;
        File outfile;

        // 默认给一个压缩文件名
        outfile = getImageCacheFile(context, Checker.SINGLE.extSuffix(provider));

        // 重命名
        if (mRenameListener != null) {
            // A rename result is used verbatim as a file name inside the target directory mTargetDir,
            // replacing the generated name.
            outfile = getImageCustomFile(context, mRenameListener.rename(provider.getPath()));
        }
        // 对压缩规则进行二次校验
        if (mCompressionPredicate != null) {
            // The predicate runs first, and needCompress is asked only when the predicate returns
            // true, because && short-circuits. Both see the provider's path string, which for a
            // Uri is its path component.
            if (mCompressionPredicate.apply(provider.getPath())
                    && Checker.SINGLE.needCompress(this.mLeastCompressSize, provider.getPath())) {
                result = new Engine(provider, outfile, focusAlpha).compress();
            } else {
                // A skipped input still had an output name computed above (and the rename callback
                // called), but nothing is written to that name.
                result = new File(provider.getPath());
            }
        } else {
            if (Checker.SINGLE.needCompress(this.mLeastCompressSize, provider.getPath())) {
                result = new Engine(provider, outfile, focusAlpha).compress();
            } else {
                result = new File(provider.getPath());
            }
        }
        return result;
    }

    // 压缩缓存策略
    private File get(InputStreamProvider provider, Context context) throws IOException {
        // Unlike compress, this always runs Engine: no predicate, needCompress check or rename listener
        // applies.
        String path = Checker.SINGLE.extSuffix(provider);

        // If Checker gives an empty suffix, getImageCacheFile falls back to .jpg for the name.
        File outfile = getImageCacheFile(context, path);
        return new Engine(provider, outfile, focusAlpha).compress();
    }

    // 压缩所有
    private List<File> get(Context context) throws IOException {
        // Results come back in load order, one File per provider, mixing compressed outputs and
        // untouched sources.
        List<File> results = new ArrayList<>();
        Iterator<InputStreamProvider> iterator = mStreamProviders.iterator();
        while (iterator.hasNext()) {
            InputStreamProvider provider = iterator.next();
            results.add(compress(context, provider));
            // Each provider leaves the list once compressed. The list is the builder's own, so a
            // second call starts from what is left. If compress throws, the failing provider and later
            // ones remain.
            iterator.remove();
        }
        return results;
    }

    // 获取默认缓存目录
    private File getImageCacheDir(Context context) {
        return getImageCacheDir(context, DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Returns null when the context has no external cache directory or the subdirectory cannot be
     * made; callers must handle that null.
     */
    private static File getImageCacheDir(Context context, String dirName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, dirName);
            // mkdirs returns false when the directory already exists, so the exists and
            // isDirectory checks accept that case. Only a failed create, or a non-directory at
            // that path, yields null.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        } else {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "default disk cache dir is null");
            }
        }
        return null;
    }

    /**
     * 创建缓存路径
     */
    private File getImageCacheFile(Context context, String extSuffix) throws IOException {
        // The default cache directory is resolved on first use and kept in mTargetDir for later names.
        if (TextUtils.isEmpty(mTargetDir)) {
            File dir = getImageCacheDir(context);
            if (dir == null) {
                throw new IOException("cache directory is unavailable");
            }
            mTargetDir = dir.getAbsolutePath();
        }

        // The name is the current millis followed directly by a random 0–999 number, then the
        // suffix. Example: mTargetDir /c, millis 1000 and Math.random() 0.042 give (int) 42, so
        // the file is /c/100042.jpg when extSuffix is empty.
        String cacheBuilder = mTargetDir + "/" +
                System.currentTimeMillis() +
                (int) (Math.random() * 1000) +
                (TextUtils.isEmpty(extSuffix) ? ".jpg" : extSuffix);
        return new File(cacheBuilder);
    }

    /**
     * 根据文件名创建文件
     */
    private File getImageCustomFile(Context context, String filename) {
        // Resolves the directory the same lazy way as getImageCacheFile and stores it in
        // mTargetDir. The filename is used as given, so any slashes in it become subdirectories.
        if (TextUtils.isEmpty(mTargetDir)) {
            mTargetDir = getImageCacheDir(context).getAbsolutePath();
        }
        return new File(mTargetDir + "/" + filename);
    }

    /**
     * 异步压缩
     */
    private void launch(final Context context) {
        // The condition holds for a null list, or for an empty list with a listener set, because
        // && binds before ||. With an empty list, the loop below then schedules nothing.
        if (mStreamProviders == null || mStreamProviders.size() == 0 && mCompressListener != null) {
            mCompressListener.onError(new NullPointerException("image file cannot be null"));
        }
        Iterator<InputStreamProvider> iterator = mStreamProviders.iterator();
        while (iterator.hasNext()) {
            final InputStreamProvider path = iterator.next();
            // Each provider becomes its own task on the shared serial executor, so tasks run one
            // at a time, off the calling thread, in load order. Every task posts START and then
            // SUCCESS or ERROR, so the listener gets one onStart per image. Only an IOException is
            // turned into an ERROR message.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_START));
                        File result = compress(context, path);
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_SUCCESS, result));
                    } catch (IOException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_ERROR, e));
                    }
                }
            });

            // Removal happens as soon as the task is queued, not when it finishes; the task keeps
            // its own final reference to the provider.
            iterator.remove();
        }
    }

    /**
     * Entry point: returns a new Builder with an empty provider list for this context.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without a listener every message is ignored, and codes not listed in the switch fall
        // through untouched.
        if (mCompressListener == null) return false;

        switch (msg.what) {
            case MSG_COMPRESS_START:
                mCompressListener.onStart();
                break;
            case MSG_COMPRESS_SUCCESS:
                mCompressListener.onSuccess((File) msg.obj);
                break;
            case MSG_COMPRESS_ERROR:
                mCompressListener.onError((Throwable) msg.obj);
                break;
        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }


    // luban 压缩采用 builder 设计模式
    private Luban(Builder builder) {
        this.mTargetDir = builder.mTargetDir;
        this.focusAlpha = builder.focusAlpha;
        this.mRenameListener = builder.mRenameListener;
        // The list is shared with the builder, not copied, so entries removed by get() or launch()
        // also leave the builder's list.
        this.mStreamProviders = builder.mStreamProviders;
        this.mCompressListener = builder.mCompressListener;
        this.mLeastCompressSize = builder.mLeastCompressSize;
        this.mCompressionPredicate = builder.mCompressionPredicate;
        // Binding to the main looper means listener callbacks arrive on the main thread, whichever
        // thread the compression ran on.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    public static class Builder {
        private Context context;
        private String mTargetDir;
        private boolean focusAlpha;
        private int mLeastCompressSize = 100; // 默认压缩质量 100
        private List<InputStreamProvider> mStreamProviders;
        private OnRenameListener mRenameListener;
        private OnCompressListener mCompressListener;
        private CompressionPredicate mCompressionPredicate;

        Builder(Context context) {
            this.context = context;
            mStreamProviders = new ArrayList<>();
        }

        // 建立luban 压缩类
        private Luban build() {
            // Every terminal call builds a fresh Luban from the settings at that moment.
            return new Luban(this);
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.mCompressionPredicate = compressionPredicate;
            return this;
        }

        /**
         * 同步压缩单个图片
         */
        public File get(final String path) throws IOException {
            // Leaves the builder's loaded list untouched and does not use the filter, the ignoreBy
            // value or the rename listener.
            return build().get(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            }, context);
        }

        /**
         * 同步压缩所有图片
         */
        public List<File> get() throws IOException {
            // Runs compress on every loaded provider on the calling thread. The list empties as it
            // goes, so a later call handles only what was left or loaded since.
            return build().get(context);
        }

        public Builder ignoreBy(int size) {
            this.mLeastCompressSize = size;
            return this;
        }

        /**
         * 异步压缩图片
         */
        public void launch() {
            // Returns at once, and results come only through the compress listener. Without a
            // listener there is no feedback beyond the files written.
            build().launch(context);
        }

        public Builder load(final Uri uri){
            mStreamProviders.add(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    // Opening through the content resolver lets content URIs be read. getPath
                    // below gives only the URI's path component, which compress uses for the
                    // predicate, needCompress, the rename and the unchanged result.
                    return context.getContentResolver().openInputStream(uri);
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });

            return this;
        }

        public Builder load(final File file){
            mStreamProviders.add(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    // An absolute path, so the predicate, the rename and the untouched result all
                    // see a full path.
                    return file.getAbsolutePath();
                }
            });

            return this;
        }

        public Builder load(final String path){
            mStreamProviders.add(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            });

            return this;
        }

        public <T> Builder load(List<T> list) {
            // Elements are added in list order by their runtime type. The first unsupported
            // element throws IllegalArgumentException, and the earlier elements stay loaded.
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T src = iterator.next();
                if (src instanceof String) {
                    load((String) src);
                } else if (src instanceof File) {
                    load((File) src);
                } else if (src instanceof Uri) {
                    load((Uri) src);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            return this;
        }

        public Builder load(InputStreamProvider provider){
            // A custom provider goes straight into the list, and its getPath feeds the same checks
            // as the built-in providers.
            mStreamProviders.add(provider);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        // 参数未使用
        public Builder putGear(int size) {
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            // A null or empty value makes the first compression resolve the default cache
            // subdirectory and store it instead.
            this.mTargetDir = targetDir;
            return this;
        }
    }
}
