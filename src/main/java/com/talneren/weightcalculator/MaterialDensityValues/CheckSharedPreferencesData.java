/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.talneren.weightcalculator.MaterialDensityValues;

public class CheckSharedPreferencesData {
}
