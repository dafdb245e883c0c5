// Stand-in for the support library's ActionBarActivity (appcompat-v7 is not served here):
// the platform Activity, whose own action bar holds every member MainActivity calls.
package android.support.v7.app;

/**
 * Adds no members, unlike the real class, which adds getSupportActionBar.
 */
public class ActionBarActivity extends android.app.Activity {
}
