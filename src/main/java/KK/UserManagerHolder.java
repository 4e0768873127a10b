/*
 * Holder for a UserManager object reference. patch fills it once the object is available, and it
 * checks the object's type first.
 */
package KK;

public final class UserManagerHolder extends Ice.ObjectHolderBase<UserManager>
{
    public UserManagerHolder()
    {
    }

    public UserManagerHolder(UserManager value)
    {
        this.value = value;
    }

    /**
     * Accepts null or a UserManager. Any other object triggers IceInternal.Ex.throwUOE, which is
     * given the type id from type().
     */
    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof UserManager)
        {
            value = (UserManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _UserManagerDisp.ice_staticId();
    }
}
