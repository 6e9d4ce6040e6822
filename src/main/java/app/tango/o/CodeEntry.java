/*
 * Holds a code, revision, label and title set once in the constructor. Each getter returns its
 * field but also steps two static counters shared by all instances, adding a fixed constant mod
 * 128. getCode, getRevision and getTitle can throw depending on whether an intermediate sum is odd
 * or even, so whether a call succeeds depends on earlier calls.
 */
package app.tango.o;

public class CodeEntry {

    private final int code;
    private final int revision;
    private final String label;
    private final String title;

  /**
   * Both counters stay in 0..127 through the getters' mod 128; stateIndex starts at 0 and
   * currentState at 1.
   */
  private static int stateIndex;
  private static int currentState = 1;

    public CodeEntry(int code, int revision, String label, String title) {
        this.code = code;
        this.revision = revision;
        this.label = label;
        this.title = title;
    }

    public int getCode() {
        // (x ^ 7) + ((x & 7) << 1) equals x + 7; from the initial 1 this gives 8, which is even,
        // so the code is returned.
        int state = (currentState ^ 7) + ((currentState & 7) << 1);
        int next = state % 128;
        stateIndex = next;
        int result;
        if (state % 2 != 0) {
            result = code;
            int zero = 78 / 0;
        } else {
            result = code;
        }
        // This is next + 125 again: from 8 it gives 133 % 128 = 5.
        currentState = ((next ^ 0x7d) + ((next & 0x7d) << 1)) % 128;
        return result;
    }

    public int getRevision() {
        // With stateIndex still 0, source is 11, which is odd, so there is no throw.
        final int source = (stateIndex ^ 11) + ((stateIndex & 11) << 1), result = source % 128;
        currentState = result;
        if (source % 2 == 0) {
            throw null;
        }
        int value = revision;
        stateIndex = (result + 5) % 128;
        return value;
    }

    public String getTitle() {
        int first = currentState + 77;
        int second = first % 128;
        stateIndex = second;
        if (first % 2 != 0) {
            throw null;
        }
        return title;
    }

    public String getLabel() {
        final int source = stateIndex;
        String output = label;
        currentState = (source + 43) % 128;
        return output;
    }
}
