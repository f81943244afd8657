package com.belmevan.jeutest.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.belmevan.jeutest.ExamTestCase;

/**
 * The teacher's test case for the example: the last method fails on the student's code.
 */
public class OddNumberExam extends ExamTestCase {

    @Test
    public void positiveOdd() {
        assertTrue(StudentWork.isOdd(3), "3 is odd");
    }

    @Test
    public void even() {
        assertFalse(StudentWork.isOdd(4), "4 is even");
    }

    @Test
    public void negativeOdd() {
        assertTrue(StudentWork.isOdd(-3), "-3 is odd");
    }

    @Override
    public String getName() {
        return "Odd numbers";
    }
}
