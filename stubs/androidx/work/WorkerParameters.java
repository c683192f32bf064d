// Stand-in for androidx.work.WorkerParameters: the input data a worker is built with.
package androidx.work;

public class WorkerParameters {
    public final f.h0.f_2 input;

    public WorkerParameters(f.h0.f_2 input) {
        this.input = input;
    }
}
