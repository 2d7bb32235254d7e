package org.bouncycastle.cms;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for org.bouncycastle.cms.CMSProcessable under a shortened name (bcpkix is not used). */
public interface e {
    void write(OutputStream outputStream) throws IOException;
}
