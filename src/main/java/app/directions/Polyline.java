/*
 * Route path kept as a single points string.
 */
package app.directions;

public class Polyline
{
    public String points;
}
