package app.tango.guard;

import java.util.concurrent.TimeUnit;

public final class TimeSource {

    private static int stateA;private static int stateB=1;
    public static long currentMillis() {
        stateA=(((stateB^0x37))+((stateB&0x37)<<1))%128;
        long tm=TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        stateA=((((stateB&0x59)|(stateB^0x59))<<1)+(-(stateB^0x59)))%128;
        return tm;
    }
}
