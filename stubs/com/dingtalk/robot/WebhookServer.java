/*
 * The request path and query are never read, so no access token or signature is checked and every
 * POST gets errcode 0; the real robot answers a wrong token or signature with a nonzero errcode.
 */
package com.dingtalk.robot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DingTalk robot webhook service (oapi.dingtalk.com/robot/send), which cannot be
 * reached here: a small HTTP server on 127.0.0.1 that takes each POST, keeps its body, and answers
 * the way the robot acknowledges a message. Point DingTalkNotifier.webhookUrl at {@link #url()}.
 */
public class WebhookServer {

    private final ServerSocket socket;
    private final List<String> received = new CopyOnWriteArrayList<>();

    public WebhookServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread loop = new Thread(this::serve, "webhook-server");
        loop.setDaemon(true);
        loop.start();
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/robot/send";
    }

    /** Bodies of the POSTs received so far, in order. */
    public List<String> received() {
        return received;
    }

    /** Waits up to the given time for at least n bodies. */
    public List<String> await(int n, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (received.size() < n && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return received;
    }

    public void close() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                String head = readHead(in);
                int length = 0;
                // Only Content-Length sizes the body, so a chunked request is kept as an empty
                // body, unlike a real HTTP server, which reads the chunks.
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                for (int off = 0; off < length; ) {
                    int n = in.read(body, off, length - off);
                    if (n < 0) break;
                    off += n;
                }
                boolean post = head.startsWith("POST ");
                if (post) {
                    received.add(new String(body, StandardCharsets.UTF_8));
                }
                byte[] reply = (post ? "{\"errcode\":0,\"errmsg\":\"ok\"}" : "{\"errcode\":405,\"errmsg\":\"POST only\"}")
                        .getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + (post ? "200 OK" : "405 Method Not Allowed")
                        + "\r\nContent-Type: application/json\r\nContent-Length: " + reply.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(reply);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // closed, or a broken request: go on with the next one
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
        }
        return new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
