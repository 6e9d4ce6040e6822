/*
 * Concrete TransportEvent built from a payload, priority and product data, with code always left
 * null by the only constructor. The payload is cast unchecked to T. equals accepts any
 * TransportEvent and compares all four fields, tolerating null code and productData; hashCode
 * folds the same fields in the same order with a multiply-then-XOR step.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class TransportEventValue<T> extends TransportEvent<T> {
  public final Integer code;
  public final T payload;
  public final Priority priority;
  public final ProductData productData;

  public TransportEventValue(Object payload, Priority priority, ProductDataValue productData) {
    this.code = null;
    // equals and hashCode call payload methods without a null check, so rejecting null here keeps
    // them from throwing; they also call priority methods directly, so priority must be non-null.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    } else {
      this.payload = (T) payload;
      this.priority = priority;
      this.productData = productData;
    }
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public T payload() {
    return payload;
  }

  @Override
  public Priority priority() {
    return priority;
  }

  @Override
  public ProductData productData() {
    return productData;
  }

  public String toString() {
    // eventContext is always printed as null.
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData=" + productData + ", eventContext=" + ((Object)null) + "}";
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof app.transport.TransportEvent) {
      app.transport.TransportEvent<?> that = (app.transport.TransportEvent<?>)o;
      return (this.code == null ? that.code() == null : this.code.equals(that.code())) && this.payload.equals(that.payload()) && this.priority.equals(that.priority()) && (this.productData == null ? that.productData() == null : this.productData.equals(that.productData()));
    } else {
      return false;
    }
  }

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (this.code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= this.payload.hashCode();
    h$ *= 1000003;
    h$ ^= this.priority.hashCode();
    h$ *= 1000003;
    h$ ^= (this.productData == null) ? 0 : this.productData.hashCode();
    // One last multiply runs after the final field is mixed in.
    h$ *= 1000003;
    return h$;
  }
}
