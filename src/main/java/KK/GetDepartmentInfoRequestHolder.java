package KK;

import Ice.Holder;

/**
 * Ice Holder for GetDepartmentInfoRequest, used to return one through an out parameter.
 */
public final class GetDepartmentInfoRequestHolder extends Holder<GetDepartmentInfoRequest>
{
    public
    GetDepartmentInfoRequestHolder()
    {
    }

    public
    GetDepartmentInfoRequestHolder(GetDepartmentInfoRequest value)
    {
        super(value);
    }
}
