/*
 * Replaces System.out with an in-memory stream to check that Main.main prints exactly "Hello
 * world!" and the platform line separator.
 */
package com.belmevan.jeutest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void printsHelloWorld() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        assertEquals("Hello world!" + System.lineSeparator(), out.toString());
    }
}
