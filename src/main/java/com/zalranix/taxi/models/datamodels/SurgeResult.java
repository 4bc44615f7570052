/*
 * Plain mutable pair of a surge flag and multiplier; without annotations, any JSON mapping uses
 * the field names.
 */
package com.zalranix.taxi.models.datamodels;

public class SurgeResult {
    /**
     * An int, unlike SurgeTime's boolean flag, so callers compare values rather than test truth.
     */
    private int isSurge;

    public int getIsSurge() {
        return isSurge;
    }

    public double getSurgeMultiplier() {
        return surgeMultiplier;
    }

    public void setIsSurge(int isSurge) {
        this.isSurge = isSurge;
    }

    private double surgeMultiplier;

    public void setSurgeMultiplier(double surgeMultiplier) {
        this.surgeMultiplier = surgeMultiplier;
    }


}
