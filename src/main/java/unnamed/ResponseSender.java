package unnamed;

import com.blizzard.tool.network.response.IResponse;

public class ResponseSender {

    public static void reportResponse(int type, int cost, int result, IResponse responseTool) {
        ApiClient2.request(UrlHelper.getUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), type)
            .param(StringDecoder.decode(""), cost)
            .param(StringDecoder.decode(""), result)
            .send(responseTool);
    }

}
