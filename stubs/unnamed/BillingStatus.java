/* Stand-in for Play Billing's BillingResults constants (codes as BillingClient.BillingResponseCode). */
package unnamed;

public final class BillingStatus
{
  public static final BillingResult OK = of(0);
  public static final BillingResult SERVICE_TIMEOUT = of(-3);
  public static final BillingResult SERVICE_DISCONNECTED = of(-1);
  public static final BillingResult BILLING_UNAVAILABLE = of(3);
  public static final BillingResult INTERNAL_ERROR = of(6);
  public static final BillingResult ALREADY_CONNECTING = of(5);
  public static final BillingResult INVALID_SKU_TYPE = of(5);
  public static final BillingResult INVALID_PURCHASE_TOKEN = of(5);
  public static final BillingResult FEATURE_NOT_SUPPORTED = of(-2);
  public static final BillingResult API_VERSION_NOT_SUPPORTED = of(-2);
  public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = of(-2);
  public static final BillingResult SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED = of(-2);
  public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = of(-2);
  public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = of(-2);

  /**
   * Sets only the response code, so results built here carry no debug message, unlike Play
   * Billing's BillingResult, which also carries one.
   */
  public static BillingResult of(int responseCode)
  {
    BillingResult result = new BillingResult();
    result.responseCode = responseCode;
    return result;
  }
}
