/*
 * Marker interface extending FunctionBase that declares no methods of its own.
 */
package app.functional;

import base.FunctionBase;

public interface ValueListener extends FunctionBase {
}
