// Stand-in for B4A's StringUtils library: URL encoding.
package anywheresoftware.b4a.objects;

import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String url, String charSet) throws Exception {
        return URLEncoder.encode(url, charSet);
    }
}
