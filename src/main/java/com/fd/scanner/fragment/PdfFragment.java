/*
 * Holds only the key for the PDF list, which is its full class name; the class cannot be
 * instantiated.
 */
package com.fd.scanner.fragment;

/**
 * Names the saved-PDF list in the "fragment" extra of the home screen. The home screen has no
 * separate PDF list and shows its saved files instead.
 */
public final class PdfFragment {
    public static final String EXTRA_KEY = PdfFragment.class.getName();

    private PdfFragment() {
    }
}
