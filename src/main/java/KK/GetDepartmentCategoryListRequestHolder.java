package KK;

import Ice.Holder;

/**
 * Ice Holder for GetDepartmentCategoryListRequest, so a call can pass one back through an out
 * parameter.
 */
public final class GetDepartmentCategoryListRequestHolder extends Holder<GetDepartmentCategoryListRequest>
{
    public
    GetDepartmentCategoryListRequestHolder()
    {
    }

    public
    GetDepartmentCategoryListRequestHolder(GetDepartmentCategoryListRequest value)
    {
        super(value);
    }
}
