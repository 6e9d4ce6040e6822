package app.tango.o;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public final class UrlUtils {

    public static Iterable parseParams(String s)
    {
        return parseParamsInternal(s);
    }

    private static Iterable parseParamsInternal(String s)
    {
        int next = counter + 113;
        lastState = next % 128;
        Iterable iterable;
        if(next % 2 != 0)
        {
            UrlFunctions.IntHashCombiner combiner = new UrlFunctions.IntHashCombiner();
            int length = 0 % (ViewConfiguration.getMaximumDrawingCacheSize() * 19);
            int offset = TextUtils.getTrimmedLength("");
            char key = (char)(36926 % ViewConfiguration.getEdgeSlop());
            Object result[] = new Object[1];
            string(length, offset, key, result);
            iterable = com.welrorel.protection.functional.blockingGetToken.Protection(combiner,
                    s.split(((String)result[0]).intern()));
        } else
        {
            UrlFunctions.IntHashCombiner combiner = new UrlFunctions.IntHashCombiner();
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
            int offset = TextUtils.getTrimmedLength("");
            char key = (char)(36926 - (ViewConfiguration.getEdgeSlop() >> 16));
            Object result[] = new Object[1];
            string(length, offset, key, result);
            iterable = com.welrorel.protection.functional.blockingGetToken.Protection(combiner,
                    s.split(((String)result[0]).intern()));
        }
        return com.welrorel.protection.functional.Protection.Protection(iterable);
    }

    // Splits a single parameter into its decoded name and value; anything malformed yields a failure token.
    private static Iterable parseEntry(String s)
    {
        int next = counter + 5;
        lastState = next % 128;
        split:
        {
            String as[];
            if(next % 2 != 0)
            {
                int length = -TextUtils.lastIndexOf("", '\u0003');
                int offset = 3 / (ViewConfiguration.getTapTimeout() + 40);
                char key = (char)(48171 - KeyEvent.getMaxKeyCode() % 47);
                Object result[] = new Object[1];
                string(length, offset, key, result);
                as = s.split(((String)result[0]).intern());
                if(as.length != 3)
                    break split;
            } else
            {
                int length = -TextUtils.lastIndexOf("", '0');
                int offset = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                char key = (char)(48171 - (KeyEvent.getMaxKeyCode() >> 16));
                Object result[] = new Object[1];
                string(length, offset, key, result);
                as = s.split(((String)result[0]).intern());
                if(as.length != 2)
                    break split;
            }
            try
            {
                String name = as[0];
                Charset charset = Encodings.charset;
                return com.welrorel.protection.functional.internalFailureToken.Protection(MapEntries.entryOf(URLDecoder.decode(name,
                        charset.name()), URLDecoder.decode(as[1], charset.name())));
            }
            catch(UnsupportedEncodingException unsupportedencodingexception) { }
        }
        com.welrorel.protection.functional.internalFailureToken token = com.welrorel.protection.functional.internalFailureToken.Protection();
        int last = lastState + 125;
        counter = last % 128;
        if(last % 2 == 0)
            throw null;
        return token;
    }

    public static Iterable parseToken(String s)
    {
        return parseEntry(s);
    }

    private static CharSequence encodeEntry(Map.Entry<String, String> entry)
    {
        String s;
        try
        {
            StringBuilder stringbuilder = new StringBuilder();
            String key = entry.getKey();
            Charset charset = Encodings.charset;
            s = stringbuilder.append(URLEncoder.encode(key, charset.name())).append('=')
                    .append(URLEncoder.encode(entry.getValue(), charset.name())).toString();
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            throw new RuntimeException(unsupportedencodingexception);
        }
        int next = counter + 5;
        lastState = next % 128;
        if(next % 2 != 0)
            throw null;
        return s;
    }

    public static CharSequence encodeParam(Map.Entry entry)
    {
        return encodeEntry(entry);
    }

    public static URL buildUrl(URI uri, Map<String, String> map)
        throws MalformedURLException
    {
        Map map1 = MapEntries.toMap(com.welrorel.protection.functional.Protection.Protection(com.welrorel.protection.functional.Protection.Protection(com.welrorel.protection.functional.internalFailureToken.ErrorHandler(uri.getRawQuery())
                .$$b(new UrlFunctions.QueryParser()), Collections.singleton(map.entrySet()))));
        String s = "";
        int length = -MotionEvent.axisFromString("");
        int offset = Gravity.getAbsoluteGravity(0, 0);
        char key = (char)((ViewConfiguration.getTouchSlop() >> 8) + 36926);
        Object result[] = new Object[1];
        string(length, offset, key, result);
        String s1 = TextJoiner.join(((String)result[0]).intern(), new UrlFunctions.EntryEncoder(), map1.entrySet());
        StringBuilder builder = new StringBuilder().append(uri.getScheme());
        int separatorLength = TextUtils.lastIndexOf("", '0') + 4;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int separatorOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        char separatorKey = (char)(TextUtils.getTrimmedLength("") + 58406);
        Object separator[] = new Object[1];
        string(separatorLength, separatorOffset, separatorKey, separator);
        String s2 = builder.append(((String)separator[0]).intern()).append(uri.getAuthority()).append(uri.getPath())
                .append(map1.isEmpty() ? "" : "?".concat(String.valueOf(s1)))
                .append(uri.getFragment() != null ? new StringBuilder("#").append(uri.getFragment()).toString() : s)
                .toString();
        return new URL(s2);
    }

    // Replaces an empty or default path with the given one and keeps any query.
    public static URL withPath(URL url, String s)
    {
        counter = (lastState + 35) % 128;
        String query = url.getQuery();
        String path = url.getPath();
        String s1 = "";
        boolean hasQuery = true;
        boolean replacePath;
        if(path != null && !path.isEmpty())
        {
            lastState = (counter + 89) % 128;
            int length = 1 - Color.green(0);
            int offset = TextUtils.lastIndexOf("", '0', 0) + 5;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char)(59867 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object result[] = new Object[1];
            string(length, offset, key, result);
            if(!path.equals(((String)result[0]).intern()))
                replacePath = false;
            else
                replacePath = true;
        } else
        {
            replacePath = true;
        }
        if(query != null)
        {
            int next = lastState + 75;
            counter = next % 128;
            if(next % 2 == 0)
                throw null;
            if(query.isEmpty())
                hasQuery = false;
        } else
        {
            hasQuery = false;
        }
        StringBuilder builder = new StringBuilder().append(replacePath ? "/".concat(String.valueOf(s)) : path);
        if(hasQuery)
        {
            int next = lastState + 11;
            counter = next % 128;
            if(next % 2 == 0)
            {
                "?".concat(String.valueOf(query));
                throw null;
            }
            s1 = "?".concat(String.valueOf(query));
        }
        String s2 = builder.append(s1).toString();
        try
        {
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), s2);
        }
        catch(MalformedURLException malformedurlexception)
        {
            throw new RuntimeException(malformedurlexception);
        }
    }

    private static void string(int i, int j, char c, Object result[])
    {
        String s;
        synchronized(CipherState.lock)
        {
            char ac[] = new char[i];
            CipherState.index = 0;
            while(CipherState.index < i)
            {
                int index = CipherState.index;
                ac[index] = (char)(int)(keyChars[j + index] ^ index * keyMask ^ c);
                CipherState.index = index + 1;
            }
            s = new String(ac);
        }
        result[0] = s;
    }

    public static char keyChars[] = {};
    public static long keyMask = -2503466825876117804L;
    private static int counter = 1;
    private static int lastState;

}
