package unnamed;

import com.google.protobuf.ByteString;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean.Req;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean.Resp;

import java.util.Map;

/**
 * Server-to-server bidding of a Kuaishou slot (BaseAdController.startBidding): posts the SDK's bid token with the
 * slot to the ad server, like BiddingManager does for the Pangle slots, and answers through the BidCallback.
 */
public final class BiddingClient {

    public static BiddingClient newRequest() {
        return new BiddingClient();
    }

    public void bid(String token, String posId, long timeout, Map<String, String> bidParams, BidCallback callback) {
        Req.Builder req = Req.newBuilder().setToken(ByteString.copyFromUtf8(token)).setPosId(posId).setTimeout(timeout);
        if (bidParams != null) {
            req.putAllExt(bidParams);
        }
        ProtobufRequest.create(AppBootstrap2.getApp(), Resp.getDefaultInstance())
                .setResponseMessage(req.build())
                .setUrl(AdParamUtils.buildSignedString(AdParamUtils.getNetModeDesc(), StringDecoder.decode(""),
                        StringDecoder.decode("")))
                .onSuccess(resp -> callback.onSuccess(resp))
                .onError(volleyError -> callback.onFail(volleyError.getMessage()))
                .build().execute();
    }
}
