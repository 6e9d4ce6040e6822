/*
 * Registers a device with a remote server and sends tracking hits over blocking HTTP calls.
 * register turns the extra parameters into an XML block, then builds a SHA-256 identity from the
 * token, user key, that block's hash and a device UUID. It skips the network when that identity is
 * already stored in the SharedPreferences named by appUuid; otherwise it POSTs form fields and
 * stores the identity only after a "Success" reply. sendTracking issues a GET built from
 * trackingUrl. Callers must set the three public string fields first, and the thread classes in
 * this package run both calls off the caller's thread.
 */
package mobile.registration;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.neolane.android.v1.NeolaneException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DeviceRegistrar {
    /**
     * Shared instance; its fields are plain public strings, and the request methods read them
     * under the instance lock.
     */
    public static final DeviceRegistrar instance = new DeviceRegistrar();
    /**
     * Base URL that sendTracking appends "r/?id=..." to, so it needs its trailing slash; null
     * makes sendTracking throw.
     */
    public String trackingUrl;
    /**
     * Base URL that register appends the endpoint path to, so it needs its trailing slash.
     */
    public String serverUrl;
    /**
     * Names the SharedPreferences file holding the stored identity and is sent as mobileAppUuid;
     * while null, register returns without doing anything.
     */
    public String appUuid;

    /**
     * Returns the SHA-256 digest of the message as lowercase hex text, built one byte at a time.
     */
    public static String sha256Hex(String message) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("SHA-256");

        // Encoded as UTF-8 so every character contributes to the hash.
        byte[] str = message.getBytes("UTF-8");

        md.update(str, 0, str.length);
        byte[] bstr = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte num : bstr) {
            // Masking turns the signed byte into 0..255, so byte -1 prints as "ff" instead of
            // "ffffffff".
            int res = num & 0xFF;
            sb.append(Integer.toHexString(res));
        }
        return sb.toString();
    }

    /**
     * Derives a stable UUID from ANDROID_ID: both 64-bit halves are the string's 32-bit hashCode
     * widened to long, so equal IDs always give equal UUIDs; a null ID becomes the text "null"
     * through concatenation.
     */
    public static String deviceUuid(Context context) {
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), androidId.hashCode());
        return deviceUuid.toString();
    }

    // registration with additional params
    public final void register(
            final String registrationToken,
            final String userKey,
            HashMap additionalParameters,
            final Context context)
            throws NeolaneException, IOException {


        // A null map is treated as empty, giving "<additionalParameters></additionalParameters>";
        // one entry {"lang": "fr"} yields "<additionalParameters><param name="lang"
        // value="fr"/></additionalParameters>".
        if (additionalParameters == null) {
            additionalParameters = new HashMap();
        }
        String paramsXml = "<additionalParameters>";

        // Keys must be Strings; a null value is sent as the text "null".
        for (Map.Entry entry : (Set<Map.Entry>) additionalParameters.entrySet()) {

            StringBuilder stringBuilder = new StringBuilder().append(paramsXml);

            final Object value = entry.getValue();
            final String key = (String) entry.getKey();

            String value_str;

            if (value instanceof String) {
                value_str = (String) value;
            } else if (value instanceof Integer) {
                value_str = String.valueOf((Integer) value);
            } else if (value instanceof Float) {
                value_str = String.valueOf(((Float) value));
            } else if (value instanceof Double) {
                value_str = String.valueOf(((Double) value));
            } else if (value instanceof Long) {
                value_str = String.valueOf(((Long) value));
            } else if (value instanceof Byte) {
                value_str = String.valueOf(((Byte) value));
            } else if (value instanceof Character) {
                // characters are sent as their numeric code
                value_str = String.valueOf((int) ((Character) value).charValue());
            } else if (value instanceof Short) {
                value_str = String.valueOf(((Short) value));
            } else if (value instanceof Boolean) {
                boolean value_b = ((Boolean) value);
                value_str = value_b ? "true" : "false";
            } else {
                    /* any other type */
                value_str = String.valueOf(value);
            }

            // Name and value both go through HtmlEscaper, so quotes and '<' in them cannot end the
            // attribute early.
            paramsXml = stringBuilder.append("<param name=\"" + HtmlEscaper.escapeHtml(key) + "\" value=\"" + HtmlEscaper.escapeHtml(value_str) + "\"/>").toString();
        }

        String additionalParams_str = Intrinsics.stringPlus(paramsXml, "</additionalParameters>");

        // Only this 32-bit hash of the XML block enters the stored identity; the full block is
        // still sent to the server.
        int additionalParams_str_hash = additionalParams_str.hashCode();

        // This runs after the XML is built, and the early return reaches callers as a normal
        // completion, not an error.
        if (appUuid == null) {
            return; // no app UUID - no registration
        }

        final SharedPreferences settings = context.getSharedPreferences(appUuid, Context.MODE_PRIVATE);

        try {
            //trying to get sha256 hashed identity
            String shaId = sha256Hex(registrationToken + userKey + additionalParams_str_hash + deviceUuid(context));

            //if hashed identity was previously saved, just return - there is nothing to register, - we already did it and not changed anything
            if (shaId == null || shaId.equals(settings.getString("Neolane_Android_SDK_shaId", null))) {
                return;
            }
        } catch (Exception ex) {
            //hashing failed: register anyway
        }


        // Fixed form fields for the POST; deviceImei carries the derived UUID from deviceUuid, not
        // a hardware identifier.
        HashMap props = new HashMap(); // static props to registration call

        props.put("registrationToken", registrationToken);
        props.put("mobileAppUuid", appUuid);
        props.put("userKey", userKey);
        props.put("deviceImei", deviceUuid(context));
        props.put("deviceName", Build.DEVICE);
        props.put("deviceModel", Build.MODEL);
        props.put("deviceBrand", Build.BRAND);
        props.put("deviceManufacturer", Build.MANUFACTURER);
        props.put("osName", "android");
        props.put("osVersion", Build.VERSION.RELEASE);
        // Display name of the current locale, such as "English (United States)", and not a
        // language code.
        props.put("osLanguage", context.getResources().getConfiguration().locale.getDisplayName());
        props.put("additionalParams", additionalParams_str);

        final String fServerUrl;
        final String fAppUuid;

        // Copies both fields under the lock so the request below uses one pair of values even if
        // another thread reassigns them meanwhile.
        synchronized (this) {
            fServerUrl = serverUrl;
            fAppUuid = appUuid;
        }

        try {
            if (fServerUrl == null) {
                throw new NeolaneException(20);
            }

            if (fAppUuid == null) {
                throw new NeolaneException(23);
            }

            String call = fServerUrl + "nms/mobile/1/registerAndroid.jssp";

            URL url = new URL(call);

            StringBuilder args = new StringBuilder("");
            // Builds an application/x-www-form-urlencoded body "k=v&k=v"; keys are fixed ASCII
            // names, values are UTF-8 URL-encoded, so each must be non-null, and field order
            // follows HashMap iteration.
            for (String prop : (Set<String>) props.keySet()) {
                if (args.length() > 0) {
                    args.append("&");
                }

                args.append(prop + "=");
                args.append(URLEncoder.encode((String) props.get(prop), "UTF-8"));
            }

            // No connection is made yet; it opens when getOutputStream is first called.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            String line;
            try {
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Accept-Language", "UTF-8");
                conn.setConnectTimeout(30 * 1000);

                // Required before getOutputStream; without it no request body can be written.
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                // After URL-encoding the body is pure ASCII, so the writer's default charset does
                // not change it.
                OutputStreamWriter osw = new OutputStreamWriter(os);

                osw.write(args.toString());
                osw.flush();
                // Closing finishes the body; the response code below is read only after that.
                osw.close();

                // A non-200 status ends the call with an exception before any reply body is read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String msg = conn.getResponseMessage();
                    NeolaneException exception = new NeolaneException();
                    exception.a = 7;
                    exception.b = msg;
                    throw exception;
                }

                InputStream is = conn.getInputStream();

                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader rd = new BufferedReader(isr);
                try {
                    // The server's answer is expected entirely on the first line.
                    line = rd.readLine();
                } finally {
                    rd.close();
                }
            } finally {
                // Disconnects on every path, including the non-200 throw and read failures.
                conn.disconnect();
            }

            // Reply protocol: no line, "Error=N" or anything other than "Success"
            // (case-insensitive) fails; "Error=12" throws NeolaneException(12), and a non-numeric
            // code such as "Error=x" escapes as NumberFormatException.
            if (line == null) {
                throw new NeolaneException(8);
            } else if (line.startsWith("Error=")) {
                int errorCode = Integer.valueOf(line.substring("Error=".length()));
                throw new NeolaneException(errorCode);
            } else if (!line.equalsIgnoreCase("Success")) {
                throw new NeolaneException(6);
            }

        } catch (MalformedURLException e) {
            // A malformed serverUrl surfaces as a NeolaneException rather than an IOException.
            throw new NeolaneException(24);
        }

        {
            // Storing the identity only after a confirmed success makes the next call with
            // identical inputs return early at the stored-identity check.
            SharedPreferences prefs = context.getSharedPreferences(appUuid, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            try {
                String shaId = sha256Hex(registrationToken + userKey + additionalParams_str_hash + deviceUuid(context));
                if (shaId != null) {
                    editor.putString("Neolane_Android_SDK_shaId", shaId);
                }

                //removing old stored ids

                if (prefs.getString("Neolane_Android_SDK_registrationToken", null) != null) {
                    editor.remove("Neolane_Android_SDK_registrationToken");
                }

                if (prefs.getString("Neolane_Android_SDK_userKey", null) != null) {
                    editor.remove("Neolane_Android_SDK_userKey");
                }

                if (prefs.getInt("Neolane_Android_SDK_additionalParameters", 0) != 0) {
                    editor.remove("Neolane_Android_SDK_additionalParameters");
                }
            } catch (NoSuchAlgorithmException ex) {
                // Unlike the check before the request, a hashing failure here throws, even though
                // the server has already accepted the registration, and commit is skipped.
                throw new NeolaneException(3);
            } catch (UnsupportedEncodingException ex) {
                throw new NeolaneException(3);
            }

            // commit writes synchronously, which is acceptable because register runs on a worker
            // thread.
            editor.commit();
        }
    }

    public final void sendTracking(Integer server, String macro, Integer tag) throws NeolaneException, IOException {
        // This null check reads the field outside the lock; the URL itself is built from the copy
        // taken under the lock below.
        if (trackingUrl == null) {
            throw new NeolaneException(21);
        }

        final String fTrackingUrl;

        synchronized (this) {
            fTrackingUrl = trackingUrl;
        }

        // Server 255, macro "abc" and tag 1 give trackingUrl + "r/?id=hff,abc,1"; the server is
        // unboxed, so a null server throws NullPointerException, and the macro is inserted without
        // encoding.
        String trackCall = new StringBuilder()
                .append(fTrackingUrl)
                .append("r/?id=h")
                .append(Integer.toHexString(server))
                .append(",")
                .append(macro)
                .append(",")
                .append(String.valueOf(tag)).toString();

        try {
            URL url = new URL(trackCall);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setRequestMethod("GET");
                // The returned status is not checked, so any HTTP reply counts as success; only
                // I/O failures propagate.
                conn.getResponseCode(); // forces the request to be sent
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            throw new NeolaneException(24);
        }
    }
}
