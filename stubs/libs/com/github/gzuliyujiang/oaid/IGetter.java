// Stand-in for the unserved Android_CN_OAID library (com.github.gzuliyujiang.oaid), written from the app's calls.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
