package org.apache.commons.math3.random;

/** Stand-in for the part of commons-math3's RandomGenerator that R8 kept under a shortened name. */
public interface e {
    int nextInt();

    int nextInt(int bound);

    void nextBytes(byte[] bytes);

    double nextDouble();

    double nextGaussian();

    long nextLong();

    void setSeed(long seed);
}
