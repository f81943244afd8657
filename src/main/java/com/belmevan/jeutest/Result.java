package com.belmevan.jeutest;

/**
 * Pass or fail outcome of one test method, stored in TestResult.
 */
public enum Result {
    PASSED,
    FAILED
}
