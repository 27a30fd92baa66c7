// Stand-in for the UC pay SDK's HTTP client factory.
package cn.uc.paysdk.common.http;

import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientFactory {
    public static DefaultHttpClient createClient() {
        return new DefaultHttpClient();
    }
}
