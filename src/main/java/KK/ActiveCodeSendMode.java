/*
 * Maps three send modes to codes 0, 1 and 2 and carries them over an Ice stream; __read passes
 * each decoded code to __validate, which looks it up with valueOf.
 */
package KK;

public enum ActiveCodeSendMode implements java.io.Serializable
{
    SendThruSms(0),
    SendThruEmail(1),
    SendThruSmsAndEmail(2);

    public int
    value()
    {
        return __value;
    }

    public static ActiveCodeSendMode
    valueOf(int __v)
    {
        ActiveCodeSendMode __e;
        // Any code other than 0, 1 or 2 yields null, so direct callers of valueOf must check for
        // it.
        switch(__v)
        {
            case 0:
                __e = SendThruSms;
                break;
            case 1:
                __e = SendThruEmail;
                break;
            case 2:
                __e = SendThruSmsAndEmail;
                break;
            default:
                __e = null;
                break;
        }
        return __e;
    }

    private
    ActiveCodeSendMode(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The 2 passed here matches the largest code, SendThruSmsAndEmail.
        __os.writeEnum(value(), 2);
    }

    public static ActiveCodeSendMode
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return ActiveCodeSendMode.__validate(__v);
    }

    private static ActiveCodeSendMode
    __validate(int __v)
    {
        ActiveCodeSendMode __e = valueOf(__v);
        // Out-of-range input such as 5 throws Ice.MarshalException instead of returning null.
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v +
                                           " is out of range");
        }
        return __e;
    }

    private final int __value;
}
