/*
 * Wraps one UpdateLicenseRequest in an Ice Holder so an operation can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 * 
 * 更新授权请求类。<br>
 * 
 **/
public final class UpdateLicenseRequestHolder extends Holder<UpdateLicenseRequest>
{
    public UpdateLicenseRequestHolder()
    {
    }

    public UpdateLicenseRequestHolder(UpdateLicenseRequest value)
    {
        super(value);
    }
}
