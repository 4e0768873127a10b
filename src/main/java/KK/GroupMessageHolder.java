/*
 * Holds a GroupMessage class instance for an Ice out-parameter; when unmarshalling delivers the
 * instance, patch checks its type before storing it.
 */
package KK;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

/**
 * Holder class for <code>GroupMessage</code>
@see GroupMessage
**/
public final class GroupMessageHolder extends ObjectHolderBase<GroupMessage>
{
    public
    GroupMessageHolder()
    {
    }

    public
    GroupMessageHolder(GroupMessage v)
    {
        value = v;
    }

    /**
     * Accepts null or any GroupMessage; any other object throws Ice's unexpected-object exception
     * naming the type id from type().
     */
    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof GroupMessage)
        {
            value = (GroupMessage)v;
        }
        else
        {
            Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _GroupMessageDisp.ice_staticId();
    }
}
