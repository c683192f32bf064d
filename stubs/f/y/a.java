// Stand-in for Room's DatabaseConfiguration: what the builder hands to a new database.
package f.y;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public class a {
    public final f.a0.a.c_2.c a;
    public final Context b;
    public final String c;
    public final List<h_2.b> callbacks;
    public final Executor queryExecutor;

    public a(Context context, String name, f.a0.a.c_2.c factory, List<h_2.b> callbacks, Executor queryExecutor) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
    }
}
