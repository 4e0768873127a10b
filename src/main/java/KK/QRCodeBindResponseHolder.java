/*
 * Mutable box for one QRCodeBindResponse, used for Ice out parameters.
 */
package KK;

import Ice.Holder;

public final class QRCodeBindResponseHolder extends Holder<QRCodeBindResponse>
{
    public QRCodeBindResponseHolder()
    {
    }

    public QRCodeBindResponseHolder(QRCodeBindResponse value)
    {
        super(value);
    }
}
