/*
 * Empty type that the two direction classes take as a constructor argument.
 */
package app.torvavo;

public class SafeArgsMarker {
}
