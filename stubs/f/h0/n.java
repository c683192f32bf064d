// Stand-in for androidx.work.OneTimeWorkRequest and its Builder.
package f.h0;

import androidx.work.Worker;

public class n extends v {
    public n(Class<? extends Worker> workerClass) {
        super(workerClass);
    }

    public static class a extends v.a {
        public a(Class<? extends Worker> workerClass) {
            b = new n(workerClass);
        }
    }
}
