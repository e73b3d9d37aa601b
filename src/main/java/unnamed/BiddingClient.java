/*
 * Each bid call builds one protobuf Req, sends it by POST through ProtobufRequest and parses the
 * reply as KuaiShouS2SBiddingBean.Resp, with its default instance as the parse prototype. The
 * outcome goes to the callback: the parsed response on success, the Volley error's message on
 * failure.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;

/**
 * 快手服务端竞价：把快手 SDK 给的竞价 token 发到竞价服务，取回出价（与广点通的服务端竞价走同一个服务）
 */
public final class BiddingClient {
    public final Context context;

    public static BiddingClient newRequest() {
        return new BiddingClient();
    }

    public BiddingClient() {
        this.context = AppBootstrap2.getApp();
    }

    public void bid(String token, String posId, int timeout, String params, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // A null posId or params becomes an empty string, because protobuf builder setters reject
        // null.
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setToken(token)
                .setPosId(posId == null ? "" : posId)
                .setTimeout(timeout)
                .setParams(params == null ? "" : params)
                .build();
        ProtobufRequest.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(req)
                .setUrl(AdParamUtils.buildSignedString(AdParamUtils.getNetModeDesc(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(Request.Method.POST)
                .onSuccess(resp -> callback.onSuccess(resp))
                .onError(error -> callback.onFail(error.getMessage()))
                .build()
                .execute();
    }
}
