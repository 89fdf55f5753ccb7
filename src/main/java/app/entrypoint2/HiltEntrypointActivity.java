package app.entrypoint2;

import androidx.lifecycle.z0_2;

import java.util.Set;

import kotlinx.coroutines.g0_2;

public abstract class HiltEntrypointActivity extends androidx.appcompat.app.c_2 implements k8.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltEntrypointActivity() {
        super();
        // The constructor has no context yet, so injection waits for the context listener.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final z0_2.b_2 getDefaultViewModelProviderFactory() {
        z0_2.b_2 dependencies = super.getDefaultViewModelProviderFactory();
        h8.a_2.c_2 vmFactory = ((h8.a_2.a_3) g0_2.d(this, h8.a_2.a_3.class)).a();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        g8.a_2 defaultFactories = vmFactory.b;
        Set<String> viewModelKeys = vmFactory.a;
        return new h8.d_2(viewModelKeys, dependencies, defaultFactories);
    }

    @Override
    public final Object k() {
        // Double-checked locking. Because componentManager is volatile, the unlocked read never
        // sees a half-built manager.
        if (this.componentManager == null) {
            Object component = this.componentLock;
            synchronized (component) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        // Every caller shares the single manager created above.
        return this.componentManager.k();
    }
}
