/*
 * Records the outcome of one test method: PASSED or FAILED, an optional message, and the reflected
 * Method it came from. ExamTestCase builds these through pass and fail, which set the method after
 * construction, while the public constructors leave it null.
 */
package com.belmevan.jeutest;

import java.lang.reflect.Method;

public class TestResult {

    private Result result;
    private String message;
    private Method testMethod;

    public TestResult(Result result, String message) {
        this.result = result;
        this.message = message;
        this.testMethod = null;
    }

    public TestResult(Result result) {
        this.result = result;
        this.message = null;
        this.testMethod = null;
    }

    public Result getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Method getTestMethod() {
        return testMethod;
    }

    public static TestResult fail(Method testMethod, String message) {
        TestResult tr = new TestResult(Result.FAILED, message);
        tr.testMethod = testMethod;
        return tr;
    }

    /**
     * Pass results carry no message, so getMessage returns null for them.
     */
    public static TestResult pass(Method testMethod) {
        TestResult tr = new TestResult(Result.PASSED);
        tr.testMethod = testMethod;
        return tr;
    }

    public boolean isPassed() {
        return result == Result.PASSED;
    }

    public boolean isFailed() {
        return result == Result.FAILED;
    }
}
