/* Stand-in for Play services' GoogleSignInAccount; no job reaches it. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public abstract class GoogleSignInAccount implements Parcelable {}
