/*
 * Runs a chain of device-environment checks and reports the outcome as a CheckResult built from
 * the caller's seed value i and a possibly changed copy of it. Each private check takes the
 * current value and returns it unchanged or combined with a check-specific code, mostly by XOR;
 * performFullCheck calls them in a fixed order, passes most changed values through applyMapping,
 * and stops at the first one that does not map to -1, handing it to newResult and an optional
 * ResultCallback. The strings the checks need come from four decoders that write into a one-slot
 * out array and read key fields set by the static initializers. A second group of public methods
 * (readFlag, readCode, inspect and their helpers) runs separate checks keyed on an offset and
 * keeps its own counters, tick and counter.
 */
package app.tango.o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import android.view.MotionEvent;
import app.tango.o.ReflectionHelper.Callback;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Array;

/**
 * Every member is static, so all callers share the key fields, the counters and the rule objects.
 * The decoders guard their scratch indexes with locks on the cipher-state classes, and scanRules
 * is synchronized on the class.
 */
public class EnvironmentChecker extends CheckerBase {
    /**
     * Bit 8, tested in checkContextFlags; when set, the rule built on ruleNetwork can be left out
     * of the rule array, but only on one parity of the counter.
     */
    public static final int FLAG_SKIP_RULE_C = 8;
    /**
     * Bit 4, tested in checkContextFlags; it drops ruleProtection from the rule array and also
     * turns off the hash checks in checkPackageFlags and scanPackages.
     */
    public static final int FLAG_SKIP_RULE_A = 4;
    @Deprecated
    public static final int FLAG_ONE = 1;
    /**
     * Bit 2048 (0x800); checkStringList returns its input unchanged when it is set, so the
     * checkNames probes are skipped.
     */
    public static final int FLAG_ADD_HANDLER = 2048;
    /**
     * Bit 1024 (0x400), the gate inside checkTimingFlags on one parity; checkQuick passes exactly
     * this value so that the timing status is read.
     */
    public static final int FLAG_BLOCKING = 1024;
    /**
     * Bit 4096 (0x1000); checkEmulatorFlag consults NativeLimits only when it is set.
     */
    public static final int FLAG_CREATE_MAP = 4096;
    /**
     * Bit 512 (0x200); with a non-null context, checkContextFlags goes to scanPackages instead of
     * scanRules followed by checkPackageFlags.
     */
    public static final int FLAG_SCAN_PACKAGES = 512;
    /**
     * Bit 256 (0x100); checkContextFlags leaves ruleValues out of the rule array when it is set.
     */
    public static final int FLAG_SKIP_RULE_B = 256;
    /**
     * Bit 32 (0x20); applyMapping returns the raw changed value instead of calling translate, so a
     * check can never be suppressed through a -1 mapping.
     */
    public static final int FLAG_SKIP_MAPPING = 32;
    /**
     * Bit 64 (0x40); matchRecord returns its input at once when it is set. On the other parity
     * matchRecord tests the wider mask 0x68, which also includes bits 8 and 32.
     */
    public static final int FLAG_SKIP_RECEIVERS = 64;
    public static final int FLAG_REMOVE = 8192;
    /**
     * Bit 16384 (0x4000); checkNativeMix skips the primary counter test when it is set, and only
     * the secondary counter can then change the value.
     */
    public static final int FLAG_SKIP_COUNTERS = 16384;

    /**
     * keyInt, keyLong and keyChar are XORed into every output char of decryptChars. They are set
     * in initConstants, and the cast to char keeps only their low 16 bits.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * keyCharA to keyCharD are the four round keys of decryptStringTable. A and C mix into the
     * update of the second half of a pair, B and D into the first.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    /**
     * Counters stepped by constant additions modulo 128, so they stay in 0..127. Their parity
     * picks one of two paired branches in many methods. Writes to them are not synchronized, and
     * threads running checks at the same time interleave their steps.
     */
    private static int stateCurrent = 1;
    private static int stateNext;
    public static long sentinel;
    /**
     * Set by the CheckThread callback in performFullCheck just before the caller's callback runs.
     * It stays null until the first asynchronous result arrives and is then overwritten by each
     * later one.
     */
    public static CheckResult lastResult;

    private static final long[] keysA;
    private static final long[] keysB;
    private static final long[] keysC;
    private static final long[] keysD;
    private static final long[] keysE;
    private static final long[] keysF;
    /**
     * Twelve decoded prefixes; matchRecord joins each with a suffix and probes the result in
     * order. The index of the first hit fixes the code, so reordering the table changes the
     * reported values.
     */
    private static final String[] receiverNames;
    /**
     * Seven decoded strings passed in order to ErrorHandlerX.check by checkStringList. A hit at
     * index k yields code k + 90, so the codes run from 90 to 96.
     */
    private static final String[] checkNames;
    /**
     * The one hash value that ruleLow compares against, through StringHasher.match with mode 5.
     */
    private static final long[] keysG;
    /**
     * Twenty-eight decoded suffixes that checkDebugFlags joins to a common prefix and probes. At
     * least 26 of them must probe as found before that check changes the value.
     */
    private static final String[] names;
    /**
     * Rules built with mode 0 and max 0 (ruleProtection, ruleValues, ruleNetwork) take the
     * exact-hash path in SignatureRule.matches and are used on command-output fields and package
     * names. Rules built with mode 5 (ruleClass, ruleValueOf, ruleLow) go through
     * StringHasher.match and are used by checkSignatures.
     */
    private static SignatureRule ruleProtection;
    private static SignatureRule ruleValues;
    private static SignatureRule ruleNetwork;
    private static SignatureRule ruleClass;
    private static SignatureRule ruleValueOf;
    private static SignatureRule ruleLow;
    /**
     * One callback object shared by SignatureInfo.collect, OutputReader.read, the SignatureInfo
     * loaders and applyMapping, which calls its translate method.
     */
    private static OutputReader.Callback ruleMedium;

    static {
        // Runs first because every decode call below reads the key fields. Without it they would
        // still hold their zero defaults, and every table entry would decode differently.
        initConstants();
        sentinel = -1L;
        lastResult = null;
        keysA = new long[]{};
        keysB = new long[]{};
        keysC = new long[]{};
        keysD = new long[]{};
        keysE = new long[]{};
        keysF = new long[]{};
        // Each decode writes its string into a fresh one-element array, and the caller reads it
        // back from slot 0. level holds the sign of a float (1, 0 or -1) computed by the nested
        // ternary and used as an argument.
        Object[] out;
        float level;

        // Each slot is filled by exactly one decode call whose mask, offset or length argument is
        // computed from platform calls. The slot order matters because matchRecord derives its
        // result from the index of the matching slot.
        String[] receivers = new String[12];
        out = new Object[1];
        decryptStringTable("", 12 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
        receivers[0] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (View.resolveSizeAndState(0, 0, 0) + 19590), Color.green(0), "", "", out);
        receivers[1] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (TextUtils.indexOf("", "", 0) + 11297), 922710407 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "", out);
        receivers[2] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), out);
        receivers[3] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (Long.compare(SystemClock.elapsedRealtime(), 0L) - 1), Color.green(0), "", "", out);
        receivers[4] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 28219), TextUtils.indexOf("", '0', 0, 0) + 909942435, "", "", out);
        receivers[5] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 20 - ExpandableListView.getPackedPositionChild(0L), out);
        receivers[6] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 15 - ExpandableListView.getPackedPositionChild(0L), out);
        receivers[7] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getPressedStateDuration() >> 16), -992839468 - TextUtils.getOffsetAfter("", 0), "", "", out);
        receivers[8] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (31961 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), AndroidCharacter.getMirror('0') - 1616821030, "", "", out);
        receivers[9] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", TextUtils.indexOf("", "", 0, 0) + 9, out);
        receivers[10] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 8 - Color.alpha(0), out);
        receivers[11] = (String) out[0];
        receiverNames = receivers;

        // Order matters here as well: checkStringList reports index + 90, so moving an entry
        // changes the code it produces.
        String[] checks = new String[7];
        out = new Object[1];
        decryptChars("", (char) TextUtils.indexOf("", "", 0), -1329916941 - View.resolveSize(0, 0), "", "", out);
        checks[0] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 11 - Color.green(0), out);
        checks[1] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 11 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), out);
        checks[2] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (ViewConfiguration.getEdgeSlop() >> 16) + 12, out);
        checks[3] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 10 - TextUtils.lastIndexOf("", '0', 0, 0), out);
        checks[4] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (30099 - TextUtils.indexOf("", '0')), Gravity.getAbsoluteGravity(0, 0) - 2143095195, "", "", out);
        checks[5] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (40038 - TextUtils.indexOf("", "")), -1 - (byte) KeyEvent.getModifierMetaStateMask(), "", "", out);
        checks[6] = (String) out[0];
        checkNames = checks;

        // The only non-empty key array. It feeds ruleLow, whose mode 5 and max 1073741823 send it
        // through StringHasher.match.
        keysG = new long[]{216413717L};

        // The table length is used directly in checkDebugFlags' threshold, so adding or removing
        // entries changes how many probe hits are needed (0.9 of the length, rounded up).
        String[] entries = new String[28];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), android.os.Process.myTid() >> 22, "", "", out);
        entries[0] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ExpandableListView.getPackedPositionType(0L) + 9836), ViewConfiguration.getFadingEdgeLength() >> 16, "", "", out);
        entries[1] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", View.combineMeasuredStates(0, 0) + 7, out);
        entries[2] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getLongPressTimeout() >> 16), Color.rgb(0, 0, 0) - 5730250, "", "", out);
        entries[3] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (21527 - View.resolveSizeAndState(0, 0, 0)), 1 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), "", "", out);
        entries[4] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (25505 - TextUtils.getOffsetBefore("", 0)), -176279699 - Color.blue(0), "", "", out);
        entries[5] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (26332 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), Color.blue(0) + 531204005, "", "", out);
        entries[6] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (38921 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), Drawable.resolveOpacity(0, 0), "", "", out);
        entries[7] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 2, out);
        entries[8] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 64 - AndroidCharacter.getMirror('0'), out);
        entries[9] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (ViewConfiguration.getTapTimeout() >> 16) + 10, out);
        entries[10] = (String) out[0];
        // The sign of TypedValue.complexToFloat(0) is reduced to 1, 0 or -1 and fed into the
        // decode arguments below. The same pattern recurs with AudioTrack.getMinVolume,
        // complexToFraction and PointF.length.
        level = TypedValue.complexToFloat(0);
        out = new Object[1];
        decryptChars("", (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1), Long.compare(SystemClock.uptimeMillis(), 0L) - 1, "", "", out);
        entries[11] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) KeyEvent.normalizeMetaState(0), 1 - Long.compare(SystemClock.uptimeMillis(), 0L), "", "", out);
        entries[12] = (String) out[0];
        level = AudioTrack.getMinVolume();
        out = new Object[1];
        decryptChars("", (char) ((KeyEvent.getMaxKeyCode() >> 16) + 275), level > 0.0F ? 1 : level == 0.0F ? 0 : -1, "", "", out);
        entries[13] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) TextUtils.indexOf("", "", 0), 2001300313 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), "", "", out);
        entries[14] = (String) out[0];
        level = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        decryptChars("", (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1), 1474060468 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", "", out);
        entries[15] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 6 - TextUtils.indexOf("", '0'), out);
        entries[16] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), out);
        entries[17] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (byte) KeyEvent.getModifierMetaStateMask() + 21, out);
        entries[18] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 6, out);
        entries[19] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (45050 - ExpandableListView.getPackedPositionGroup(0L)), AndroidCharacter.getMirror('0') - 48, "", "", out);
        entries[20] = (String) out[0];
        level = TypedValue.complexToFloat(0);
        out = new Object[1];
        decryptStringTable("", 16 - (level > 0.0F ? 1 : level == 0.0F ? 0 : -1), out);
        entries[21] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", (android.os.Process.myTid() >> 22) + 9, out);
        entries[22] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getEdgeSlop() >> 16, "", "", out);
        entries[23] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", 11 - KeyEvent.getDeadChar(0, 0), out);
        entries[24] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getLongPressTimeout() >> 16), 1885464356 - Color.blue(0), "", "", out);
        entries[25] = (String) out[0];
        out = new Object[1];
        decryptStringTable("", Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 15, out);
        entries[26] = (String) out[0];
        level = PointF.length(0.0F, 0.0F);
        out = new Object[1];
        decryptChars("", (char) (KeyEvent.normalizeMetaState(0) + 34101), level > 0.0F ? 1 : level == 0.0F ? 0 : -1, "", "", out);
        entries[27] = (String) out[0];
        names = entries;

        // Base codes 40, 20 and 60 paired with mode 0 and max 0 use the exact-hash loop in
        // matches, where a hit at hash index k returns base + k; for example, ruleValues matching
        // its third hash returns 22. The mode 5 rules return base + match - 1 instead.
        ruleProtection = new SignatureRule(40, keysD, 0, 0L);
        ruleValues = new SignatureRule(20, keysB, 0, 0L);
        ruleNetwork = new SignatureRule(60, keysF, 0, 0L);
        ruleClass = new SignatureRule(40, keysC, 5, Long.MAX_VALUE);
        ruleValueOf = new SignatureRule(20, keysA, 5, Long.MAX_VALUE);
        new SignatureRule(60, keysE, 5, Long.MAX_VALUE);
        ruleLow = new SignatureRule(150, keysG, 5, 1073741823L);
        // The shared callback must exist before performFullCheck runs, since collect, read, the
        // loaders and applyMapping all receive this same instance.
        ruleMedium = new OutputReader.Callback();
        int next = stateCurrent + 77;
        stateNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes a gate in three stages before it can change the value. A looked-up value must exist
     * and MatchUtil.matchAny must report nonzero against two decoded candidates. Then two more
     * lookups must hash, with HashUtil.hash and seed 42, to one of the fixed constants. Finally a
     * third lookup must equal a decoded string, and only then is i XORed with 0x104. With i = 0
     * the result is 260. performFullCheck returns this value without passing it through
     * applyMapping.
     */
    private static int checkRootFlag(int i) {
        int next = stateCurrent + 19;
        stateNext = next % 128;
        String value;
        Object[] out = new Object[1];
        if (next % 2 != 0) {
            decryptStringTable("", 16777227 % Color.rgb(0, 0, 1), out);
            value = Base64Util.lookup((String) out[0]);
            // Both parity branches perform the lookup and return the input unchanged when it
            // yields null, so a missing value never counts as a hit.
            if (value == null) {
                return i;
            }
        } else {
            decryptStringTable("", Color.rgb(0, 0, 0) + 16777227, out);
            value = Base64Util.lookup((String) out[0]);
            if (value == null) {
                return i;
            }
        }
        String[] expected = new String[2];
        out = new Object[1];
        decryptStringTable("", 7 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), out);
        expected[0] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) KeyEvent.normalizeMetaState(0), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1, "", "", out);
        expected[1] = (String) out[0];
        if (MatchUtil.matchAny(value, expected) != 0) {
            out = new Object[1];
            decryptStringTable("", TextUtils.indexOf("", "", 0, 0) + 23, out);
            String first = Base64Util.lookup((String) out[0]);
            out = new Object[1];
            decryptStringTable("", 30 - Drawable.resolveOpacity(0, 0), out);
            String second = Base64Util.lookup((String) out[0]);
            // A break out of this labelled block skips the fallback hash test and goes straight to
            // the final comparison. The block passes if either lookup hashes to 477111747, or if
            // first hashes to -1032769152, or if second hashes to 542074309.
            matched:
            {
                if (first != null) {
                    stateCurrent = (stateNext + 31) % 128;
                    if (HashUtil.hash(first, 42) == 477111747) {
                        break matched;
                    }
                }
                if (second != null) {
                    stateNext = (stateCurrent + 5) % 128;
                    if (HashUtil.hash(second, 42) == 477111747) {
                        break matched;
                    }
                }
                // Reached only when neither lookup produced the primary hash. A null lookup counts
                // as a non-match here, so both null returns the input unchanged.
                if ((first == null || HashUtil.hash(first, 42) != -1032769152) && (second == null || HashUtil.hash(second, 42) != 542074309)) {
                    return i;
                }
            }
            out = new Object[1];
            decryptStringTable("", View.combineMeasuredStates(0, 0) + 13, out);
            String third = Base64Util.lookup((String) out[0]);
            out = new Object[1];
            decryptStringTable("", AndroidCharacter.getMirror('0') - 47, out);
            if (third.equals((String) out[0])) {
                // XOR with a fixed code means applying it twice gives back the original i. This is
                // why callers can compare the result with i to detect a hit.
                i ^= 0x104;
            }
        }
        return i;
    }

    /**
     * Uses the same lookup-and-candidate gate as checkRootFlag, then counts how many of the 28
     * entries in names probe as present when joined to a decoded prefix. If at least 26 do, i is
     * XORed with 0x105, so i = 0 becomes 261. A missing first lookup or a failed hash gate returns
     * i unchanged.
     */
    private static int checkDebugFlags(int i) {
        int next = stateCurrent + 3;
        stateNext = next % 128;
        String value;
        Object[] out = new Object[1];
        if (next % 2 != 0) {
            decryptStringTable("", 12 >>> ExpandableListView.getPackedPositionType(1L), out);
            value = Base64Util.lookup((String) out[0]);
            if (value == null) {
                return i;
            }
        } else {
            decryptStringTable("", ExpandableListView.getPackedPositionType(0L) + 11, out);
            value = Base64Util.lookup((String) out[0]);
            if (value == null) {
                return i;
            }
        }
        String[] expected = new String[2];
        out = new Object[1];
        decryptStringTable("", 6 - View.resolveSize(0, 0), out);
        expected[0] = (String) out[0];
        out = new Object[1];
        decryptChars("", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.combineMeasuredStates(0, 0), "", "", out);
        expected[1] = (String) out[0];
        if (MatchUtil.matchAny(value, expected) != 0) {
            out = new Object[1];
            decryptStringTable("", 23 - View.resolveSize(0, 0), out);
            String first = Base64Util.lookup((String) out[0]);
            out = new Object[1];
            decryptStringTable("", 30 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
            String second = Base64Util.lookup((String) out[0]);
            // The gate passes if first hashes to 477111747. Otherwise second must be non-null and
            // hash to the same constant, using seed 85 or 42 depending on the counter's parity.
            if (first == null || HashUtil.hash(first, 42) != 477111747) {
                if (second == null) {
                    return i;
                }
                int step = stateNext + 107;
                stateCurrent = step % 128;
                if (step % 2 == 0 ? HashUtil.hash(second, 85) != 477111747 : HashUtil.hash(second, 42) != 477111747) {
                    return i;
                }
            }
            // found counts how many entries TokenCheck.probe reports as 0. Each iteration adds 1
            // or 0, so found ranges from 0 to names.length.
            String[] candidates = names;
            int found = 0;
            for (String name : candidates) {
                StringBuilder builder = new StringBuilder();
                float minVolume = AudioTrack.getMinVolume();
                out = new Object[1];
                // The prefix is decoded again on every pass with the same arguments, so every
                // entry is joined to the same leading string.
                decryptChars("", (char) (KeyEvent.getMaxKeyCode() >> 16), minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "", "", out);
                int hit;
                if (TokenCheck.probe(builder.append((String) out[0]).append(name).toString()) == 0) {
                    stateNext = (stateCurrent + 95) % 128;
                    hit = 1;
                } else {
                    hit = 0;
                }
                found += hit;
            }
            // The comparison is done in double. 28 * 0.9 = 25.2, so 25 hits are not enough and 26
            // or more are needed.
            if (found >= names.length * 0.9) {
                i ^= 0x105;
            }
        }
        return i;
    }

    /**
     * Public and idempotent. Calling it again writes the same constants, so strings decoded before
     * and after a repeat call match.
     */
    public static void initConstants() {
        keyChar = '\0';
        keyInt = 0;
        keyLong = -2292183903081388677L;
        keyCharB = '\u57da';
        keyCharA = '\u9387';
        keyCharC = '\u1ca3';
        keyCharD = '\u37e3';
    }

    /**
     * Runs OutputReader.read with a decoded argument, 2000L and the shared callback, then splits
     * the output into lines with a decoded separator. An IOException from the read leaves i
     * unchanged. The method is synchronized, so concurrent callers scan one at a time.
     */
    private static synchronized int scanRules(int i, SignatureRule[] rules) {
        stateCurrent = (stateNext + 75) % 128;
        String[] lines;
        try {
            Object[] out = new Object[1];
            decryptStringTable("", 16 - TextUtils.indexOf("", "", 0), out);
            String output = OutputReader.read((String) out[0], 2000L, ruleMedium);
            out = new Object[1];
            decryptChars("", (char) (35298 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1270126773 + View.MeasureSpec.getMode(0), "", "", out);
            lines = output.split((String) out[0]);
        } catch (IOException e) {
            return i;
        }
        stateNext = (stateCurrent + 99) % 128;
        // Only lines that start with a decoded prefix are considered. Each is split into fields,
        // and the first changed value from checkWithRule ends the scan; lines that leave the value
        // unchanged let the loop continue.
        for (int index = 0; index < lines.length; index++) {
            String line = lines[index];
            Object[] out = new Object[1];
            decryptChars("", (char) ExpandableListView.getPackedPositionGroup(0L), Color.argb(0, 0, 0, 0), "", "", out);
            if (!line.startsWith((String) out[0])) {
                continue;
            }
            int next = stateCurrent + 71;
            stateNext = next % 128;
            String[] parts;
            if (next % 2 != 0) {
                out = new Object[1];
                decryptStringTable("", -TextUtils.indexOf("", '\u0016', 1), out);
                parts = line.split((String) out[0]);
                // At least two fields are required because parts[1] is read below. A line that
                // splits into a single field, such as one with no separator, is skipped.
                if (parts.length <= 1) {
                    continue;
                }
            } else {
                out = new Object[1];
                decryptStringTable("", -TextUtils.indexOf("", '0', 0), out);
                parts = line.split((String) out[0]);
                if (parts.length <= 1) {
                    continue;
                }
            }
            out = new Object[1];
            decryptChars("", (char) TextUtils.getOffsetAfter("", 0), -956554173 - Long.compare(SystemClock.elapsedRealtime(), 0L), "", "", out);
            // Lines whose second field starts with either of two decoded prefixes are skipped
            // before any rule is applied.
            if (parts[1].startsWith((String) out[0])) {
                continue;
            }
            float level = TypedValue.complexToFloat(0);
            out = new Object[1];
            decryptChars("", (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1), View.resolveSize(0, 0), "", "", out);
            if (parts[1].startsWith((String) out[0])) {
                continue;
            }
            next = stateNext + 95;
            stateCurrent = next % 128;
            int result;
            if (next % 2 == 0) {
                // The parity decides whether the first or the second field is matched against the
                // rules. Only a change from i counts as a hit.
                result = checkWithRule(i, rules, parts[0]);
                if (result == i) {
                    continue;
                }
            } else {
                result = checkWithRule(i, rules, parts[1]);
                if (result == i) {
                    continue;
                }
            }
            next = stateNext + 53;
            stateCurrent = next % 128;
            if (next % 2 != 0) {
                return result;
            }
            throw null;
        }
        // Reached when no line matched any rule, or when the output had no lines with the required
        // prefix.
        return i;
    }

    /**
     * On API 30 and newer with a context, a decoded permission must be granted to this process.
     * Context.checkPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when it is,
     * so any other value leaves i unchanged. The method then builds a three-slot rule array from
     * the skip flags and runs either the package scan or the command-output scan followed by the
     * package hash check.
     */
    private static int checkContextFlags(int i, Context context, int flags) {
        if (Build.VERSION.SDK_INT >= 30 && context != null) {
            Object[] out = new Object[1];
            decryptChars("", (char) (1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), TextUtils.lastIndexOf("", '0') - 1863792974, "", "", out);
            if (context.checkPermission((String) out[0], android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                return i;
            }
        }
        // Bit 4 drops ruleProtection and also turns off the package hash checks below, through
        // both the checkPackageFlags call and the skipHash argument of scanPackages.
        boolean skipFirst = (flags & 4) != 0;
        int skipSecond;
        if ((flags & 0x100) != 0) {
            stateNext = (stateCurrent + 99) % 128;
            skipSecond = 1;
        } else {
            skipSecond = 0;
        }
        int skipThird;
        // Bit 8 removes the third rule only when the counter step is even; on the odd step the
        // network rule stays in.
        if ((flags & 8) != 0) {
            int next = stateCurrent + 95;
            stateNext = next % 128;
            if (next % 2 == 0) {
                skipThird = 1;
            } else {
                skipThird = 0;
            }
        } else {
            skipThird = 0;
        }
        SignatureRule third = null;
        SignatureRule first = skipFirst ? null : ruleProtection;
        SignatureRule second = skipSecond != 0 ? null : ruleValues;
        if (skipThird != 0) {
            stateNext = (stateCurrent + 23) % 128;
        } else {
            third = ruleNetwork;
        }
        // Dropped rules stay in the array as null slots, which checkWithRule skips, so the array
        // length is always 3.
        SignatureRule[] rules = {first, second, third};
        // Without FLAG_SCAN_PACKAGES, or without a context, the output scan runs first.
        // checkPackageFlags follows only if nothing matched, bit 4 is clear and a context exists.
        // For example, flags 0x104 give {null, null, ruleNetwork}, run scanRules only and skip the
        // package check.
        if ((flags & 0x200) == 0 || context == null) {
            int result = scanRules(i, rules);
            if (result != i) {
                stateNext = (stateCurrent + 95) % 128;
                return result;
            }
            return !skipFirst && context != null ? checkPackageFlags(i, context) : i;
        }
        return scanPackages(i, context, rules, skipFirst);
    }

    /**
     * Walks the rules in array order and returns i XOR the first nonzero code from
     * SignatureRule.matches. An all-null array or no match returns i. For example, ruleValues
     * matching its third hash gives code 22 and so i ^ 22.
     */
    private static int checkWithRule(int i, SignatureRule[] rules, String name) {
        int length = rules.length;
        for (int index = 0; index < length; index++) {
            SignatureRule rule = rules[index];
            if (rule != null) {
                int next = stateCurrent + 105;
                stateNext = next % 128;
                int code;
                if (next % 2 != 0) {
                    code = rule.matches(name);
                    int crash = 10 / 0;
                    if (code != 0) {
                        return i ^ code;
                    }
                } else {
                    code = rule.matches(name);
                    if (code != 0) {
                        return i ^ code;
                    }
                }
            }
            stateCurrent = (stateNext + 29) % 128;
        }
        return i;
    }

    /**
     * Returns i at once when bit 0x40 is set (the mask 0x68 on the other parity). Otherwise a
     * looked-up value must exist and MatchUtil.matchAny must return 0 against one decoded
     * candidate, the opposite sense from checkRootFlag. Each receiver name joined with suffix is
     * then probed, and the first hit at index k returns i ^ (k + 110); for example, k = 3 gives i
     * ^ 113.
     */
    private static int matchRecord(int i, int flags, String suffix) {
        int next = stateNext + 59;
        stateCurrent = next % 128;
        if (next % 2 == 0 ? (flags & 0x68) != 0 : (flags & 0x40) != 0) {
            return i;
        }
        int index = 0;
        Object[] out = new Object[1];
        decryptStringTable("", 13 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
        String value = Base64Util.lookup((String) out[0]);
        if (value != null) {
            stateCurrent = (stateNext + 117) % 128;
            String[] expected = new String[1];
            out = new Object[1];
            decryptStringTable("", TextUtils.indexOf("", "", 0) + 11, out);
            expected[0] = (String) out[0];
            if (MatchUtil.matchAny(value, expected) == 0) {
                while (true) {
                    String[] entries = receiverNames;
                    if (index >= entries.length) {
                        return i;
                    }
                    if (TokenCheck.probe(new StringBuilder().append(entries[index]).append(suffix).toString()) == 0) {
                        stateCurrent = (stateNext + 1) % 128;
                        index += 110;
                        return i ^ index;
                    }
                    index++;
                }
            }
        }
        return i;
    }

    /**
     * Obtains a PackageManager and a list from it by reflection using decoded class and method
     * names, passing 0 as the int argument. It then compares a string field of each entry, hashed
     * with StringHasher, against one fixed constant; a match returns i ^ 0xe6, so i = 0 becomes
     * 230. Runtime failures leave i unchanged, while checked exceptions and errors escape through
     * rethrow.
     */
    private static int checkPackageFlags(int i, Context context) {
        try {
            stateCurrent = (stateNext + 79) % 128;
            PackageManager manager;
            try {
                Object[] out = new Object[1];
                decryptChars("", (char) (KeyEvent.getMaxKeyCode() >> 16), 606089168 - View.resolveSize(0, 0), "", "", out);
                Class<?> contextClass = Class.forName((String) out[0]);
                out = new Object[1];
                decryptChars("", (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17587), TextUtils.lastIndexOf("", '0', 0, 0) - 250932337, "", "", out);
                manager = (PackageManager) contextClass.getMethod((String) out[0], (Class<?>[]) null).invoke(context, (Object[]) null);
            } catch (Throwable thrown) {
                // Reflection wraps failures of the invoked method. Rethrowing the cause lets the
                // RuntimeException handler see the real exception, so such a failure yields i; a
                // non-runtime cause goes on to the outer handler.
                try {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (RuntimeException e) {
                    return i;
                }
            }
            List list;
            try {
                Object[] args = {0};
                Object[] out = new Object[1];
                decryptStringTable("", (byte) KeyEvent.getModifierMetaStateMask() + 34, out);
                Class<?> managerClass = Class.forName((String) out[0]);
                out = new Object[1];
                decryptChars("", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1, "", "", out);
                list = (List) managerClass.getMethod((String) out[0], int.class).invoke(manager, args);
            } catch (Throwable thrown) {
                try {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (RuntimeException e) {
                    return i;
                }
            }
            try {
                // An empty list switches to querying activities for a decoded intent action and
                // reads the same kind of field from each resolved activity's ApplicationInfo. On
                // one parity a hit returns i & 0x7d65 instead of the XOR.
                if (list.size() <= 0) {
                    Object[] out = new Object[1];
                    decryptStringTable("", 26 - View.getDefaultSize(0, 0), out);
                    Iterator<ResolveInfo> activities = manager.queryIntentActivities(new Intent((String) out[0]), 0).iterator();
                    while (activities.hasNext()) {
                        stateCurrent = (stateNext + 99) % 128;
                        ApplicationInfo applicationInfo = activities.next().activityInfo.applicationInfo;
                        out = new Object[1];
                        decryptChars("", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.combineMeasuredStates(0, 0), "", "", out);
                        Class<?> infoClass = Class.forName((String) out[0]);
                        float maxVolume = AudioTrack.getMaxVolume();
                        out = new Object[1];
                        decryptStringTable("", 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out);
                        // The field is read reflectively by a decoded name. A null value is
                        // skipped, so entries without it never match.
                        String value = (String) infoClass.getField((String) out[0]).get(applicationInfo);
                        if (value == null) {
                            continue;
                        }
                        stateCurrent = (stateNext + 113) % 128;
                        if (StringHasher.hash(value) != -7031551473171390769L) {
                            continue;
                        }
                        int next = stateNext + 21;
                        stateCurrent = next % 128;
                        if (next % 2 == 0) {
                            return i & 0x7d65;
                        }
                        return i ^ 0xe6;
                    }
                    return i;
                }
                // With a non-empty list the activity query is not used at all. Each list element
                // is checked directly, and the first matching hash returns i ^ 0xe6.
                Iterator iterator = list.iterator();
                stateCurrent = (stateNext + 93) % 128;
                while (iterator.hasNext()) {
                    stateNext = (stateCurrent + 41) % 128;
                    Object info = iterator.next();
                    Object[] out = new Object[1];
                    decryptChars("", (char) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", ""), "", "", out);
                    Class<?> infoClass = Class.forName((String) out[0]);
                    out = new Object[1];
                    decryptStringTable("", 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
                    String value = (String) infoClass.getField((String) out[0]).get(info);
                    if (value == null) {
                        continue;
                    }
                    stateCurrent = (stateNext + 41) % 128;
                    if (StringHasher.hash(value) == -7031551473171390769L) {
                        return i ^ 0xe6;
                    }
                }
                return i;
            } catch (RuntimeException e) {
                return i;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Both gates depend on counter parity. The outer one opens on an odd step, or on API level 72
     * or above. The inner one tests bit 0x400 on one parity and flags != 0x31f6 on the other. When
     * open, a status of 2 from UnsupportedWebSourceRegistrar.state() gives i ^ 0x10b (267 for i =
     * 0), any other nonzero status gives i ^ 0x106 (262 for i = 0), and 0 leaves i unchanged.
     */
    private static int checkTimingFlags(int i, int flags) {
        int next = stateNext + 55;
        stateCurrent = next % 128;
        if (next % 2 != 0 || Build.VERSION.SDK_INT >= 72) {
            int state = stateNext;
            int step = state + 107;
            stateCurrent = step % 128;
            if (step % 2 == 0 ? (flags ^ 0x31f6) != 0 : (flags & 0x400) != 0) {
                state += 57;
                stateCurrent = state % 128;
                int status = UnsupportedWebSourceRegistrar.state();
                if (status == 2) {
                    return i ^ 0x10b;
                }
                if (status != 0) {
                    stateCurrent = (stateNext + 121) % 128;
                    i ^= 0x106;
                }
            }
        }
        return i;
    }

    /**
     * Consults NativeLimits only when bit 0x1000 is set, and flags only a return of exactly 1,
     * giving i ^ 0x109 (265 for i = 0). checkQuick, by contrast, treats any nonzero return as a
     * hit.
     */
    private static int checkEmulatorFlag(int i, int flags) {
        if ((flags & 0x1000) != 0 && NativeLimits.check() == 1) {
            stateNext = (stateCurrent + 43) % 128;
            return i ^ 0x109;
        }
        stateNext = (stateCurrent + 9) % 128;
        return i;
    }

    /**
     * Called only when the SignatureInfo key set contains keyOne. If a looked-up value matches the
     * decoded candidate, the value is left alone. Otherwise, when a second lookup equals a decoded
     * mode string, a third lookup is parsed as an integer n, and a nonzero n gives i ^ (n + 170);
     * for example, n = 3 gives i ^ 173. A non-numeric value throws NumberFormatException, which
     * the handler absorbs.
     */
    private static int checkLibraries(int i) {
        stateNext = (stateCurrent + 113) % 128;
        try {
            Object[] out = new Object[1];
            decryptStringTable("", 13 - View.getDefaultSize(0, 0), out);
            String value = Base64Util.lookup((String) out[0]);
            if (value != null) {
                String[] expected = new String[1];
                out = new Object[1];
                decryptStringTable("", 12 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), out);
                expected[0] = (String) out[0];
                if (MatchUtil.matchAny(value, expected) == 0) {
                    stateNext = (stateCurrent + 37) % 128;
                    return i;
                }
            }
            out = new Object[1];
            decryptStringTable("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18, out);
            String mode = Base64Util.lookup((String) out[0]);
            if (mode != null) {
                out = new Object[1];
                decryptChars("", (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 903830902 + TextUtils.getCapsMode("", 0, 0), "", "", out);
                if (mode.equals((String) out[0])) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    out = new Object[1];
                    decryptStringTable("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23, out);
                    String count = Base64Util.lookup((String) out[0]);
                    if (count != null) {
                        int parsed = Integer.parseInt(count);
                        if (parsed != 0) {
                            parsed += 170;
                            i ^= parsed;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // lookup or parse failures leave the flags unchanged
        }
        return i;
    }

    /**
     * Wraps the listener in a ResultCallback and discards performFullCheck's return value. The
     * listener therefore hears only what reaches the callback: results from newResult when a check
     * changes the value, and the asynchronous result from CheckThread. A null listener makes the
     * callback do nothing but step its own counters.
     */
    public static void runChecks(Context context, int i, int flags, final StatusListener listener) {
        performFullCheck(context, i, flags, new ResultCallback() {
            private static int stateNext;
            private static int stateCurrent = 1;

            @Override
            public final void onResult(CheckResult result) {
                int next = (stateCurrent + 37) % 128;
                stateNext = next;
                StatusListener target = listener;
                if (target != null) {
                    // (a ^ b) + ((a & b) << 1) equals a + b, so this step is next + 0x4d, and its
                    // parity decides the branch after the listener call.
                    int step = (next ^ 0x4d) + ((next & 0x4d) << 1);
                    stateCurrent = step % 128;
                    int parity = step % 2;
                    target.onStatus(result.getCode(), result.getFlags());
                    if (parity == 0) {
                        throw null;
                    }
                }
                int state = stateNext;
                // ((a | b) << 1) - (a ^ b) also equals a + b, so the counter advances by 0x51
                // modulo 128.
                stateCurrent = (((state | 0x51) << 1) - (state ^ 0x51)) % 128;
            }
        });
        int next = stateNext + 69;
        stateCurrent = next % 128;
        if (next % 2 == 0) {
            int crash = 70 / 0;
        }
    }

    /**
     * Checks run in this order: native flag, salted native call, root, debug, failure token,
     * string list, libraries (gated on keyOne), receivers, signatures, auxiliary, timing, version,
     * emulator and native counters. After that the CheckThread starts if a callback was given, and
     * the context check runs last. The first changed value that maps to something other than -1 is
     * returned through newResult; if none does, the result carries i twice.
     */
    public static CheckResult performFullCheck(Context context, int i, int flags, ResultCallback callback) {
        // Collected before any check so the key set can gate checkLibraries further down; no other
        // use is made of it here.
        Set<BigInteger> keys = SignatureInfo.collect(context, ruleMedium);
        int nativeFlag = checkNativeFlag(i);
        if (nativeFlag != i) {
            // A mapped value of -1 means the hit is dropped and the chain continues with the next
            // check. With bit 0x20 set, applyMapping hands back the raw value, so -1 only ever
            // comes from translate.
            int mapped = applyMapping(nativeFlag, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        // The salt masks the value passed to native code, and the same salt is XORed back into the
        // result. nativeResult therefore equals i exactly when reduce returns i ^ salt. The salt
        // changes with the clock on every call.
        int salt = (int) System.currentTimeMillis() ^ 0x1476e95c;
        int nativeResult = salt ^ StringDecoder.reduce(StringDecoder.modPowLong(b(i ^ salt)));
        if (nativeResult != i) {
            int mapped = applyMapping(nativeResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        // The root check is the only one whose changed value is returned without going through
        // applyMapping, so neither bit 0x20 nor a -1 mapping affects it.
        int rootResult = checkRootFlag(i);
        if (rootResult != i) {
            return newResult(i, rootResult, callback);
        }
        int debugResult = checkDebugFlags(i);
        if (debugResult != i) {
            int mapped = applyMapping(debugResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        int tokenResult = checkFailureToken(i);
        if (tokenResult != i) {
            int next = stateNext + 125;
            stateCurrent = next % 128;
            int mapped;
            if (next % 2 == 0) {
                mapped = applyMapping(tokenResult, ruleMedium, flags);
                int crash = 46 / 0;
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            } else {
                mapped = applyMapping(tokenResult, ruleMedium, flags);
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            }
        }
        int listResult = checkStringList(i, flags);
        if (listResult != i) {
            int next = stateNext + 113;
            stateCurrent = next % 128;
            if (next % 2 == 0) {
                applyMapping(listResult, ruleMedium, flags);
                throw null;
            }
            int mapped = applyMapping(listResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        // The library check runs only when the collected key set contains SignatureInfo.keyOne;
        // otherwise it is skipped entirely.
        if (keys.contains(SignatureInfo.keyOne)) {
            int next = stateNext + 43;
            stateCurrent = next % 128;
            int libraryResult;
            if (next % 2 == 0) {
                libraryResult = checkLibraries(i);
                int crash = 55 / 0;
            } else {
                libraryResult = checkLibraries(i);
            }
            if (libraryResult != i) {
                int mapped = applyMapping(libraryResult, ruleMedium, flags);
                if (mapped != -1) {
                    stateNext = (stateCurrent + 119) % 128;
                    return newResult(i, mapped, callback);
                }
            }
        }
        // The suffix is decoded here and appended to each receiver name inside matchRecord before
        // probing.
        Object[] out = new Object[1];
        decryptChars("", (char) (45050 - View.MeasureSpec.makeMeasureSpec(0, 0)), ViewConfiguration.getEdgeSlop() >> 16, "", "", out);
        int receiverResult = matchRecord(i, flags, (String) out[0]);
        if (receiverResult != i) {
            int next = stateCurrent + 17;
            stateNext = next % 128;
            int mapped;
            if (next % 2 != 0) {
                mapped = applyMapping(receiverResult, ruleMedium, flags);
                int crash = 89 / 0;
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            } else {
                mapped = applyMapping(receiverResult, ruleMedium, flags);
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            }
        }
        int signatureResult = checkSignatures(i);
        if (signatureResult != i) {
            int mapped = applyMapping(signatureResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        new AuxiliaryCheck();
        // The check is called through the class, and the instance created on the previous line is
        // not used.
        int auxiliaryResult = AuxiliaryCheck.check(i);
        if (auxiliaryResult != i) {
            stateCurrent = (stateNext + 101) % 128;
            int mapped = applyMapping(auxiliaryResult, ruleMedium, flags);
            if (mapped != -1) {
                CheckResult result = newResult(i, mapped, callback);
                stateCurrent = (stateNext + 33) % 128;
                return result;
            }
        }
        int timingResult = checkTimingFlags(i, flags);
        if (timingResult != i) {
            stateNext = (stateCurrent + 109) % 128;
            int mapped = applyMapping(timingResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        int versionResult = checkVersionFlag(i);
        if (versionResult != i) {
            int mapped = applyMapping(versionResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        int emulatorResult = checkEmulatorFlag(i, flags);
        if (emulatorResult != i) {
            stateCurrent = (stateNext + 125) % 128;
            int mapped = applyMapping(emulatorResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        int counterResult = checkNativeMix(i, flags);
        if (counterResult != i) {
            int next = stateCurrent + 119;
            stateNext = next % 128;
            int mapped;
            if (next % 2 != 0) {
                mapped = applyMapping(counterResult, ruleMedium, flags);
                int crash = 88 / 0;
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            } else {
                mapped = applyMapping(counterResult, ruleMedium, flags);
                if (mapped != -1) {
                    return newResult(i, mapped, callback);
                }
            }
        }
        // The thread starts only when a callback was supplied and runs alongside the context check
        // below. Its result reaches the caller's callback on that thread, after lastResult is
        // updated. It receives i, not any intermediate value.
        if (callback != null) {
            new CheckThread(new ResultCallback() {
                private static int stateNext;
                private static int stateCurrent = 1;

                @Override
                public final void onResult(CheckResult result) {
                    int state = stateNext;
                    stateCurrent = ((state ^ 0xb) + ((state & 0xb) << 1)) % 128;
                    EnvironmentChecker.lastResult = result;
                    callback.onResult(result);
                    int current = stateCurrent;
                    stateNext = ((current & 0x15) + (current | 0x15)) % 128;
                }
            }, i).start();
        }
        // The context check runs last, after the thread has started. If it changes the value,
        // newResult also invokes the callback on this thread.
        int contextResult = checkContextFlags(i, context, flags);
        if (contextResult != i) {
            int mapped = applyMapping(contextResult, ruleMedium, flags);
            if (mapped != -1) {
                return newResult(i, mapped, callback);
            }
        }
        // Nothing changed the value, so both fields carry the seed. The callback is not invoked
        // here; a caller with a callback hears only from the thread.
        return new CheckResult(i, i);
    }

    /**
     * Uses the same reflective PackageManager and list calls as checkPackageFlags, but also runs
     * each package name that survives two prefix filters through checkWithRule. The first changed
     * value is returned. The hash check on the string field is skipped when skipHash is true. Any
     * RuntimeException, from the reflective calls or the scan, breaks out to the fallback, which
     * runs scanRules on the same rules.
     */
    private static int scanPackages(int i, Context context, SignatureRule[] rules, boolean skipHash) {
        try {
            stateCurrent = (stateNext + 75) % 128;
            stateNext = (stateCurrent + 85) % 128;
            fallback:
            {
                PackageManager manager;
                try {
                    Object[] out = new Object[1];
                    decryptChars("", (char) (ViewConfiguration.getScrollBarSize() >> 8), 606089168 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "", out);
                    Class<?> contextClass = Class.forName((String) out[0]);
                    out = new Object[1];
                    decryptChars("", (char) (View.combineMeasuredStates(0, 0) + 17587), Color.rgb(0, 0, 0) - 234155122, "", "", out);
                    manager = (PackageManager) contextClass.getMethod((String) out[0], (Class<?>[]) null).invoke(context, (Object[]) null);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (RuntimeException e) {
                        break fallback;
                    }
                }
                List list;
                try {
                    Object[] args = {0};
                    float level = TypedValue.complexToFloat(0);
                    Object[] out = new Object[1];
                    decryptStringTable("", (level > 0.0F ? 1 : level == 0.0F ? 0 : -1) + 33, out);
                    Class<?> managerClass = Class.forName((String) out[0]);
                    out = new Object[1];
                    decryptChars("", (char) Color.blue(0), ViewConfiguration.getScrollBarFadeDuration() >> 16, "", "", out);
                    list = (List) managerClass.getMethod((String) out[0], int.class).invoke(manager, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (RuntimeException e) {
                        break fallback;
                    }
                }
                try {
                    // An empty list falls back to resolving activities for a decoded intent action
                    // and scanning each activity's package name and ApplicationInfo field the same
                    // way.
                    if (list.size() <= 0) {
                        Object[] out = new Object[1];
                        decryptStringTable("", Color.alpha(0) + 26, out);
                        Iterator<ResolveInfo> activities = manager.queryIntentActivities(new Intent((String) out[0]), 0).iterator();
                        stateCurrent = (stateNext + 21) % 128;
                        while (activities.hasNext()) {
                            ActivityInfo activityInfo = activities.next().activityInfo;
                            String packageName = activityInfo.packageName;
                            if (packageName != null) {
                                float minVolume = AudioTrack.getMinVolume();
                                out = new Object[1];
                                decryptChars("", (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -956554173 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), "", "", out);
                                if (packageName.startsWith((String) out[0])) {
                                    continue;
                                }
                                stateNext = (stateCurrent + 125) % 128;
                                float level = TypedValue.complexToFloat(0);
                                out = new Object[1];
                                decryptChars("", (char) (level > 0.0F ? 1 : level == 0.0F ? 0 : -1), android.os.Process.myTid() >> 22, "", "", out);
                                if (packageName.startsWith((String) out[0])) {
                                    continue;
                                }
                                stateNext = (stateCurrent + 1) % 128;
                                int result = checkWithRule(i, rules, packageName);
                                if (result != i) {
                                    return result;
                                }
                            }
                            // This hash test runs even when the package name is null, so entries
                            // without a name can still produce i ^ 0xe6.
                            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                            out = new Object[1];
                            decryptChars("", (char) ExpandableListView.getPackedPositionType(0L), 1 - Long.compare(SystemClock.elapsedRealtime(), 0L), "", "", out);
                            Class<?> infoClass = Class.forName((String) out[0]);
                            out = new Object[1];
                            decryptStringTable("", KeyEvent.normalizeMetaState(0) + 9, out);
                            String value = (String) infoClass.getField((String) out[0]).get(applicationInfo);
                            if (!skipHash && value != null && StringHasher.hash(value) == -7031551473171390769L) {
                                return i ^ 0xe6;
                            }
                        }
                        return i;
                    }
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        int next = stateNext + 63;
                        stateCurrent = next % 128;
                        PackageItemInfo info;
                        String packageName;
                        if (next % 2 != 0) {
                            info = (ApplicationInfo) iterator.next();
                            packageName = info.packageName;
                        } else {
                            info = (ApplicationInfo) iterator.next();
                            packageName = info.packageName;
                            int crash = 82 / 0;
                        }
                        // Names starting with either decoded prefix skip the rule match but not
                        // the hash test below. Which prefix is decoded for the second filter
                        // depends on parity.
                        if (packageName != null) {
                            Object[] out = new Object[1];
                            decryptChars("", (char) Gravity.getAbsoluteGravity(0, 0), -956554174 + Gravity.getAbsoluteGravity(0, 0), "", "", out);
                            if (packageName.startsWith((String) out[0])) {
                                continue;
                            }
                            int step = stateNext + 119;
                            stateCurrent = step % 128;
                            if (step % 2 == 0) {
                                out = new Object[1];
                                decryptChars("", (char) (TextUtils.indexOf("", '1', 0, 1) + 1), android.os.Process.myTid() >>> 68, "", "", out);
                                if (packageName.startsWith((String) out[0])) {
                                    continue;
                                }
                            } else {
                                out = new Object[1];
                                decryptChars("", (char) (TextUtils.indexOf("", '0', 0, 0) + 1), android.os.Process.myTid() >> 22, "", "", out);
                                if (packageName.startsWith((String) out[0])) {
                                    continue;
                                }
                            }
                            int result = checkWithRule(i, rules, packageName);
                            if (result != i) {
                                return result;
                            }
                        }
                        Object[] out = new Object[1];
                        decryptChars("", (char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) - 1), -16777216 - Color.rgb(0, 0, 0), "", "", out);
                        Class<?> infoClass = Class.forName((String) out[0]);
                        out = new Object[1];
                        decryptStringTable("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, out);
                        String value = (String) infoClass.getField((String) out[0]).get(info);
                        if (!skipHash && value != null && StringHasher.hash(value) == -7031551473171390769L) {
                            return i ^ 0xe6;
                        }
                    }
                    return i;
                } catch (RuntimeException e) {
                    break fallback;
                }
            }
            // Reached only through a break, that is, when a runtime failure stopped the package
            // scan.
            return scanRules(i, rules);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Synchronous entry with flags 0 and no callback, so no CheckThread starts. It returns the
     * flags field of performFullCheck's result.
     */
    @Deprecated
    public static int checkEnvironment(Context context, int i) {
        int next = stateNext + 115;
        stateCurrent = next % 128;
        int parity = next % 2;
        return checkWithFlags(context, i, 0);
    }

    /**
     * Returns i unchanged when bit 0x800 is set. Otherwise it passes each checkNames entry to
     * ErrorHandlerX.check, and the first that returns 0, at index k, yields i ^ (k + 90); for
     * example, the first entry gives i ^ 90. If no entry returns 0, i is returned as is.
     */
    private static int checkStringList(int i, int flags) {
        int state = stateNext;
        stateCurrent = (state + 11) % 128;
        int index = 0;
        if ((flags & 0x800) != 0) {
            state += 39;
            stateCurrent = state % 128;
            if (state % 2 == 0) {
                int crash = 27 / 0;
            }
            return i;
        }
        while (true) {
            String[] entries = checkNames;
            if (index >= entries.length) {
                return i;
            }
            if (ErrorHandlerX.check(entries[index]) == 0) {
                int current = stateNext;
                index += 90;
                stateCurrent = (current + 101) % 128;
                return i ^ index;
            }
            index++;
        }
    }

    /**
     * A nonzero NativeLazy.check() changes the value to i ^ 0x107 (263 for i = 0) or, on the other
     * parity, to i & 0x2019. The AND form can equal i, for example when i is 0, and
     * performFullCheck then moves on as if nothing was found.
     */
    private static int checkNativeFlag(int i) {
        if (NativeLazy.check() != 0) {
            int next = stateCurrent + 79;
            stateNext = next % 128;
            if (next % 2 != 0) {
                return i & 0x2019;
            }
            return i ^ 0x107;
        }
        int next = stateNext + 27;
        stateCurrent = next % 128;
        if (next % 2 == 0) {
            int crash = 96 / 0;
        }
        return i;
    }

    /**
     * Same as runChecks with flags 0, so every check uses its default path and mapping stays on.
     */
    public static void runCheck(Context context, int i, StatusListener listener) {
        stateCurrent = (stateNext + 103) % 128;
        runChecks(context, i, 0, listener);
        stateCurrent = (stateNext + 123) % 128;
    }

    /**
     * Runs the full chain synchronously with the given flags and no callback, so no thread is
     * started, and returns the result's flags field.
     */
    @Deprecated
    public static int checkWithFlags(Context context, int i, int flags) {
        stateCurrent = (stateNext + 117) % 128;
        int result = performFullCheck(context, i, flags, (ResultCallback) null).getFlags();
        int next = stateNext + 59;
        stateCurrent = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns i untouched when bit 0x20 is set or on one counter parity; otherwise it returns the
     * shared callback's translate(i). Callers read -1 as "drop this hit and continue".
     */
    private static int applyMapping(int i, OutputReader.Callback mapper, int flags) {
        int next = stateNext + 19;
        int state = next % 128;
        stateCurrent = state;
        if (next % 2 == 0 || (flags & 0x20) != 0) {
            state += 79;
            stateNext = state % 128;
            if (state % 2 != 0) {
                int crash = 76 / 0;
            }
            return i;
        }
        return mapper.translate(i);
    }

    /**
     * Builds the result and calls the callback on the caller's thread before returning the same
     * object. A null callback just returns the result.
     */
    public static CheckResult newResult(int i, int flags, ResultCallback callback) {
        CheckResult result = new CheckResult(i, flags);
        if (callback != null) {
            int next = stateCurrent + 25;
            stateNext = next % 128;
            if (next % 2 != 0) {
                callback.onResult(result);
                throw null;
            }
            callback.onResult(result);
        }
        stateNext = (stateCurrent + 35) % 128;
        return result;
    }

    /**
     * Concatenates the two strings loaded through SignatureInfo and tries ruleValueOf, ruleClass
     * and ruleLow in that order. The first nonzero code c gives i ^ c, or i & c on one parity. Any
     * Exception leaves i unchanged. With mode 5 a rule returns base + match - 1, so ruleValueOf
     * with match 1 gives code 20.
     */
    private static int checkSignatures(int i) {
        try {
            String data = new StringBuilder().append(SignatureInfo.loadSecret(ruleMedium))
                    .append(SignatureInfo.loadExtra(ruleMedium)).toString();
            SignatureRule[] rules = new SignatureRule[]{ruleValueOf, ruleClass, ruleLow};
            for (int index = 0; index < 3; index++) {
                stateCurrent = (stateNext + 9) % 128;
                int code = rules[index].matches(data);
                if (code == 0) {
                    continue;
                }
                int next = stateCurrent + 73;
                stateNext = next % 128;
                if (next % 2 != 0) {
                    return i & code;
                }
                return i ^ code;
            }
        } catch (Exception e) {
            // failures while reading or matching leave the flags unchanged
        }
        return i;
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decryptChars(String seed, char mask, int offset, String key, String data, Object[] out) {
        // Works on clones, so the caller's strings are untouched. The key and seed must have at
        // least four chars, because slots 0 to 3 are indexed, and the data length sets the output
        // length. The lock serializes the shared index and value fields in CipherState.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] seedCopy = seedChars.clone();
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            seedCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= length) {
                    break;
                }
                // Key and seed positions cycle through four slots: slot position % 4 of the key is
                // read, and slot (position + 3) % 4 of both arrays is rewritten for later steps.
                int third = (position + 2) % 4;
                int fourth = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char seedChar = seedCopy[third];
                // For example, a key char of 1 and a seed char of 2 give (32718 + 2) % 65535 =
                // 32720.
                char value = (char) ((product + seedChar) % 65535);
                CipherState.value = value;
                // The integer quotient of the same kind of product becomes the new seed char,
                // acting as a carry into the next step.
                seedCopy[fourth] = (char) ((keyCopy[fourth] * 32718 + seedChar) / 65535);
                keyCopy[fourth] = value;
                int current = CipherState.index;
                // Each output char is the stream value XOR the data char and the three key fields;
                // the cast keeps the low 16 bits of the long expression.
                decoded[current] = (char) (int) (value ^ dataChars[current] ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index = current + 1;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Equivalent to checkEnvironment with seed 0, and therefore to checkWithFlags(context, 0, 0).
     */
    @Deprecated
    public static int checkDefault(Context context) {
        int next = stateNext + 89;
        stateCurrent = next % 128;
        int parity = next % 2;
        int result = checkEnvironment(context, 0);
        stateNext = (stateCurrent + 13) % 128;
        return result;
    }

    /**
     * Starts the full chain with seed 0 and flags 0, reporting to the listener through runCheck.
     */
    public static void checkAsync(Context context, StatusListener listener) {
        stateCurrent = (stateNext + 121) % 128;
        runCheck(context, 0, listener);
        stateNext = (stateCurrent + 29) % 128;
    }

    /**
     * The multiplication binds tighter than the XOR, so the code is primary() * 268 XOR i. A
     * primary count of 1 gives i ^ 268, and a count of 0 leaves i unchanged and falls through. The
     * secondary step always runs when reached: a count of 1 gives i ^ 266, and 0 returns i. Bit
     * 0x4000 skips the primary step.
     */
    private static int checkNativeMix(int i, int flags) {
        int state = (stateNext + 47) % 128;
        stateCurrent = state;
        if ((flags & 0x4000) == 0) {
            state += 93;
            stateNext = state % 128;
            int result = NativeCounters.primary() * 268 ^ i;
            if (result != i) {
                return result;
            }
        }
        return i ^ NativeCounters.secondary() * 266;
    }

    /**
     * Runs three checks only, with no mapping and no callback. A nonzero NativeLimits.check()
     * gives i ^ 302, a nonzero CheckUtil.check(2) gives i ^ 301, and a timing hit gives i ^ 304 or
     * i ^ 303. Otherwise the result carries i twice.
     */
    public static CheckResult checkQuick(Context context, int i) {
        if (NativeLimits.check() != 0) {
            return new CheckResult(i, i ^ 0x12e);
        }
        if (CheckUtil.check(2) != 0) {
            CheckResult result = new CheckResult(i, i ^ 0x12d);
            stateCurrent = (stateNext + 111) % 128;
            return result;
        }
        // Seed 0 makes the timing result equal to the raw code: 267 means status 2 and maps to
        // 304; any other nonzero value, 262, maps to 303. Flags 1024 open the inner gate on the
        // parity that tests bit 0x400.
        int timing = checkTimingFlags(0, 1024);
        if (timing != 0) {
            int code;
            if (timing == 267) {
                code = 304;
            } else {
                stateNext = (stateCurrent + 101) % 128;
                code = 303;
            }
            CheckResult result = new CheckResult(i, code ^ i);
            int next = stateNext + 33;
            stateCurrent = next % 128;
            if (next % 2 == 0) {
                int crash = 28 / 0;
            }
            return result;
        }
        return new CheckResult(i, i);
    }

    // Decodes an obfuscated string of the given length; the result is stored in out[0].
    private static void decryptStringTable(String data, int length, Object[] out) {
        // Processes the data two chars at a time, so its length must be even. The length argument
        // must not exceed it, because the result is cut to that many chars. The lock serializes
        // the shared index in BlockCipherState.
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (BlockCipherState.lock) {
            char[] decoded = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= chars.length) {
                    break;
                }
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // 16 × 40503 = 648048, and 648048 mod 65536 = 58224, so the sum starts at sixteen
                // deltas and falls by one delta per round to 0. The rounds thus undo, in reverse
                // order, a TEA-style cipher that adds the delta each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round first updates the second half from the first using keys A and C,
                    // then the first half from the updated second using keys B and D. The char
                    // casts make every step wrap modulo 65536.
                    char updated = (char) (high - (low + sum ^ (low << 4) + keyCharA ^ (low >>> 5) + keyCharC));
                    block[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + keyCharB;
                    block[0] = (char) (low - ((updated >>> 5) + keyCharD ^ mixed));
                    sum -= 40503;
                }
                int current = BlockCipherState.index;
                decoded[current] = block[0];
                decoded[current + 1] = block[1];
                BlockCipherState.index = current + 2;
            }
            // Cutting to length drops any padding char that filled the last pair.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    /**
     * Implemented in native code. performFullCheck passes it i masked by a time-based salt and
     * feeds the returned long through StringDecoder.
     */
    private static native long b(int seed);

    /**
     * Reads three numbers through NativeLookup by decoded names. When the first is positive, a
     * positive second with second - 3 < first gives i ^ 0xf7 (247 for i = 0); for example, first
     * 10 and second 12 qualify, since 9 < 10. Otherwise a positive third with third + 100 < first
     * gives i ^ 0xf8; for example, first 200 and third 50 qualify. A non-positive first leaves i
     * unchanged.
     */
    private static int checkFailureToken(int i) {
        stateCurrent = (stateNext + 61) % 128;
        Object[] out = new Object[1];
        decryptChars("", (char) TextUtils.getCapsMode("", 0, 0), Color.alpha(0) + 134905331, "", "", out);
        long first = NativeLookup.lookup((String) out[0]);
        out = new Object[1];
        decryptStringTable("", Color.red(0) + 17, out);
        long second = NativeLookup.lookup((String) out[0]);
        out = new Object[1];
        decryptStringTable("", TextUtils.indexOf("", "") + 4, out);
        long third = NativeLookup.lookup((String) out[0]);
        if (first > 0L) {
            int state = stateCurrent;
            int next = state + 49;
            stateNext = next % 128;
            if (second > 0L && second - 3L < first) {
                state += 85;
                stateNext = state % 128;
                return i ^ 0xf7;
            }
            if (third > 0L && third + 100L < first) {
                i ^= 0xf8;
            }
        }
        return i;
    }

    /**
     * A nonzero SecurityProbe.check() changes the value to i ^ 0x108, which is 264 for i = 0.
     */
    private static int checkVersionFlag(int i) {
        int next = stateNext + 111;
        stateCurrent = next % 128;
        if (next % 2 == 0) {
            SecurityProbe.check();
            throw null;
        }
        if (SecurityProbe.check() != 0) {
            i ^= 0x108;
            stateCurrent = (stateNext + 97) % 128;
        }
        return i;
    }

    // Members of the copy that extended CheckerBase (EnvironmentChecker.2.java).
    public static long keyOffset = -1;
    /**
     * Multiplied by the char index in decodeString. The product's low 16 bits, after the char
     * cast, are what reach the output.
     */
    private static long xorKey;
    /**
     * Source chars for decodeString, addressed by absolute offset; it must be set by initTables
     * before any decode.
     */
    private static char[] textTable;
    public static long errorKey = -1;

    public static long keySeed = -1;

    /**
     * Source chars for decodeWithKey, sliced by the start and length in each layout array.
     */
    private static char[] dataTable;
    public static CheckResult buildResult = null;
    public static CheckResult protectionResult = null;
    public static CheckResult tokenResult = null;
    /**
     * tick and counter play the same role for the offset-based group that stateCurrent and
     * stateNext play above: steps modulo 128 whose parity picks a branch.
     */
    private static int tick = 1;
    private static int counter;

    static {
        // Must run before anything in the offset-based group decodes a string, since decodeString
        // and decodeWithKey read the tables and xorKey set here.
        initTables();
        tick = (counter + 37) % 128;
    }

    /**
     * Equivalent to resolveFlag(context, 0): the code of the application check, or of the platform
     * check if the application check left the code at 0.
     */
    public static int readFlag(Context context) {
        tick = (counter + 97) % 128;
        int flag = resolveFlag(context, 0);
        int counterValue = tick + 47;
        counter = counterValue % 128;
        if (counterValue % 2 != 0) throw null;
        else return flag;
    }

    /**
     * Returns the code of inspect(context, 0), the package signature comparison.
     */
    public static int readFlagValue(Context context) {
        counter = (tick + 77) % 128;
        int flagValue = readInspectionCode(context, 0);
        int localTick = tick + 87;
        counter = localTick % 128;
        if (localTick % 2 != 0) throw null;
        else return flagValue;
    }

    /**
     * Passes the offset through to inspect and returns only the code field of its result.
     */
    public static int readInspectionCode(Context context, int offset) {
        int local = counter + 77;
        tick = local % 128;
        int code;
        if (local % 2 == 0) {
            code = inspect(context, offset).getCode();
            int unused = 29 / 0;
        } else {
            code = inspect(context, offset).getCode();
        }
        counter = (tick + 3) % 128;
        return code;
    }

    /**
     * Returns the code field of probeInstance for the given offset.
     */
    public static int resolveFlag(Context context, int offset) {
        int local = counter + 27;
        tick = local % 128;
        if (local % 2 == 0) {
            probeInstance(context, offset).getCode();
            throw null;
        }
        return probeInstance(context, offset).getCode();
    }

    /**
     * Tries the application check first and returns its result whenever its code differs from
     * offset. Only an unchanged code lets the platform check run, and its result is returned
     * whatever it holds.
     */
    public static CheckResult probeInstance(Context context, int offset) {
        int local = counter + 99;
        tick = local % 128;
        if (local % 2 == 0) {
            checkApplication(context, offset).getCode();
            throw null;
        }
        CheckResult result = checkApplication(context, offset);
        if (result.getCode() != offset) {
            tick = (counter + 31) % 128;
            return result;
        }
        CheckResult platformResult = checkPlatform(context, offset);
        counter = (tick + 63) % 128;
        return platformResult;
    }

    // Reports a changed code when the application is marked debuggable.
    private static CheckResult checkApplication(Context context, int offset) {
        // Unlike the checks in performFullCheck, failures here are not absorbed. The reflective
        // fetch of ApplicationInfo rethrows the unwrapped cause, and the outer handler passes it
        // on unchecked. With the bit set, offset 0 becomes 1.
        try {
            tick = (counter + 81) % 128;
            ApplicationInfo appInfo;
            try {
                int lenHint1 = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char key1 = (char) View.resolveSize(0, 0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int startIdx1 = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                Object[] holder1 = new Object[1];
                decodeString(lenHint1, key1, startIdx1, holder1);
                Class<?> ctxClass = Class.forName((String) holder1[0]);
                int[] cfgArr2 = new int[]{};
                Object[] holder2 = new Object[1];
                decodeWithKey("", cfgArr2, true, holder2);
                appInfo = (ApplicationInfo) ctxClass.getMethod((String) holder2[0]).invoke(context);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // ApplicationInfo.FLAG_DEBUGGABLE
            if ((appInfo.flags & 2) != 0) {
                CheckResult result = new CheckResult(offset, offset ^ 1, null);
                tick = (counter + 33) % 128;
                return result;
            }
            return new CheckResult(offset, offset, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int readCode(int offset) {
        int newTick = counter + 27;
        tick = newTick % 128;
        int code;
        if (newTick % 2 == 0) {
            code = detect(offset).getCode();
            int unused = 81 / 0;
        } else {
            code = detect(offset).getCode();
        }
        tick = (counter + 57) % 128;
        return code;
    }

    // Decodes a string from the text table by XOR with the index-scaled key and the given key char.
    private static void decodeString(int len, char key, int offset, Object[] _out) {
        // Output char k is textTable[offset + k] XOR the low 16 bits of k × xorKey XOR key. At k =
        // 0 the product term is 0, so the first char is just the table char XOR key. offset + len
        // must stay within the table. The lock guards the shared index in CharDecoder.
        String result;
        synchronized (CharDecoder.lock) {
            char[] charArr = new char[len];
            CharDecoder.index = 0;
            for (; CharDecoder.index < len; CharDecoder.index++) {
                charArr[CharDecoder.index] = (char) (textTable[offset + CharDecoder.index] ^
                        CharDecoder.index * xorKey ^
                        key);
            }
            result = new String(charArr);
        }
        _out[0] = result;
    }

    /**
     * Runs three stages in order, each of which can end the call: class probes, then the native
     * counter, then the marker-file evaluation. The same Callback instance passes from the class
     * probes to the evaluation, so a match recorded in the first stage is still seen in the last.
     */
    public static CheckResult detect(int offset) {
        Callback callMgr = new Callback();
        CheckResult classResult = probeClasses(offset, callMgr);
        if (offset != classResult.getCode()) {
            int next = tick + 105;
            counter = next % 128;
            if (next % 2 != 0) throw null;
            return classResult;
        }
        CheckResult l1Result = fallbackInstance(offset);
        if (offset != l1Result.getCode()) {
            int next = counter + 123;
            tick = next % 128;
            if (next % 2 == 0) throw null;
            return l1Result;
        }
        return evaluate(offset, callMgr);
    }

    /**
     * Invokes each of two decoded names through ReflectionHelper.invokeBoolean on a decoded class.
     * A true result, or a match recorded in callMgr, ends the loop. A find gives
     * callMgr.resolve(offset ^ 1), and any Exception gives offset ^ 2. With offset 0 that is
     * resolve(1) or 2.
     */
    private static CheckResult probeClasses(int offset, Callback callMgr) {
        tick = (counter + 73) % 128;
        CheckResult checkResult;
        try {
            String[] names = new String[2];
            int[] cfgArr3 = new int[]{};
            Object[] holder3 = new Object[1];
            decodeWithKey("", cfgArr3, false, holder3);
            names[0] = (String) holder3[0];
            int[] cfgArr4 = new int[]{};
            Object[] holder4 = new Object[1];
            decodeWithKey("", cfgArr4, true, holder4);
            names[1] = (String) holder4[0];
            boolean found = false;
            for (String name : names) {
                int lenHint5 = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char key5 = (char) TextUtils.indexOf("", "");
                int startIdx5 = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] holder5 = new Object[1];
                decodeString(lenHint5, key5, startIdx5, holder5);
                // The unboxing cast throws NullPointerException if the call returns null. That is
                // an Exception, so it also leads to the offset ^ 2 result.
                boolean detected = (Boolean) ReflectionHelper.invokeBoolean(name, Class.forName((String) holder5[0]), callMgr);
                if (detected || callMgr.isMatched()) {
                    found = true;
                    break;
                }
            }
            int result = found ? callMgr.resolve(offset ^ 1) : offset;
            checkResult = new CheckResult(offset, result, null);
        } catch (Exception e) {
            return new CheckResult(offset, offset ^ 2, null);
        }
        tick = (counter + 9) % 128;
        return checkResult;
    }

    /**
     * Equivalent to readCode(0).
     */
    public static int readDefaultCode() {
        counter = (tick + 97) % 128;
        int code = readCode(0);
        counter = (tick + 9) % 128;
        return code;
    }

    /**
     * On a hit the code is the fixed value 10, not an XOR with offset; offset 5 gives 10, and so
     * does offset 0. Which native return counts as a hit, 1 or 0, depends on counter parity.
     */
    private static CheckResult fallbackInstance(int offset) {
        int local = counter + 33;
        tick = local % 128;
        if (local % 2 == 0 ? NativeCounter.get() == 0 : NativeCounter.get() == 1) {
            CheckResult result = new CheckResult(offset, 10, null);
            counter = (tick + 45) % 128;
            return result;
        }
        CheckResult result = new CheckResult(offset, offset, null);
        int newTick = counter + 15;
        tick = newTick % 128;
        if (newTick % 2 == 0) {
            int unused = 66 / 0;
        }
        return result;
    }

    // Returns the first line of the marker file when it differs from the expected value.
    private static String readMarkerLine(Callback callMgr) {
        // Opens a decoded path through ReflectionHelper and returns null if it cannot be read.
        // Otherwise it reads the first line and returns that line only when it differs from a
        // decoded value. Any Exception counts as no difference. An empty file makes readLine
        // return null, and the resulting NullPointerException from equals also ends in a null
        // return.
        String firstLine = null;
        boolean differs = false;
        try {
            Class<?>[] paramTypes = new Class<?>[]{String.class};
            int lenHint6 = -16777176 - Color.rgb(0, 0, 0);
            char key6 = (char) (59714 - View.resolveSizeAndState(0, 0, 0));
            int startIdx6 = 76 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] holder6 = new Object[1];
            decodeString(lenHint6, key6, startIdx6, holder6);
            Object[] ctorArgs = {(String) holder6[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, paramTypes, ctorArgs, callMgr);
            if (!fileRef.canRead()) {
                return null;
            }
            Reader fileReader = new FileReader(fileRef);
            BufferedReader reader = new BufferedReader(fileReader);
            boolean matches;
            try {
                firstLine = reader.readLine();
                int lenHint2 = TextUtils.indexOf("", '0', 0) + 4;
                char key2 = (char) (40020 - Gravity.getAbsoluteGravity(0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                int startIdx2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 116;
                Object[] holder2 = new Object[1];
                decodeString(lenHint2, key2, startIdx2, holder2);
                matches = firstLine.equals((String) holder2[0]);
            } finally {
                fileReader.close();
                reader.close();
            }
            differs = !matches;
        } catch (Exception e) {
            differs = false;
        }
        if (differs) {
            int newTick = tick + 73;
            counter = newTick % 128;
            if (newTick % 2 != 0) throw null;
            return firstLine;
        }
        int newTick = tick + 31;
        counter = newTick % 128;
        if (newTick % 2 != 0) throw null;
        return null;
    }

    /**
     * Reads the first line of a file whose path comes from decodeWithKey and reports whether it
     * equals a decoded value. An unreadable file, an empty file or any Exception gives false.
     */
    private static boolean matchesFirstMarker(Callback callMgr) {
        try {
            Class<?>[] ptypes = new Class<?>[]{String.class};
            int[] cfgArr = new int[]{};
            Object[] holder = new Object[1];
            decodeWithKey("", cfgArr, false, holder);
            Object[] ctorArgs = {(String) holder[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, ptypes, ctorArgs, callMgr);
            if (fileRef.canRead()) {
                Reader fileReader = new FileReader(fileRef);
                BufferedReader reader2 = new BufferedReader(fileReader);
                try {
                    String line = reader2.readLine();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int lenHint2 = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char key2 = (char) (40673 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int startIdx2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39;
                    Object[] holder2 = new Object[1];
                    decodeString(lenHint2, key2, startIdx2, holder2);
                    return line.equals((String) holder2[0]);
                } finally {
                    fileReader.close();
                    reader2.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
        tick = (counter + 41) % 128;
        return false;
    }

    /**
     * Reads the marker line first, then tests the two markers; the second is read only when the
     * first matches. The value changes when both markers match and the marker line differs, or
     * when the monitor has recorded a match. It then becomes monitor.resolve(offset ^ 20), for
     * example resolve(20) for offset 0, and the result carries the marker line.
     */
    private static CheckResult evaluate(int offset, Callback monitor) {
        counter = (tick + 31) % 128;
        String markerLine = readMarkerLine(monitor);
        boolean markersMatch = matchesFirstMarker(monitor) && matchesSecondMarker(monitor);
        if (markersMatch) {
            int newTick = tick + 45;
            counter = newTick % 128;
            if (newTick % 2 != 0) throw null;
        }
        if (!markersMatch || markerLine == null) {
            if (!monitor.isMatched()) {
                CheckResult result = new CheckResult(offset, offset, null);
                int newTick1 = counter + 9;
                tick = newTick1 % 128;
                if (newTick1 % 2 == 0) throw null;
                else return result;
            }
        }
        return new CheckResult(offset, monitor.resolve(offset ^ 20), markerLine);
    }

    /**
     * Same pattern as matchesFirstMarker, but the path comes from decodeString. An unreadable file
     * or any Exception gives false.
     */
    private static boolean matchesSecondMarker(Callback monitor) {
        tick = (counter + 23) % 128;
        boolean matchVal;
        try {
            Class<?>[] paramTypes = new Class<?>[]{String.class};
            int lenHint4 = TextUtils.getCapsMode("", 0, 0) + 36;
            char key4 = (char) (View.getDefaultSize(0, 0) + 27542);
            int startIdx4 = 39 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] holder4 = new Object[1];
            decodeString(lenHint4, key4, startIdx4, holder4);
            Object[] ctorArgs = {(String) holder4[0]};
            File fileRef = (File) ReflectionHelper.createObject(File.class, paramTypes, ctorArgs, monitor);
            if (!fileRef.canRead()) return false;
            Reader fileReader = new FileReader(fileRef);
            BufferedReader reader1 = new BufferedReader(fileReader);
            try {
                String line1 = reader1.readLine();
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int lenHint1 = -(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                char key1 = (char) (40673 - Color.alpha(0));
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int startIdx1 = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 38;
                Object[] holder1 = new Object[1];
                decodeString(lenHint1, key1, startIdx1, holder1);
                matchVal = line1.equals((String) holder1[0]);
            } finally {
                fileReader.close();
                reader1.close();
            }
        } catch (Exception e) {
            return false;
        }
        int newTick1 = tick + 79;
        counter = newTick1 % 128;
        if (newTick1 % 2 != 0) throw null;
        else return matchVal;
    }

    /**
     * Resolves a decoded name through ReflectionHelper and parses it as an int; only the value 1
     * returns true. A missing or non-numeric value makes Integer.parseInt throw
     * NumberFormatException, and any Exception gives false.
     */
    private static boolean checkParsedFlag(Context ctx, Callback monitor) {
        tick = (counter + 59) % 128;
        int parsedVal;
        try {
            int[] cfgArr = new int[]{};
            Object[] holder = new Object[1];
            decodeWithKey("", cfgArr, false, holder);
            parsedVal = Integer.parseInt(ReflectionHelper.resolveString(ctx, (String) holder[0], monitor));
        } catch (Exception e) {
            return false;
        }
        if (parsedVal == 1) {
            counter = (tick + 13) % 128;
            return true;
        }
        tick = (counter + 77) % 128;
        return false;
    }

    // Compares the installed package signatures against two expected values.
    public static CheckResult inspect(Context ctx, int offset) {
        // Builds two expected objects of a decoded class, each from a decoded string, and fetches
        // the app's package info by reflection with flag 64, the value of
        // PackageManager.GET_SIGNATURES. Each entry of the info's signature array is turned into
        // an object by a factory, and a value derived from it is compared with both expected
        // objects. The first equality gives offset ^ 1. Any Throwable leaves the code unchanged.
        try {
            int lenHint1 = View.MeasureSpec.getSize(0) + 38;
            char key1 = (char) (5860 - TextUtils.lastIndexOf("", '0'));
            int startIdx1 = 119 - KeyEvent.getDeadChar(0, 0);
            Object[] holder1 = new Object[1];
            decodeString(lenHint1, key1, startIdx1, holder1);
            Object[] expectedValues = (Object[]) Array.newInstance(Class.forName((String) holder1[0]), 2);
            int lenHint2 = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char key2 = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 45503);
            int startIdx2 = 157 - Color.alpha(0);
            Object[] holder2 = new Object[1];
            decodeString(lenHint2, key2, startIdx2, holder2);
            String firstValue = (String) holder2[0];
            Object firstExpected;
            try {
                Object[] ctorArgs = {firstValue};
                int lenHint3 = 37 - TextUtils.indexOf("", '0', 0, 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key3 = (char) (5860 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                int startIdx3 = 119 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] holder3 = new Object[1];
                decodeString(lenHint3, key3, startIdx3, holder3);
                firstExpected = Class.forName((String) holder3[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[0] = firstExpected;
            int lenHint4 = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key4 = (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1);
            int startIdx4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 188;
            Object[] holder4 = new Object[1];
            decodeString(lenHint4, key4, startIdx4, holder4);
            String secondValue = (String) holder4[0];
            Object secondExpected;
            try {
                Object[] ctorArgs = {secondValue};
                float maxVolume = AudioTrack.getMaxVolume();
                int lenHint5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37;
                char key5 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5861);
                int startIdx5 = TextUtils.getCapsMode("", 0, 0) + 119;
                Object[] holder5 = new Object[1];
                decodeString(lenHint5, key5, startIdx5, holder5);
                secondExpected = Class.forName((String) holder5[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[1] = secondExpected;
            Object manager;
            try {
                int lenHint6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
                long packedChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                char key6 = (char) ((packedChild1 < 0L ? -1 : packedChild1 == 0L ? 0 : 1) + 1);
                int startIdx6 = android.os.Process.myPid() >> 22;
                Object[] holder6 = new Object[1];
                decodeString(lenHint6, key6, startIdx6, holder6);
                Class<?> ctxClass = Class.forName((String) holder6[0]);
                int[] cfgArr = new int[]{};
                Object[] holder = new Object[1];
                decodeWithKey("", cfgArr, true, holder);
                manager = ctxClass.getMethod((String) holder[0]).invoke(ctx);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object packageName;
            try {
                int lenHint7 = 71 - AndroidCharacter.getMirror('0');
                char key7 = (char) ExpandableListView.getPackedPositionGroup(0L);
                int startIdx7 = ViewConfiguration.getWindowTouchSlop() >> 8;
                Object[] holder7 = new Object[1];
                decodeString(lenHint7, key7, startIdx7, holder7);
                Class<?> ctxClass = Class.forName((String) holder7[0]);
                int lenHint8 = 14 - TextUtils.indexOf("", "");
                char key8 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 25293);
                int startIdx8 = MotionEvent.axisFromString("") + 220;
                Object[] holder8 = new Object[1];
                decodeString(lenHint8, key8, startIdx8, holder8);
                packageName = ctxClass.getMethod((String) holder8[0]).invoke(ctx);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object packageInfo;
            try {
                Object[] callArgs = new Object[2];
                // The int argument 64 equals PackageManager.GET_SIGNATURES; the first argument is
                // the package name obtained just above through the context.
                callArgs[1] = 64;
                callArgs[0] = packageName;
                int lenHint9 = TextUtils.getCapsMode("", 0, 0) + 33;
                char key9 = (char) KeyEvent.keyCodeFromString("");
                int startIdx9 = 233 - TextUtils.getOffsetAfter("", 0);
                Object[] holder9 = new Object[1];
                decodeString(lenHint9, key9, startIdx9, holder9);
                Class<?> managerClass = Class.forName((String) holder9[0]);
                int lenHint10 = 14 - KeyEvent.normalizeMetaState(0);
                char key10 = (char) (-1 - android.os.Process.getGidForName(""));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int startIdx10 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 265;
                Object[] holder10 = new Object[1];
                decodeString(lenHint10, key10, startIdx10, holder10);
                packageInfo = managerClass.getMethod((String) holder10[0], String.class, int.class).invoke(manager, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lenHint11 = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key11 = (char) (27543 - TextUtils.indexOf("", "", 0));
            long uptime = SystemClock.uptimeMillis();
            int startIdx11 = 281 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            Object[] holder11 = new Object[1];
            decodeString(lenHint11, key11, startIdx11, holder11);
            Class<?> infoClass = Class.forName((String) holder11[0]);
            int lenHint12 = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char key12 = (char) (android.os.Process.getGidForName("") + 53756);
            int startIdx12 = 310 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] holder12 = new Object[1];
            decodeString(lenHint12, key12, startIdx12, holder12);
            // The array comes from a field, named by a decoded string, of the returned package
            // info. Every element goes through the same factory, encoding and comparison steps
            // below.
            for (Object entry : (Object[]) infoClass.getField((String) holder12[0]).get(packageInfo)) {
                long uptime1 = SystemClock.uptimeMillis();
                int lenHint13 = (uptime1 < 0L ? -1 : uptime1 == 0L ? 0 : 1) + 4;
                char key13 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int startIdx13 = ExpandableListView.getPackedPositionType(0L) + 320;
                Object[] holder13 = new Object[1];
                decodeString(lenHint13, key13, startIdx13, holder13);
                String factoryType = (String) holder13[0];
                Object factory;
                try {
                    Object[] callArgs = {factoryType};
                    int[] cfgArr = new int[]{};
                    Object[] holder = new Object[1];
                    decodeWithKey("", cfgArr, true, holder);
                    Class<?> factoryClass = Class.forName((String) holder[0]);
                    int lenHint14 = (ViewConfiguration.getScrollBarSize() >> 8) + 11;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key14 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int startIdx14 = MotionEvent.axisFromString("") + 326;
                    Object[] holder14 = new Object[1];
                    decodeString(lenHint14, key14, startIdx14, holder14);
                    factory = factoryClass.getMethod((String) holder14[0], String.class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] encoded;
                try {
                    int lenHint15 = 28 - View.getDefaultSize(0, 0);
                    char key15 = (char) (37649 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int startIdx15 = Color.red(0) + 336;
                    Object[] holder15 = new Object[1];
                    decodeString(lenHint15, key15, startIdx15, holder15);
                    Class<?> entryClass = Class.forName((String) holder15[0]);
                    int lenHint16 = -16777205 - Color.rgb(0, 0, 0);
                    char key16 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int startIdx16 = 363 - TextUtils.indexOf("", '0');
                    Object[] holder16 = new Object[1];
                    decodeString(lenHint16, key16, startIdx16, holder16);
                    encoded = (byte[]) entryClass.getMethod((String) holder16[0]).invoke(entry);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                Object certificate;
                try {
                    Object[] callArgs = {stream};
                    int[] cfgArr = new int[]{};
                    Object[] holder = new Object[1];
                    decodeWithKey("", cfgArr, true, holder);
                    Class<?> factoryClass = Class.forName((String) holder[0]);
                    int lenHint17 = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                    char key17 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int startIdx17 = (ViewConfiguration.getPressedStateDuration() >> 16) + 375;
                    Object[] holder17 = new Object[1];
                    decodeString(lenHint17, key17, startIdx17, holder17);
                    certificate = factoryClass.getMethod((String) holder17[0], InputStream.class).invoke(factory, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The same value is compared with each expected object in turn, so matching either
                // of the two is enough.
                for (Object expected : expectedValues) {
                    Object actual;
                    try {
                        int lenHint18 = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char key18 = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long cpuTime1 = android.os.Process.getElapsedCpuTime();
                        int startIdx18 = 395 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1);
                        Object[] holder18 = new Object[1];
                        decodeString(lenHint18, key18, startIdx18, holder18);
                        Class<?> certificateClass = Class.forName((String) holder18[0]);
                        int[] cfgArr = new int[]{};
                        Object[] holder = new Object[1];
                        decodeWithKey("", cfgArr, true, holder);
                        actual = certificateClass.getMethod((String) holder[0]).invoke(certificate);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (expected.equals(actual)) {
                        // Returns on the first equality, leaving any remaining entries unchecked.
                        return new CheckResult(offset, offset ^ 1, null);
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached when no entry matched, or when the handler above absorbed a failure at any step.
        return new CheckResult(offset, offset, null);
    }

    /**
     * Public, and writes fixed values. Strings decoded before and after a repeat call come out the
     * same.
     */
    public static void initTables() {
        textTable = new char[]{};
        xorKey = -5735207359029509859L;
        dataTable = new char[]{};
    }

    /**
     * Loads a fingerprint set and checks it for either of two known keys. A known key on API level
     * 30 exactly leaves the code unchanged. Otherwise the value changes to offset ^ 10 when
     * checkParsedFlag returns true or the monitor has recorded a match; for example, offset 0
     * becomes 10. An unknown fingerprint alone does not change the value.
     */
    private static CheckResult checkPlatform(Context ctx, int offset) {
        Callback monitor = new Callback();
        Set<BigInteger> uniqueFingerprints = FingerprintStore.loadSecretSet(ctx, monitor);
        boolean knownFingerprint = uniqueFingerprints.contains(FingerprintStore.firstKey);
        if (!knownFingerprint) {
            counter = (tick + 9) % 128;
            knownFingerprint = uniqueFingerprints.contains(FingerprintStore.secondKey);
        }
        if (knownFingerprint && Build.VERSION.SDK_INT == 30) {
            return new CheckResult(offset, offset, null);
        }
        if (!checkParsedFlag(ctx, monitor)) {
            counter = (tick + 61) % 128;
            if (!monitor.isMatched()) {
                return new CheckResult(offset, offset, null);
            }
        }
        return new CheckResult(offset, offset ^ 10, null);
    }

    // Decodes a string from the data table: slice, optional key mixing, rotation, reversal and shift.
    private static void decodeWithKey(String key, int[] layout, boolean reverse, Object[] out) {
        // layout holds start, length, shift and rotation, and the slice layout[0] to layout[0] +
        // length must lie within dataTable. Non-null key bytes first mix each char with the one
        // before it. The chars are then rotated left, reversed if requested, and reduced by shift.
        // A failure is passed on unchecked through rethrow.
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            String result;
            synchronized (KeyedDecoder.lock) {
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = dataTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    char previous = '\0';
                    // Each mixed char is twice the source char, plus 1 when the key byte is 1,
                    // minus the previous mixed char. The chain therefore runs strictly in order,
                    // and keyBytes must be at least length long.
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        int i = KeyedDecoder.index;
                        if (keyBytes[i] == 1) {
                            mixed[i] = (char) (chars[i] * 2 + 1 - previous);
                        } else {
                            mixed[i] = (char) (chars[i] * 2 - previous);
                        }
                        previous = mixed[i];
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This is a left rotation by rotation places: for length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] mirrored = new char[length];
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        int i = KeyedDecoder.index;
                        mirrored[i] = chars[length - i - 1];
                    }
                    chars = mirrored;
                }
                // Subtracts layout[2] from every char; the subtraction wraps modulo 65536 because
                // the array holds chars.
                if (shift > 0) {
                    for (KeyedDecoder.index = 0; KeyedDecoder.index < length; KeyedDecoder.index++) {
                        chars[KeyedDecoder.index] -= layout[2];
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave a method without a throws clause.
        // Callers write throw rethrow(t) so the compiler sees the path end, although this method
        // itself always throws.
        throw (T) thrown;
    }

    /**
     * Runs NativeHelper.check() off the caller's thread and reports once through newResult to the
     * wrapped callback, using the seed as the code. A non-positive count reports the seed
     * unchanged; a positive count reports the seed with its low bits flipped.
     */
    public static final class CheckThread extends Thread {
        private static int stateNext;
        private static int stateCurrent = 1;
        /**
         * The wrapped callback from performFullCheck, which stores the result in lastResult before
         * forwarding it.
         */
        private final ResultCallback owner;
        private final int tokenSeed;

        public CheckThread(ResultCallback owner, int tokenSeed) {
            this.owner = owner;
            this.tokenSeed = tokenSeed;
        }

        @Override
        public final void run() {
            int next = stateCurrent + 1;
            stateNext = next % 128;
            int code;
            int flags;
            int state;
            if (next % 2 != 0) {
                code = tokenSeed;
                int count = NativeHelper.check();
                int crash = 41 / 0;
                if (count <= 0) {
                    flags = tokenSeed;
                    state = stateCurrent;
                    stateNext = ((state & 0x6b) + (state | 0x6b)) % 128;
                    EnvironmentChecker.newResult(code, flags, owner);
                    return;
                }
            } else {
                code = tokenSeed;
                if (NativeHelper.check() <= 0) {
                    flags = tokenSeed;
                    state = stateCurrent;
                    stateNext = ((state & 0x6b) + (state | 0x6b)) % 128;
                    EnvironmentChecker.newResult(code, flags, owner);
                    return;
                }
            }
            int seed = tokenSeed;
            // (a | b) & ~(a & b) is a XOR b, so the flags are seed ^ 0xf9: seed 0 gives 249, seed
            // 1 gives 248.
            flags = (seed | 0xf9) & ~(seed & 0xf9);
            int current = stateNext;
            stateCurrent = ((current & 0x59) + (current | 0x59)) % 128;
            EnvironmentChecker.newResult(code, flags, owner);
        }
    }

    /**
     * Receives each CheckResult. It can run on the caller's thread, through newResult, or on the
     * CheckThread.
     */
    public interface ResultCallback {
        void onResult(CheckResult result);
    }

    /**
     * Gets the code and flags of a result as two ints, forwarded by the callback that runChecks
     * builds.
     */
    public interface StatusListener {
        void onStatus(int code, int flags);
    }

    /**
     * A match rule with a base code, an array of hashes, a mode and a limit. Mode 0 with limit 0
     * selects the exact-hash loop; any other combination delegates to StringHasher.match with the
     * mode, limit and array.
     */
    public static final class SignatureRule {
        private static int cursor;
        private static int slot = 1;
        private int code;
        private long[] s;
        private int sdk;
        private long max;

        public SignatureRule(int code, long[] s, int sdk, long max) {
            this.code = code;
            this.s = s;
            this.sdk = sdk;
            this.max = max;
        }

        /**
         * Returns 0 for no match and a nonzero code otherwise. The exact-hash path returns code +
         * index of the first equal hash. The delegated path returns code + match - 1 for a nonzero
         * match. Callers XOR this value into their running value.
         */
        public final int matches(String name) {
            int current = slot;
            int next = current + 71;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            int mode = sdk;
            if (mode == 0 && max == 0L) {
                int state = ((current & 0x79) + (current | 0x79)) % 128;
                cursor = state;
                slot = (((state | 0x1b) << 1) - (state ^ 0x1b)) % 128;
                int step;
                // The increment is two additions in disguise: (a & b) + (a | b) is a + b, giving
                // index + 49, and ((a | b) << 1) - (a ^ b) is also a + b with b = 0xffffffd0,
                // which is -48. Each pass therefore advances index by exactly 1.
                for (int index = 0; index < s.length; index = ((step | 0xffffffd0) << 1) - (step ^ 0xffffffd0)) {
                    int slotValue = slot;
                    cursor = (((slotValue | 0xb) << 1) - (slotValue ^ 0xb)) % 128;
                    if (StringHasher.hash(name) == s[index]) {
                        int cursorValue = cursor;
                        int updated = ((cursorValue ^ 0x4f) + ((cursorValue & 0x4f) << 1)) % 128;
                        slot = updated;
                        // For example, a rule with base 40 matching its first hash returns 40, and
                        // matching its second returns 41.
                        int result = code + index;
                        cursor = (((updated | 0x5f) << 1) - (updated ^ 0x5f)) % 128;
                        return result;
                    }
                    step = (index & 0x31) + (index | 0x31);
                }
            } else {
                int match = StringHasher.match(name, mode, max, s);
                if (match != 0) {
                    int base = code;
                    // (a ^ b) + ((a & b) << 1) equals a + b, so this is code + match - 1; base 20
                    // with match 1 gives 20, and with match 3 gives 22.
                    return (base ^ match) + ((match & base) << 1) - 1;
                }
            }
            int state = slot;
            int step = ((state | 0x5d) << 1) - (state ^ 0x5d);
            cursor = step % 128;
            if (step % 2 != 0) {
                int crash = 70 / 0;
            }
            // No hash matched, or StringHasher.match returned 0; callers leave their value
            // unchanged on 0.
            return 0;
        }
    }
}
