package com.google.android.material;

/** Stand-in for com.google.android.material.R: the string ids the app names (no resources behind them). */
public final class R {
    private R() {
    }

    public static final class string {
        public static int mtrl_picker_invalid_format = 0x7f1001f0;
        public static int mtrl_picker_invalid_format_use = 0x7f1001f1;
        public static int mtrl_picker_invalid_format_example = 0x7f1001f2;

        private string() {
        }
    }
}
