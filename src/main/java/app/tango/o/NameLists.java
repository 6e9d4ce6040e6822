/*
 * Holds two int codes and two string lists. format and formatExtras join a list with a separator
 * and wrap the result in a prefix and a suffix, and all three strings come from decodeSegment.
 * decodeSegment maps encoded bytes through a static char table under a shared lock. Getters and
 * formatters step the static counters guard and currentState mod 128, and several throw on the
 * parity of a sum, so their results depend on earlier calls.
 */
package app.tango.o;

import util.NullSafeStringBuilder;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.List;

public class NameLists {

    private final int leadCode;
    private final int tailCode;
    private final List<String> names;
    private final List<String> extras;
  private static int guard;
  private static int currentState = 1;
  /**
   * These settings are read by decodeSegment; because direct is true, only its byte branch runs.
   */
  private static char[] table = new char[]{'A','5','=','>'};
  private static boolean reversed = true;
  private static boolean direct = true;
  private static int offset = 21;

    public List<String> getNames() {
        final int state = currentState;
        final List<String> source = names;
        // From currentState 1 this is 92, which is even, so the list is returned.
        final int term = state + 91, result = term % 128;
        guard = result;
        if (term % 2 != 0) {
            throw null;
        }
        return source;
    }

    public NameLists(int leadCode, int tailCode, List<String> names, List<String> extras) {
        this.leadCode = leadCode;
        this.tailCode = tailCode;
        this.names = names;
        this.extras = extras;
    }

    public List<String> getExtras() {
        final int source = currentState + 75, next = source % 128;
        guard = next;
        if (source % 2 != 0) {
            throw null;
        }
        return extras;
    }

    public int getLeadCode() {
        // guard becomes currentState + 57, and currentState becomes that plus 27, both mod 128.
        final int source = guard = (currentState + 57) % 128;
        final int result = leadCode;
        currentState = (source + 27) % 128;
        return result;
    }

    public int getTailCode() {
        // Unlike the other getters, this one throws on an even sum and returns on an odd one.
        final int first = guard + 93, second = first % 128;
        currentState = second;
      if (first % 2 == 0) {
        throw null;
        }
        return tailCode;
    }

    public String format() {
    // getNames reads this value next to decide whether it throws.
    currentState = (guard + 95) % 128;
    final List<String> source = getNames();
    String first = "";
    // A null list leaves first empty, so the result is only the prefix and suffix.
    if (source != null) {
      int next = currentState + 19;
      guard = next % 128;
      if (next % 2 != 0) {
        getNames().iterator();
        throw null;
      }
      Iterator<String> iterator = getNames().iterator();
      first = "";
      while (iterator.hasNext()) {
        // Each name is appended, and a separator follows every name except the last, so names x, y
        // give x, separator, y.
        first = NullSafeStringBuilder.of(first).append(iterator.next()).toString();
        if (iterator.hasNext()) {
          StringBuilder builder = NullSafeStringBuilder.of(first);
          // getTrimmedLength of an empty string is 0, so shift is 127.
          int shift = TextUtils.getTrimmedLength("") + 127;
          Object[] out = new Object[1];
          decodeSegment(shift, null, null, "\u0082\u0081", out);
          first = builder.append((String) out[0]).toString();
        }
      }
    }

    StringBuilder builder = new StringBuilder();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // The friction is reduced to its sign (1, 0 or -1) and 126 is added, so a positive friction
    // gives 127.
    int shift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
    Object[] out = new Object[1];
    decodeSegment(shift, null, null, "\u0083", out);
    StringBuilder second = builder.append((String) out[0]).append(first);
    // A timeout below 65536 shifts to 0, which gives 127.
    int tailShift = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
    Object[] output = new Object[1];
    decodeSegment(tailShift, null, null, "\u0084", output);
    return second.append((String) output[0]).toString();
    }

    public String formatExtras() {
    currentState = (guard + 25) % 128;
    final List<String> source = getExtras();
    String first = "";
    if (source != null) {
      // Unlike format, this path has no parity check before the list is walked.
      currentState = (guard + 87) % 128;
      Iterator<String> iterator = getExtras().iterator();
      first = "";
      while (iterator.hasNext()) {
        first = NullSafeStringBuilder.of(first).append(iterator.next()).toString();
        if (iterator.hasNext()) {
          StringBuilder builder = NullSafeStringBuilder.of(first);
          int shift = TextUtils.getCapsMode("", 0, 0) + 127;
          Object[] out = new Object[1];
          decodeSegment(shift, null, null, "\u0082\u0081", out);
          first = builder.append((String) out[0]).toString();
        }
      }
    }

    StringBuilder builder = new StringBuilder();
    int shift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
    Object[] out = new Object[1];
    decodeSegment(shift, null, null, "\u0083", out);
    StringBuilder second = builder.append((String) out[0]).append(first);
    // This is 127 minus the timeout's high bits, so it is 127 when the timeout is under 65536.
    int tailShift = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] output = new Object[1];
    decodeSegment(tailShift, null, null, "\u0084", output);
    return second.append((String) output[0]).toString();
  }

  // Decodes a table-encoded segment, read back to front, into out[0].
  private static void decodeSegment(int shift, int[] codes, String chars, String bytes, Object[] out) {
    try {
      byte[] src = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
      char[] data = chars != null ? chars.toCharArray() : null;
      String decoded;
      // TableCipherState's index and length are shared static fields, so the lock keeps concurrent
      // calls from interleaving.
      synchronized (TableCipherState.lock) {
        char[] prevRef = table;
        final int off = offset;
        if (direct) {
          char[] result = new char[TableCipherState.length = src.length];
          TableCipherState.index = 0;
          while (TableCipherState.index < TableCipherState.length) {
            // src is read from its end, so output slot i takes byte length-1-i; that byte plus
            // shift indexes table, and offset is subtracted from the char found there.
            result[TableCipherState.index] = (char)(prevRef[src[TableCipherState.length - 1 - TableCipherState.index] + shift] - off);
            TableCipherState.index++;
          }
          decoded = new String(result);
        } else if (reversed) {
          char[] res3 = new char[TableCipherState.length = data.length];
          TableCipherState.index = 0;
          while (TableCipherState.index < TableCipherState.length) {
            res3[TableCipherState.index] = (char)(prevRef[data[TableCipherState.length - 1 - TableCipherState.index] - shift] - off);
            TableCipherState.index++;
          }
          decoded = new String(res3);
        } else {
          char[] result = new char[TableCipherState.length = codes.length];
          TableCipherState.index = 0;
          while (TableCipherState.index < TableCipherState.length) {
            result[TableCipherState.index] = (char)(prevRef[codes[TableCipherState.length - 1 - TableCipherState.index] - shift] - off);
            TableCipherState.index++;
          }
          decoded = new String(result);
        }
      }
      out[0] = decoded;
    }
    catch (final Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable escape without a throws clause, and the
   * RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
    throw (T) t;
  }
}
