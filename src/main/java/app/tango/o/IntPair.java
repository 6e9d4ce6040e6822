package app.tango.o;

public class IntPair {

    private final int first;
    private final int second;
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public IntPair(int input, int second) {
        first = input;
        this.second = second;
    }

    public int getSecond() {

        int g = stateIndex + 67;
        stateCounter = g % 128;
        if (g % 2 != 0) {
            throw null;
        }
        int t = (stateIndex & 0x65) + (stateIndex | 0x65);
        stateCounter = t % 128;
        if (t % 2 != 0) {
            int trap = 37 / 0;
        }
        return second;
    }

    public int getFirst() {
        {
            int j = stateCounter + 49;
            int x = j % 128;
            stateIndex = x;
            if (j % 2 == 0) {
                throw null;
            }
            int g = (x & 0x2F) + (x | 0x2F);
            stateCounter = g % 128;
            if (g % 2 != 0) {
                int trap = 57 / 0;
            }
            return first;
        }
    }

}
