/*
 * AutoValue-annotated abstract value exposing one Integer product identifier.
 */
package app.transport;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductData {

  public abstract Integer productId();
}
