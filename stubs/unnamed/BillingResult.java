/* Stand-in for Play Billing's BillingResult: a response code (0 is OK). */
package unnamed;

public class BillingResult
{
  public int responseCode;
}
