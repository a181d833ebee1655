/*
 * Wraps one value of type T with Get and Set, a ServiceProcess link set by Initialize, and a
 * change hook; ListenerBase finds these fields by reflection.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

public abstract class BaseListener<T> {

    public T value;

    public ServiceProcess service;

    public BaseListener(T value) {
        this.value = value;
    }

    @Keep
    public void Initialize(ServiceProcess service) {
        this.service = service;
    }

    @Keep
    public void Finalize() {}

    @Keep
    public abstract void OnDataChange();

    @Keep
    public T Get() {
        return value;
    }

    /**
     * Set only replaces the reference and calls no hook; restoreFields calls OnDataChange
     * separately.
     */
    @Keep
    public void Set(T value) {
        this.value = value;
    }
}
