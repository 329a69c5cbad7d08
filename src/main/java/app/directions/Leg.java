/*
 * One leg of a route, carrying its distance.
 */
package app.directions;

public class Leg
{
    public Distance distance;
}
