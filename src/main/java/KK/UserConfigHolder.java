/*
 * Wraps one UserConfig in an Ice Holder for return through an out parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 用户个性配置信息。<br>
 * 
 **/
public final class UserConfigHolder extends Holder<UserConfig>
{
    public UserConfigHolder()
    {
    }

    public UserConfigHolder(UserConfig value)
    {
        super(value);
    }
}
