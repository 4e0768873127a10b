// Stand-in for the Intsig vehicle-licence scan result (com.intsig.vlcardscansdk.ResultData), which the
// stand-in scan screen never fills.
package com.intsig.vlcardscansdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    private String plateNo, type, owner, address, useCharacter, model, vin, engineNo, registerDate, issueDate,
            oriImagePath;
    private int angel;

    public String getPlateNo() { return plateNo; }
    public String getType() { return type; }
    public String getOwner() { return owner; }
    public String getAddress() { return address; }
    public String getUseCharacter() { return useCharacter; }
    public String getModel() { return model; }
    public String getVin() { return vin; }
    public String getEngineNo() { return engineNo; }
    public String getRegisterDate() { return registerDate; }
    public String getIssueDate() { return issueDate; }
    public String getOriImagePath() { return oriImagePath; }
    public int getAngel() { return angel; }
}
