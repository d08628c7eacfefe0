// Stand-in for the app's Google Drive sign-in helper (Google Sign-In and Drive are not served here): never signed in.
package backup;

import android.app.Activity;

/** Signs in to Google Drive for backups; here no account can sign in, so it stays signed out. */
public class DriveHelper {
    public boolean signedIn = false;

    public DriveHelper(Activity activity) {
    }

    /** Would start the Google sign-in screen (request 465); no account exists here. */
    public void signIn() {
    }
}
