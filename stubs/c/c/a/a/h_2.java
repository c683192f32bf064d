// Stand-in for an unidentified library that takes the app's modules: it keeps each installed module.
package c.c.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private static h_2 instance;

    public final Context context;
    public final List<Object> modules = new ArrayList<>();

    h_2(Context context) {
        this.context = context;
    }

    public static synchronized h_2 e(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new h_2(app);
        }
        return instance;
    }

    public h_2 a(Object module) {
        modules.add(module);
        return this;
    }
}
