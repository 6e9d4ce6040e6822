/*
 * Turns one SCTE-35 splice information section into ExoPlayer Metadata that holds zero or one
 * SpliceCommand. The only method, b, first makes sure timestampAdjuster matches the incoming
 * buffer and gives the section bytes to both reader fields. It then takes ptsAdjustment,
 * commandLength and commandType from the header and branches on commandType: 0 null, 4 schedule, 5
 * insert, 6 time signal, 255 private. Insert and time-signal times are also passed through the
 * adjuster, while schedule times are stored as read.
 */
package app.scte35;

import Lf.C_2;
import Lf.D_2;
import Lf.K_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pf.b_2;
import pf.d_2;

// -9223372036854775807L below marks an unset time value
@Deprecated
public final class Scte35Decoder extends d_2 {
    /**
     * Kept across calls, so successive sections share one adjuster; it is replaced only when it is
     * missing or when its stored offset no longer equals the input buffer's value.
     */
    public K_2 timestampAdjuster;
    /**
     * Both readers are reused for every section; each call hands them the current array and limit
     * before any value is read.
     */
    public final D_2 dataBuffer = new D_2();
    public final C_2 bitBuffer = new C_2();

    @Override // pf.d_2
    public final Metadata b(b_2 inputBuffer, ByteBuffer byteBuffer) {
        // The adjuster's offset is read while holding the adjuster's monitor; a mismatch with the
        // input buffer, or having no adjuster at all, leads to a new one below.
        K_2 currentAdjuster = this.timestampAdjuster;
        boolean adjusterValid = false;
        if (currentAdjuster != null) {
            long adjusterOffset;
            synchronized (currentAdjuster) {
                adjusterOffset = currentAdjuster.b;
            }
            adjusterValid = inputBuffer.j == adjusterOffset;
        }
        if (!adjusterValid) {
            K_2 newAdjuster = new K_2(inputBuffer.e);
            this.timestampAdjuster = newAdjuster;
            newAdjuster.a(inputBuffer.e - inputBuffer.j);
        }
        // The backing array is used directly, so the ByteBuffer must be array-backed; only the
        // first limit bytes are passed to the readers.
        byte[] data = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.dataBuffer.D(limit, data);
        this.bitBuffer.j(limit, data);
        this.bitBuffer.n(39);
        // The value from the first read is shifted to bit 32 and ORed with the second; the result
        // is passed to every TimeSignalCommand.a call and to PrivateCommand.
        long ptsAdjustment = (long) this.bitBuffer.g(1) << 32 | this.bitBuffer.g(32);
        this.bitBuffer.n(20);
        int commandLength = this.bitBuffer.g(12);
        int commandType = this.bitBuffer.g(8);
        SpliceCommand spliceCommand = null;
        this.dataBuffer.G(14);
        // Type 255 is handled in the final else; types other than 0, 4, 5, 6 and 255 leave
        // spliceCommand null.
        if (commandType == 0) {
            spliceCommand = new SpliceNullCommand();
        } else if (commandType != 255) {
            if (commandType == 4) {
                int eventCount = this.dataBuffer.u();
                ArrayList events = new ArrayList(eventCount);
                for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                    long eventId = this.dataBuffer.v();
                    boolean eventCancelled = (this.dataBuffer.u() & 128) != 0;
                    ArrayList componentSplices = new ArrayList();
                    boolean outOfNetwork = false;
                    boolean programSplice = false;
                    boolean autoReturn = false;
                    // Cancelled events keep these defaults: times unset, flags false, counts zero
                    // and an empty component list.
                    long utcSpliceTime = -9223372036854775807L;
                    long breakDurationUs = -9223372036854775807L;
                    int uniqueProgramId = 0;
                    int availNum = 0;
                    int availsExpected = 0;
                    if (!eventCancelled) {
                        int flags = this.dataBuffer.u();
                        // For example, a flag byte of 192 (128+64) sets outOfNetwork and
                        // programSplice with no duration, so utcSpliceTime is read and neither the
                        // component loop nor the duration runs.
                        outOfNetwork = (flags & 128) != 0;
                        programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        utcSpliceTime = programSplice ? this.dataBuffer.v() : -9223372036854775807L;
                        if (!programSplice) {
                            int componentCount = this.dataBuffer.u();
                            componentSplices = new ArrayList(componentCount);
                            for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                                int componentTag = this.dataBuffer.u();
                                long componentUtcSpliceTime = this.dataBuffer.v();
                                componentSplices.add(new SpliceScheduleCommand.b_2(componentTag, componentUtcSpliceTime));
                            }
                        }
                        if (hasDuration) {
                            long durationFlags = this.dataBuffer.u();
                            autoReturn = (durationFlags & 128L) != 0L;
                            // The low bit of durationFlags becomes bit 32 of a 90 kHz tick count,
                            // which is converted to microseconds by multiplying by 1000 before
                            // dividing by 90; 900000 ticks give 10000000 us.
                            breakDurationUs = ((durationFlags & 1L) << 32 | this.dataBuffer.v()) * 1000L / 90L;
                        }
                        uniqueProgramId = this.dataBuffer.z();
                        availNum = this.dataBuffer.u();
                        availsExpected = this.dataBuffer.u();
                    }
                    events.add(new SpliceScheduleCommand.c_2(eventId, eventCancelled, outOfNetwork, programSplice, componentSplices, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected));
                }
                spliceCommand = new SpliceScheduleCommand(events);
            } else if (commandType != 5) {
                // The splice time is decoded with ptsAdjustment and also mapped through
                // timestampAdjuster, which the block at the top has already assigned, so it is
                // non-null here.
                if (commandType == 6) {
                    K_2 adjuster = this.timestampAdjuster;
                    long spliceTime = TimeSignalCommand.a(ptsAdjustment, this.dataBuffer);
                    spliceCommand = new TimeSignalCommand(spliceTime, adjuster.b(spliceTime));
                }
            } else {
                K_2 adjuster = this.timestampAdjuster;
                long eventId = this.dataBuffer.v();
                boolean eventCancelled = (this.dataBuffer.u() & 128) != 0;
                List componentSplices = Collections.emptyList();
                boolean outOfNetwork = false;
                boolean programSplice = false;
                boolean spliceImmediate = false;
                boolean autoReturn = false;
                long spliceTime = -9223372036854775807L;
                long breakDurationUs = -9223372036854775807L;
                int uniqueProgramId = 0;
                int availNum = 0;
                int availsExpected = 0;
                if (!eventCancelled) {
                    int flags = this.dataBuffer.u();
                    outOfNetwork = (flags & 128) != 0;
                    programSplice = (flags & 64) != 0;
                    boolean hasDuration = (flags & 32) != 0;
                    spliceImmediate = (flags & 16) != 0;
                    // A time is decoded only for a program splice that is not immediate; flags 208
                    // (128+64+16) leave spliceTime unset.
                    spliceTime = programSplice && !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, this.dataBuffer) : -9223372036854775807L;
                    if (!programSplice) {
                        int componentCount = this.dataBuffer.u();
                        ArrayList components = new ArrayList(componentCount);
                        for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
                            int componentTag = this.dataBuffer.u();
                            long componentSpliceTime = !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, this.dataBuffer) : -9223372036854775807L;
                            components.add(new SpliceInsertCommand.b_2(componentSpliceTime, adjuster.b(componentSpliceTime), componentTag));
                        }
                        componentSplices = components;
                    }
                    if (hasDuration) {
                        long durationFlags = this.dataBuffer.u();
                        autoReturn = (durationFlags & 128L) != 0L;
                        breakDurationUs = ((durationFlags & 1L) << 32 | this.dataBuffer.v()) * 1000L / 90L;
                    }
                    // In both branches the program id and the avail counts follow the optional
                    // duration, so these reads must stay in this order.
                    uniqueProgramId = this.dataBuffer.z();
                    availNum = this.dataBuffer.u();
                    availsExpected = this.dataBuffer.u();
                }
                spliceCommand = new SpliceInsertCommand(eventId, eventCancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, adjuster.b(spliceTime), componentSplices, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
            }
        } else {
            long identifier = this.dataBuffer.v();
            // commandLength minus 4 bytes are copied after identifier; a commandLength of 10 gives
            // a 6-byte payload, and any value below 4 gives a negative array size, which throws
            // NegativeArraySizeException.
            int privateLength = commandLength - 4;
            byte[] commandBytes = new byte[privateLength];
            this.dataBuffer.e(0, commandBytes, privateLength);
            spliceCommand = new PrivateCommand(identifier, commandBytes, ptsAdjustment);
        }
        // An unrecognised type still yields a Metadata object, holding an empty entry array
        // instead of null.
        return spliceCommand == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(new Metadata.Entry[]{spliceCommand});
    }
}
