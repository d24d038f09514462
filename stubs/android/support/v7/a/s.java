package android.support.v7.a;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class, which the screens name under this
 * obfuscated name and no registry serves. The screens use only what Activity already has.
 */
public class s extends Activity {
}
