/*
 * Declares an empty class with no fields or methods beyond Java's implicit no-argument
 * constructor.
 */
package com.wu.jxzn.ui.main.ui.model;

public class SuggestionFeedbackGetModel {
}
