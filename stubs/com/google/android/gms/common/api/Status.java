/* Stand-in for Play services' Status; the app never reaches it. */
package com.google.android.gms.common.api;

public final class Status {
    public int statusCode;
    public String statusMessage;
}
