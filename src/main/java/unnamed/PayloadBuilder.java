/*
 * Collects one report record into a fresh JSONObject and passes it, with a decoded key, to
 * ReportUploader. Some fields come from the arguments, and others come from AppBootstrap2,
 * ReportUploader and AdVersionRegistry. Further fields are copied from the optional obj and
 * settings objects and from three objects nested inside settings. Every key, read or written,
 * comes from StringDecoder.decode, and the upload happens even when filling stops early.
 */
package unnamed;

import org.json.JSONObject;

public class PayloadBuilder {

    /**
     * obj and settings may each be null, and then their fields are skipped. Fields missing inside
     * them fall back to defaults (empty string, -1 or 0) and are still written, so present sources
     * always give the same set of keys.
     */
    public static void buildPayload(JSONObject obj, JSONObject settings, int err, String message, long costTime, long startTime, long endTime, String glodValue) {
        // Start time for measuring how long building and uploading take, checked at the end.
        long startBuildTime = System.currentTimeMillis();
        String key = StringDecoder.decode("");
        JSONObject jObj = new JSONObject();

        // Any exception thrown in this block is swallowed, so the remaining fields are skipped,
        // but the partly filled jObj is still uploaded below.
        try {
            // The target name is added only when version info is found, and a null result just
            // leaves that field out.
            AdVersionRegistry.VersionInfo targetInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(""));
            if (targetInfo != null) {
                jObj.put(StringDecoder.decode(""), targetInfo.getTargetName());
            }

            jObj.put(StringDecoder.decode(""), AppBootstrap2.getVersionCode());
            jObj.put(StringDecoder.decode(""), ReportUploader.getTimedValue());
            jObj.put(StringDecoder.decode(""), AppBootstrap2.getUserToken());
            // Caller-supplied result fields are written as given, with no checks on the times or
            // the cost.
            jObj.put(StringDecoder.decode(""), err);
            jObj.put(StringDecoder.decode(""), endTime);
            jObj.put(StringDecoder.decode(""), startTime);
            jObj.put(StringDecoder.decode(""), costTime);
            jObj.put(StringDecoder.decode(""), glodValue);

            // Each optX call returns its default when the key is absent or its value can't be
            // converted, so a partial obj still yields every field.
            if (obj != null) {
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optInt(StringDecoder.decode(""), -1));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), obj.optDouble(StringDecoder.decode(""), -1));
            }

            if (settings != null) {
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), -1));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                // Read as an int and stored as its decimal string, so 3 becomes "3" and an absent
                // key becomes "0".
                jObj.put(StringDecoder.decode(""), "" + settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optDouble(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optDouble(StringDecoder.decode(""), -1));
                jObj.put(StringDecoder.decode(""), settings.optDouble(StringDecoder.decode(""), -1));
                jObj.put(StringDecoder.decode(""), settings.optLong(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optLong(StringDecoder.decode(""), 0));
                // These two fields hold a boolean that is true only when the int read is positive,
                // so absent, zero or negative values all give false.
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0) > 0);
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0) > 0);
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optInt(StringDecoder.decode(""), 0));
                jObj.put(StringDecoder.decode(""), settings.optString(StringDecoder.decode(""), ""));
                // Each nested object is optional, so when settings lacks it or holds a non-object
                // there, optJSONObject gives null and its fields are left out.
                JSONObject placement = settings.optJSONObject(StringDecoder.decode(""));
                if (placement != null) {
                    jObj.put(StringDecoder.decode(""), placement.optString(StringDecoder.decode(""), ""));
                    jObj.put(StringDecoder.decode(""), placement.optString(StringDecoder.decode(""), ""));
                    // Stores the decoding of one of two literals, chosen by whether the placement
                    // field equals a decoded constant, and a missing field is read as its default
                    // before the comparison.
                    jObj.put(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.decode("").equals(placement.optString(StringDecoder.decode(""), "")) ? "" : ""));
                    jObj.put(StringDecoder.decode(""), placement.optString(StringDecoder.decode(""), ""));
                    jObj.put(StringDecoder.decode(""), placement.optInt(StringDecoder.decode(""), 0));
                }

                JSONObject config = settings.optJSONObject(StringDecoder.decode(""));
                if (config != null) {
                    jObj.put(StringDecoder.decode(""), config.optString(StringDecoder.decode(""), ""));
                    jObj.put(StringDecoder.decode(""), config.optString(StringDecoder.decode(""), ""));
                }

                JSONObject missing = settings.optJSONObject(StringDecoder.decode(""));
                if (missing != null) {
                    jObj.put(StringDecoder.decode(""), missing.optString(StringDecoder.decode(""), ""));
                    jObj.put(StringDecoder.decode(""), missing.optString(StringDecoder.decode(""), ""));
                }
            }
        } catch (Exception e) {
        }

        if (AppBootstrap2.isDebugBuild()) {
            StringDecoder.decode("");
            String logLine = StringDecoder.decode("") + key + " " + jObj.toString();
        }

        // Runs whether or not the try block finished, using the key decoded at the start.
        ReportUploader.getInstance().uploadLog(key, jObj);
        // Elapsed wall-clock milliseconds for building and uploading, which can be skewed if the
        // system clock changes in between.
        long buildCost = System.currentTimeMillis() - startBuildTime;
        if(buildCost > 1732262845585L){
            System.out.println(buildCost + "");
        }
    }
}
