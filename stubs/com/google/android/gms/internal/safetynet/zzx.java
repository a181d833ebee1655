/* Stand-in for the SafetyNet client; the app never reaches it. */
package com.google.android.gms.internal.safetynet;

public class zzx {}
