/*
 * Ice holder for a String-to-String map, letting a callee replace the map it refers to.
 */
package KK;

public final class userCookieHolder extends Ice.Holder<java.util.Map<String, String>> {
	 public 
	 userCookieHolder()
	    {
	    }

	    public 
	    userCookieHolder(java.util.Map<java.lang.String,java.lang.String> value)
	    {
	        super(value);
	    }
	
}
