package KK;

/**
 * Holds one ExRegisterDeviceRequest in the inherited Ice.Holder value field.
 */
public final class ExRegisterDeviceRequestHolder extends Ice.Holder<ExRegisterDeviceRequest>
{
    public ExRegisterDeviceRequestHolder()
    {
    }

    public ExRegisterDeviceRequestHolder(ExRegisterDeviceRequest value)
    {
        super(value);
    }
}
