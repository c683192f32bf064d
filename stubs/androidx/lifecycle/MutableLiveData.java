// Stand-in for androidx.lifecycle.MutableLiveData: postValue posts a value to the main thread, setValue sets it at once.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
