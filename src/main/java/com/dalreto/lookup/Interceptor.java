/*
 * A single step of a call: it receives a chain already set to the position after its own and
 * returns a response, which must not be null because RealChain.proceed rejects null.
 */
package com.dalreto.lookup;

import java.io.IOException;

// One step of a call: reads the request from the chain and hands it on with proceed
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
