// Stand-in for the unserved Luban library (top.zibin.luban), written from the app's calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread: before the work, then with the file to use, or with the failure. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
