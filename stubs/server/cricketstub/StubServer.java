/*
 * Stand-in for the app's remote servers (the settings server the splash asks, and the cricket data API):
 * one small HTTP server on 127.0.0.1 that serves the data files shipped in stubs/server/data.
 * Tests start it in their own JVM; `main` runs it alone.
 */
package cricketstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    public static final Path DATA = Paths.get("stubs", "server", "data");

    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public HttpServer http() {
        return server;
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts the server with every stand-in service installed (the settings server and the cricket data API). */
    public static StubServer startAll(int port) throws IOException {
        StubServer stub = new StubServer(port);
        CricketDataHandler.install(stub);
        SettingsHandler.install(stub);
        return stub.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = startAll(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + stub.baseUrl());
    }
}
