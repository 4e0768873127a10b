/*
 * Holds a ResourceTransfer reference that Ice can fill in later through patch, once an
 * unmarshalled instance is available.
 */
package KK;

public final class ResourceTransferHolder extends Ice.ObjectHolderBase<ResourceTransfer>
{
    public ResourceTransferHolder()
    {
    }

    public ResourceTransferHolder(ResourceTransfer value)
    {
        this.value = value;
    }

    /**
     * Accepts null or a ResourceTransfer; any other object goes to throwUOE along with the
     * expected type id from type().
     */
    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof ResourceTransfer)
        {
            value = (ResourceTransfer)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _ResourceTransferDisp.ice_staticId();
    }
}
