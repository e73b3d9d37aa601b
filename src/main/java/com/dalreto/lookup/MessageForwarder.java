/*
 * Passes every message to the delegate unchanged. When the command matches either of two decoded
 * values it first clears the sender's connected flag, so the delegate already sees the cleared
 * flag.
 */
package com.dalreto.lookup;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class MessageForwarder implements Listener {

    public final MessageSender sender;
    public final Listener delegate;

    public MessageForwarder(MessageSender sender, Listener delegate) {
        this.sender = sender;
        this.delegate = delegate;
    }

    @Override
    public void onMessage(String command, final String data) {
        if (command.equals(StringDecoder.decode("")) || command.equals(StringDecoder.decode(""))) {
            sender.connected.set(false);
        }
        delegate.onMessage(command, data);
    }
}
