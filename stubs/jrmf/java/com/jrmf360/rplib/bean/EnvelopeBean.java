// Stand-in for the red-packet SDK's envelope bean (com.jrmf360.rplib.bean.EnvelopeBean): id, name and message.
package com.jrmf360.rplib.bean;

import java.io.Serializable;

public class EnvelopeBean implements Serializable {
    private String envelopesID;
    private String envelopeName;
    private String envelopeMessage;

    public String getEnvelopesID() {
        return envelopesID;
    }

    public void setEnvelopesID(String envelopesID) {
        this.envelopesID = envelopesID;
    }

    public String getEnvelopeName() {
        return envelopeName;
    }

    public void setEnvelopeName(String envelopeName) {
        this.envelopeName = envelopeName;
    }

    public String getEnvelopeMessage() {
        return envelopeMessage;
    }

    public void setEnvelopeMessage(String envelopeMessage) {
        this.envelopeMessage = envelopeMessage;
    }
}
