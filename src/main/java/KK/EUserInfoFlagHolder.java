/*
 * Holds one EUserInfoFlag in the inherited Ice.Holder value field; the no-argument constructor
 * leaves it unset.
 */
package KK;

/**
 * EUserInfoFlag 的 Holder类 ,可以传进参数以及返回参数给调用者。
 * 
**/
public final class EUserInfoFlagHolder extends Ice.Holder<EUserInfoFlag>
{
    public EUserInfoFlagHolder()
    {
    }

    public EUserInfoFlagHolder(EUserInfoFlag value)
    {
        super(value);
    }
}
