/* Stand-in for Play Billing's SkuDetails: one product's details JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
  /** Original JSON. */
  public final String a;
  /** The parsed JSON. */
  public final JSONObject a_3;

  public SkuDetails(String originalJson) throws JSONException
  {
    this.a = originalJson;
    this.a_3 = new JSONObject(originalJson);
  }

  public String getSku()
  {
    return a_3.optString("productId");
  }

  public String getType()
  {
    return a_3.optString("type");
  }

  /** The package name. */
  public String c()
  {
    return a_3.optString("packageName");
  }

  @Override
  public String toString()
  {
    return "SkuDetails: " + a;
  }
}
