// Stand-in for Google Play services' Places entry point under its shipped name: c is the Places
// API that a client adds.
package d.d.b.a.i.a;

import com.google.android.gms.common.api.Api;

public final class g {

    public static final Api c = new Api();
}
