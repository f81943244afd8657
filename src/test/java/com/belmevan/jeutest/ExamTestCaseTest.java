/*
 * Runs a fixture ExamTestCase and checks how it sorts results into passed and failed, which
 * messages it keeps and what score it gives. The fixture has two passing @Test methods (one of
 * them private), one failing assertion, one exception without a message and one helper without the
 * annotation. The test calls run, then evaluateTestResults, before it reads the result lists and
 * the score.
 */
package com.belmevan.jeutest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class ExamTestCaseTest {

    public static class Fixture extends ExamTestCase {
        boolean helperRan;

        @Test
        public void passes() {
            Assertions.assertEquals(4, 2 + 2);
        }

        /**
         * The private method still counts: the expected two passes include it.
         */
        @Test
        private void passesWhenPrivate() {
        }

        @Test
        public void failsAssertion() {
            Assertions.assertEquals(5, 2 + 2, "sum");
        }

        /**
         * With no message, the failure text is expected to fall back to "Exception: " plus the
         * class name.
         */
        @Test
        public void throwsWithoutMessage() {
            throw new IllegalStateException();
        }

        public void helper() {
            helperRan = true;
        }

        @Override
        public String getName() {
            return "Fixture";
        }
    }

    @Test
    void runsOnlyTestMethodsKeepsRealMessagesAndScores() {
        Fixture fixture = new Fixture();
        fixture.run();
        fixture.evaluateTestResults();

        assertEquals(2, fixture.getPassedTestResults().size());
        List<TestResult> failed = fixture.getFailedTestResults();
        Set<String> messages = new HashSet<>();
        for (TestResult result : failed) {
            messages.add(result.getMessage());
        }
        // Compared as a set because the order of methods found by reflection isn't fixed; the
        // assertion message keeps its "sum" prefix as given.
        assertEquals(Set.of("sum ==> expected: <5> but was: <4>", "Exception: java.lang.IllegalStateException"),
                messages);
        assertEquals(2, failed.size());
        assertFalse(fixture.helperRan);
        // Two of four tests pass: 2 / 4 × 100 = 50.0.
        assertEquals(50.0f, fixture.getScore(), 0.001f);
    }
}
