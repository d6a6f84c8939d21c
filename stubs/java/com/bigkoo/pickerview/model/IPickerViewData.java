/*
 * Stand-in for the picker library's IPickerViewData: a small replacement written for this app,
 * since no registry serves the library.
 */
package com.bigkoo.pickerview.model;

/** An option that gives its own text to the picker; other options show their toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
