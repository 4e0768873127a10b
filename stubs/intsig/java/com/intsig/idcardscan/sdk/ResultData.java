// Stand-in for the Intsig identity-card scan result (com.intsig.idcardscan.sdk.ResultData), which the
// stand-in scan screen never fills.
package com.intsig.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    private boolean front, complete, colorImage;
    private String name, sex, national, birthday, address, id, issueauthority, validity, oriImagePath, idShotsPath,
            avatarPath, trimImagePath;
    private int angel;

    public boolean isFront() { return front; }
    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getNational() { return national; }
    public String getBirthday() { return birthday; }
    public String getAddress() { return address; }
    public String getId() { return id; }
    public String getIssueauthority() { return issueauthority; }
    public String getValidity() { return validity; }
    public String getOriImagePath() { return oriImagePath; }
    public int getAngel() { return angel; }
    public String getIdShotsPath() { return idShotsPath; }
    public String getAvatarPath() { return avatarPath; }
    public String getTrimImagePath() { return trimImagePath; }
    public boolean isComplete() { return complete; }
    public boolean isColorImage() { return colorImage; }
}
