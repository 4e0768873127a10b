/*
 * Holds a UserConfig array so an operation can return the whole list.
 */
package KK;

import Ice.Holder;

public final class UserConfigListHolder extends Holder<UserConfig[]>
{
    public UserConfigListHolder()
    {
    }

    public UserConfigListHolder(UserConfig[] value)
    {
        super(value);
    }
}
