/*
 * Distance of a route leg, kept only as its display text.
 */
package app.directions;

public class Distance
{
    public String text;
}
