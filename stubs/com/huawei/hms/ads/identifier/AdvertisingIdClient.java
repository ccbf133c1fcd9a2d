// Plain stand-in for HMS ads-identifier's AdvertisingIdClient (com.huawei.hms.ads.identifier, ad
// ID). There are no HMS services here, so the lookup fails with an IOException, as the callers
// handle. Only the members the project calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available");
    }

    public static class Info {

        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
