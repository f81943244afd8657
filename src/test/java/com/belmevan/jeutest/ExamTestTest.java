/*
 * Runs ExamTest end to end against an in-process HttpServer that records each request body and
 * answers with the code held in status. Each test starts with no signature.class file. check wraps
 * the given ExamData in an anonymous ExamWork, whose check adds HalfPassing to an ExamTest and
 * runs it. The tests assert what JSON reaches the server over two runs, and that an error status
 * makes the run throw.
 */
package com.belmevan.jeutest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class ExamTestTest {

    /**
     * Deleted before and after each test, so details kept by one test's run can't reach the next.
     */
    private static final Path SIGNATURE = Path.of("signature.class");

    private final List<String> bodies = new ArrayList<>();
    /**
     * The code the server replies with; errorStatusStopsTheRun sets it to 500 before running.
     */
    private int status = 200;
    private HttpServer server;

    public static class HalfPassing extends ExamTestCase {
        @Test
        public void passes() {
        }

        @Test
        public void fails() {
            Assertions.fail("wrong");
        }

        @Override
        public String getName() {
            return "HalfPassing";
        }
    }

    @BeforeEach
    void startServer() throws IOException {
        Files.deleteIfExists(SIGNATURE);
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stopServer() throws IOException {
        server.stop(0);
        Files.deleteIfExists(SIGNATURE);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void check(ExamData data) {
        new ExamWork() {
            public ExamData getExamData() {
                return data;
            }

            public void check() {
                ExamTest examTest = new ExamTest(this);
                examTest.addTestCase(new HalfPassing());
                examTest.run();
            }
        }.check();
    }

    @Test
    void postsScoreAndKeepsTheFirstRunsDetails() {
        check(new ExamData("Ann", "42", "7B", url()));
        // Bob's run follows Ann's, yet both posts must equal Ann's JSON: the second run keeps the
        // first run's details. The score 50.0 comes from one pass out of two.
        check(new ExamData("Bob", "1", "8A", url()));

        String expected = "{\"studentName\":\"Ann\",\"studentId\":\"42\",\"studentClass\":\"7B\","
                + "\"serverUrl\":\"" + url() + "\",\"score\":50.0}";
        assertEquals(List.of(expected, expected), bodies);
    }

    @Test
    void errorStatusStopsTheRun() {
        status = 500;
        // Utility turns the 500 into an UncheckedIOException, which must propagate out of check.
        assertThrows(UncheckedIOException.class, () -> check(new ExamData("Ann", "42", "7B", url())));
    }
}
