/*
 * Acts as a two-argument function that turns a removeErrorHandler and a byte array into a model
 * BuildConfig. convert assembles a string from a part derived from the bytes, a nested part
 * joining the handler's BuildConfig and $$b fields, and a part from the stopForeground given at
 * construction. It then passes that string to the BuildConfig constructor. apply casts its untyped
 * arguments and delegates to convert, and each call steps a static counter pair.
 */
package app.tango.o;

public final class Receiver implements com.welrorel.protection.functional.$$b {
   private final stopForeground foreground;

   private static int stateIndex = 1;

   private static int stateNext;

   public Receiver(stopForeground foreground) {
      this.foreground = foreground;
   }

   @Override
   public final Object apply(Object obj1, Object obj2) {
      int next = (stateNext + 49);
      stateIndex = (next % 128);
      // The casts throw ClassCastException when obj1 or obj2 has another type.
      com.welrorel.protection.model.removeErrorHandler errorHandler = (com.welrorel.protection.model.removeErrorHandler) obj1;
      byte[] bytes = (byte[]) obj2;
      if (next % 2 == 0) {
         convert(errorHandler, bytes);
         throw null;
      }
      com.welrorel.protection.model.BuildConfig config = convert(errorHandler, bytes);
      int ver = (stateNext | 123);
      int sum = (ver << 1);
      int sub = (stateNext ^ 123);
      // (n | 123) << 1 minus (n ^ 123) is n + 123.
      stateIndex = (sum - sub) % 128;
      if ((sum - sub) % 2 == 0) {
         throw null;
      }
      return config;
   }

   private com.welrorel.protection.model.BuildConfig convert(com.welrorel.protection.model.removeErrorHandler errorHandler, byte[] b) {
      // The pieces are appended in a fixed order: bytes first, then the two handler fields from an
      // inner chain closed by its own Protection(), then the foreground part. The outer
      // Protection() and toString() produce the final text.
      com.welrorel.protection.model.BuildConfig config = new com.welrorel.protection.model.BuildConfig(setContentView.BuildConfig()
            .Protection(values.Protection(b))
            .append(setContentView.BuildConfig().append(onStart.ErrorHandler(errorHandler.BuildConfig))
                  .append(onUnbind.ErrorHandler(errorHandler.$$b)).Protection())
            .append(stopSelfResult.Protection(foreground)).Protection()
            .toString());
      // c1 + c2 here works out to stateNext + 29 plus a shifted carry term. The result only sets
      // stateIndex.
      int c1 = (stateNext ^ 29 | stateNext & 29) << 1;
      int c2 = -(~stateNext & 29 | stateNext & ~29);
      int c5 = (c1 & c2) + (c2 | c1);
      stateIndex = (c5 % 128);
      if (c5 % 2 == 0) {
         throw null;
      }
      return config;
   }
}
