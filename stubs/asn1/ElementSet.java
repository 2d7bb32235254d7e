package asn1;

import util.ArrayIterator;

/** Stand-in for org.bouncycastle.asn1.ASN1Set: a set primitive and its elements; elements(set) iterates them. */
public class ElementSet extends PrimitiveObject {
    public final Encodable[] elements;

    public ElementSet(byte[] der, Encodable[] elements) {
        super(der);
        this.elements = elements;
    }

    public static Iterable<Object> elements(EncodableObject set) {
        Encodable[] elements = ((ElementSet) set).elements;
        return () -> new ArrayIterator(elements);
    }
}
