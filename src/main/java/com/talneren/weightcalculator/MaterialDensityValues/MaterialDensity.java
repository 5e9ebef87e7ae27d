/*
 * Supplies sixteen fixed numeric constants, with one getter for each private field. Each getter
 * writes its hard-coded literal into the field and then returns it, so results do not depend on
 * call order, earlier calls or instance state.
 */
package com.talneren.weightcalculator.MaterialDensityValues;

public class MaterialDensity {

    /**
     * Every field is assigned only inside its own getter, so a direct read sees 0.0 until that
     * getter has run.
     */
    private double St;
    private double Al;
    private double B;
    private double Co;
    private double Go;
    private double In;
    private double Le;
    private double PB;
    private double SS316;  //SS316
    private double SS304; //SS304
    private double SS410; //SS410
    private double T;
    private double Ti;
    private double WM;
    private double Z;
    private double YB;


    public double getSt() {
        // 7.85e3 means 7.85 times 1000, so this returns 7850.0; the other getters use the same
        // notation.
        St = 7.85e3;
        return St;
    }

    public double getAl() {
        Al = 2.712e3;
        return Al;
    }

    public double getB() {
        B = 8.52e3;
        return B;
    }

    public double getCo() {
        Co = 8.94e3;
        return Co;
    }

    public double getGo() {
        // 19.32e3 gives 19320.0, the largest constant in the class.
        Go = 19.32e3;
        return Go;
    }

    public double getIn() {
        In = 8.497e3;
        return In;
    }

    public double getLe() {
        Le = 11.34e3;
        return Le;
    }

    public double getPB() {
        PB = 8.9e3;
        return PB;
    }

    public double getSS316() {
        SS316 = 7.98e3;
        return SS316;
    }

    public double getSS304() {
        SS304 = 7.93e3;
        return SS304;
    }

    public double getSS410() {
        SS410 = 7.75e3;
        return SS410;
    }

    public double getT() {
        T = 7.28e3;
        return T;
    }

    public double getTi() {
        Ti = 4.5e3;
        return Ti;
    }

    public double getWM() {
        WM = 7.1e3;
        return WM;
    }

    public double getZ() {
        Z = 7.135e3;
        return Z;
    }

    public double getYB() {
        YB = 8.47e3;
        return YB;
    }
}
