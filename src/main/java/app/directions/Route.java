package app.directions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route
{
    public List<Leg> legs = new ArrayList<>();

    /**
     * Maps the JSON key overview_polyline onto this camelCase field.
     */
    @SerializedName("overview_polyline")
    public Polyline overviewPolyline;
}
