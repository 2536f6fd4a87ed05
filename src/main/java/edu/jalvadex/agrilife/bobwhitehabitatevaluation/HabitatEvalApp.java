/*
 * Keeps the evaluation's seven input values and the score in one Application object, which each
 * activity reaches through getApplication(), so data entered on one screen is read on later ones.
 * The fields are plain and not persisted: all start at 0.0 and last only as long as the process.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Application;

// Holds the user's input values and the score across activities.
public class HabitatEvalApp extends Application {
	// User input values
	private double value1;
	private double value2;
	private double value3;
	private double value4;
	private double value5;
	private double value6;
	private double value7;
	/**
	 * Divisor for every hide check on the recommendations screen; left at 0.0 it makes any
	 * positive value hide its section.
	 */
	private double score;
	
	public double getValue1() {
		return value1;
	}
	
	public void setValue1(double value) {
		value1 = value;
	}
	
	public double getValue2() {
		return value2;
	}
	
	public void setValue2(double value) {
		value2 = value;
	}
	
	public double getValue3() {
		return value3;
	}
	
	public void setValue3(double value) {
		value3 = value;
	}
	
	public double getValue4() {
		return value4;
	}
	
	public void setValue4(double value) {
		value4 = value;
	}
	
	public double getValue5() {
		return value5;
	}
	
	public void setValue5(double value) {
		value5 = value;
	}
	
	public double getValue6() {
		return value6;
	}
	
	public void setValue6(double value) {
		value6 = value;
	}
	
	public double getValue7() {
		return value7;
	}
	
	public void setValue7(double value) {
		value7 = value;
	}
	
	public double getScore() {
		return score;
	}
	
	public void setScore(double value) {
		score = value;
	}
}
