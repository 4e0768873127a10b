/*
 * Describes one app: ids, a code, three names, a type, a sub-type, a description, a priority, a
 * category id, a use type, an entry URL and a last-update time. The two enum fields start with
 * defaults, so a default-constructed instance can be written without setting them. `__write` and
 * `__read` go through the thirteen fields in declaration order and hand the enum fields to their
 * own stream methods. `equals` and `hashCode` use the same thirteen fields, and `clone` copies
 * them shallowly.
 */
package KK;

public class AppInfo implements java.lang.Cloneable, java.io.Serializable
{
    public int appID;

    public String appCode;

    public String appName;

    public String appNameEN;

    public String appNameTC;

    /**
     * This default means `__write` has a value to encode even if the caller never sets the type;
     * setting it to null makes `__write` throw `NullPointerException` at the `appType.__write`
     * call.
     */
    public EAppType appType = EAppType.Hybrid;

    public String subType;

    public String appDesc;

    public int priority;

    public int appCategory;

    /**
     * The same holds here: a default is present from construction, and a null set later fails in
     * `__write` when `appUseType.__write` is called.
     */
    public EAppUseType appUseType = EAppUseType.NormalUse;

    public String enterURL;

    public long lastUpdate;

    public AppInfo()
    {
    }

    public AppInfo(int appID, String appCode, String appName, String appNameEN, String appNameTC, EAppType appType, String subType, String appDesc, int priority, int appCategory, EAppUseType appUseType, String enterURL, long lastUpdate)
    {
        this.appID = appID;
        this.appCode = appCode;
        this.appName = appName;
        this.appNameEN = appNameEN;
        this.appNameTC = appNameTC;
        this.appType = appType;
        this.subType = subType;
        this.appDesc = appDesc;
        this.priority = priority;
        this.appCategory = appCategory;
        this.appUseType = appUseType;
        this.enterURL = enterURL;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppInfo _r = null;
        if(rhs instanceof AppInfo)
        {
            _r = (AppInfo)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            // The string fields all use one pattern: the same reference, including both null,
            // passes; otherwise a null side or different text returns false.
            if(appCode != _r.appCode && (appCode == null || _r.appCode == null || !appCode.equals(_r.appCode)))
            {
                return false;
            }
            if(appName != _r.appName && (appName == null || _r.appName == null || !appName.equals(_r.appName)))
            {
                return false;
            }
            if(appNameEN != _r.appNameEN && (appNameEN == null || _r.appNameEN == null || !appNameEN.equals(_r.appNameEN)))
            {
                return false;
            }
            if(appNameTC != _r.appNameTC && (appNameTC == null || _r.appNameTC == null || !appNameTC.equals(_r.appNameTC)))
            {
                return false;
            }
            // The enum fields go through the same null-safe test as the strings, so two null types
            // count as equal here even though they cannot be written.
            if(appType != _r.appType && (appType == null || _r.appType == null || !appType.equals(_r.appType)))
            {
                return false;
            }
            if(subType != _r.subType && (subType == null || _r.subType == null || !subType.equals(_r.subType)))
            {
                return false;
            }
            if(appDesc != _r.appDesc && (appDesc == null || _r.appDesc == null || !appDesc.equals(_r.appDesc)))
            {
                return false;
            }
            // `priority` and `appCategory` are plain ints compared by value; `appCategory` holds a
            // category id number, not an `AppCategory` object.
            if(priority != _r.priority)
            {
                return false;
            }
            if(appCategory != _r.appCategory)
            {
                return false;
            }
            if(appUseType != _r.appUseType && (appUseType == null || _r.appUseType == null || !appUseType.equals(_r.appUseType)))
            {
                return false;
            }
            if(enterURL != _r.enterURL && (enterURL == null || _r.enterURL == null || !enterURL.equals(_r.enterURL)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The hash starts from 5381 and mixes in the type id and then all thirteen fields in
        // declaration order, enum fields included.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, appCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appName);
        __h = IceInternal.HashUtil.hashAdd(__h, appNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, appNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, appType);
        __h = IceInternal.HashUtil.hashAdd(__h, subType);
        __h = IceInternal.HashUtil.hashAdd(__h, appDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, priority);
        __h = IceInternal.HashUtil.hashAdd(__h, appCategory);
        __h = IceInternal.HashUtil.hashAdd(__h, appUseType);
        __h = IceInternal.HashUtil.hashAdd(__h, enterURL);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The field copy shares the two enum values with the original, alongside the immutable
            // strings.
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
        __os.writeInt(appID);
        __os.writeString(appCode);
        __os.writeString(appName);
        __os.writeString(appNameEN);
        __os.writeString(appNameTC);
        // The enum writes its own value here, between `appNameTC` and `subType`; `__read` must
        // call `EAppType.__read` at the same point.
        appType.__write(__os);
        __os.writeString(subType);
        __os.writeString(appDesc);
        __os.writeInt(priority);
        __os.writeInt(appCategory);
        // This sits after the two ints and before `enterURL`, matching the position of
        // `EAppUseType.__read` in `__read`.
        appUseType.__write(__os);
        __os.writeString(enterURL);
        __os.writeLong(lastUpdate);
    }

    /**
     * Every field is overwritten, including the two enum defaults, so values already in this
     * instance do not survive a read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        appCode = __is.readString();
        appName = __is.readString();
        appNameEN = __is.readString();
        appNameTC = __is.readString();
        appType = EAppType.__read(__is);
        subType = __is.readString();
        appDesc = __is.readString();
        priority = __is.readInt();
        appCategory = __is.readInt();
        appUseType = EAppUseType.__read(__is);
        enterURL = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Version stamp used by Java serialization.
     */
    public static final long serialVersionUID = 1997526925L;
}
