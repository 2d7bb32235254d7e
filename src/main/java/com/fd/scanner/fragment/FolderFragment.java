/*
 * Holds only the key that names the folder view; the class cannot be instantiated.
 */
package com.fd.scanner.fragment;

/**
 * Names the folder view in the "fragment" extra of the home screen (with "folder_id"). Documents
 * are not kept in folders, so the home screen shows its saved files instead.
 */
public final class FolderFragment {
    /**
     * Using the full class name keeps the key unique.
     */
    public static final String EXTRA_KEY = FolderFragment.class.getName();

    private FolderFragment() {
    }
}
