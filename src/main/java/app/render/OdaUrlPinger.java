/*
 * Treats oda-scheme URLs as pinged without sending any request, and hands every other URL to the
 * HTTP pinger.
 */
package app.render;

import android.net.Uri;

public final class OdaUrlPinger extends HttpUrlPinger {
  public OdaUrlPinger(UrlPingerProvider provider, String userAgent) {
    super(userAgent);
  }

  @Override
  public final boolean pingUrl(String url) {
    AdLogger.debug("LeibnizHttpUrlPinger pinging URL: " + url);
    if ("oda".equals(Uri.parse(url).getScheme())) {
      return true;
    }

    AdLogger.debug("URL does not match oda:// scheme, falling back on HttpUrlPinger");
    return super.pingUrl(url);
  }
}
