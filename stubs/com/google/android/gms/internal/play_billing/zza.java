/* Stand-in for Play Billing's internal BillingHelper: logging, reading response bundles, buy-flow extras. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BillingFlowParams;

public final class zza
{
  /** Verbose log. */
  public static void zza(String tag, String message)
  {
    Log.v(tag, message);
  }

  /** Warning log. */
  public static void zzb(String tag, String message)
  {
    Log.w(tag, message);
  }

  /** The bundle's RESPONSE_CODE; a missing bundle or code is an error (6). */
  public static int zzd(Bundle bundle, String tag)
  {
    Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
    if (code instanceof Integer)
      return (Integer) code;
    if (code instanceof Long)
      return ((Long) code).intValue();
    zzb(tag, "Unexpected response code in bundle: " + code);
    return 6;
  }

  /** The bundle's DEBUG_MESSAGE, or "". */
  public static String zze(Bundle bundle, String tag)
  {
    String message = bundle == null ? null : bundle.getString("DEBUG_MESSAGE");
    return message == null ? "" : message;
  }

  /** The extras of a buy intent request, from the flow's parameters. */
  public static Bundle zzg(BillingFlowParams params, boolean apiVersion9, boolean pendingPurchases, String libraryVersion)
  {
    Bundle extras = new Bundle();
    extras.putString("playBillingLibraryVersion", libraryVersion);
    if (params.replaceProrationMode != 0)
      extras.putInt("prorationMode", params.replaceProrationMode);
    if (params.accountId != null)
      extras.putString("accountId", params.accountId);
    if (params.obfuscatedProfileId != null)
      extras.putString("obfuscatedProfileId", params.obfuscatedProfileId);
    if (params.vrPurchase)
      extras.putBoolean("vr", true);
    if (params.oldSku != null)
      extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.oldSku)));
    if (params.purchaseToken != null)
      extras.putString("oldSkuPurchaseToken", params.purchaseToken);
    if (apiVersion9 && pendingPurchases)
      extras.putBoolean("enablePendingPurchases", true);
    return extras;
  }
}
