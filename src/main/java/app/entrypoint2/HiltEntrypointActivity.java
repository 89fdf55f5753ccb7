/*
 * Base activity that lazily creates one Hilt ActivityComponentManager, exposes its generated
 * component, and routes default ViewModel creation through Hilt's activity factory. Injection is
 * started by a context-available listener registered in the constructor.
 */
package app.entrypoint2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltEntrypointActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEntrypointActivity() {
        super();
        // Registered at construction so injection runs once the context is ready; the listener
        // casts this to EntrypointActivity, so only that subclass works.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field plus the lock yield a single manager even
        // when the first calls arrive concurrently.
        if (this.componentManager == null) {
            Object component = this.componentLock;
            synchronized (component) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
