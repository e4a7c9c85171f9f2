// Stand-in for the Huawei ads SDK (an ad service, not rebuilt here): an ad request with no options.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
