/*
 * Top-level directions reply holding its routes; the list starts empty rather than null.
 */
package app.directions;

import java.util.ArrayList;
import java.util.List;

public class DirectionsResponse
{
    public List<Route> routes = new ArrayList<>();
}
