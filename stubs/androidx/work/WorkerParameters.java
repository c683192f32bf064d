// Stand-in for androidx.work.WorkerParameters: the input data a worker is built with.
package androidx.work;

public class WorkerParameters {
    public final Data input;

    public WorkerParameters(Data input) {
        this.input = input;
    }
}
