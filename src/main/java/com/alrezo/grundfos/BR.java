/*
 * Assigns a fixed integer to each bindable property name used by the layouts, from _all at 0
 * through timeIndicator at 25, with the names after _all in alphabetical order.
 * DataBinderMapperImpl.InnerBrLookup maps the same integers back to these names, so any value
 * changed or added here has to be changed there as well.
 */
package com.alrezo.grundfos;

public class BR {
  public static final int _all = 0;

  public static final int agendaData = 1;

  public static final int backArrowVisibility = 2;

  public static final int companyName = 3;

  public static final int date = 4;

  public static final int day = 5;

  public static final int dayLabel = 6;

  public static final int description = 7;

  public static final int designation = 8;

  public static final int fullDate = 9;

  public static final int groupDescription = 10;

  public static final int groupName = 11;

  public static final int highlightColor = 12;

  public static final int iconName = 13;

  public static final int name = 14;

  public static final int roomName = 15;

  public static final int secondaryColor = 16;

  public static final int selectedDate = 17;

  public static final int sessionName = 18;

  public static final int speakerDesignation = 19;

  public static final int speakerName = 20;

  public static final int tagColor = 21;

  public static final int tagName = 22;

  public static final int textName = 23;

  public static final int time = 24;

  public static final int timeIndicator = 25;
}
