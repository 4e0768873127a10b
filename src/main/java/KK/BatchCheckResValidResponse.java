/*
 * Carries a batch resource-check result: an int return code, a String-to-Integer map and a
 * String-to-String map. __write and __read move the three fields through a BasicStream in one
 * fixed order, each map through its own helper, so adding or reordering a field means changing
 * both methods. equals compares the maps by content, handling null apart; hashCode covers every
 * field; and clone is shallow, so both maps are shared.
 */
package KK;

public class BatchCheckResValidResponse implements java.lang.Cloneable,
                                                   java.io.Serializable
{
    public int retCode;

    public java.util.Map<String, Integer> resExistMap;

    public java.util.Map<String, String> ext;

    public BatchCheckResValidResponse()
    {
    }

    public BatchCheckResValidResponse(int retCode, java.util.Map<String, Integer> resExistMap, java.util.Map<String, String> ext)
    {
        this.retCode = retCode;
        this.resExistMap = resExistMap;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchCheckResValidResponse _r = null;
        if(rhs instanceof BatchCheckResValidResponse)
        {
            _r = (BatchCheckResValidResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(resExistMap != _r.resExistMap)
            {
                // Reached only when the references differ, so two nulls have already passed; now a
                // null on one side, or different entries, fails the comparison.
                if(resExistMap == null || _r.resExistMap == null || !resExistMap.equals(_r.resExistMap))
                {
                    return false;
                }
            }
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BatchCheckResValidResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resExistMap);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // super.clone copies the int and the two map references, so a change made to either
            // map shows up in both objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The two maps use different helpers because their value types differ, Integer against
        // String.
        KK.ResValidMapHelper.write(__os, resExistMap);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        resExistMap = KK.ResValidMapHelper.read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1264367861L;
}
