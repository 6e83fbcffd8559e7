package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the public IP service that MainActivity.myip() asks, which can't be reached here:
 * a JDK HTTP server on this machine whose GET /json answers the address the request came from.
 * Start it with "java -cp target/classes stubs.MyIpServer PORT" and point the app at it with the
 * system property myip.url=http://127.0.0.1:PORT/json.
 */
public class MyIpServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            byte[] body = ("{\"YourFuckingIPAddress\":\"" + address + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("IP service at http://127.0.0.1:" + start(Integer.parseInt(args[0])).getAddress().getPort() + "/json");
    }
}
