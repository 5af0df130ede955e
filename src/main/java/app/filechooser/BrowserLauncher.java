package app.filechooser;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web address in the system browser.
 */
public class BrowserLauncher {

    /**
     * Opens the given address in the default browser; a failure is ignored.
     */
    public static void openUrl(String url) {
        // A malformed or null address, or a desktop without browse support, fails silently.
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception ex) {
        }
    }
}
