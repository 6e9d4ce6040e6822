/*
 * Concrete ProductData whose productId may be null; equality and hash use only that id.
 */
package app.transport;

public final class ProductDataValue extends ProductData {

  public final Integer productId;

  public ProductDataValue(Integer productId) {
    this.productId = productId;
  }

  @Override
  public Integer productId() {
    return productId;
  }

  public String toString() {
    return "ProductData{productId=" + productId + "}";
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductData) {
      ProductData that = (ProductData) o;
      // Compares against any ProductData through productId(), and two null ids count as equal.
      return (this.productId == null) ? (that.productId() == null) : this.productId.equals(that.productId());
    }
    return false;
  }

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null id contributes 0; for id 5 the result is 1000003 ^ 5 = 1000006.
    h$ ^= (productId == null) ? 0 : this.productId.hashCode();
    return h$;
  }

}
