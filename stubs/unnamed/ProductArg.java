/* Stand-in for Play Billing's internal product parameter of a details query: one SKU. */
package unnamed;

public class ProductArg
{
  public final String sku;

  public ProductArg(String sku)
  {
    this.sku = sku;
  }
}
