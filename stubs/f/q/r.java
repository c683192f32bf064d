// Stand-in for androidx.lifecycle.MutableLiveData: i posts a value to the main thread, k sets it at once.
package f.q;

import androidx.lifecycle.LiveData;

public class r<T> extends LiveData<T> {
    public void i(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
