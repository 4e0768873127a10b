/*
 * Holder for an SMSMessage that is filled in later through patch, which stores null or an
 * SMSMessage. Any other object type is reported through throwUOE with the SMSMessage type id.
 */
package KK;

public final class SMSMessageHolder extends Ice.ObjectHolderBase<SMSMessage>
{
    public
    SMSMessageHolder()
    {
    }

    public
    SMSMessageHolder(SMSMessage value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted, so a patch can leave the holder empty.
        if(v == null || v instanceof SMSMessage)
        {
            value = (SMSMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _SMSMessageDisp.ice_staticId();
    }
}
