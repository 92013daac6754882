/*
 * Holds one answer option for a numbered question, the correct answer text for that question, and
 * a checked flag that the caller sets through setChecked.
 */
package com.norvotia.task.level.common;

public class AnswerItem {

    private final String title;
    private String correct;
    private int qnumber;
    private boolean isChecked;
    public AnswerItem(int qnumber, String title, String correct) {
        this.title = title;
        this.correct = correct;
        this.qnumber = qnumber;
    }

    public String getTitle() {
        return title;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    /**
     * True only when this option's text exactly equals the correct text, case included.
     */
    public boolean compareValue(){
        return title.equals(correct);
    }

    public int getQnumber() {
        return qnumber;
    }
}
