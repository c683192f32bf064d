// Stand-in for androidx.work.OneTimeWorkRequest and its Builder.
package androidx.work;

public class OneTimeWorkRequest extends WorkRequest {
    /**
     * This constructor is public here, while the library builds requests only through its Builder.
     */
    public OneTimeWorkRequest(Class<? extends Worker> workerClass) {
        super(workerClass);
    }

    public static class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends Worker> workerClass) {
            request = new OneTimeWorkRequest(workerClass);
        }
    }
}
