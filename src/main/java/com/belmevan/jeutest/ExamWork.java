package com.belmevan.jeutest;

/**
 * Student work under test; ExamTest calls only its getExamData.
 */
public interface ExamWork {

    public ExamData getExamData();
    public void check();
}
