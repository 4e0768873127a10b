package KK;

/**
 * Servant side of the ::KK::SMSMessage interface.
 */
public interface SMSMessage extends Ice.Object,
                   _SMSMessageOperations,
                   _SMSMessageOperationsNC
{
    public static final String ice_staticId = "::KK::SMSMessage";

    public static final long serialVersionUID = 0L;
}
