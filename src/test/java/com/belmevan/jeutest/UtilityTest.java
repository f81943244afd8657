/*
 * Checks that writeOnceToFile keeps the first content, that readFromFile returns it unchanged, and
 * that postJsonToUrl throws UncheckedIOException when nothing accepts the connection. Files go
 * into a JUnit temporary directory.
 */
package com.belmevan.jeutest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityTest {

    @TempDir
    Path dir;

    @Test
    void secondWriteKeepsFirstContentAndReadGivesItBackExactly() {
        String file = dir.resolve("signature.class").toString();
        Utility.writeOnceToFile("Zmlyc3Q=", file);
        // The file already exists, so this call returns without writing.
        Utility.writeOnceToFile("c2Vjb25k", file);
        assertEquals("Zmlyc3Q=", Utility.readFromFile(file));
    }

    @Test
    void postToPortWhereNothingListensThrows() throws IOException {
        int port;
        // Binds a free loopback port and closes it at once, leaving a port number with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        assertThrows(UncheckedIOException.class,
                () -> Utility.postJsonToUrl("http://127.0.0.1:" + port + "/", "{}"));
    }
}
