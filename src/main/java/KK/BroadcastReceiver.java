/*
 * Value type describing one broadcast receiver as two ints, a member-type enum and three name
 * strings, with field-by-field equality and hashing plus Ice marshalling. __write and __read are
 * the two halves of one wire format and must keep the same field order; clone gives a shallow copy
 * of the fields.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.HashUtil;

import java.io.Serializable;

public class BroadcastReceiver implements Cloneable, Serializable
{
    public int receiverID;

    public int departmentID;

    public EGroupMemberType reciverType;

    public String receiverName;

    public String receiverNameEN;

    public String receiverNameTC;

    public BroadcastReceiver()
    {
    }

    public BroadcastReceiver(int receiverID, int departmentID, EGroupMemberType reciverType, String receiverName, String receiverNameEN, String receiverNameTC)
    {
        this.receiverID = receiverID;
        this.departmentID = departmentID;
        this.reciverType = reciverType;
        this.receiverName = receiverName;
        this.receiverNameEN = receiverNameEN;
        this.receiverNameTC = receiverNameTC;
    }

    /**
     * Two receivers are equal when every field matches; a reference field counts as matching when
     * both sides are null or equals holds, so null against "a" fails while null against null
     * passes.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BroadcastReceiver _r = null;
        if(rhs instanceof BroadcastReceiver)
        {
            _r = (BroadcastReceiver)rhs;
        }

        if(_r != null)
        {
            if(receiverID != _r.receiverID)
            {
                return false;
            }
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(reciverType != _r.reciverType && (reciverType == null || _r.reciverType == null || !reciverType.equals(_r.reciverType)))
            {
                return false;
            }
            if(receiverName != _r.receiverName && (receiverName == null || _r.receiverName == null || !receiverName.equals(_r.receiverName)))
            {
                return false;
            }
            if(receiverNameEN != _r.receiverNameEN && (receiverNameEN == null || _r.receiverNameEN == null || !receiverNameEN.equals(_r.receiverNameEN)))
            {
                return false;
            }
            if(receiverNameTC != _r.receiverNameTC && (receiverNameTC == null || _r.receiverNameTC == null || !receiverNameTC.equals(_r.receiverNameTC)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381, mixes in the type id string and then the same six fields equals compares,
     * so receivers that are equal get the same hash.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::BroadcastReceiver");
        __h = HashUtil.hashAdd(__h, receiverID);
        __h = HashUtil.hashAdd(__h, departmentID);
        __h = HashUtil.hashAdd(__h, reciverType);
        __h = HashUtil.hashAdd(__h, receiverName);
        __h = HashUtil.hashAdd(__h, receiverNameEN);
        __h = HashUtil.hashAdd(__h, receiverNameTC);
        return __h;
    }

    /**
     * Shallow copy: the enum and string references are shared with the original; the class
     * implements Cloneable, so the catch is not reached.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes two ints, the enum, then three strings; reciverType must be set, since it is
     * dereferenced to write itself.
     */
    public void __write(BasicStream __os)
    {
        __os.writeInt(receiverID);
        __os.writeInt(departmentID);
        reciverType.__write(__os);
        __os.writeString(receiverName);
        __os.writeString(receiverNameEN);
        __os.writeString(receiverNameTC);
    }

    /**
     * Reads the fields back in exactly the order __write emits them; changing either order alone
     * breaks decoding.
     */
    public void __read(BasicStream __is)
    {
        receiverID = __is.readInt();
        departmentID = __is.readInt();
        reciverType = EGroupMemberType.__read(__is);
        receiverName = __is.readString();
        receiverNameEN = __is.readString();
        receiverNameTC = __is.readString();
    }

    public static final long serialVersionUID = 267237782L;
}
