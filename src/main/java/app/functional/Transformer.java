/*
 * One-argument function type that maps an Object to another Object.
 */
package app.functional;

import base.FunctionBase;

public interface Transformer extends FunctionBase {
    Object transform(Object value);
}
