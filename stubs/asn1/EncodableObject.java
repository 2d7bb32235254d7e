package asn1;

import java.io.IOException;

/** Stand-in for org.bouncycastle.asn1.ASN1Object: getEncoded gives the encoding of its primitive. */
public abstract class EncodableObject implements Encodable {
    public byte[] getEncoded(String encoding) throws IOException {
        return toPrimitive().getEncoded(encoding);
    }
}
