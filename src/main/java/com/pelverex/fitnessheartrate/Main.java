/*
 * Android activity that gives its base class three things. The first is a startup task that
 * creates one ActivityListener and registers that same object under both the Listener and the
 * Analyzer components. The second is a refresh task that titles the screen by device role and then
 * notifies the Listener component. The third is a permission list with only RECORD_AUDIO in it.
 */
package com.pelverex.fitnessheartrate;

import android.Manifest;

import com.pelverex.babymonitor.R;

import unnamed.ActivityListener;
import unnamed.AppController;
import unnamed.Component;
import unnamed.MainActivityBase;

/**
 * Activity entry point; the permission list, startup task and refresh task are handed to
 * MainActivityBase.
 */
public class Main extends MainActivityBase {

    @Override
    public Runnable createStartupTask() {
        return new Runnable() {
            @Override public void run() {
                final ActivityListener listener = new ActivityListener(Main.this);
                AppController.registry.register(Component.Listener, listener);
                AppController.registry.register(Component.Analyzer, listener);
            }
        };
    }

    @Override
    public Runnable createRefreshTask() {
        return new Runnable() {
            @Override public void run() {
                // The child-device title is used when the application settings report children,
                // otherwise the parent-device title; the Listener component is notified only after
                // the title is set.
                setTitle(Settings.Application.hasChildren() ?
                        getResources().getString(R.string.child_device) :
                        getResources().getString(R.string.parent_device));
                AppController.notifyChanged(Component.Listener);
            }
        };
    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[] { Manifest.permission.RECORD_AUDIO };
    }
}
