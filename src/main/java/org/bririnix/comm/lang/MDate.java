/*
 * Holds a date as text, either the string exactly as given or a Date formatted to year-month-day.
 */
package org.bririnix.comm.lang;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MDate implements Serializable {

  private static final long serialVersionUID = 1L;

  // yyyy-MM-dd
  private String value;

  public MDate(String val) {
    // The string is stored without parsing, so any format passed in is kept as it is.
    value = val;
  }

  public MDate(Date date) {
    // Formats in the JVM default time zone, so the day written depends on where it runs.
    value = new SimpleDateFormat("yyyy-MM-dd").format(date);
  }

  @Override
  public String toString() {
    return value;
  }

  public String getValue() {
    return value;
  }

}
