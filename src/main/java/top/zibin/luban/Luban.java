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

    private static final String k = "Luban";
    private static final String l = "luban_disk_cache";
    /**
     * Message codes for handleMessage: n marks a start, m a success carrying the File, and o an
     * error carrying the exception. They must stay distinct.
     */
    private static final int m = 0;
    private static final int n = 1;
    private static final int o = 2;

    private String c;              // 目标路径
    private boolean d;            // 是否支持透明度压缩
    private int e;                   // 压缩质量
    private OnCompressListener g;     // 压缩监听
    private OnRenameListener f;    // 重命名
    private List<InputStreamProvider> i;  // 输入数据
    private Handler j;
    private CompressionPredicate h;   // 压缩限定规则

    // 获取压缩文件
    private File f(Context context, InputStreamProvider provider) throws IOException {
        // The output path is built first. Engine then compresses only when the optional predicate
        // and Checker.needCompress with quality e both agree. Otherwise the source path itself is
        // returned and nothing is written.
        File result;
        File outfile;

        // 默认给一个压缩文件名
        outfile = k(context, Checker.SINGLE.extSuffix(provider));

        // 重命名
        if (f != null) {
            // A rename result is used verbatim as a file name inside the target directory c,
            // replacing the generated name.
            outfile = l(context, f.rename(provider.getPath()));
        }
        // 对压缩规则进行二次校验
        if (h != null) {
            if (h.apply(provider.getPath())
                    && Checker.SINGLE.needCompress(this.e, provider.getPath())) {
                result = new Engine(provider, outfile, d).compress();
            } else {
                result = new File(provider.getPath());
            }
        } else {
            if (Checker.SINGLE.needCompress(this.e, provider.getPath())) {
                result = new Engine(provider, outfile, d).compress();
            } else {
                result = new File(provider.getPath());
            }
        }
        return result;
    }

    // 压缩缓存策略
    private File g(InputStreamProvider provider, Context context) throws IOException {
        // Unlike f, this always runs Engine: no predicate, needCompress check or rename listener
        // applies.
        String path = Checker.SINGLE.extSuffix(provider);

        File outfile = k(context, path);
        return new Engine(provider, outfile, d).compress();
    }

    // 压缩所有
    private List<File> h(Context context) throws IOException {
        List<File> results = new ArrayList<>();
        Iterator<InputStreamProvider> iterator = i.iterator();
        while (iterator.hasNext()) {
            InputStreamProvider provider = iterator.next();
            results.add(f(context, provider));
            // Each provider leaves the list once compressed. The list is the builder's own, so a
            // second call starts from what is left. If f throws, the failing provider and later
            // ones remain.
            iterator.remove();
        }
        return results;
    }

    // 获取默认缓存目录
    private File i(Context context) {
        return j(context, l);
    }

    private static File j(Context context, String dirName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, dirName);
            // mkdirs returns false when the directory already exists, so the extra checks accept
            // an existing directory and reject only a failure or a plain file.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        } else {
            if (Log.isLoggable(k, Log.ERROR)) {
                Log.e(k, "default disk cache dir is null");
            }
        }
        return null;
    }

    /**
     * 创建缓存路径
     */
    private File k(Context context, String extSuffix) throws IOException {
        // The default cache directory is resolved on first use and kept in c for later names.
        if (TextUtils.isEmpty(c)) {
            File dir = i(context);
            if (dir == null) {
                throw new IOException("cache directory is unavailable");
            }
            c = dir.getAbsolutePath();
        }

        // The name is the millis, then a random 0..999, then the suffix. For example, millis 1000
        // and random 42 give "100042.jpg" when no suffix is known.
        String cacheBuilder = c + "/" +
                System.currentTimeMillis() +
                (int) (Math.random() * 1000) +
                (TextUtils.isEmpty(extSuffix) ? ".jpg" : extSuffix);
        return new File(cacheBuilder);
    }

    /**
     * 根据文件名创建文件
     */
    private File l(Context context, String filename) {
        if (TextUtils.isEmpty(c)) {
            c = i(context).getAbsolutePath();
        }
        return new File(c + "/" + filename);
    }

    /**
     * 异步压缩
     */
    private void m(final Context context) {
        if (i == null || i.size() == 0 && g != null) {
            g.onError(new NullPointerException("image file cannot be null"));
        }
        Iterator<InputStreamProvider> iterator = i.iterator();
        while (iterator.hasNext()) {
            final InputStreamProvider path = iterator.next();
            // SERIAL_EXECUTOR runs the tasks one at a time in queue order, off the calling thread.
            // Each task posts start, then success or error, to the main-looper handler.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        j.sendMessage(j.obtainMessage(n));
                        File result = f(context, path);
                        j.sendMessage(j.obtainMessage(m, result));
                    } catch (IOException e) {
                        j.sendMessage(j.obtainMessage(o, e));
                    }
                }
            });

            // Removal after queuing does not affect the task, which holds its provider in path.
            iterator.remove();
        }
    }

    public static Builder n(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (g == null) return false;

        switch (msg.what) {
            case n:
                g.onStart();
                break;
            case m:
                g.onSuccess((File) msg.obj);
                break;
            case o:
                g.onError((Throwable) msg.obj);
                break;
        }
        return false;
    }


    // luban 压缩采用 builder 设计模式
    private Luban(Builder builder) {
        this.c = builder.b;
        this.d = builder.c;
        this.f = builder.e;
        // The builder's list is shared, not copied, so draining it here empties the builder's list
        // too.
        this.i = builder.h;
        this.g = builder.f;
        this.e = builder.d;
        this.h = builder.g;
        // Bound to the main looper, so listener callbacks always run on the main thread, whatever
        // thread started the work.
        j = new Handler(Looper.getMainLooper(), this);
    }

    public static class Builder {
        private Context a;
        private String b;
        private boolean c;
        private int d = 100; // 默认压缩质量 100
        private List<InputStreamProvider> h;
        private OnRenameListener e;
        private OnCompressListener f;
        private CompressionPredicate g;

        Builder(Context context) {
            this.a = context;
            h = new ArrayList<>();
        }

        // 建立luban 压缩类
        private Luban h() {
            // Every terminal call builds a fresh Luban from the settings at that moment.
            return new Luban(this);
        }

        public Builder i(CompressionPredicate compressionPredicate) {
            this.g = compressionPredicate;
            return this;
        }

        /**
         * 同步压缩单个图片
         */
        public File j(final String path) throws IOException {
            // Compresses this one path directly, ignoring providers added to the builder.
            return h().g(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            }, a);
        }

        /**
         * 同步压缩所有图片
         */
        public List<File> k() throws IOException {
            return h().h(a);
        }

        public Builder l(int quality) {
            this.d = quality;
            return this;
        }

        /**
         * 异步压缩图片
         */
        public void m() {
            h().m(a);
        }

        public Builder n(final Uri uri){
            h.add(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return a.getContentResolver().openInputStream(uri);
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });

            return this;
        }

        public Builder o(final File file){
            h.add(new InputStreamProvider() {

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    return file.getAbsolutePath();
                }
            });

            return this;
        }

        public Builder p(final String path){
            h.add(new InputStreamProvider() {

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

        public <T> Builder q(List<T> list) {
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T src = iterator.next();
                if (src instanceof String) {
                    p((String) src);
                } else if (src instanceof File) {
                    o((File) src);
                } else if (src instanceof Uri) {
                    n((Uri) src);
                } else {
                    // Elements before an unsupported one, including a null, are already added when
                    // this throws.
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            return this;
        }

        public Builder r(InputStreamProvider provider){
            h.add(provider);
            return this;
        }

        public Builder t(OnCompressListener listener) {
            f = listener;
            return this;
        }

        // 参数未使用
        public Builder s(int size) {
            return this;
        }

        public Builder u(boolean focusAlpha) {
            this.c = focusAlpha;
            return this;
        }

        public Builder v(OnRenameListener listener) {
            e = listener;
            return this;
        }

        public Builder w(String targetDir) {
            this.b = targetDir;
            return this;
        }
    }
}
