// Stand-in for the UC pay SDK's log server, on 127.0.0.1: it checks each signed log, keeps its text and answers "OK" or "fail", signed.
package cn.uc.paysdk.common.http;

import cn.uc.paysdk.common.utils.NativeApi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogServer {
    public static final String PATH = "/psdk/logv3.htm";

    /** The text of each log that passed the check. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;

    public LogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = readAll(exchange.getRequestBody());
                int nonce = body.length < 4 ? 0 : ByteBuffer.wrap(body).getInt();
                byte[] data = NativeApi.validData(nonce, body, 1);
                if (data != null) {
                    logs.add(new String(data, "UTF-8"));
                }

                byte[] answer = NativeApi.signData(nonce, (data != null ? "OK" : "fail").getBytes("UTF-8"), 1);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
