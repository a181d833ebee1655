/* Stand-in for SafetyNet API implementation; no job reaches it. */
package com.google.android.gms.internal.safetynet;

public class zzy {}
