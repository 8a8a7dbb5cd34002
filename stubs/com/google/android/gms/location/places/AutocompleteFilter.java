// Stand-in for Google Play services' autocomplete filter: the route finder hands none to the
// Places stand-in, which filters by text alone.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
