// Stand-in for androidx.lifecycle.Observer: receives each new value of a LiveData.
package f.q;

public interface s<T> {
    void onChanged(T t);
}
