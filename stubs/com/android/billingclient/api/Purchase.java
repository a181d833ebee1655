/* Stand-in for Play Billing's Purchase: one purchase's original JSON and signature. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import unnamed.BillingResult;

public class Purchase
{
  /** Original JSON. */
  public final String a;
  /** Signature. */
  public final String b;
  /** The parsed JSON. */
  public final JSONObject a_3;

  public Purchase(String originalJson, String signature) throws JSONException
  {
    this.a = originalJson;
    this.b = signature;
    this.a_3 = new JSONObject(originalJson);
  }

  /* Stand-in for Play Billing's Purchase.PurchasesResult. */
  public static class PurchasesResult
  {
    /** The purchases. */
    public final List<Purchase> a;
    public final BillingResult a_3;

    public PurchasesResult(BillingResult result, List<Purchase> purchases)
    {
      this.a_3 = result;
      this.a = purchases;
    }
  }
}
