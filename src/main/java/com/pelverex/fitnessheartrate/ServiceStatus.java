/*
 * State machine for the service lifecycle, starting at Finalized. isValidChange allows each status
 * only from its single predecessor in the chain Initializing, Initialized, ShouldStart, Starting,
 * Running, ShouldStop, Stopping, Stopped, ShouldFinalize, Finalizing, Finalized. The one exception
 * is ShouldFinalize, which may also follow Initialized. Values outside 1 to 11 are rejected.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import unnamed.StatusMachine;

@Keep
public class ServiceStatus extends StatusMachine {

    public static final int Initializing = 1;
    public static final int Initialized = 2;
    public static final int ShouldStart = 3;
    public static final int Starting = 4;
    public static final int Running = 5;
    public static final int ShouldStop = 6;
    public static final int Stopping = 7;
    public static final int Stopped = 8;
    public static final int ShouldFinalize = 9;
    public static final int Finalizing = 10;
    public static final int Finalized = 11;

    public ServiceStatus() {
        status = Finalized;
    }

    @Override
    public boolean isValidChange(final int changed) {

        switch (changed) {
            case Initializing: {
                return status == Finalized;
            }
            case Initialized: {
                return status == Initializing;
            }
            case ShouldStart: {
                return status == Initialized;
            }
            case Starting: {
                return status == ShouldStart;
            }
            case Running: {
                return status == Starting;
            }
            case ShouldStop: {
                // ShouldStop is accepted only from Running, unlike the main status, where it is
                // accepted from any status except Stopped.
                return status == Running;
            }
            case Stopping: {
                return status == ShouldStop;
            }
            case Stopped: {
                return status == Stopping;
            }
            case ShouldFinalize: {
                // A service that reached Initialized but never started can go straight to
                // ShouldFinalize, Finalizing and then Finalized without the start and stop steps.
                return status == Stopped || status == Initialized;
            }
            case Finalizing: {
                return status == ShouldFinalize;
            }
            case Finalized: {
                return status == Finalizing;
            }
        }

        return false;
    }
}
