/*
 * Integer ids of the bound properties; the same ids are named in
 * DataBinderMapperImpl.InnerBrLookup.
 */
package com.galnelia.personcheck;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int listener = 2;
}
