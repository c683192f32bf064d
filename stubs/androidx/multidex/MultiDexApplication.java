// Stand-in for androidx.multidex.MultiDexApplication: a plain Application, as the JVM needs no multidex.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
