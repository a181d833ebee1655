/*
 * State machine for the main measuring lifecycle, starting at Stopped. isValidChange accepts a
 * requested status only from its listed predecessor, so a run goes Stopped, Initialized,
 * ShouldStart, Starting, Started, Running. From there Running and Paused may swap back and forth,
 * and ShouldStop, Stopping and Stopped close the cycle.
 */
package com.pelverex.fitnessheartrate;

import androidx.annotation.Keep;

import unnamed.StatusMachine;

@Keep
public class MainStatus extends StatusMachine {

    public static final int Initialized = 1;
    public static final int ShouldStart = 2;
    public static final int Starting = 3;
    public static final int Started = 4;
    public static final int Running = 5;
    public static final int Paused = 6;
    public static final int ShouldStop = 7;
    public static final int Stopping = 8;
    public static final int Stopped = 9;

    public MainStatus() {
        status = Stopped;
    }

    @Override
    public boolean isValidChange(final int changed) {

        switch (changed) {
            case Initialized: {
                return status == Stopped;
            }
            case ShouldStart: {
                return status == Initialized;
            }
            case Starting: {
                return status == ShouldStart;
            }
            case Started: {
                return status == Starting;
            }
            case Running: {
                // Running is reached either once, at the end of the start sequence, or again on
                // resuming from Paused.
                return status == Started || status == Paused;
            }
            case Paused: {
                return status == Running;
            }
            case ShouldStop: {
                // ShouldStop is accepted from every status except Stopped, including ShouldStop
                // itself, so a stop can be requested at any point of the start sequence.
                return status != Stopped;
            }
            case Stopping: {
                return status == ShouldStop;
            }
            case Stopped: {
                return status == Stopping;
            }
        }

        // Any requested value outside 1 to 9 is rejected.
        return false;
    }
}
