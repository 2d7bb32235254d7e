package ecmath;

import java.math.BigInteger;

/** Stand-in for org.bouncycastle.math.field.PrimeField: the field's modulus. */
public class PrimeFieldInfo {
    public final BigInteger modulus;

    public PrimeFieldInfo(BigInteger modulus) {
        this.modulus = modulus;
    }
}
