/*
 * Describes one service: its id and code, names in three variants, a description, a logo, four
 * enum-typed settings, a display priority, a menu flag and a last-update time. The four enum
 * fields start at set defaults, so a default-constructed instance can already be written; the full
 * constructor replaces them with whatever it is given. __write encodes the fields in declaration
 * order, letting each enum write itself, and __read decodes them in the same order through each
 * enum type's static __read. equals compares every field, with strings and enums handled
 * null-aware, and hashCode folds the same fields after the type id.
 */
package KK;

public class ServiceInfo implements java.lang.Cloneable, java.io.Serializable 
{
    public int serviceID;
    
    public String serviceCode;
    
	// 服务名称
    public String serviceName;
    
    public String serviceNameEN;
    
    public String serviceNameTC;
    
    public String serviceDesc;
    
	//服务的状态
    public EState state = EState.Valid;
    
	//服务类型
    public EServiceType serviceType = EServiceType.NormalService;
    
    public String serviceLogo;
	
	//接收服务消息类型
    public EServiceState serviceState = EServiceState.Subscription;        
    
	//服务显示顺序
    public int priority;
        
    public boolean menuFlag; 
    
    /**
     * Defaults to NormalSub like the other enum fields above, so __write does not meet a null
     * subType on a default-constructed instance.
     */
    public EServiceSubType subType = EServiceSubType.NormalSub;   
    
    public long lastUpdate;
 
    /**
     * Keeps the enum defaults from the field initializers; strings stay null and numbers zero.
     */
    public ServiceInfo()
    {
    }
       
    /**
     * Assigns every argument as given, so passing null for any enum replaces its default, and
     * __write would then throw when it calls that enum.
     */
    public ServiceInfo(int serviceID, String serviceCode, String serviceName, String serviceNameEN, String serviceNameTC,
    String serviceDesc, EState state, EServiceType serviceType, String serviceLogo, EServiceState serviceState, int priority, 
    boolean menuFlag, EServiceSubType subType, long lastUpdate)
    {
        this.serviceID = serviceID;
        this.serviceCode = serviceCode;     
        this.serviceName = serviceName;
        this.serviceNameEN = serviceNameEN;
        this.serviceNameTC = serviceNameTC;
        this.serviceDesc = serviceDesc;
        this.state = state;
        this.serviceType = serviceType;
        this.serviceLogo = serviceLogo;        
        this.serviceState = serviceState;
        this.priority = priority;   
        this.menuFlag = menuFlag;
        this.subType = subType;     
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ServiceInfo _r = null;
        // Null or a non-ServiceInfo leaves _r null, so equals returns false.
        if(rhs instanceof ServiceInfo)
        {
            _r = (ServiceInfo)rhs;
        }

        if(_r != null)
        {
            if(serviceID != _r.serviceID)
            {
                return false;
            }
            // Each string check lets two nulls match at the reference test; one null against a
            // value, say null and "A1", returns false.
            if(serviceCode != _r.serviceCode)
            {
                if(serviceCode == null || _r.serviceCode == null || !serviceCode.equals(_r.serviceCode))
                {
                    return false;
                }
            }
            if(serviceName != _r.serviceName)
            {
                if(serviceName == null || _r.serviceName == null || !serviceName.equals(_r.serviceName))
                {
                    return false;
                }
            }            
            
        	if(serviceNameEN != _r.serviceNameEN)
            {
               if(serviceNameEN == null || _r.serviceNameEN == null || !serviceNameEN.equals(_r.serviceNameEN))
               {
                   return false;
               }
            }
        	
        	if(serviceNameTC != _r.serviceNameTC)
            {
               if(serviceNameTC == null || _r.serviceNameTC == null || !serviceNameTC.equals(_r.serviceNameTC))
               {
                   return false;
               }
            }
                        
            if(serviceDesc != _r.serviceDesc)
            {
                if(serviceDesc == null || _r.serviceDesc == null || !serviceDesc.equals(_r.serviceDesc))
                {
                    return false;
                }
            }                        
            // Enum fields use the same null-aware pattern: different references go to equals, and
            // a null on one side alone means unequal.
            if(state != _r.state)
            {
                if(state == null || _r.state == null || !state.equals(_r.state))
                {
                    return false;
                }
            }
                
        	if(serviceType != _r.serviceType)
            {
               if(serviceType == null || _r.serviceType == null || !serviceType.equals(_r.serviceType))
               {
                   return false;
               }
            }
        
        	if(serviceLogo != _r.serviceLogo)
            {
               if(serviceLogo == null || _r.serviceLogo == null || !serviceLogo.equals(_r.serviceLogo))
               {
                   return false;
               }
            }
        	
            if(serviceState != _r.serviceState)
            {
                if(serviceState == null || _r.serviceState == null || !serviceState.equals(_r.serviceState))
                {
                    return false;
                }
            }          
        	
    		// priority and menuFlag are primitives, so a plain != settles them.
    		if(priority != _r.priority)
    		{
    			return false;
    		}
    		if(menuFlag != _r.menuFlag)
    		{
    			return false;
    		}
        	if(subType != _r.subType)
            {
               if(subType == null || _r.subType == null || !subType.equals(_r.subType))
               {
                   return false;
               }
            }
        	// lastUpdate is part of equality, so two records differing only in update time are
        	// unequal.
        	if(lastUpdate != _r.lastUpdate)
            {
               return false;
            }
        	
                return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Type id first, then all fourteen fields in declaration order, matching the fields equals
        // checks.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ServiceInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceName);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceType);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceLogo);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceState);        
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, menuFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, subType);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy; the enum references point to the same objects as the original's, and
            // the strings are shared.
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
        __os.writeInt(serviceID);
        __os.writeString(serviceCode);
        __os.writeString(serviceName);
        __os.writeString(serviceNameEN);
        __os.writeString(serviceNameTC);
        __os.writeString(serviceDesc);
        // Each enum writes itself, so none of state, serviceType, serviceState or subType may be
        // null at this point.
        state.__write(__os);
        serviceType.__write(__os);
        __os.writeString(serviceLogo);        
        serviceState.__write(__os);           
        __os.writeInt(priority);  
        // menuFlag goes out with writeBool and must come back through readBool at the matching
        // position.
        __os.writeBool(menuFlag);
        subType.__write(__os);
        __os.writeLong(lastUpdate);       
    }
    
    public void __read(IceInternal.BasicStream __is)
    {
        // Reads in exactly the order __write writes; moving one line here without the other shifts
        // every later field.
        serviceID = __is.readInt();
        serviceCode = __is.readString();
        serviceName = __is.readString();
        serviceNameEN = __is.readString();
        serviceNameTC = __is.readString();
        serviceDesc = __is.readString();
        // Enums are decoded through their types' static __read, which returns a value that is then
        // assigned, rather than filling the existing field.
        state = EState.__read(__is);
        serviceType = EServiceType.__read(__is);
        serviceLogo = __is.readString();
        serviceState = EServiceState.__read(__is);
        priority = __is.readInt();
        menuFlag = __is.readBool();
        subType = EServiceSubType.__read(__is);
        lastUpdate = __is.readLong();
    }
    
    public static final long serialVersionUID = -1327993354L;
}
