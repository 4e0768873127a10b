/*
 * Holds one EUserSex in the inherited Ice.Holder value field, set or left unset.
 */
package KK;

/**
 * 用户性别
 * 
**/
public final class EUserSexHolder extends Ice.Holder<EUserSex>
{
    public EUserSexHolder()
    {
    }

    public EUserSexHolder(EUserSex value)
    {
        super(value);
    }
}
