package asn1;

/** Stand-in for org.bouncycastle.asn1.ASN1Primitive: an object with its DER encoding (tag, length, contents). */
public class PrimitiveObject extends EncodableObject {
    private final byte[] der;

    public PrimitiveObject(byte[] der) {
        this.der = der;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        return this;
    }

    @Override
    public byte[] getEncoded(String encoding) {
        // The encoding name is ignored here.
        return der.clone();
    }
}
