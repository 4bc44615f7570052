/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.zalranix.taxi.components;

public abstract class ComponentBase {
}
