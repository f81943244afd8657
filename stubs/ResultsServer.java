// Stand-in for the exam's results server, which is outside this project and can't be had here.
// A POST to / keeps the JSON body it received and prints it; GET /submission.php answers with
// every submission received so far, one JSON a line.
// Start it with: java stubs/ResultsServer.java [port]   (port 8000 when none is given)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ResultsServer {

    private static final List<String> submissions = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ResultsServer::handle);
        server.start();
        System.out.println("Results server listening on http://127.0.0.1:" + port + "/");
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("POST") && path.equals("/")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            submissions.add(body);
            System.out.println("Received: " + body);
            send(exchange, 200, "Received\n");
        } else if (method.equals("GET") && path.equals("/submission.php")) {
            StringBuilder page = new StringBuilder();
            for (String submission : submissions) {
                page.append(submission).append("\n");
            }
            send(exchange, 200, page.toString());
        } else {
            send(exchange, 404, "Not found\n");
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
