/*
 * Encodes bytes as pairs of symbols, one per 4-bit half, written to an OutputStream, and builds a
 * 128-entry reverse table from symbol byte to position. Two static counters, cycle and round, are
 * shared by every instance and advance modulo 128; their parity picks between branches, so earlier
 * calls steer later ones. Any Throwable from encode, checked I/O errors included, is rethrown
 * unchanged through sneakyThrow.
 */
package app.tango.o;

import java.io.OutputStream;

public final class HexEncoder
    implements Encoder
{

    public HexEncoder()
    {
        buildTable();
    }

    private void buildTable()
    {
        int start = round;
        int masked = start | 3;
        // Algebraically this is start + 3, since (start | 3) & ~(start & 3) equals start ^ 3; its
        // parity picks whether filling starts at slot 0 or 1.
        int mixed = (masked << 1) - (masked & ~(start & 3));
        cycle = mixed % 128;
        int index;
        if(mixed % 2 == 0)
            index = 1;
        else
            index = 0;
        cycle = (start + 97) % 128;
        while(index < table.length)
        {
            int current = round;
            int doubled = (current | 0x73) << 1;
            int negated = -(current ^ 0x73);
            cycle = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
            // Slots not later overwritten by a symbol stay -1.
            table[index] = -1;
            int withLowBit = index | 1;
            int shifted = withLowBit << 1;
            int negatedBits = -(withLowBit & ~(index & 1));
            // Equals index + 1, as 2·(index | 1) − (index ^ 1); for index 4 that is 10 − 5 = 5.
            index = ((shifted | negatedBits) << 1) - (negatedBits ^ shifted);
            int lowBits = current & 0x6f;
            cycle = ModularSubtractor.subtractMod(lowBits, ~(current ^ 0x6f | lowBits), 1, 128);
        }

        int state = round;
        cycle = ModularAdder.addMod(state & 0x22, state | 0x22, 1, 128);
        int position = 0;
        while(position < symbols.length)
        {
            int value = cycle;
            int next = (value ^ 0x40) + ((value & 0x40) << 1) - 1;
            round = next % 128;
            if(next % 2 != 0)
            {
                table[symbols[position]] = (byte)position;
                position = (position ^ 0x66) + ((position & 0x66) << 1);
                continue;
            }
            // Reverse entry: the byte value of the symbol at position n maps back to n.
            table[symbols[position]] = (byte)position;
            position++;
        }

        // upper-case letters share the entries of their lower-case forms
        table[65] = table[97];
        table[66] = table[98];
        table[67] = table[99];
        table[68] = table[100];
        table[69] = table[101];
        table[70] = table[102];
        int last = cycle;
        int lastBits = last & 0x2d;
        round = (lastBits + (last ^ 0x2d | lastBits)) % 128;
    }

    // Writes every byte as two symbols and returns the number of symbols written.
    @Override
    public final int encode(byte abyte0[], int i, int j, OutputStream outputstream)
    {
        try
        {
            int state = cycle;
            int stateBits = state & 0xd;
            int next = ((state | 0xd) & ~stateBits) - ~(stateBits << 1) - 1;
            round = next % 128;
            if(next % 2 != 0)
                throw null;
            int k = i;
            // (i & j) + (i | j) is i + j, so k covers the j bytes starting at offset i.
            while(k < (i & j) + (i | j))
            {
                int current = cycle;
                int step = (current & 0x27) + (current | 0x27);
                round = step % 128;
                if(step % 2 != 0)
                {
                    byte byte0 = abyte0[k];
                    int masked = byte0 & 0x624d;
                    outputstream.write(symbols[(byte0 & 1) - ~(masked | 3) - 1]);
                    int flipped = masked ^ 0x57;
                    int picked = byte0 & 0x45;
                    outputstream.write(symbols[picked & flipped | flipped ^ picked]);
                    k = ((k | 0x31) << 1) - (k ^ 0x31);
                    continue;
                }
                byte byte1 = abyte0[k];
                // The & 0xff stops negative bytes from giving a negative index: byte 0xF0 (-16)
                // becomes 240, and 240 >>> 4 is 15.
                outputstream.write(symbols[(byte1 & 0xff) >>> 4]);
                // Low nibble; for byte 0x3C the pair written is symbols[3] then symbols[12].
                outputstream.write(symbols[byte1 & 0xf]);
                int lowBit = k & 1;
                int highBits = (k | 1) & ~lowBit;
                int carry = -(-(lowBit << 1));
                // Equals k + 1, as (k ^ 1) + 2·(k & 1).
                k = ((highBits | carry) << 1) - (highBits ^ carry);
            }
            int last = cycle;
            int lastBits = last & 0x25;
            int left = (last ^ 0x25 | lastBits) << 1;
            int right = -((last | 0x25) & ~lastBits);
            round = ((left & right) + (right | left)) % 128;
            // Two symbols per input byte, so 5 bytes report 10.
            return j << 1;
        }
        catch(Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so checked exceptions such as IOException pass
     * through undeclared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }

    private static int cycle = 1;
    private static int round;
    private byte symbols[] = {};
    private byte table[] = new byte[128];

}
