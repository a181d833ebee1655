/* Stand-in for Play services' GoogleSignInAccount; the app never reaches it. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public abstract class GoogleSignInAccount implements Parcelable {}
