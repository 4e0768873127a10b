/*
 * Defines the general Ice user exception, which carries an int error code and a reason text that
 * are marshalled together as one slice.
 */
package KK;

/**
 * 通用异常
**/
public class KKException extends Ice.UserException
{
    /**
     * 错误码
    **/
    public int error;

    /**
     * 错误描述
    **/
    public String reason;

    public KKException()
    {
    }

    public KKException(Throwable __cause)
    {
        super(__cause);
    }

    public KKException(int error, String reason)
    {
        this.error = error;
        this.reason = reason;
    }

    public KKException(int error, String reason, Throwable __cause)
    {
        super(__cause);
        this.error = error;
        this.reason = reason;
    }

    /**
     * Returns the type name without the leading colons that appear in the slice id used by
     * __writeImpl.
     */
    public String
    ice_name()
    {
        return "KK::KKException";
    }

    /**
     * Writes error and then reason inside a single slice labelled with the type id; __readImpl
     * must read them in the same order.
     */
    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice("::KK::KKException", -1, true);
        __os.writeInt(error);
        __os.writeString(reason);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        error = __is.readInt();
        reason = __is.readString();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = -378894080L;
}
