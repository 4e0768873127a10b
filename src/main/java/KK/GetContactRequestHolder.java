/*
 * Ice Holder around a GetContactRequest, letting an operation hand one back through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetContactRequestHolder extends Holder<GetContactRequest>
{
    public
    GetContactRequestHolder()
    {
    }

    public
    GetContactRequestHolder(GetContactRequest value)
    {
        super(value);
    }
}
