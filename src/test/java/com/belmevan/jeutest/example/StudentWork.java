package com.belmevan.jeutest.example;

import com.belmevan.jeutest.ExamData;
import com.belmevan.jeutest.ExamTest;
import com.belmevan.jeutest.ExamWork;

/**
 * An example exam project: the student's code, its exam data and the run of the exam's test case.
 */
public class StudentWork implements ExamWork {

    /**
     * The student's code: tells whether a number is odd.
     *
     * @param n The number.
     * @return {@code true} if the number is odd.
     */
    public static boolean isOdd(int n) {
        return n % 2 == 1;
    }

    @Override
    public ExamData getExamData() {
        return new ExamData("Ann Lee", "2024001", "7B", "http://localhost:8000/");
    }

    @Override
    public void check() {
        ExamTest examTest = new ExamTest(this);
        examTest.addTestCase(new OddNumberExam());
        examTest.run();
    }

    public static void main(String[] args) {
        new StudentWork().check();
    }
}
