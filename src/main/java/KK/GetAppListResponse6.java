/*
 * Carries an application-list reply as a return code and an array of AppVersion6 entries,
 * marshaled through AppVersionList6Helper. It pairs with GetAppListRequest6 in the same way
 * GetAppListResponse pairs with GetAppListRequest.
 */
package KK;

@SuppressWarnings("unchecked")
public class GetAppListResponse6 implements Cloneable, java.io.Serializable
{
     /** 返回码 **/
    public int retCode;

     /** App 列表 **/
    public AppVersion6[] appList;

    public GetAppListResponse6()
    {
    }

    /**
     * Stores the appList array by reference, so the caller and this response share it.
     */
    public GetAppListResponse6(int retCode, AppVersion6[] appList)
    {
        this.retCode = retCode;
        this.appList = appList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppListResponse6 _r = null;
        if(rhs instanceof GetAppListResponse6)
        {
            _r = (GetAppListResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the lengths, then each AppVersion6 with its own equals. Two
            // nulls match, but null versus empty does not.
            if(!java.util.Arrays.equals(appList, _r.appList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Mixes in this class's type ID, retCode and appList, in the order equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the appList array and its elements are shared between the clone and
            // the original.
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
        // The wire order is retCode as a 32-bit int, then the AppVersion6 sequence. __read must
        // read the same order with the same helper.
        __os.writeInt(retCode);
        AppVersionList6Helper.write(__os, appList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        appList = AppVersionList6Helper.read(__is);
    }

    public static final long serialVersionUID = -1048727066L;
}
