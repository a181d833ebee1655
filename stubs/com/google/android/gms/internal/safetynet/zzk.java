/* Stand-in for SafetyNet API implementation; the app never reaches it. */
package com.google.android.gms.internal.safetynet;

public class zzk {}
