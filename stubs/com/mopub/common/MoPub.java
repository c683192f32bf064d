// Stand-in for the MoPub ad SDK (ad service, not rebuilt): it keeps the configuration, shows no ad,
// and reports initialization finished at once.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    public static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration config, SdkInitializationListener listener) {
        configuration = config;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

}
