/* Stand-in for Play Billing's ProxyBillingActivity: starts the store's BUY_INTENT and broadcasts its result to this app. */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public class ProxyBillingActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null)
      return;
    PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
    try
    {
      startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
    }
    catch (Exception e)
    {
      zza.zzb("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + e);
      sendResult(null, 6);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    sendResult(data == null ? null : data.getExtras(), resultCode == RESULT_CANCELED ? 1 : 6);
  }

  private void sendResult(Bundle extras, int missingCode)
  {
    Bundle result = extras != null ? extras : new Bundle();
    if (!result.containsKey("RESPONSE_CODE"))
      result.putInt("RESPONSE_CODE", missingCode);
    sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName()).putExtras(result));
    finish();
  }
}
