// Stand-in for the Intsig bank-card engine (com.intsig.ccrengine.CCREngine): only its result type, which the
// stand-in scan screen never fills.
package com.intsig.ccrengine;

import java.io.Serializable;

public class CCREngine {

    public static class ResultData implements Serializable {
        private int creditCardType;
        private int bankCardType;
        private String cardNumber, cardHolderName, cardInsName, cardInsId, cardValidThru;

        public int getCreditCardType() { return creditCardType; }
        public String getCardNumber() { return cardNumber; }
        public String getCardHolderName() { return cardHolderName; }
        public String getCardInsName() { return cardInsName; }
        public String getCardInsId() { return cardInsId; }
        public int getBankCardType() { return bankCardType; }
        public String getCardValidThru() { return cardValidThru; }
    }
}
