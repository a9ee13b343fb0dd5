package messaging;

import messages.Message;

// The message handler under the name the compat code uses.
public class MessageHandler extends com.getcapacitor.MessageHandler {
    public void handle(Message message) {
        postMessage(message.data);
    }
}
