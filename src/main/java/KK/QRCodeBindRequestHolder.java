/*
 * Mutable box for one QRCodeBindRequest, letting Ice pass the struct out by reference.
 */
package KK;

import Ice.Holder;

public final class QRCodeBindRequestHolder extends Holder<QRCodeBindRequest>
{
    public QRCodeBindRequestHolder()
    {
    }

    public QRCodeBindRequestHolder(QRCodeBindRequest value)
    {
        super(value);
    }
}
