/*
 * Base class for a graded group of test methods. A subclass declares methods annotated with
 * JUnit's @Test, and run finds them by reflection and invokes each on this instance, recording a
 * pass or a fail. evaluateTestResults turns those records into a percentage score and prints the
 * failures, so run and then evaluateTestResults must precede getScore. Nothing here clears the
 * result lists, so a second run adds to the earlier records.
 */
package com.belmevan.jeutest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public abstract class ExamTestCase {
    
    protected List<Method> testMethods;
    protected final List<TestResult> passedTestResults = new ArrayList<>();
    protected final List<TestResult> failedTestResults = new ArrayList<>();

    protected float score;

    public ExamTestCase() {
        testMethods = new ArrayList<>();
    }

    /**
     * getDeclaredMethods on the subclass does not list this inherited method, so run is not itself
     * collected as a test unless a subclass redeclares it.
     */
    @Test
    public void run() {
        testMethods = getTestMethods();
        for (Method method : testMethods) {
            safeTestExecution(method);
        }
    }

    /**
     * Any AssertionError or Exception counts as a failure and the loop goes on to the next method;
     * other Errors still propagate.
     */
    protected void safeTestExecution(Method testMethod) {
        try {
            testMethod.setAccessible(true);
            testMethod.invoke(this);
            this.passedTestResults.add(TestResult.pass(testMethod));
            System.out.println(testMethod.getName() + ": PASSED ✅");
        } catch (AssertionError | Exception e) {
            // Reflection wraps what the test threw in InvocationTargetException, so the cause is
            // unwrapped to report the real failure.
            Throwable thrown = (e instanceof InvocationTargetException) ? e.getCause() : e;
            // An exception without a message is reported by its toString, e.g. "Exception:
            // java.lang.NullPointerException"; an AssertionError keeps its own message even when
            // that is null.
            String message = (!(thrown instanceof AssertionError) && thrown.getMessage() == null)
                    ? "Exception: " + thrown.toString()
                    : thrown.getMessage();
            this.failedTestResults.add(TestResult.fail(testMethod, message));
            System.out.println(testMethod.getName() + ": FAILED ❌");
        }
    }

    protected List<Method> getTestMethods() {
        Class<?> clazz = this.getClass();
        Method[] methods = clazz.getDeclaredMethods();

        ArrayList<Method> testMethods = new ArrayList<>();
        for (Method method : methods) {
            if (method.isAnnotationPresent(Test.class)) {
                testMethods.add(method);
            }
        }

        return testMethods;
    }

    public List<TestResult> getFailedTestResults() {
        return failedTestResults;
    }

    public List<TestResult> getPassedTestResults() {
        return passedTestResults;
    }

    public void evaluateTestResults() {
        // The score is the share of passed methods among all methods; every method weighs the same

        int passedCount = passedTestResults.size();
        int failedCount = failedTestResults.size();

        // Calculate the score
        this.score = (passedCount + failedCount == 0) ? 0.0f
                : ((float) passedCount / (passedCount + failedCount)) * 100.0f;

        // Print the evaluation results
        if (!failedTestResults.isEmpty()) {
            StringBuilder failureMessage = new StringBuilder("The following tests failed:\n");
            for (TestResult result : failedTestResults) {
                failureMessage.append("⚠️" + result.getTestMethod().getName() + " -> " + result.getMessage()).append("\n");
            }
            System.out.print(failureMessage);
        }

        System.out.println("Score for passed test in this test case: " + this.score + "%");
    }

    public float getScore() {
        return score;
    }

    public abstract String getName();
}
