/*
 * Mutable box for one ResourceTransferResult, empty by default or set when constructed.
 */
package KK;

public final class ResourceTransferResultHolder extends Ice.Holder<ResourceTransferResult>
{
    public
    ResourceTransferResultHolder()
    {
    }

    public
    ResourceTransferResultHolder(ResourceTransferResult value)
    {
        super(value);
    }
}
