// Stand-in for androidx.lifecycle.AndroidViewModel: a view model that keeps its Application, given by getApplication.
package androidx.lifecycle;

import android.app.Application;

/**
 * Extends nothing here, unlike AndroidX, where AndroidViewModel extends ViewModel.
 */
public class AndroidViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
