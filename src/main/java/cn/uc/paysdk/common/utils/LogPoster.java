/*
 * Sends a log payload synchronously after signing it in native code, and counts the upload as
 * successful only when the native validator turns the server's reply into the text "OK". The app
 * signature is checked first. The UTF-8 content is then signed with a random nonce and posted as
 * an octet-stream body, and the same nonce is used to validate the response body. A non-200
 * status, an empty or failed validation, or any other reply text gives false, and the HTTP client
 * is shut down in the finally block once it exists.
 */
package cn.uc.paysdk.common.utils;

import cn.uc.paysdk.common.SdkConfig;
import cn.uc.paysdk.common.http.HttpClientFactory;
import cn.uc.paysdk.common.net.UrlCodec;

import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 日志上报功能类
 * 
 **/
public class LogPoster
{
    /**
     * 对sdk日志同步上报的接口<br>
     * 
     * @param url httpPost目标
     * @param content 上报内容
     * @return true表示上报成功; 否则上报失败
     **/
    public static boolean postSignedLog( final String url, final String content ) throws Throwable
    {
        // An invalid app signature stops the upload before any network work and reports failure.
        if (!SignatureChecker.isValid(SdkConfig.context))
        {
            return false;
        }
        
        // An empty string counts as posted without sending any request.
        if (content != null && content.length() == 0)
        {
            return true;
        }


        HttpPost post = null;
        DefaultHttpClient client = null;
        byte[] serverSign = null;
        String serverLogcat = null;
        int nonce = 0;

        try
        {
            post = new HttpPost(url);
            // nextInt's bound is exclusive, so the nonce lies in 0..10,000,000; the same value is
            // passed to response validation below.
            nonce = new Random().nextInt(10000001);
            byte[] sign = NativeApi.signData(nonce, content.getBytes("UTF-8"), 1);

            if (sign == null)
            {
                // A null signature becomes an exception, so the method exits through the finally
                // block and the throws clause rather than returning false.
                throw new NullPointerException("sign parameter occur error!");
            }
            ByteArrayEntity entity = new ByteArrayEntity(sign);
            entity.setContentType("binary/octet-stream");
            post.setEntity(entity);

            // The Host header comes from a fixed log address and does not depend on the url
            // argument.
            post.setHeader("host", UrlCodec.getHost("http://log.pay.9game.cn:8080/psdk/logv3.htm"));
            client = HttpClientFactory.createClient();

            HttpResponse response = client.execute(post);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                byte[] serverLogcatBytes = EntityUtils.toByteArray(response.getEntity());
                try
                {
                    try
                    {
                        serverSign = NativeApi.validData(nonce, serverLogcatBytes, 1);
                    }
                    catch (NoSuchMethodError e)
                    {
                        /* validData 不存在时退回 vaildData */
                        serverSign = NativeApi.vaildData(nonce, serverLogcatBytes);
                    }
                }
                catch (Throwable e)
                {
                    /* 校验出错时按无有效响应处理 */
                }
            }
            else 
            {
                return false;
            }
            
            // Only a non-empty validated reply is examined; it must read "OK" ignoring case to
            // return true, so "fail" and any other text both give false.
            if (serverSign != null && serverSign.length > 0)
            {
                serverLogcat = new String(serverSign, "UTF-8");
                
                if (serverLogcat == null)
                {
                    
                    return false;
                }
                else if (serverLogcat.equalsIgnoreCase("fail"))
                {
                    return false;
                }
                else
                {
                    if ("OK".equalsIgnoreCase(serverLogcat))
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
                return false;
            }
        }
        finally
        {
            if (client != null)
            {
                // Shutting down the connection manager releases the client's connections whether
                // the method returns true, returns false or throws.
                client.getConnectionManager().shutdown();
            }
        }
    }

}
