/*
 * Checks three ExamData behaviours: the signature string round trip, copying from another
 * instance, and JSON escaping. The details helper joins all five getters into one comma-separated
 * string, so a single assertEquals compares every field at once. The first test shows two
 * different paths from a signature: fromSignatureString builds a new object with the default
 * score, while updateWithSignatureString replaces the four details and keeps the score already
 * set.
 */
package com.belmevan.jeutest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExamDataTest {

    private static String details(ExamData data) {
        return data.getStudentName() + "," + data.getStudentId() + "," + data.getStudentClass() + ","
                + data.getServerUrl() + "," + data.getScore();
    }

    @Test
    void signatureGivesTheDetailsBackAndUpdateKeepsTheScore() {
        String signature = new ExamData("Ann Lee", "42", "7B", "http://127.0.0.1:8000/").toSignatureString();
        // A fresh ExamData has score 0.0, so decoding its signature gives back the four details
        // with that default score.
        assertEquals("Ann Lee,42,7B,http://127.0.0.1:8000/,0.0", details(ExamData.fromSignatureString(signature)));

        ExamData other = new ExamData("Bob", "1", "8A", "http://127.0.0.1:9000/");
        other.setScore(75.0f);
        // Bob's details are replaced by Ann's, but the expected 75.0 shows that the score set just
        // before survives the update.
        other.updateWithSignatureString(signature);
        assertEquals("Ann Lee,42,7B,http://127.0.0.1:8000/,75.0", details(other));
    }

    @Test
    void copyTakesEveryField() {
        ExamData source = new ExamData("Ann", "42", "7B", "http://127.0.0.1:8000/");
        source.setScore(50.0f);
        ExamData target = new ExamData("Bob", "1", "8A", "http://127.0.0.1:9000/");
        target.copy(source);
        assertEquals(details(source), details(target));
    }

    @Test
    void jsonEscapesQuoteAndBackslash() {
        ExamData data = new ExamData("A \"B\" \\C", "42", "7B", "http://127.0.0.1:8000/");
        // The input name is A "B" \C, so the JSON must hold \" for each quote and \\ for the
        // backslash; the score is written unquoted as 0.0.
        assertEquals("{\"studentName\":\"A \\\"B\\\" \\\\C\",\"studentId\":\"42\",\"studentClass\":\"7B\","
                + "\"serverUrl\":\"http://127.0.0.1:8000/\",\"score\":0.0}", data.toJsonString());
    }
}
