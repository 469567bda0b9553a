/*
 * Empty class: it declares no fields, methods or state.
 */
package com.galnelia.personcheck;

public class DataBindingInfo {
}
