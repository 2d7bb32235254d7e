package asn1;

/** Stand-in for org.bouncycastle.asn1.ASN1Encodable. */
public interface Encodable {
    PrimitiveObject toPrimitive();
}
