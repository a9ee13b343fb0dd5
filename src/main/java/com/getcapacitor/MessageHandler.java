/*
 * Queues the page's messages for the bridge to take later; handle hands a message's data to
 * postMessage, so both entry points feed the same thread-safe inbox in arrival order.
 */
package com.getcapacitor;

import app.webview.JavaScriptReplyProxyImpl;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import messages.Message;

/** Receives the page's messages; replies go back through the reply proxy of the last message. */
public class MessageHandler {
    // posted messages in arrival order, until the bridge takes them
    public final Queue<String> inbox = new ConcurrentLinkedQueue<>();
    public JavaScriptReplyProxyImpl javaScriptReplyProxy;

    public void postMessage(String message) {
        inbox.add(message);
    }

    public void handle(Message message) {
        postMessage(message.data);
    }
}
