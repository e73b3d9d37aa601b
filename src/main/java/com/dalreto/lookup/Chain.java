/*
 * Runs one request through a fixed order of steps: first the client's interceptors in list order,
 * then the bridge, connect and server-call steps, which always come last. The Chain only holds the
 * client and the request; RealChain adds the position in the step list.
 */
package com.dalreto.lookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// A call of one request on a client: the client's interceptors, then the bridge, connect and server steps
public class Chain {
    public final ConnectionConfig client;
    public final Request2 request;

    public Chain(ConnectionConfig client, Request2 request) {
        this.client = client;
        this.request = request;
    }

    public Response2 execute() throws IOException {
        // Copies the client's list, so adding the built-in steps never changes the list the config
        // holds.
        List<Interceptor> interceptors = new ArrayList<Interceptor>(client.interceptors);
        interceptors.add(new BridgeInterceptor());
        interceptors.add(new HttpConnectInterceptor(client));
        interceptors.add(new CallServerInterceptor());
        // Starts at position 0 with no connection; each RealChain.proceed gives the next step a
        // chain one position further on.
        return new RealChain(client, interceptors, 0, request, null).proceed(request, null);
    }
}
