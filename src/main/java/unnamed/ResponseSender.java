/*
 * Posts a report of type, cost and result to a host URL from RequestParamBuilder, delivering the
 * reply to the given IResponse.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

public class ResponseSender {

    public static void reportResponse(int type, int cost, int result, IResponse responseTool) {
        ApiClient2.post(RequestParamBuilder.buildHostUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), type)
            .addParam(StringDecoder.decode(""), cost)
            .addParam(StringDecoder.decode(""), result)
            .request(responseTool);
    }

}
