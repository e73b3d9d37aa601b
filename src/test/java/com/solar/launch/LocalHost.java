/*
 * Starts an HTTP server on a free loopback port and, in the constructor, switches the debug flag
 * on and points the URL override at it; close reverses all three, so every instance has to be
 * closed. Each request is read in full into received and counted in hits. It is then answered with
 * whatever status and body hold at that moment. The handler runs on the server's own thread, which
 * is why the shared fields are volatile or atomic.
 */
package com.solar.launch;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BuildConfigHelper;
import unnamed.UrlOverride;

/**
 * A server on 127.0.0.1 that the request layer's debug override points at: every request gets {@link #status} and
 * {@link #body}; it counts the requests and keeps the last request body.
 */
public final class LocalHost {

    public final AtomicInteger hits = new AtomicInteger();
    public volatile int status = 200;
    public volatile String body;
    public volatile String received;
    private final HttpServer server;

    public LocalHost(String body) throws IOException {
        this.body = body;
        // Port 0 asks for any free port; the port actually chosen is read back when the override
        // URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try (InputStream stream = exchange.getRequestBody()) {
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    in.write(buffer, 0, n);
                }
            }
            received = new String(in.toByteArray(), StandardCharsets.UTF_8);
            hits.incrementAndGet();
            byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        BuildConfigHelper.setDebug(true);
        UrlOverride.setOverrideHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void close() {
        server.stop(0);
        BuildConfigHelper.setDebug(false);
        UrlOverride.setOverrideHost(null);
    }
}
