/*
 * Ice Holder around a GetContactResponse, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetContactResponseHolder extends Holder<GetContactResponse>
{
    public
    GetContactResponseHolder()
    {
    }

    public
    GetContactResponseHolder(GetContactResponse value)
    {
        super(value);
    }
}
