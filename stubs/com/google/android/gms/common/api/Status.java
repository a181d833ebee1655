/* Stand-in for Play services' Status; no job reaches it. */
package com.google.android.gms.common.api;

public final class Status {
    public int statusCode;
    public String statusMessage;
}
