/*
 * Holds a PublicService reference, so that a class instance read from an Ice stream can be
 * assigned later through patch.
 */
package KK;

public final class PublicServiceHolder extends Ice.ObjectHolderBase<PublicService>
{
    public
    PublicServiceHolder()
    {
    }

    public
    PublicServiceHolder(PublicService value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted and clears the value; any other type fails through
        // IceInternal.Ex.throwUOE, naming the expected type from type().
        if(v == null || v instanceof PublicService)
        {
            value = (PublicService)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _PublicServiceDisp.ice_staticId();
    }
}
