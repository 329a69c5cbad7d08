/*
 * String adapter whose first row is shown but cannot be selected, so position 0 can serve as a
 * header while every later row stays enabled.
 */
package app.countrycity;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class HeaderDisabledArrayAdapter extends ArrayAdapter<String> {
  public HeaderDisabledArrayAdapter(Context context, int resource, List<String> objects) {
    super(context, resource, objects);
  }

  @Override
  public boolean isEnabled(int position) {
    return position != 0;
  }
}
