/*
 * Runs a set of exam test cases against a student's work, averages their scores and posts the
 * result as JSON to the server URL held in the exam data. run first saves the exam data's
 * signature to a file. It then runs and evaluates each added case in order, sets the mean score on
 * the exam data, restores the student details from the saved signature and posts. Cases must be
 * added through addTestCase before run is called.
 */
package com.belmevan.jeutest;

import java.util.ArrayList;
import java.util.List;

public class ExamTest {

    private static final String SIGNATURE_FILE = "signature.class";
    private static final String SUBMISSION_PHP = "submission.php";

    private ArrayList<ExamTestCase> testCases;
    private ExamWork examWork;

    private List<Float> testCaseScores;

    public ExamTest(ExamWork examWork) {
        this.examWork = examWork;
        this.testCases = new ArrayList<>();
        this.testCaseScores = new ArrayList<>();
    }

    public void addTestCase(ExamTestCase testCase) {
        testCases.add(testCase);
    }
    
    public void run() {
        // Get exam data and write its signature
        ExamData ed = this.examWork.getExamData();
        // Saved before any case runs; the file is read back after scoring, so the posted student
        // details come from it.
        Utility.writeOnceToFile(ed.toSignatureString(), SIGNATURE_FILE);

        // Initialize the testing process
        System.out.println("===========================================================");
        System.out.println("JEUTest - Java Exam Unit Test v0.1 (BETA)");
        System.out.println("Copyright (c) 2024 Example Author - Example Institute");
        System.out.println("===========================================================");
        System.out.println("Running tests:");
        System.out.println("-----------------------------------------------------------");

        // Run each test case and evaluate the results
        for (ExamTestCase testCase : testCases) {
            testCase.run();
            System.out.println("-----------------------------------------------------------");
            System.out.println("Evaluating test results for " + testCase.getName());
            System.out.println("-----------------------------------------------------------");
            testCase.evaluateTestResults();
            // evaluateTestResults must run before getScore, because it is what sets the score read
            // here.
            testCaseScores.add(testCase.getScore());
        }
        System.out.println("-----------------------------------------------------------");
        System.out.println("Finished running test cases. Preparing to send the results.");
        System.out.println("-----------------------------------------------------------");

        // Set the overall score
        // to the exam data and restore the student
        // details from the saved signature
        ed.setScore(getOverallScore());
        String signature = Utility.readFromFile(SIGNATURE_FILE);
        // Only the name, ID, class and server URL are replaced; the score set just above is kept.
        ed.updateWithSignatureString(signature);

        // Send the exam data to the server
        System.out.println("Sending exam data to server.");
        Utility.postJsonToUrl(ed.getServerUrl(), ed.toJsonString());
        System.out.println("-----------------------------------------------------------");
        System.out.println("Results sent. Check it here: " + ed.getServerUrl() + SUBMISSION_PHP);
    }

    private float getOverallScore() {
        float totalScore = 0.0f;
        for (float score : this.testCaseScores)
            totalScore += score;
        // Mean of the per-case percentages: scores of 100 and 50 give 75; with no cases the result
        // is 0 rather than a division by zero.
        return this.testCaseScores.isEmpty() ? 0.0f : totalScore / this.testCaseScores.size();
    }
}
