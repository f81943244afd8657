package com.belmevan.jeutest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Provides the file and HTTP helpers used by an exam run.
 */
public class Utility {

    /**
     * Writes the content to a file, only when the file does not exist yet.
     *
     * @param content  The content to write.
     * @param fileName The name of the file.
     */
    public static void writeOnceToFile(String content, String fileName) {
        Path path = Path.of(fileName);
        if (Files.exists(path)) {
            return;
        }
        try {
            Files.writeString(path, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the whole content of a file, exactly as it was written.
     *
     * @param fileName The name of the file.
     * @return The content of the file.
     */
    public static String readFromFile(String fileName) {
        try {
            return Files.readString(Path.of(fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Sends a JSON string to a URL with an HTTP POST and reads the answer.
     *
     * @param url  The URL to post to.
     * @param json The JSON string to send.
     * @return The body of the server's answer.
     * @throws UncheckedIOException If the server can't be reached or answers with an error status.
     */
    public static String postJsonToUrl(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("Server answered with HTTP status " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
