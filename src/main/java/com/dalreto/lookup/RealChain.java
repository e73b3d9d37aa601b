/*
 * Each RealChain marks a position in the step list. proceed builds the chain for the next position
 * and then calls the step at the current position with it. A step can pass on a changed request
 * and a connection it opened, and later steps read both from the chain they receive.
 */
package com.dalreto.lookup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

// The chain as one interceptor sees it: its request, the connection opened so far, and the steps after it
public class RealChain extends Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpURLConnection connection;

    public RealChain(ConnectionConfig client, List<Interceptor> interceptors, int index, Request2 request, HttpURLConnection connection) {
        super(client, request);
        this.interceptors = interceptors;
        this.index = index;
        this.connection = connection;
    }

    public Response2 proceed(Request2 request, HttpURLConnection connection) throws IOException {
        // An index past the end of the list means the last step called proceed, and there is no
        // step after it.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        // Reuses the same list and client; only index, request and connection change from step to
        // step. For example, execute starts at 0, so step 0 receives a chain at index 1, and
        // calling proceed on that chain runs step 1.
        RealChain next = new RealChain(client, interceptors, index + 1, request, connection);
        Response2 response = interceptors.get(index).intercept(next);
        // A null returned by a step stops the call here, with an error that names that step.
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
        }
        return response;
    }
}
