// Stand-in for the iFlytek engine init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
