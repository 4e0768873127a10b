/*
 * Holds a DepartmentManager reference for Ice object decoding, and patch accepts only objects of
 * that type.
 */
package KK;

public final class DepartmentManagerHolder extends Ice.ObjectHolderBase<DepartmentManager>
{
    public
    DepartmentManagerHolder()
    {
    }

    public
    DepartmentManagerHolder(DepartmentManager value)
    {
        this.value = value;
    }

    /**
     * Null is accepted and clears value. Any other type is rejected through throwUOE with the id
     * from type().
     */
    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof DepartmentManager)
        {
            value = (DepartmentManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _DepartmentManagerDisp.ice_staticId();
    }
}
