package com.belmevan.jeutest;

import java.util.Base64;

/**
 * Represents metadata for an exam, including student information and server details.
 */
public class ExamData {

    private String studentName;
    private String studentId;
    private String studentClass;
    private String serverUrl;
    private Float score;

    /**
     * Constructs an {@code ExamData} object with the specified student details and server URL.
     * Initializes the score to zero.
     *
     * @param studentName  The name of the student.
     * @param studentId    The student ID.
     * @param studentClass The class of the student.
     * @param serverUrl    The URL of the server related to the exam.
     */
    public ExamData(String studentName, String studentId, String studentClass, String serverUrl) {
        this.studentName = studentName;
        this.studentId = studentId;
        this.studentClass = studentClass;
        this.serverUrl = serverUrl;
        this.score = 0.0f;
    }

    /**
     * Copies the data from another {@code ExamData} object into this one.
     *
     * @param examData The {@code ExamData} object to copy from.
     */
    public void copy(ExamData examData) {
        this.studentName = examData.studentName;
        this.studentId = examData.studentId;
        this.studentClass = examData.studentClass;
        this.serverUrl = examData.serverUrl;
        this.score = examData.score;
    }

    /**
     * Returns the name of the student.
     *
     * @return The student's name.
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * Returns the student ID.
     *
     * @return The student's ID.
     */
    public String getStudentId() {
        return studentId;
    }

    /**
     * Returns the class of the student.
     *
     * @return The student's class.
     */
    public String getStudentClass() {
        return studentClass;
    }

    /**
     * Returns the URL of the server related to the exam.
     *
     * @return The server URL.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Returns the score associated with the exam.
     *
     * @return The exam score.
     */
    public Float getScore() { return score; }

    /**
     * Sets the score for the exam.
     *
     * @param score The score to set.
     */
    public void setScore(Float score) {
        this.score = score;
    }


    /**
     * Converts the {@code ExamData} object to a JSON string.
     *
     * @return A JSON string representation of the {@code ExamData}.
     */
    public String toJsonString() {
        return "{"
                + "\"studentName\":" + "\"" + escapeJson(studentName) + "\","
                + "\"studentId\":" + "\"" + escapeJson(studentId) + "\","
                + "\"studentClass\":" + "\"" + escapeJson(studentClass) + "\","
                + "\"serverUrl\":" + "\"" + escapeJson(serverUrl) + "\","
                + "\"score\":" + score
                + "}";
    }

    // Escapes backslashes and quotes so a value cannot break out of its JSON string.
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Converts the {@code ExamData} object to a Base64 encoded signature string.
     * The information is concatenated with a delimiter and reversed before encoding.
     *
     * @return A Base64 encoded signature string.
     */
    public String toSignatureString() {
        String id = studentName + "|" + studentId + "|" + studentClass + "|" + serverUrl;
        id = new StringBuilder(id).reverse().toString();
        return Base64.getEncoder().encodeToString(id.getBytes());
    }

    /**
     * Creates an {@code ExamData} object from a Base64 encoded signature string.
     * The string is decoded, reversed and split before constructing the object.
     *
     * @param signature The Base64 encoded signature string.
     * @return A new {@code ExamData} object.
     */
    public static ExamData fromSignatureString(String signature) {
        String decoded = new String(Base64.getDecoder().decode(signature));
        decoded = new StringBuilder(decoded).reverse().toString();
        String[] parts = decoded.split("\\|");

        return new ExamData(parts[0], parts[1], parts[2], parts[3]);
    }

    /**
     * Updates the current {@code ExamData} object with information from a Base64 encoded signature string.
     *
     * @param signature The Base64 encoded signature string.
     */
    public void updateWithSignatureString(String signature) {
        ExamData ed = fromSignatureString(signature);
        this.studentName = ed.studentName;
        this.studentId = ed.studentId;
        this.studentClass = ed.studentClass;
        this.serverUrl = ed.serverUrl;
    }
}
