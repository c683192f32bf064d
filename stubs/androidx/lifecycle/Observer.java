// Stand-in for androidx.lifecycle.Observer: receives each new value of a LiveData.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
