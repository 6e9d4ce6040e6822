package app.tango.o;

public class LabeledValue {

    private final int code;
    private final int secondValue;
    private final String label;
    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public LabeledValue(int code, int second, String input) {

        this.code = code;
        this.secondValue = second;
        this.label = input;
    }

    public String getLabel() {

        int t1 = stateIndex;
        stateCounter = (t1 + 79) % 128;
        return label;
    }

    public int getSecondValue() {

        int t1 = ((stateIndex & 0x75) + (stateIndex | 0x75)) % 128;
        stateCounter = t1;
        stateIndex = (((t1 | 0xF) << 1) - (t1 ^ 0xF)) % 128;
        return secondValue;
    }

    public int getCode() {
        {
            int d = stateIndex;
            int d1 = (d + 119) % 128;
            stateCounter = d1;
            int t1 = (d1 | 0x5D) << 1;
            int x = (t1) - (d1 ^ 0x5D);
            stateIndex = x % 128;
            {
                return code;
            }
        }
    }
}
