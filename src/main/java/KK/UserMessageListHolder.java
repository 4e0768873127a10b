/*
 * Holds a UserMessage array in a mutable Ice holder, so an operation can pass it as an out
 * parameter.
 */
package KK;

/** 
 *所有接受消息的用户列表
 *@see UserMessage
 *
 **/
public final class UserMessageListHolder extends Ice.Holder<UserMessage[]>
{
    public
    UserMessageListHolder()
    {
    }

    public
    UserMessageListHolder(UserMessage[] value)
    {
        super(value);
    }
}
