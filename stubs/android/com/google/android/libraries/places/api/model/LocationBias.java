/*
 * Stand-in for the Places SDK: where results should preferably lie.
 */
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
