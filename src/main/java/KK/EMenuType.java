/*
 * Assigns the three menu kinds the numbers 0, 1 and 2 and moves them through an Ice stream.
 * __write passes value() with bound 2 and __read passes the same bound, so the two sides agree.
 */
package KK;

public enum EMenuType implements java.io.Serializable
{
    
    TopMenu(0),
    ClickMenu(1),
    WebMenu(2);

    public int
    value()
    {
        return __value;
    }

    public static EMenuType
    valueOf(int __v)
    {
        EMenuType __e;
        switch(__v)
        {
        case 0:
            __e = TopMenu;
            break;
        case 1:
            __e = ClickMenu;
            break;
        case 2:
            __e = WebMenu;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EMenuType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 2);
    }

    public static EMenuType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EMenuType
    __validate(int __v)
    {
        // Any number but 0, 1 or 2 leaves valueOf at null, so __read rejects, say, 3 with a
        // MarshalException naming the value.
        EMenuType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
