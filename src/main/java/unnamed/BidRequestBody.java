/*
 * Plain holder for a server-side bid request: fastjson writes every public field, with nested
 * static classes for apps, site, device and impression, so the field names become JSON keys
 * exactly as written.
 */
package unnamed;

import java.util.List;

/**
 * 广点通服务端竞价的 JSON 请求体（fastjson 按公有字段序列化）
 */
public class BidRequestBody {
    public String requestId;
    public List<BidRequestApp> apps;
    public BidRequestSite site;
    public BidRequestDevice device;
    /**
     * A single impression object, whereas apps is a list.
     */
    public BidRequestImp imp;

    public static class BidRequestApp {
        public String id;
        public String name;
        public String posId;
        public BidRequestSize size;

        public static class BidRequestSize {
            public int width;
            public int height;
        }
    }

    public static class BidRequestSite {
        public String id;
        public String domain;
        public String name;
    }

    public static class BidRequestDevice {
        public String ua;
        public int w;
        public int h;
        public int connectionType;
        public String imei;
        public String ifa;
        public String sessionId;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String devicetype;
        public String language;
        public BidRequestExt ext;
        /**
         * Object fields that are never set stay null, which fastjson leaves out by default, while
         * int fields that are never set are sent as 0.
         */
        public BidRequestGeo geo;

        public static class BidRequestExt {
            public String oaid;
        }

        public static class BidRequestGeo {
            public String channel;
            public String deviceId;
        }
    }

    public static class BidRequestImp {
        public String id;
        public boolean wxInstalled;
        public String opensdkVersion;
        public String sdkInfo;
    }
}
