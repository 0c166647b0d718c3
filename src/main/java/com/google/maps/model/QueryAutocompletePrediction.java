/*
 * Plain data holder for one query autocomplete suggestion: its text, place id, types, and nested
 * offset/length matches and offset/value terms.
 */
package com.google.maps.model;

/**
 * A section of an place autocomplete response.
 */
public class QueryAutocompletePrediction {
  public String description;
  public String placeId;

  public MatchedSubstring[] matchedSubstrings;
  public Term[] terms;
  public String[] types;

  public static class MatchedSubstring {
    public int length;
    public int offset;
  }

  public static class Term {
    public int offset;
    public String value;
  }

}
