/*
 * Builds the pieces of outgoing requests and the TLS setup that goes with them. The static
 * initializer fills keys. loadCertificate turns keys[0] into an X509Certificate through
 * rebuildPem, and PinnedTrustManager checks server chains against that certificate. initClient
 * puts a logging interceptor, a network-availability interceptor and the socket factory from c()
 * into the shared client. The build*Json methods gather package, locale, device, signature-digest
 * and cached state into JSONObjects, and buildParams Base64-encodes two of them into a parameter
 * map.
 */
package com.dalreto.lookup;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class Headers {

    /**
     * Set once by the static initializer; loadCertificate reads element 0, so the array needs at
     * least one entry.
     */
    public static final String[] keys;
    /**
     * Shared configuration that initClient assigns only after it gets a non-null socket factory;
     * any failure there leaves the previous value, which is null before the first success.
     */
    public static ConnectionConfig client;

    static {
        // g() runs before h() and its return value is discarded; keys is final, so this block is
        // its only assignment.
        g();
        keys = h();
    }

    @Java2C.Method2C
    private static native String[] g();
    @Java2C.Method2C
    private static native String[] h();

    /**
     * Every Throwable, including the NullPointerException raised for a missing socket factory, is
     * logged and swallowed, so callers learn of failure only by client staying unset.
     */
    public static void initClient() {
        try {
            ConnectionConfig.Builder builder = new ConnectionConfig.Builder();
            LoggingInterceptor logging = new LoggingInterceptor(Logger3.Holder.INSTANCE.logger, 5);
            builder.interceptors.add(logging);
            // Runs on every request: when no network is available it throws IllegalStateException
            // so the request never starts; otherwise it forwards the same request and connection
            // unchanged.
            Interceptor cache = new Interceptor() {
                @Override
                public Response2 intercept(Chain chain) throws IOException {
                    if (!ContextUtils.isNetworkAvailable(Settings2.appContext, true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    RealChain realChain = (RealChain) chain;
                    return realChain.proceed(realChain.request, realChain.connection);
                }
            };
            builder.interceptors.add(cache);
            SSLSocketFactory factory = c();
            if (factory != null) {
                builder.sslSocketFactory = factory;
                client = new ConnectionConfig(builder);
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
            e.printStackTrace();
        }
    }

    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    /**
     * Output is a banner, six decoded pieces, a banner and a newline, then the body and a newline,
     * then a banner, six more pieces, a banner and a newline. The body joins the cut non-blank
     * lines without line breaks: "ABCDEFGH" and "IJKLMNOP" become "ABCIJK". A null pem, or a
     * non-blank line shorter than five characters, throws inside the try and is logged, and the
     * body keeps the lines read before it.
     */
    public static String rebuildPem(String pem) {
        StringBuffer buffer = new StringBuffer();
        appendBanner(buffer);
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        appendBanner(buffer);
        buffer.append("\n");
        StringBuilder b = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                // Non-blank lines lose their last five characters
                if (!str.trim().equals("")) {
                    b.append(str.substring(0, str.length() - 5));
                }
            }
        } catch (Exception e) {
            Logger3.warnThrowable(e);
        }
        buffer.append(b.toString());
        buffer.append("\n");
        appendBanner(buffer);
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        appendBanner(buffer);
        buffer.append("\n");
        return buffer.toString();
    }

    public static void appendBanner(StringBuffer b) {
        for (int i = 0; i < 5; i++) b.append(StringDecoder.decode(""));
    }

    /**
     * A JSONException stops filling at that point and is logged, and the partly filled object is
     * still returned, so callers never see the exception.
     */
    public static JSONObject buildDeviceJson() {
        JSONObject device = new JSONObject();
        try {
            device.put(StringDecoder.decode(""), StringDecoder.decode(""));
            device.put(StringDecoder.decode(""), Settings2.packageName);
            String countryKey = StringDecoder.decode("");
            PackageManager packageManager = ContextUtils.packageManager;
            device.put(countryKey, Locale.getDefault().getCountry());
            device.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            device.put(StringDecoder.decode(""), Build.MODEL);
            device.put(StringDecoder.decode(""), ContextUtils.getSupportedAbis());
            device.put(StringDecoder.decode(""), ContextUtils.readProperty(StringDecoder.decode("")));
        } catch (JSONException e) {
            Logger3.warn(StringBuilderUtils.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        return device;
    }

    /**
     * Same error policy as buildDeviceJson, with values read from Settings2 at call time; org.json
     * drops a key whose value is null.
     */
    public static JSONObject buildSettingsJson() {
        JSONObject settings = new JSONObject();
        try {
            settings.put(StringDecoder.decode(""), Settings2.pendingBody);
            settings.put(StringDecoder.decode(""), Settings2.region);
            // TextUtils.equals tolerates null, so a null cachedKey gives no match instead of an
            // exception; the session key is added only when the two are equal.
            if (TextUtils.equals(StringDecoder.decode(""), Settings2.cachedKey)) {
                settings.put(StringDecoder.decode(""), Settings2.sessionKey);
            }
            settings.put(StringDecoder.decode(""), Settings2.lastError);
            settings.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger3.warn(StringBuilderUtils.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        return settings;
    }

    /**
     * Only the puts outside the inner try can throw. Each signature overwrites the digest, so the
     * last one wins, and a null or empty array keeps the decoded default.
     */
    public static JSONObject buildSignatureJson() throws JSONException {
        JSONObject signature = new JSONObject();
        String packageAddr = Settings2.packageName;
        signature.put(StringDecoder.decode(""), packageAddr);
        String signatureDigest = StringDecoder.decode("");
        try {
            Signature[] array = SignatureUtils.getSignatures(Settings2.packageName);
            if (array != null) {
                for (Signature s : array) {
                    String type = StringDecoder.decode("");
                    byte[] signatureArray = s.toByteArray();
                    String sign = StringDecoder.decode("");
                    try {
                        MessageDigest md = MessageDigest.getInstance(type);
                        if (md != null) {
                            byte[] bin = md.digest(signatureArray);
                            StringBuilder hex = new StringBuilder();
                            for (byte b : bin) {
                                // OR-ing with 0x100 forces three hex digits, so substring(1, 3)
                                // keeps two of them with a leading zero: byte 0x0A gives 0x10A,
                                // then "10a", then "0a"; byte -1 masks to 0xFF, gives 0x1FF, then
                                // "1ff", then "ff".
                                hex.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                            }
                            signatureDigest = hex.toString();
                            continue;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger3.warnThrowable(e);
                    }
                    // Fallback when no digest could be computed
                    signatureDigest = sign;
                }
            }
        } catch (Exception e) {
            Logger3.warnThrowable(e);
        }
        signature.put(StringDecoder.decode(""), signatureDigest);
        String build = Settings2.buildInfo;
        signature.put(StringDecoder.decode(""), build);
        return signature;
    }

    /**
     * Starts from buildSettingsJson and adds a nested object holding the debug flag and cached
     * values, then a snapshot object, a meta flag as 1 or 0, and the meta values. A JSONException
     * skips the remaining additions and the partial report is returned.
     */
    public static JSONObject buildDeviceReport() {
        JSONObject report = buildSettingsJson();
        try {
            EncryptedCache cache = AppHolder.Holder.INSTANCE.cache;
            JSONObject encrypted = new JSONObject();
            encrypted.put(StringDecoder.decode(""), ContextUtils.isDebugMode() ? 1 : 0);
            encrypted.put(StringDecoder.decode(""), cache.loadStep());
            encrypted.put(StringDecoder.decode(""), cache.loadQuality());
            encrypted.put(StringDecoder.decode(""), cache.loadCounter());
            report.put(StringDecoder.decode(""), encrypted);
            String snapshotKey = StringDecoder.decode("");
            JSONObject device = new JSONObject();
            DeviceSnapshot snapshot = DeviceSnapshot.Holder.snapshot;
            // This inner catch lets the snapshot object be attached even if filling it fails
            // partway.
            try {
                device.put(StringDecoder.decode(""), snapshot.name);
                device.put(StringDecoder.decode(""), snapshot.value);
                device.put(StringDecoder.decode(""), snapshot.flag);
            } catch (Exception e1) {
                Logger3.warnThrowable(e1);
            }
            report.put(snapshotKey, device);
            String metaFlagKey = StringDecoder.decode("");
            boolean metaFlag;
            // The flag falls back to false when the package's meta data cannot be found, so the
            // report is not cut short.
            try {
                metaFlag = AppMetaData.getMetaData(Settings2.appContext).getBoolean(StringDecoder.decode(""));
            } catch (PackageManager.NameNotFoundException e) {
                Logger3.warnThrowable(e);
                metaFlag = false;
            }
            report.put(metaFlagKey, metaFlag ? 1 : 0);
            report.put(StringDecoder.decode(""), AppMetaData.getMetaValues());
        } catch (JSONException e) {
            Logger3.warn(StringBuilderUtils.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        return report;
    }

    /**
     * Parses the rebuilt PEM text of keys[0] as the decoded certificate type; getBytes() uses the
     * platform default charset, and malformed text surfaces as a CertificateException.
     */
    public static X509Certificate loadCertificate() throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(""))
                .generateCertificate(new ByteArrayInputStream(rebuildPem(keys[0]).getBytes()));
    }

    @Java2C.Method2C
    public static native void a(HttpURLConnection connection) throws CertificateException,
            IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    /**
     * The stripped session id and the client id (null becomes "") go in first, then the encoded
     * signature and settings. If building either fails, it is logged and the encoded entries from
     * that point on are missing, but the two final entries, with params stored as given, are still
     * added.
     */
    public static HashMap<String, String> buildParams(String params) {
        HashMap<String, String> args = new HashMap<>();
        String sid = Settings2.stripSuffix(Settings2.sessionId);
        args.put(StringDecoder.decode(""), sid);
        String cid = Settings2.clientId;
        if (null == cid) {
            cid = "";
        }
        args.put(StringDecoder.decode(""), cid);
        try {
            JSONObject signature = buildSignatureJson();
            // NO_WRAP emits one line without breaks, so the value fits a single parameter.
            String sigValue = new String(Base64.encode(signature.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger3.verbose(StringDecoder.decode("") + sigValue);
            args.put(StringDecoder.decode(""), sigValue);
            JSONObject settings = buildSettingsJson();
            // Same encoding for settings: an empty object "{}" becomes "e30=".
            String parameter = new String(Base64.encode(settings.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger3.verbose(StringDecoder.decode("") + parameter);
            args.put(StringDecoder.decode(""), parameter);
        } catch (Exception e) {
            Logger3.warn(StringBuilderUtils.create(StringDecoder.decode(""))
                    .append(e.getMessage())
                    .toString());
        }
        args.put(StringDecoder.decode(""), StringDecoder.decode(""));
        args.put(StringDecoder.decode(""), params);
        return args;
    }
}
