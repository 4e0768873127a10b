/*
 * Base for objects with an ASN.1 form: equals and hashCode both compare the DERObject built by
 * toASN1Object, so two encodables with the same primitive form count as equal.
 */
package org.bouncycastle.asn1;

public abstract class ASN1Encodable implements DEREncodable {
    public abstract DERObject toASN1Object();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DEREncodable)) {
            return false;
        }

        DEREncodable other = (DEREncodable) o;

        return this.toASN1Object().equals(other.getDERObject());
    }

    public DERObject getDERObject() {
        return this.toASN1Object();
    }

    public int hashCode() {
        return this.toASN1Object().hashCode();
    }
}
