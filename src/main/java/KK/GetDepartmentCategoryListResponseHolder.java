package KK;

import Ice.Holder;

/**
 * Ice Holder for GetDepartmentCategoryListResponse, letting a call hand one back through an out
 * parameter.
 */
public final class GetDepartmentCategoryListResponseHolder extends Holder<GetDepartmentCategoryListResponse>
{
    public
    GetDepartmentCategoryListResponseHolder()
    {
    }

    public
    GetDepartmentCategoryListResponseHolder(GetDepartmentCategoryListResponse value)
    {
        super(value);
    }
}
