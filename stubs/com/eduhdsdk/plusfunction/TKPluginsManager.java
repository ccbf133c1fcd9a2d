// Plain stand-in for the TalkCloud classroom SDK's TKPluginsManager (com.eduhdsdk.plusfunction, live
// classroom): its statistics plug-in set-up. Nothing is collected. Only the members the project calls.
package com.eduhdsdk.plusfunction;

public class TKPluginsManager {

    private static final TKPluginsManager INSTANCE = new TKPluginsManager();

    private TKPluginsManager() {
    }

    public static TKPluginsManager getInstance() {
        return INSTANCE;
    }

    public TKPluginsManager setStatisticsData(String appKey, String platform) {
        return this;
    }

    public void init() {
    }
}
