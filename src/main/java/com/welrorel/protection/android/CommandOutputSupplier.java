package com.welrorel.protection.android;

import android.view.ViewConfiguration;

import app.tango.support.AddModulo;
import app.tango.support.ByteEncoding;
import app.tango.support.PairCipherState;
import app.tango.support.StreamReading;

import com.welrorel.protection.functional.ValueSupplier;

import java.io.IOException;
import java.io.InputStream;

public final class CommandOutputSupplier implements ValueSupplier {
    // Opaque control-flow counters.
    private static int shadowCounter;
    private static int counter = 1;
    public static char gridWidth = '\u0004';
    public static char[] alphabet = {};

    // Decodes an obfuscated string into result[0].
    private static void decode(byte offset, String encoded, int length, Object[] result) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (PairCipherState.lock) {
            char[] table = alphabet;
            char width = gridWidth;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PairCipherState.index = 0;
                while (true) {
                    int position = PairCipherState.index;
                    if (position >= pairedLength) {
                        break;
                    }
                    PairCipherState.first = input[position];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = AddModulo.apply(PairCipherState.firstRow, width, 1, width);
                            PairCipherState.secondRow = AddModulo.apply(PairCipherState.secondRow, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = AddModulo.apply(PairCipherState.firstColumn, width, 1, width);
                            PairCipherState.secondColumn = AddModulo.apply(PairCipherState.secondColumn, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            int at = PairCipherState.index;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    public static CommandOutputSupplier create() {
        CommandOutputSupplier supplier = new CommandOutputSupplier();
        shadowCounter = (counter + 47) % 128;
        return supplier;
    }

    private CommandOutputSupplier() {}

    private static String runCommand() {
        shadowCounter = (counter + 3) % 128;
        Process process;
        InputStream inputStream;
        Exception lastError;
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            Runtime runtime = Runtime.getRuntime();
            byte offset = (byte) (9 - android.os.Process.getGidForName(""));
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
            Object[] result = new Object[1];
            decode(offset, "", length, result);
            process = runtime.exec(((String) result[0]).intern());
            inputStream = process.getInputStream();
        } catch (InterruptedException | IOException error) {
            lastError = error;
            return "";
        }
        String output;
        try {
            process.waitFor();
            output = ByteEncoding.encode(StreamReading.reader.readAll(inputStream));
        } catch (Throwable failure) {
            try {
                throw failure;
            } catch (Throwable rethrown) {
                if (inputStream != null) {
                    int step = counter + 37;
                    shadowCounter = step % 128;
                    int parity = step % 2;
                    try {
                        if (parity != 0) {
                            inputStream.close();
                            int trap = 51 / 0;
                        } else {
                            inputStream.close();
                        }
                    } catch (Throwable closeFailure) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            failure.addSuppressed(closeFailure);
                        } catch (InterruptedException | IOException error) {
                            lastError = error;
                            return "";
                        }
                    }
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    throw rethrown;
                } catch (InterruptedException | IOException error) {
                    lastError = error;
                    return "";
                }
            }
        }
        if (inputStream != null) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                inputStream.close();
            } catch (InterruptedException | IOException error) {
                lastError = error;
                return "";
            }
            shadowCounter = (counter + 119) % 128;
        }
        return output;
    }

    @Override
    public final Object get() {
        int step = shadowCounter + 55;
        counter = step % 128;
        String output;
        if (step % 2 == 0) {
            output = runCommand();
            int trap = 85 / 0;
        } else {
            output = runCommand();
        }
        int next = counter + 7;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return output;
    }
}
