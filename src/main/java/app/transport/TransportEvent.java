package app.transport;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

/**
 * Event with a code, payload, priority and product data.
 */
@AutoValue
public abstract class TransportEvent<T> {

  /**
   * Can be null; TransportEventValue always sets it to null.
   */
  public abstract Integer code();

  public abstract T payload();

  public abstract Priority priority();

  public abstract ProductData productData();
}
