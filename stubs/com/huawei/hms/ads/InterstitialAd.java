// Stand-in for the Huawei ads SDK (an ad service, not rebuilt here). There is no ad service, so
// every load fails: onAdFailed is called on the main thread, and no ad is ever loaded or shown.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** The error code of a load that found no ad. */
    private static final int ERROR_NO_AD = 3;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(ERROR_NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }
}
