/*
 * Holder wrapping a mutable String-to-String map reference so it can serve as an Ice out
 * parameter.
 */
package KK;

public final class appCookieMapHolder extends Ice.Holder<java.util.Map<String, String>>
{
	public 
    appCookieMapHolder()
    {
    }

    public 
    appCookieMapHolder(java.util.Map<java.lang.String,java.lang.String> value)
    {
        super(value);
    }
}
