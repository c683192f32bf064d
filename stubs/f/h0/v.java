// Stand-in for androidx.work.WorkRequest: worker class, input data (g) and tags.
package f.h0;

import androidx.work.Worker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class v {
    public f_2 g = new f_2(new HashMap<>());
    public final Class<? extends Worker> workerClass;
    public final Set<String> tags = new HashSet<>();

    protected v(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    /** WorkRequest.Builder: b is the request being built. */
    public abstract static class a {
        public v b;

        public a a(String tag) {
            b.tags.add(tag);
            return this;
        }

        public v b() {
            return b;
        }
    }
}
