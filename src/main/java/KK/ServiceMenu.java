/*
 * Describes one menu entry with three ints, three name strings, a menu type and a value string.
 * menuType starts at TopMenu, so a default instance can be written at once. __write encodes the
 * fields in declaration order with the enum writing itself, and __read mirrors that order. equals
 * compares all eight fields, with strings and the enum handled null-aware, and hashCode folds the
 * same eight after the type id.
 */
package KK;

public class ServiceMenu implements java.lang.Cloneable, java.io.Serializable
{
    public int menuID;
    public int posX;
    public int posY;
    
    public String menuName;
    
    public String menuNameEN;

    public String menuNameTC;

    public EMenuType menuType = EMenuType.TopMenu;
    
    public String menuValue;

    public ServiceMenu()
    {
    }
    
    /**
     * Stores each argument as given; a null menuType here replaces the TopMenu default and makes
     * __write throw when it calls menuType.
     */
    public ServiceMenu(int menuID, int posX, int posY, String menuName, String menuNameEN, String menuNameTC, EMenuType menuType, String menuValue)
    {
        this.menuID = menuID;
        this.posX = posX;
        this.posY = posY;
        this.menuName = menuName;        
        this.menuNameEN = menuNameEN;
        this.menuNameTC = menuNameTC;
        this.menuType = menuType;        
        this.menuValue = menuValue;        
    }
    
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ServiceMenu _r = null;
        // Null or any other type leaves _r null, so the result is false.
        if(rhs instanceof ServiceMenu)
        {
            _r = (ServiceMenu)rhs;
        }

        if(_r != null)
        {
            if(menuID != _r.menuID)
            {
                return false;
            }		
            // posX and posY are both part of equality, so entries differing only in posY are
            // unequal.
            if(posX != _r.posX)
            {
                return false;
            }    		
            if(posY != _r.posY)
            {
                return false;
            }    		
            // Strings use the null-aware pattern: two nulls match, null against "Help" does not,
            // and other pairs go to String.equals.
            if(menuName != _r.menuName)
            {
                if(menuName == null || _r.menuName == null || !menuName.equals(_r.menuName))
                {
                    return false;
                }
            }
        	if(menuNameEN != _r.menuNameEN)
            {
                if(menuNameEN == null || _r.menuNameEN == null || !menuNameEN.equals(_r.menuNameEN))
                {
                    return false;
                }
            }
        	
        	if(menuNameTC != _r.menuNameTC)
            {
                if(menuNameTC == null || _r.menuNameTC == null || !menuNameTC.equals(_r.menuNameTC))
                {
                    return false;
                }
            }   
            // menuType follows the same pattern: different references are compared with equals,
            // and one null side alone means unequal.
            if(menuType != _r.menuType)
            {
                if(menuType == null || _r.menuType == null || !menuType.equals(_r.menuType))
                {
                    return false;
                }
            }  
        	if(menuValue != _r.menuValue)
            {
                if(menuValue == null || _r.menuValue == null || !menuValue.equals(_r.menuValue))
                {
                    return false;
                }
            }
        	
        	return true;
        }        
        return false;
    }    
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ServiceMenu");
        __h = IceInternal.HashUtil.hashAdd(__h, menuID);
        __h = IceInternal.HashUtil.hashAdd(__h, posX);
        __h = IceInternal.HashUtil.hashAdd(__h, posY);
        __h = IceInternal.HashUtil.hashAdd(__h, menuName);        
        __h = IceInternal.HashUtil.hashAdd(__h, menuNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, menuNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, menuType);
        __h = IceInternal.HashUtil.hashAdd(__h, menuValue);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy; the new menu refers to the same strings and menuType object as this
            // one.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }    
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(menuID);        
        __os.writeInt(posX);
        __os.writeInt(posY);
        __os.writeString(menuName);
        __os.writeString(menuNameEN);
        __os.writeString(menuNameTC);
        // The enum writes itself between menuNameTC and menuValue, and __read must decode it at
        // that same position via EMenuType.__read.
        menuType.__write(__os);
        __os.writeString(menuValue);
    }    
    public void __read(IceInternal.BasicStream __is)
    {
        menuID = __is.readInt();
        posX = __is.readInt();
        posY = __is.readInt();
        menuName = __is.readString();
        menuNameEN = __is.readString();
        menuNameTC = __is.readString();
        menuType = EMenuType.__read(__is);
        menuValue = __is.readString();
    }    
    public static final long serialVersionUID = -349634719L;
}
