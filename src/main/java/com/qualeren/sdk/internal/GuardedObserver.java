/*
 * Wraps an Observer so that a change is passed on only while its SingleEventLiveData owner's
 * valueSet flag is true.
 */
package com.qualeren.sdk.internal;

import androidx.lifecycle.Observer;

public final class GuardedObserver implements Observer {
    public final SingleEventLiveData owner;
    public final Observer observer;

    public GuardedObserver(SingleEventLiveData singleEventLiveData, Observer observer) {
        this.owner = singleEventLiveData;
        this.observer = observer;
    }

    @Override // coroutines.Observer
    public final void onChanged(Object value) {
        SingleEventLiveData owner = this.owner;
        Observer observer = this.observer;
        // Deliver only if a value is still pending, consuming it.
        if (owner.getValueSet().compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
