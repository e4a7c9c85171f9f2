// Stand-in for the Huawei ads SDK (an ad service, not rebuilt here): a banner's size.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_144 = new BannerAdSize();
}
