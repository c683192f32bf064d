// Stand-in for androidx.lifecycle.AndroidViewModel: a view model that keeps its Application in b.
package f.q;

import android.app.Application;

public class a {
    public final Application b;

    public a(Application application) {
        b = application;
    }
}
