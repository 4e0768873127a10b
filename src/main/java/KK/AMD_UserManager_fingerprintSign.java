package KK;

/**
 * Reply channel of an asynchronous fingerprintSign dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_fingerprintSign extends Ice.AMDCallback
{
    void ice_response(FingerprintSignResponse __ret);
}
