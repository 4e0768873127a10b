// Stand-in for the Intsig driving-licence scan result (com.intsig.dlcardscansdk.ResultData), which the
// stand-in scan screen never fills.
package com.intsig.dlcardscansdk;

import java.io.Serializable;

public class ResultData implements Serializable {
    private String id, name, sex, national, address, birthday, issuedate, drivetype, validfrom, validfor, validity,
            oriImagePath;
    private int angel;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getNational() { return national; }
    public String getAddress() { return address; }
    public String getBirthday() { return birthday; }
    public String getIssuedate() { return issuedate; }
    public String getDrivetype() { return drivetype; }
    public String getValidfrom() { return validfrom; }
    public String getValidfor() { return validfor; }
    public String getValidity() { return validity; }
    public String getOriImagePath() { return oriImagePath; }
    public int getAngel() { return angel; }
}
