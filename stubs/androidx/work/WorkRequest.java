// Stand-in for androidx.work.WorkRequest: worker class, input data and tags.
package androidx.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class WorkRequest {
    Data input = new Data(new HashMap<>());
    public final Class<? extends Worker> workerClass;
    public final Set<String> tags = new HashSet<>();

    protected WorkRequest(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    /** WorkRequest.Builder: request is the request being built. */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        W request;

        @SuppressWarnings("unchecked")
        public B addTag(String tag) {
            request.tags.add(tag);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setInputData(Data inputData) {
            request.input = inputData;
            return (B) this;
        }

        public W build() {
            // Returns the same object on every call, unlike the library, which builds a new
            // request each time.
            return request;
        }
    }
}
