/*
 * Envelope for one message: a type string, a port string and a MessageBody. The body carries its
 * own, separate ownPort field, and nothing here keeps the two in step.
 */
package com.garrolin.libservice.server.bean.main;

public class MessageResult {
    private MessageBody msgBody;
    private String msgType;
    private String ownPort;

    public MessageBody getMsgBody() {
        return msgBody;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public void setMsgBody(MessageBody msgBody) {
        this.msgBody = msgBody;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }
}
