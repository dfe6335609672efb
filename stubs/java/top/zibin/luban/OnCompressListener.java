// Stand-in for top.zibin.luban.OnCompressListener of the Luban library (no registry serves it).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
