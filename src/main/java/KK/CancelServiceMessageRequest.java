/*
 * Holds three strings and an int and moves them over an Ice BasicStream. __write emits corpCode,
 * serviceCode, type and cancelId in that order, and __read takes them back in the same order.
 * equals and hashCode use all four fields, and clone gives a shallow copy whose strings are
 * shared, which is harmless since Java strings are immutable.
 */
package KK;

import IceInternal.HashUtil;

public class CancelServiceMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public String corpCode;

    public String serviceCode;

    public int type;

    public String cancelId;

    public CancelServiceMessageRequest()
    {
    }

    public CancelServiceMessageRequest(String corpCode, String serviceCode, int type, String cancelId)
    {
        this.corpCode = corpCode;
        this.serviceCode = serviceCode;
        this.type = type;
        this.cancelId = cancelId;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelServiceMessageRequest _r = null;
        if(rhs instanceof CancelServiceMessageRequest)
        {
            _r = (CancelServiceMessageRequest)rhs;
        }

        if(_r != null)
        {
            // A string field matches when both sides hold the same reference, both null included,
            // or when both are non-null and equal by content. One null against a non-null string
            // fails.
            if(corpCode != _r.corpCode && (corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode)))
            {
                return false;
            }
            if(serviceCode != _r.serviceCode && (serviceCode == null || _r.serviceCode == null || !serviceCode.equals(_r.serviceCode)))
            {
                return false;
            }
            if(type != _r.type)
            {
                return false;
            }
            if(cancelId != _r.cancelId && (cancelId == null || _r.cancelId == null || !cancelId.equals(_r.cancelId)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the scoped type name first, then the fields in declaration order, from a seed of
        // 5381.
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::CancelServiceMessageRequest");
        __h = HashUtil.hashAdd(__h, corpCode);
        __h = HashUtil.hashAdd(__h, serviceCode);
        __h = HashUtil.hashAdd(__h, type);
        __h = HashUtil.hashAdd(__h, cancelId);
        return __h;
    }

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

    public void __write(IceInternal.BasicStream __os)
    {
        // Order must match __read; swapping the two leading strings here would exchange their
        // values on the reading side.
        __os.writeString(corpCode);
        __os.writeString(serviceCode);
        __os.writeInt(type);
        __os.writeString(cancelId);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpCode = __is.readString();
        serviceCode = __is.readString();
        type = __is.readInt();
        cancelId = __is.readString();
    }

    public static final long serialVersionUID = -1340551126L;
}
