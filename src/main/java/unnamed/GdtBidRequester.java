/*
 * Builds a server-to-server ad bid request for one placement, sends it in one of two wire formats,
 * and returns the result as a GDTS2SBiddingBean.Resp through a BidCallback. requestBid picks the
 * route from the app version code and two AdConfigManager2 flags. sendProtoBid fills a protobuf
 * Req and posts it through ProtobufRequest. sendJsonBid fills a BidRequestBody, serializes it with
 * fastjson, posts it with Volley and rebuilds a Resp from the JSON reply field by field. Both
 * routes share the helpers for connection type, app name, isWxInstalled and open SDK version, so
 * callers get the same response type either way; one shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GdtBidRequester extends ApiRequestBase {

    /**
     * These three constants are decoded once, when the class is initialized; the last two name the
     * class and static field that getOpenSdkVersion reads by reflection.
     */
    public static final String WECHAT_PACKAGE = StringDecoder.decode("");
    public static final String reflectFieldName = StringDecoder.decode("");
    public static final String reflectClassName = StringDecoder.decode("");

    /**
     * Delegates to isPackageInstalled with WECHAT_PACKAGE, so the result is false both when that
     * name is empty and when the package manager cannot find it.
     */
    public static boolean isWxInstalled() {
        long time = System.currentTimeMillis();
        boolean isWxInstalled = isPackageInstalled(WECHAT_PACKAGE);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return isWxInstalled;
    }

    /**
     * Loads reflectClassName, reads its declared field reflectFieldName and casts the value to
     * String. Any Throwable, such as a missing class or field or a ClassCastException, is
     * swallowed and yields "". A null field value falls through to "" as well, so callers never
     * receive null.
     */
    public static String getOpenSdkVersion() {
        long time = System.currentTimeMillis();
        try {
            Class clazz = Class.forName( reflectClassName );
            Field field = clazz.getDeclaredField( reflectFieldName );
            // Without setAccessible a private field makes get throw IllegalAccessException, which
            // the catch below would turn into an empty version.
            field.setAccessible( true );
            // For a static field the object argument of Field.get is ignored, so passing the Class
            // object still reads the static value.
            Object obj = field.get( clazz );
            if ( obj != null ) {
                String version = ( String ) obj;
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1732262848480L) {
                    System.out.println(elapsed + "");
                }
                return version;
            }
        } catch ( Throwable ignored ) {
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    public static boolean isPackageInstalled(String name) {
        long time = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both return false without querying the
        // package manager.
        if ( TextUtils.isEmpty( name )) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1732262848480L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        PackageInfo info;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is caught below and reported as not installed. GET_GIDS only asks for
            // group ids on the returned info, while the result here depends only on whether lookup
            // succeeds.
            info = AppBootstrap2.getApp().getPackageManager().getPackageInfo(name,
                    PackageManager.GET_GIDS);
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1732262848480L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return info != null;
    }

    /**
     * Returns null; both request methods in this class set their full URL themselves.
     */
    @Override
    public String getBaseUrl() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Assembles the protobuf request from Ext (buyer id, isWxInstalled, open SDK version, SDK info
     * for posId), App, one Imp and Device, then posts it. The caller learns the outcome only
     * through callback.onSuccess or callback.onFail, and alterSessionId, not the plain session id,
     * becomes the request's session id.
     */
    public final void sendProtoBid(String appId, String posId, String buyerId, String alterSessionId, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long time = System.currentTimeMillis();
        // Computed once before the builders so the value sent in Device matches a single network
        // lookup.
        int connectionType = getConnectionType();
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId( ByteStringFactory.toByteString(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion()).setSdkInfo( GDTAdSdk.getGDTAdManger().getSDKInfo( posId ) )
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId( ByteStringFactory.toByteString( appId ) )
                .setBundle( ByteStringFactory.toByteString( AppUtils.getAppPackageName() ) )
                .setName( ByteStringFactory.toByteString(getAppName( AppBootstrap2.getApp() ) ) )
                .build();
        // A single impression: the tag id is posId and the video size uses the app screen height
        // and width.
        GDTS2SBiddingBean.Imp.Builder imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid( ByteStringFactory.toByteString( posId ) )
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build());
        // Device fields come from DeviceInfo, Build and AdParamUtils; the ifa field carries the
        // value returned by DeviceInfo.getImei, and the nested DeviceExt carries the OAID and the
        // id from AdParamUtils.getDeviceId.
        GDTS2SBiddingBean.Device.Builder device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa( ByteStringFactory.toByteString( DeviceInfo.getUserAgent() ) )
                .setH( ScreenUtils.getScreenHeight() ).setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa( ByteStringFactory.toByteString( DeviceInfo.getImei(AppBootstrap2.getApp())))
                .setMake( ByteStringFactory.toByteString(Build.MANUFACTURER))
                .setModel( ByteStringFactory.toByteString(Build.MODEL))
                .setOsv( ByteStringFactory.toByteString(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo( GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(""))
                        .build())
                .setExt( GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid( ByteStringFactory.toByteString(AdParamUtils.getAdService().getOaId()))
                        .setAndroidId( ByteStringFactory.toByteString(AdParamUtils.getDeviceId( AppBootstrap2.getApp() ) ) )
                        .build());
        // Only one impression is ever added here, so the response is expected to refer to that
        // single tag id.
        GDTS2SBiddingBean.Req.Builder req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp( imp.build() )
                .setSessionId( ByteStringFactory.toByteString( alterSessionId ) )
                .setDevice( device.build() );
        // The Resp default instance tells ProtobufRequest which message type to parse from the
        // reply, setResponseMessage supplies the built Req as the body, and the URL comes from
        // AdParamUtils.buildSignedString with the current network mode description.
        ProtobufRequest<GDTS2SBiddingBean.Resp> build = (ProtobufRequest<GDTS2SBiddingBean.Resp>) ProtobufRequest.create( context, GDTS2SBiddingBean.Resp.getDefaultInstance() )
                .setResponseMessage( req.build() )
                .setUrl(AdParamUtils.buildSignedString(AdParamUtils.getNetModeDesc(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(Request.Method.POST)
                .onSuccess(resp -> {
                    long callbackTime = System.currentTimeMillis();
                    // The JSON rendering of the response is built only in debug builds, since
                    // printing a full protobuf message costs time on every successful bid.
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + JsonFormat.printToString(resp);
                    }
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackTime;
                    if (callbackElapsed > 1732262848480L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .onError(error -> {
                    long callbackTime = System.currentTimeMillis();
                    // error.getMessage() may be null, so callers of onFail must accept a null
                    // reason.
                    callback.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackTime;
                    if (callbackElapsed > 1732262848480L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .build();
        // execute hands the request off; the outcome reaches the caller only through the onSuccess
        // and onError handlers set above.
        build.execute();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Maps the current network type to a numeric connection type code.
     */
    public final int getConnectionType() {
        long time = System.currentTimeMillis();
        // Stays 0 for any type not listed (such as no network or 5G) and when NetworkUtils throws.
        // For example NETWORK_WIFI gives 2 and NETWORK_4G gives 6; codes 1, 2, 4, 5 and 6 are the
        // only non-zero results.
        int connectionType = 0;
        try {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                connectionType = 1;
            } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
                connectionType = 2;
            } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
                connectionType = 4;
            } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
                connectionType = 5;
            } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
                connectionType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return connectionType;
    }

    /**
     * Tries AppUtils.getAppName first and falls back to the application label from the given
     * context's PackageManager when that throws or returns empty. If both fail the result is "",
     * never null from this method.
     */
    public final String getAppName(Context context) {
        long time = System.currentTimeMillis();
        String result = "";
        try {
            result = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            // isEmpty covers both null and "", so a null from AppUtils also triggers the label
            // fallback.
            if (TextUtils.isEmpty(result)) {
                result = context.getApplicationInfo().loadLabel(context
                        .getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Fills BidRequestBody with the same kinds of data as sendProtoBid but in a different layout:
     * appId goes to site.id, the package name to site.domain, buyerId to imp.id, and sessionId
     * rather than alterSessionId to device.sessionId. Failures before sending and parse failures
     * of the reply both surface through callback.onFail.
     */
    public final void sendJsonBid(String appId, String posId, String buyerId, String sessionId, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long time = System.currentTimeMillis();
        BidRequestBody request = new BidRequestBody();
        // Request id and app id each come from a separate getTimedValue call, so the two values
        // need not be equal.
        request.requestId = ReportUploader.getTimedValue();
        BidRequestBody.BidRequestApp bidRequestApp = new BidRequestBody.BidRequestApp();
        bidRequestApp.id = ReportUploader.getTimedValue();
        bidRequestApp.name = StringDecoder.decode("");
        BidRequestBody.BidRequestApp.BidRequestSize size = new BidRequestBody.BidRequestApp.BidRequestSize();
        size.height = ScreenUtils.getAppScreenHeight();
        size.width = ScreenUtils.getAppScreenWidth();
        bidRequestApp.size=size;
        bidRequestApp.posId = posId;
        List<BidRequestBody.BidRequestApp> apps = new ArrayList<>();
        apps.add(bidRequestApp);
        request.apps=apps;
        BidRequestBody.BidRequestSite site = new BidRequestBody.BidRequestSite();
        site.id=appId;
        site.domain=AppUtils.getAppPackageName();
        site.name=getAppName(AppBootstrap2.getApp());
        request.site=site;
        BidRequestBody.BidRequestDevice bidRequestBodyDevice = new BidRequestBody.BidRequestDevice();
        bidRequestBodyDevice.ua = DeviceInfo.getUserAgent();
        bidRequestBodyDevice.h = ScreenUtils.getScreenHeight();
        bidRequestBodyDevice.w = ScreenUtils.getAppScreenWidth();
        bidRequestBodyDevice.connectionType = getConnectionType();
        bidRequestBodyDevice.imei = DeviceInfo.getImei(AppBootstrap2.getApp());
        // ifa is derived from the IMEI by StringCodec.encode, whereas the protobuf route puts the
        // IMEI value in its ifa field directly.
        bidRequestBodyDevice.ifa= StringCodec.encode(bidRequestBodyDevice.imei);
        bidRequestBodyDevice.sessionId=sessionId;
        BidRequestBody.BidRequestDevice.BidRequestExt bidRequestExt = new BidRequestBody.BidRequestDevice.BidRequestExt();
        bidRequestExt.oaid=StringDecoder.decode("");
        bidRequestBodyDevice.ext=bidRequestExt;
        bidRequestBodyDevice.make=Build.MANUFACTURER;
        bidRequestBodyDevice.model=android.os.Build.MODEL;
        bidRequestBodyDevice.os=StringDecoder.decode("");
        bidRequestBodyDevice.osv=Build.VERSION.RELEASE;
        bidRequestBodyDevice.devicetype=StringDecoder.decode("");
        bidRequestBodyDevice.language=StringDecoder.decode("");
        BidRequestBody.BidRequestDevice.BidRequestGeo bidRequestGeo = new BidRequestBody.BidRequestDevice.BidRequestGeo();
        // The geo object here carries the user store channel and the AdParamUtils device id rather
        // than a country.
        bidRequestGeo.channel = AppBootstrap2.getUserStore().getChannel();
        bidRequestGeo.deviceId = AdParamUtils.getDeviceId( AppBootstrap2.getApp() );
        bidRequestBodyDevice.geo=bidRequestGeo;
        request.device=bidRequestBodyDevice;
        BidRequestBody.BidRequestImp imp = new BidRequestBody.BidRequestImp();
        imp.id=buyerId;
        imp.wxInstalled=isWxInstalled();
        imp.opensdkVersion=getOpenSdkVersion();
        imp.sdkInfo=GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        request.imp=imp;
        String url = StringDecoder.decode("");
        try {
            // fastjson turns the bean into text and org.json parses it back, because Volley's
            // JsonObjectRequest takes an org.json JSONObject body; key names follow fastjson's
            // mapping of BidRequestBody fields.
            JSONObject requesJobj = new JSONObject(JSON.toJSONString(request));
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String urlMessage = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            String bodyMessage = StringDecoder.decode("") + requesJobj.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The success listener rebuilds a Resp from the JSON reply so that callers receive the
            // same type as from the protobuf route.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requesJobj, response -> {
                long callbackTime = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String responseUrlMessage = StringDecoder.decode("") + url;
                StringDecoder.decode("");
                String responseMessage = StringDecoder.decode("") + response.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                try {
                    // Top-level string fields default to "" through optString, so missing keys do
                    // not throw.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(""),""))
                            .setBidid(response.optString(StringDecoder.decode(""),""))
                            .setCur(response.optString(StringDecoder.decode(""),""))
                            .setToken(response.optString(StringDecoder.decode(""),""))
                            .setNbr(response.optString(StringDecoder.decode(""),""));
                    // A missing or empty seat bid array still ends in onSuccess, with a Resp that
                    // has no seat bids.
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(""));
                    if(seatBids!=null&&seatBids.length()>0){
                        for(int i=0;i<seatBids.length();i++){
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            // Entries that are not JSON objects are skipped rather than failing
                            // the whole reply.
                            if(seatBidJson!=null){
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder=GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJson.optString(StringDecoder.decode(""),""));
                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(""));
                                if(bids!=null&&bids.length()>0){
                                    for(int j=0;j<bids.length();j++){
                                        JSONObject bidJson = bids.optJSONObject(j);
                                        if(bidJson!=null){
                                            // The price string goes through Double.parseDouble; a
                                            // non-numeric price throws NumberFormatException, the
                                            // catch below reports onFail, and the whole reply is
                                            // dropped, including bids already parsed. Missing h or
                                            // w fall back to the request's device height and
                                            // width, so a bid without a size takes the screen
                                            // height and app width sent in the request.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(""),StringDecoder.decode(""))))
                                                    .setLurl(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setNurl(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setId(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setImpid(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setCid(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setCrid(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setBundle(bidJson.optString(StringDecoder.decode(""),""))
                                                    .setH(bidJson.optInt(StringDecoder.decode(""),request.device.h))
                                                    .setW(bidJson.optInt(StringDecoder.decode(""),request.device.w))
                                                    .build());
                                        }
                                    }
                                }
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    callback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    callback.onFail(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackTime;
                if (callbackElapsed > 1732262848480L) {
                    System.out.println(callbackElapsed + "");
                }
            }, error -> {
                long callbackTime = System.currentTimeMillis();
                String respmsg=StringDecoder.decode("");
                if(error!=null){
                    respmsg=error.getMessage();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String errorUrlMessage = StringDecoder.decode("") + url;
                StringDecoder.decode("");
                String errorMessage = StringDecoder.decode("") + respmsg;
                StringDecoder.decode("");
                StringDecoder.decode("");
                callback.onFail(respmsg);
                long callbackElapsed = System.currentTimeMillis() - callbackTime;
                if (callbackElapsed > 1732262848480L) {
                    System.out.println(callbackElapsed + "");
                }
            });
            // Volley sends the request on its own queue; the listeners above run once the reply or
            // error arrives.
            QueueProvider.getQueue(AppBootstrap2.getApp()).add(jsonObjectRequest);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 构造方法
     */
    public GdtBidRequester() {
        super(AppBootstrap2.getApp());
    }

    /**
     * Always dispatches to exactly one of the two send methods. The JSON route receives sessionId
     * and the protobuf route alterSessionId, so callers should supply both. Example: version code
     * 30400 with fallback disabled sends the protobuf request.
     */
    public void requestBid(final String appId, final String posId, final String buyerId, final String sessionId, final String alterSessionId, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long time = System.currentTimeMillis();
        // From version 30500 on the exclusion list picks the JSON request, below it the fallback switch does
        if (AppBootstrap2.getVersionCode() >= 30500) {
            AdConfigManager2 config = AdConfigManager2.getInstance();
            boolean excluded = config.isInExcludedList(StringDecoder.decode(""));
            if (excluded) {
                sendJsonBid(appId,posId,buyerId,sessionId,callback);
            } else {
                sendProtoBid(appId,posId,buyerId,alterSessionId,callback);
            }
        } else {
            // Below version 30500 the exclusion list is not consulted at all; only
            // isFallbackEnabled decides.
            boolean fallbackEnabled = AdConfigManager2.getInstance().isFallbackEnabled();
            if (fallbackEnabled) {
                sendJsonBid(appId,posId,buyerId,sessionId,callback);
            } else {
                sendProtoBid(appId,posId,buyerId,alterSessionId,callback);
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The JVM initializes this holder, and so creates INSTANCE, only when the holder class is
     * first used, which keeps construction off the outer class's own initialization. Because the
     * constructor calls AppBootstrap2.getApp(), the application object must already be available
     * on first use.
     */
    public static class SingletonHolder {
        public static final GdtBidRequester INSTANCE = new GdtBidRequester();

        public static GdtBidRequester getInstance() {
            long time = System.currentTimeMillis();
            GdtBidRequester instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1732262848480L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     *
     * 获取实例
     */
    public static GdtBidRequester getInstance() {
        long time = System.currentTimeMillis();
        // The first call here triggers the holder's class initialization; later calls return the
        // same object.
        GdtBidRequester instance = GdtBidRequester.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1732262848480L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }
}
