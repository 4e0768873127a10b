/*
 * Wraps one UpdateLicenseResponse in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新授权响应类。<br>
 * 
 **/
public final class UpdateLicenseResponseHolder extends Holder<UpdateLicenseResponse>
{
    public UpdateLicenseResponseHolder()
    {
    }

    public UpdateLicenseResponseHolder(UpdateLicenseResponse value)
    {
        super(value);
    }
}
