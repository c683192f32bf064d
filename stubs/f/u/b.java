// Stand-in for MultiDexApplication: a plain Application, as the JVM needs no multidex.
package f.u;

import android.app.Application;

public class b extends Application {
}
