/* Stand-in for Play services' Status; no job reaches it. */
package com.google.android.gms.common.api;

public final class Status {
    public int b_3;
    public String a_4;
}
