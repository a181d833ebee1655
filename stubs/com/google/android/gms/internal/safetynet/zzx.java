/* Stand-in for the SafetyNet client; no job reaches it. */
package com.google.android.gms.internal.safetynet;

public class zzx {}
