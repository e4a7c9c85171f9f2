// Stand-in for the Huawei ads SDK (an ad service, not rebuilt here): the callbacks of an ad.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }
}
