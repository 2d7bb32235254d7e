package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for androidx.appcompat.app.AppCompatActivity; the theme decides whether there is an action bar. */
public class AppCompatActivity extends FragmentActivity {
}
