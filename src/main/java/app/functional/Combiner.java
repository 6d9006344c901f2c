/*
 * Two-argument function type that merges left and right into one Object.
 */
package app.functional;

import base.FunctionBase;

public interface Combiner extends FunctionBase {
    Object combine(Object left, Object right);
}
