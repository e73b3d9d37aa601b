/*
 * Sends a bid request on one of two protobuf paths and reports the outcome through a BidCallback
 * typed for Resp. bid picks the path from the app version code and AdConfigManager2 settings. The
 * standard path sends a Req and hands the Resp it gets back to the callback unchanged. The custom
 * path sends a BidRequest and rebuilds the BidResponse as a Resp, so callers see one result type
 * either way. Both paths use method 1 and pass errors to onFail as the error's message text.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean.Req;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean.Resp;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingCustomBean.BidRequest;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingCustomBean.BidResponse;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta;

/**
 * 竞价管理
 */
public final class BiddingManager extends ApiRequestBase {

  /**
   * INSTANCE is created when InstanceHolder is first initialized, which happens on the first
   * getInstance call rather than when BiddingManager loads.
   */
  public static class InstanceHolder {
    public static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
      long curTimeMillis = System.currentTimeMillis();
      BiddingManager biddingManager = InstanceHolder.INSTANCE;
      long spendTime = System.currentTimeMillis() - curTimeMillis;
      // Prints the elapsed milliseconds only when they exceed the fixed threshold; the same
      // measure-and-compare pattern wraps every method and callback below.
      if ((spendTime > 1732262848065L)) {
        System.out.println(spendTime + "");
      }
      return biddingManager;
    }
  }

  public static BiddingManager getInstance() {
    long curTimeMillis = System.currentTimeMillis();
    BiddingManager biddingManager = InstanceHolder.getInstance();
    long spendTime = System.currentTimeMillis() - curTimeMillis;
    if ((spendTime > 1732262848065L)) {
      System.out.println(spendTime + "");
    }
    return biddingManager;
  }

  /**
   * The app object from AppBootstrap2 becomes the base-class context that both request methods
   * later pass to ProtobufRequest.create.
   */
  public BiddingManager() {
    super(AppBootstrap2.getApp());
  }

  /**
   * traceId becomes the session id, and the ad slot string joins decoded separators with the user
   * token, app id and position id in that order. The URL is signed by AdParamUtils from the
   * network mode description. Results reach the caller only through bidCallback, since the method
   * returns nothing.
   */
  public final void requestBidding(String platformToken, String platformAppId, String platformPosId,
      String traceId, BidCallback<Resp> bidCallback) {
    long curTimeMillis = System.currentTimeMillis();
    ProtobufRequest.create(super.context, Resp.getDefaultInstance())
        .setResponseMessage(Req.newBuilder().setToken(ByteStringFactory.fromString(platformToken))
            .setSessionId(ByteStringFactory.fromString(traceId)).addAdsLots(
                StringDecoder.decode("")
                + AppBootstrap2.getUserToken() + StringDecoder.decode("") + platformAppId
                + StringDecoder.decode("") + platformPosId).build()).setUrl(AdParamUtils
            .buildSignedString(AdParamUtils.getNetModeDesc(), StringDecoder.decode(""),
                StringDecoder.decode(""))).setMethod(1)
        .onSuccess(bidResponse -> {
          long curTimeMillis2 = System.currentTimeMillis();
          // The JSON rendering of the response is built only in debug mode; the callback below
          // runs whether or not debug is on.
          if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            String responseLog = StringDecoder.decode("") + JsonFormat.printToString(
                bidResponse);
          }
          bidCallback.onSuccess(bidResponse);
          long spendTime = System.currentTimeMillis() - curTimeMillis2;
          if ((spendTime > 1732262848065L)) {
            System.out.println(spendTime + "");
          }
        }).onError(volleyError -> {
          long curTimeMillis2 = System.currentTimeMillis();
          // Only the error's message string is forwarded, not the error object itself, so callers
          // cannot inspect error details.
          bidCallback.onFail(volleyError.getMessage());
          long spendTime = System.currentTimeMillis() - curTimeMillis2;
          if ((spendTime > 1732262848065L)) {
            System.out.println(spendTime + "");
          }
        }).build().execute();
    long spendTime = System.currentTimeMillis() - curTimeMillis;
    if ((spendTime > 1732262848065L)) {
      System.out.println(spendTime + "");
    }
  }

  @Override
  public String getTag() {
    long curTimeMillis = System.currentTimeMillis();
    long spendTime = System.currentTimeMillis() - curTimeMillis;
    if ((spendTime > 1732262848065L)) {
      System.out.println(spendTime + "");
    }
    return null;
  }

  /**
   * Caching is disabled, and the request id comes from ReportUploader.getTimedValue. The client IP
   * and SDK token fill their own fields, and the ad slot id is built the same way as the standard
   * path's slot string.
   */
  public final void requestCustomBidding(String platformToken, String platformAppId,
      String platformPosId, String clientIp, BidCallback<Resp> bidCallback) {
    long curTimeMillis = System.currentTimeMillis();
    ProtobufRequest.create(super.context, BidResponse.getDefaultInstance()).disableCache()
        .setResponseMessage(BidRequest.newBuilder()
            .setRequestId(ByteStringFactory.fromString(ReportUploader.getTimedValue()))
            .setAdxName(StringDecoder.decode("")).setIp(
                ByteStringFactory.fromString(clientIp)).addAdslots(BidRequest.AdSlot.newBuilder()
                .setId(StringDecoder.decode("")
                    + AppBootstrap2.getUserToken() + StringDecoder.decode("")
                    + platformAppId + StringDecoder.decode("") + platformPosId).build())
            .setSdkToken(ByteStringFactory.fromString(platformToken)).build()).setUrl(
                StringDecoder.decode("")).setMethod(1)
        .onSuccess(customResponse -> {
          long curTimeMillis2 = System.currentTimeMillis();
          StringDecoder.decode("");
          // Unlike the standard path, the JSON rendering here is built without a debug check.
          String responseLog = StringDecoder.decode("") + JsonFormat.printToString(
              customResponse);
          // Status code, reason and description are copied for every response, so an empty bid
          // still reaches onSuccess with its status.
          Resp.Builder resultBuilder = Resp.newBuilder()
              .setStatusCode(customResponse.getStatusCode()).setReason(customResponse.getReason())
              .setDesc(customResponse.getDesc());
          // With no ads, the Resp carries only the status fields and no price.
          if (customResponse.getAdsCount() > 0) {
            // Only the first ad is used, and its price is divided by 100.0; for example, 1250
            // becomes 12.5.
            resultBuilder.setPrice(customResponse.getAds(0).getPrice() / 100.0);
            MaterialMeta materialMeta = customResponse.getAds(0).getCreative();
            // The markup and notice URLs are copied only when at least one win or loss URL exists;
            // otherwise the Resp has a price but no adm.
            if (materialMeta.getWinNoticeUrlCount() > 0
                || materialMeta.getLossNoticeUrlCount() > 0) {
              resultBuilder.setAdm(materialMeta.getAdm());
              for (String winUrl : materialMeta.getWinNoticeUrlList()) {
                resultBuilder.addWinNoticeUrl(winUrl);
              }
              for (String lossUrl : materialMeta.getLossNoticeUrlList()) {
                resultBuilder.addLossNoticeUrl(lossUrl);
              }
            }
          }
          bidCallback.onSuccess(resultBuilder.build());
          long spendTime = System.currentTimeMillis() - curTimeMillis2;
          if ((spendTime > 1732262848065L)) {
            System.out.println(spendTime + "");
          }
        }).onError(volleyError -> {
          long curTimeMillis2 = System.currentTimeMillis();
          bidCallback.onFail(volleyError.getMessage());
          long spendTime = System.currentTimeMillis() - curTimeMillis2;
          if ((spendTime > 1732262848065L)) {
            System.out.println(spendTime + "");
          }
        }).build().execute();
    long spendTime = System.currentTimeMillis() - curTimeMillis;
    if ((spendTime > 1732262848065L)) {
      System.out.println(spendTime + "");
    }
  }

  /**
   * At version code 30500 or higher, an excluded-list lookup decides the path; below that, the
   * fallback flag decides. For example, version 30400 with fallback enabled takes the custom path.
   * The custom path uses clientIp and ignores traceId, while the standard path does the reverse.
   */
  public void bid(String platformToken, String platformAppId, String platformPosId,
      String clientIp, String traceId, BidCallback<Resp> bidCallback) {
    long curTimeMillis = System.currentTimeMillis();
    boolean exclusive = AppBootstrap2.getVersionCode() >= 30500
        ? AdConfigManager2.getInstance().isInExcludedList(StringDecoder.decode(""))
        : AdConfigManager2.getInstance().isFallbackEnabled();
    if (exclusive) {
      requestCustomBidding(platformToken, platformAppId, platformPosId, clientIp, bidCallback);
    } else {
      requestBidding(platformToken, platformAppId, platformPosId, traceId, bidCallback);
    }
    long spendTime = System.currentTimeMillis() - curTimeMillis;
    if ((spendTime > 1732262848065L)) {
      System.out.println(spendTime + "");
    }
  }
}
