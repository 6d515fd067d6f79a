// Stand-in for the ad service's banner view, which is not served here: the screens only declare
// a field of this type.
package com.google.android.gms.ads;

public class AdView {
}
