// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle for requests that live as long as the app: always RESUMED, never destroyed, so its
 * observers are never called (and it may be used from any thread).
 */
public final class ApplicationLifecycle extends Lifecycle implements LifecycleOwner {
    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }
}
