/*
 * Application subclass that on start creates the shared executors, runs two setup steps whose
 * exceptions are printed and swallowed so startup goes on, then starts the MoPub SDK with a
 * listener that does nothing. getRepository reaches the database singleton through getDatabase.
 */
package com.zenvefen.biashara;

import app.feed.core.AppExecutors;
import com.feed.app.AppInitializer;
import app.feed.core.data.DataRepository;
import com.feed.app.setup.SetupModule;

import com.zenvefen.biashara.db.AppDatabase;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    public AppExecutors appExecutors;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before the first getDatabase call, because the database singleton keeps the
        // executors passed by that first call.
        appExecutors = new AppExecutors();

        // A failure in setup() skips init() but not the steps below.
        try {
            AppInitializer.setup();
            AppInitializer.getInstance().init(this, AppInitializer.Mode.APP);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            c.c.a.a.h_2.e(this).a(new SetupModule());
        }catch (Exception e){
            e.printStackTrace();
        }

        //MoPub initialization
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                .build();

        MoPub.initializeSdk(this, sdkConfiguration, getSdkInitializationListener());
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, appExecutors);
    }

    public DataRepository getRepository() {
        return DataRepository.getInstance(getDatabase());
    }

    public final SdkInitializationListener getSdkInitializationListener() {
        return new SdkInitializationListener() {

            @Override
            public void onInitializationFinished() {
                //MoPub isReady
            }
        };
    }
}
